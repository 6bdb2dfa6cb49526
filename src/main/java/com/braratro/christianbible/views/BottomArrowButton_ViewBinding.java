/*
 * Finds the three child views of BottomArrowButton by id inside a source view, assigns them to its
 * fields and nulls them on unbind. The one-argument constructor searches the target itself.
 */
package com.braratro.christianbible.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BottomArrowButton_ViewBinding implements Unbinder {
  private BottomArrowButton target;

  public BottomArrowButton_ViewBinding(BottomArrowButton target) {
    this(target, target);
  }

  public BottomArrowButton_ViewBinding(BottomArrowButton target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or belongs to another view type.
    target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'mTopTextView'", TextView.class);
    target.mBottomTextView = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'mBottomTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomArrowButton target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTextView = null;
    target.mBottomTextView = null;
    target.mImageView = null;
  }
}
