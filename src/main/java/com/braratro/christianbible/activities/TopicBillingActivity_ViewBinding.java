/*
 * Binds TopicBillingActivity's purchase button, which is both a field and a click target, and the
 * close icon to their handlers. Both views are kept so unbind can detach their listeners.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class TopicBillingActivity_ViewBinding implements Unbinder {
  private TopicBillingActivity target;

  private View purchaseButtonView;

  private View closeView;

  public TopicBillingActivity_ViewBinding(TopicBillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicBillingActivity_ViewBinding(final TopicBillingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error message names both if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tvPurchaseButton, "field 'mPurchaseButton' and method 'onClickTopicPurchaseButton'");
    // castView checks the type after the lookup; a view that is not a TextView throws an exception
    // naming the field.
    target.mPurchaseButton = Utils.castView(view, R.id.tvPurchaseButton, "field 'mPurchaseButton'", TextView.class);
    purchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTopicPurchaseButton();
      }
    });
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
    TopicBillingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    this.target = null;

    target.mPurchaseButton = null;

    purchaseButtonView.setOnClickListener(null);
    purchaseButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
