/*
 * Binds the splash screen's five image views, two progress text views and rotating loader from the
 * layout into fields of a SplashActivity, and clears them again. Each lookup throws an exception
 * naming the field if the id is missing or the view has another type. unbind may run only once: a
 * second call throws IllegalStateException because target has already been set to null.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.victor.loading.rotate.RotateLoading;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be found
    // under it, but only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'mBackgroundImageView'", ImageView.class);
    target.mBookMarkImageView = Utils.findRequiredViewAsType(source, R.id.ivBookMark, "field 'mBookMarkImageView'", ImageView.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mLogoImageView'", ImageView.class);
    target.mBibleWordImageView = Utils.findRequiredViewAsType(source, R.id.ivBibleWord, "field 'mBibleWordImageView'", ImageView.class);
    target.mBibleBottomWordImageView = Utils.findRequiredViewAsType(source, R.id.ivBibleBottomWord, "field 'mBibleBottomWordImageView'", ImageView.class);
    target.mProgressTextView1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'mProgressTextView1'", TextView.class);
    target.mProgressTextView2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'mProgressTextView2'", TextView.class);
    target.mRotateLoading = Utils.findRequiredViewAsType(source, R.id.rotateLoading, "field 'mRotateLoading'", RotateLoading.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail fast instead of
    // clearing fields that are already null.
    this.target = null;

    target.mBackgroundImageView = null;
    target.mBookMarkImageView = null;
    target.mLogoImageView = null;
    target.mBibleWordImageView = null;
    target.mBibleBottomWordImageView = null;
    target.mProgressTextView1 = null;
    target.mProgressTextView2 = null;
    target.mRotateLoading = null;
  }
}
