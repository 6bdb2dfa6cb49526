/*
 * Finds the four child views of IconButton by id inside a source view, assigns them to its fields
 * and nulls them on unbind; a second unbind throws. The one-argument constructor searches the
 * target itself.
 */
package com.braratro.christianbible.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class IconButton_ViewBinding implements Unbinder {
  private IconButton target;

  public IconButton_ViewBinding(IconButton target) {
    this(target, target);
  }

  public IconButton_ViewBinding(IconButton target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'mContainer'", ConstraintLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tvIconButton, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.ivIconButton, "field 'mImageView'", ImageView.class);
    // The divider is fetched as a plain View, so any view type is accepted, while the other three
    // ids must match their declared types or the lookup throws.
    target.mDivideLine = Utils.findRequiredView(source, R.id.divideLine, "field 'mDivideLine'");
  }

  @Override
  public void unbind() {
    IconButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTextView = null;
    target.mImageView = null;
    target.mDivideLine = null;
  }
}
