/*
 * Binds STTDialogActivity's fields and click handlers for ButterKnife. The constructor finds each
 * required view in the source view, which is the window's decor view by default, and assigns it to
 * the matching activity field. It wires ivMic to startSTT and ivClose to onClose through
 * debouncing listeners. unbind nulls those fields and detaches both listeners, and a second call
 * throws IllegalStateException.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.cdflynn.checkview.CheckView;
import com.braratro.christianbible.R;
import com.wang.avi.AVLoadingIndicatorView;

public class STTDialogActivity_ViewBinding implements Unbinder {
  private STTDialogActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View closeView;

  private View micView;

  /**
   * Searches the activity's whole window, so the content view must already be set when this runs.
   */
  public STTDialogActivity_ViewBinding(STTDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public STTDialogActivity_ViewBinding(final STTDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'mContainer'", LinearLayout.class);
    target.mGuideTextView = Utils.findRequiredViewAsType(source, R.id.tvSTTGuide, "field 'mGuideTextView'", TextView.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.tvSTTError, "field 'mErrorTextView'", TextView.class);
    target.mExampleTextView = Utils.findRequiredViewAsType(source, R.id.tvSTTExample, "field 'mExampleTextView'", TextView.class);
    target.mPartialResultTextView = Utils.findRequiredViewAsType(source, R.id.tvSTTPartialResult, "field 'mPartialResultTextView'", TextView.class);
    // ivMic is looked up once and serves both as the mMicImageView field and as the startSTT click
    // target.
    view = Utils.findRequiredView(source, R.id.ivMic, "field 'mMicImageView' and method 'startSTT'");
    target.mMicImageView = Utils.castView(view, R.id.ivMic, "field 'mMicImageView'", ImageView.class);
    micView = view;
    // The debouncing listener drops clicks that arrive right after another, so a rapid double tap
    // runs startSTT once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSTT();
      }
    });
    target.mLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.avLoadingIndicatorView, "field 'mLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mCheckView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'mCheckView'", CheckView.class);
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
    STTDialogActivity target = this.target;
    // target is cleared before anything else, so any later call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mGuideTextView = null;
    target.mErrorTextView = null;
    target.mExampleTextView = null;
    target.mPartialResultTextView = null;
    target.mMicImageView = null;
    target.mLoadingIndicatorView = null;
    target.mCheckView = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    micView.setOnClickListener(null);
    micView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
