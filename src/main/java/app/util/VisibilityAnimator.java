/*
 * Slides a view vertically by its own height while fading it, over 500 ms on an
 * accelerate-decelerate curve, to hide it toward or reveal it from the top or bottom edge.
 */
package app.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

public class VisibilityAnimator {

    private static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public static void hideView(View view, boolean top) {
        if (view == null) { return; }

        // The offset is in absolute pixels, and top moves the view upward. If the view is not laid
        // out yet, its height is 0 and only the fade shows.
        final int to = top? - view.getHeight() : view.getHeight();

        Animation alphaOut = new AlphaAnimation(1, 0);
        alphaOut.setDuration(500);
        alphaOut.setInterpolator(interpolator);

        Animation translateOut = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, to);
        translateOut.setDuration(500);
        translateOut.setInterpolator(interpolator);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaOut);
        set.addAnimation(translateOut);

        view.startAnimation(set);
        // Visibility changes right after the animation starts; a parent still draws a view with a
        // running animation, so the fade plays and the view stays hidden afterwards.
        view.setVisibility(View.INVISIBLE);
    }

    public static void showView(View view, boolean top) {
        if (view == null) { return; }

        // Starts one height above or below and ends at the view's own position.
        final int from = top? - view.getHeight() : view.getHeight();

        Animation alphaIn = new AlphaAnimation(0, 1);
        alphaIn.setDuration(500);
        alphaIn.setInterpolator(interpolator);
        Animation translateIn = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, from,
                Animation.ABSOLUTE, 0);
        translateIn.setDuration(500);
        translateIn.setInterpolator(interpolator);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaIn);
        set.addAnimation(translateIn);

        view.startAnimation(set);
        view.setVisibility(View.VISIBLE);
    }
}
