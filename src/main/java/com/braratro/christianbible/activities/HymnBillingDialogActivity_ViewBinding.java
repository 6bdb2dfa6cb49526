/*
 * Wires the billing dialog's views and click handlers the way ButterKnife does. It looks up each
 * required view by id, stores it in the activity's fields, and routes the yes and no buttons to
 * startPurchase and onClose through debouncing listeners. unbind reverses all of this exactly
 * once.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.victor.loading.rotate.RotateLoading;

public class HymnBillingDialogActivity_ViewBinding implements Unbinder {
  private HymnBillingDialogActivity target;

  private View purchaseButtonView;

  private View closeButtonView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public HymnBillingDialogActivity_ViewBinding(HymnBillingDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HymnBillingDialogActivity_ViewBinding(final HymnBillingDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tvDialogDescription, "field 'mDescriptionTextView'", TextView.class);
    // The yes button is both a bound field and a click target; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tvYesButton, "field 'mPurchaseButton' and method 'startPurchase'");
    target.mPurchaseButton = Utils.castView(view, R.id.tvYesButton, "field 'mPurchaseButton'", TextView.class);
    purchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPurchase();
      }
    });
    // The no button follows the same pattern and calls onClose.
    view = Utils.findRequiredView(source, R.id.tvNoButton, "field 'mCloseButton' and method 'onClose'");
    target.mCloseButton = Utils.castView(view, R.id.tvNoButton, "field 'mCloseButton'", TextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    target.mRotateLoading = Utils.findRequiredViewAsType(source, R.id.rotateLoading, "field 'mRotateLoading'", RotateLoading.class);
  }

  @Override
  public void unbind() {
    HymnBillingDialogActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mPurchaseButton = null;
    target.mCloseButton = null;
    target.mRotateLoading = null;

    // Detaching the listeners ensures the released activity can no longer receive clicks through
    // these views.
    purchaseButtonView.setOnClickListener(null);
    purchaseButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
