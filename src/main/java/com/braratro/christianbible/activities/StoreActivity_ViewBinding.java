/*
 * Binds StoreActivity's list and loader fields and wires the close icon to onClose through a
 * debouncing listener. The icon is kept in closeView so unbind can detach that listener. unbind
 * clears everything once and throws on a second call.
 */
package com.braratro.christianbible.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.victor.loading.rotate.RotateLoading;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View closeView;

  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRotateLoading = Utils.findRequiredViewAsType(source, R.id.rotateLoading, "field 'mRotateLoading'", RotateLoading.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
    closeView = view;
    // DebouncingOnClickListener drops taps that come right after another one, so a quick double
    // tap does not call onClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRotateLoading = null;

    // Removing the listener drops the view's reference to the activity held through it.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
