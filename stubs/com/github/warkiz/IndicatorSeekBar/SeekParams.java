// Stand-in for IndicatorSeekBar's SeekParams: the seek bar and its progress while the user drags it.
package com.github.warkiz.IndicatorSeekBar;

public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;

    SeekParams(IndicatorSeekBar seekBar, int progress) {
        this.seekBar = seekBar;
        this.progress = progress;
    }
}
