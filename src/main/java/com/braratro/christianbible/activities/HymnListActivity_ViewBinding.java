/*
 * Binds the hymn list's RecyclerView, search field and fast-scroll container by id, and routes the
 * close icon to onClose through a debouncing listener. unbind clears these fields and detaches the
 * listener, and a second call fails.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.braratro.christianbible.views.STTClearButtonEditText;

public class HymnListActivity_ViewBinding implements Unbinder {
  private HymnListActivity target;

  private View closeView;

  /**
   * Uses the decor view as the search root, so it requires the content view to be set beforehand.
   */
  public HymnListActivity_ViewBinding(HymnListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HymnListActivity_ViewBinding(final HymnListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mSearchEditText'", STTClearButtonEditText.class);
    target.mFastScrollButtonContainer = Utils.findRequiredViewAsType(source, R.id.llFastScroll, "field 'mFastScrollButtonContainer'", LinearLayout.class);
    // Only a click target, not a field, so the view is kept in closeView for unbind.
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
    HymnListActivity target = this.target;
    // Throws on a repeated unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchEditText = null;
    target.mFastScrollButtonContainer = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
