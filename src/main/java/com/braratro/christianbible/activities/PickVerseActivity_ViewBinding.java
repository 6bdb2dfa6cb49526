/*
 * Binds the countdown text, loading spinner and image views of a PickVerseActivity to its fields,
 * and routes clicks on the close view to onClose. The constructor looks up every view, so it must
 * run after the activity's layout is set. unbind reverses the binding by nulling those fields and
 * detaching the click listener.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.victor.loading.rotate.RotateLoading;

public class PickVerseActivity_ViewBinding implements Unbinder {
  private PickVerseActivity target;

  private View closeView;

  public PickVerseActivity_ViewBinding(PickVerseActivity target) {
    // Searches for views under the window's decor view, so the whole activity content is covered.
    this(target, target.getWindow().getDecorView());
  }

  public PickVerseActivity_ViewBinding(final PickVerseActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'mTvCountdown'", TextView.class);
    target.mRotateLoading = Utils.findRequiredViewAsType(source, R.id.rotateLoading, "field 'mRotateLoading'", RotateLoading.class);
    target.mIvAdv = Utils.findRequiredViewAsType(source, R.id.ivAdv, "field 'mIvAdv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    PickVerseActivity target = this.target;
    // A second unbind finds target already null and throws, rather than touching views that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountdown = null;
    target.mRotateLoading = null;
    target.mIvAdv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
