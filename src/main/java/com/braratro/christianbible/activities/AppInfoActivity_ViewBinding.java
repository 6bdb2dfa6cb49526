/*
 * Binds AppInfoActivity's views. Two TextViews are looked up by id and assigned into the activity,
 * and three views get click listeners that call the activity's handlers. Those views are kept so
 * that unbind can detach their listeners and clear the fields. Each lookup throws if the id is
 * missing, and a second unbind throws IllegalStateException.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class AppInfoActivity_ViewBinding implements Unbinder {
  private AppInfoActivity target;

  private View openSourceLicensesView;

  private View privacyTermsView;

  private View closeView;

  public AppInfoActivity_ViewBinding(AppInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AppInfoActivity_ViewBinding(final AppInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mAppNameTextView = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'mAppNameTextView'", TextView.class);
    target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mVersionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOpenSourceLicenses, "method 'onOpenSourceLicenses'");
    openSourceLicensesView = view;
    // DebouncingOnClickListener forwards the click through doClick and drops a click that repeats
    // too soon, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenSourceLicenses();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyTerms, "method 'onPrivacyTerms'");
    privacyTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyTerms();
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
    AppInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, which is what makes a second call throw.
    this.target = null;

    target.mAppNameTextView = null;
    target.mVersionTextView = null;

    // Each anonymous listener holds the activity through target, so removing the listeners stops
    // the views from keeping the activity.
    openSourceLicensesView.setOnClickListener(null);
    openSourceLicensesView = null;
    privacyTermsView.setOnClickListener(null);
    privacyTermsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
