/*
 * Binds HymnBillingActivity's purchase button and close icon, sending their clicks to
 * onClickHymnPurchaseButton and onClose. The purchase button is both stored on the activity and
 * given a listener. The close icon is only given a listener.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class HymnBillingActivity_ViewBinding implements Unbinder {
  private HymnBillingActivity target;

  private View viewPurchaseButton;

  private View viewClose;

  @UiThread
  public HymnBillingActivity_ViewBinding(HymnBillingActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HymnBillingActivity_ViewBinding(final HymnBillingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without tvPurchaseButton fails here instead of later at
    // click time.
    view = Utils.findRequiredView(source, R.id.tvPurchaseButton, "field 'mPurchaseButton' and method 'onClickHymnPurchaseButton'");
    target.mPurchaseButton = Utils.castView(view, R.id.tvPurchaseButton, "field 'mPurchaseButton'", TextView.class);
    viewPurchaseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHymnPurchaseButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HymnBillingActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPurchaseButton = null;

    // Listeners are cleared before the view references are dropped, so the views no longer refer
    // back to the activity.
    viewPurchaseButton.setOnClickListener(null);
    viewPurchaseButton = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
