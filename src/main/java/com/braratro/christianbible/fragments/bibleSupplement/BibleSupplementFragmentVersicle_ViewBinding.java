/*
 * Connects the versicle fragment's view fields for ButterKnife: the constructor finds the search
 * field and the RecyclerView in the inflated view by id and expected type, and unbind sets both
 * back to null so the fragment keeps no destroyed views.
 */
package com.braratro.christianbible.fragments.bibleSupplement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.braratro.christianbible.views.ClearButtonEditText;

public class BibleSupplementFragmentVersicle_ViewBinding implements Unbinder {
  private BibleSupplementFragmentVersicle target;

  public BibleSupplementFragmentVersicle_ViewBinding(BibleSupplementFragmentVersicle target,
      View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mSearchEditText'", ClearButtonEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BibleSupplementFragmentVersicle target = this.target;
    // A binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mRecyclerView = null;
  }
}
