/*
 * Sets and clears the fragment's mPhotoView. The constructor finds R.id.photoView in the inflated
 * view and stores it as a PhotoView, and unbind sets it back to null.
 */
package com.braratro.christianbible.fragments.hymn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

import uk.co.senab.photoview.PhotoView;

public class HymnImageViewFragment_ViewBinding implements Unbinder {
  private HymnImageViewFragment target;

  public HymnImageViewFragment_ViewBinding(HymnImageViewFragment target, View source) {
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    HymnImageViewFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
  }
}
