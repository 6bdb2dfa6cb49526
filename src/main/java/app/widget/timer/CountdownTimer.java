/*
 * Counts down by posting one Runnable again and again on a main-looper Handler. Each tick works
 * out the time left from a fixed stop time on elapsedRealtime, so a late tick does not push the
 * finish back. start, pause, resume and cancel each remove or post that same Runnable, so only one
 * chain of ticks is ever queued.
 */
package app.widget.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTimerTick right after start and then every interval (the
 * last one may come sooner, with less than an interval left), and onTimerFinish when the time is
 * up. pause keeps the time left and resume continues from it; cancel stops the timer and may be
 * called at any time, any number of times.
 */
public abstract class CountdownTimer {

    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the time left when the timer is started or paused. run turns it into stopTime.
     */
    private long millisLeft;
    private long stopTime;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: stopTime 10000, now 9700 and interval 1000 give millisLeft 300, so the tick
            // reports 300 and the next tick is posted after 300 ms, which lands on the finish.
            millisLeft = stopTime - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                running = false;
                onTimerFinish();
            } else {
                onTimerTick(millisLeft);
                handler.postDelayed(this, Math.min(interval, millisLeft));
            }
        }
    };

    public CountdownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public abstract void onTimerTick(long millisUntilFinished);

    public abstract void onTimerFinish();

    private void run() {
        stopTime = SystemClock.elapsedRealtime() + millisLeft;
        running = true;
        handler.post(tick);
    }

    public void start() {
        // Any pending tick is removed first, so a restart never leaves two chains running.
        cancel();
        millisLeft = millisInFuture;
        run();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        running = false;
        paused = false;
    }

    public void pause() {
        // When the timer is not running nothing happens and paused stays false, so a later resume
        // does nothing either.
        if (running) {
            handler.removeCallbacks(tick);
            millisLeft = stopTime - SystemClock.elapsedRealtime();
            running = false;
            paused = true;
        }
    }

    /**
     * run recomputes stopTime from now, so the time spent paused is not counted. The first tick
     * after resume fires at once.
     */
    public void resume() {
        if (paused) {
            paused = false;
            run();
        }
    }
}
