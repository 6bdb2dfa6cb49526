/*
 * Binds the ad dialog's image view to mIvAdv and routes clicks on the disable and close text views
 * to disableAdvertisement and onClose. unbind later reverses both steps; it must follow
 * construction and may run only once.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class MainAdvertisementDialogActivity_ViewBinding implements Unbinder {
  private MainAdvertisementDialogActivity target;

  /**
   * Kept only so unbind can detach the two click listeners; neither of these two views is stored
   * on the activity.
   */
  private View viewDisableAdvertisement;

  private View viewClose;

  public MainAdvertisementDialogActivity_ViewBinding(MainAdvertisementDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainAdvertisementDialogActivity_ViewBinding(final MainAdvertisementDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if ivAdv is missing or is not an ImageView, so a layout without
    // it fails at binding time.
    target.mIvAdv = Utils.findRequiredViewAsType(source, R.id.ivAdv, "field 'mIvAdv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvDisableAdvertisement, "method 'disableAdvertisement'");
    viewDisableAdvertisement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.disableAdvertisement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseButton, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    MainAdvertisementDialogActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdv = null;

    // Each listener captures the activity, so removing it releases that reference from the view
    // before the field is cleared.
    viewDisableAdvertisement.setOnClickListener(null);
    viewDisableAdvertisement = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
