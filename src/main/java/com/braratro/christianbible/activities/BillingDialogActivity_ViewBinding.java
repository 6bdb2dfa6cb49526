/*
 * Binds BillingDialogActivity's title, description, button and spinner views from its window, and
 * sends clicks on the yes and no buttons to startPurchase and onClose. The constructor looks up
 * every view as required and fails at once if a view is missing or has the wrong type. It keeps
 * the two clickable views so that unbind can detach their listeners later. unbind clears the
 * activity's view fields and may run only once.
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
import com.victor.loading.rotate.RotateLoading;

public class BillingDialogActivity_ViewBinding implements Unbinder {
  private BillingDialogActivity target;

  private View viewYesButton;

  private View viewNoButton;

  @UiThread
  public BillingDialogActivity_ViewBinding(BillingDialogActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingDialogActivity_ViewBinding(final BillingDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tvDialogDescription, "field 'mDescriptionTextView'", TextView.class);
    // A single view is both stored in mPurchaseButton and given the click listener, which is why
    // it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tvYesButton, "field 'mPurchaseButton' and method 'startPurchase'");
    target.mPurchaseButton = Utils.castView(view, R.id.tvYesButton, "field 'mPurchaseButton'", TextView.class);
    viewYesButton = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start two
    // purchase flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPurchase();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoButton, "field 'mCloseButton' and method 'onClose'");
    target.mCloseButton = Utils.castView(view, R.id.tvNoButton, "field 'mCloseButton'", TextView.class);
    viewNoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    target.mRotateLoading = Utils.findRequiredViewAsType(source, R.id.rotateLoading, "field 'mRotateLoading'", RotateLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDialogActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mPurchaseButton = null;
    target.mCloseButton = null;
    target.mRotateLoading = null;

    // The listeners are removed so the views no longer refer back to the activity through these
    // callbacks.
    viewYesButton.setOnClickListener(null);
    viewYesButton = null;
    viewNoButton.setOnClickListener(null);
    viewNoButton = null;
  }
}
