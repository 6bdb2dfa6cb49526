/*
 * A compound view showing a top label, a bottom label and an arrow image, made by inflating a
 * layout into itself and binding three child views. Every constructor inflates first because
 * attribute reading writes into those bound views. The AttributeSet constructors then apply the
 * label, the shared text color and the arrow from XML, and the public setters change them
 * afterwards.
 */
package com.braratro.christianbible.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.christianbible.R;

import app.util.ResourceUtils;

public class BottomArrowButton extends ConstraintLayout {
    @BindView(R.id.tvTop) TextView mTopTextView;
    @BindView(R.id.tvBottom) TextView mBottomTextView;
    @BindView(R.id.ivArrow) ImageView mImageView;

    public BottomArrowButton(Context context) {
        super(context);
        // No attributes are read here, so the labels, color and arrow stay as the inflated layout
        // defines them.
        inflateView();
    }

    public BottomArrowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // No default style is passed here; the three-argument constructor's path supplies
        // defStyleAttr so a theme style can fill in values.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BottomArrowButton);
        setTypeArray(typedArray);
    }

    public BottomArrowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
        readAttributesWithStyle(attrs, defStyleAttr);
    }

    private void readAttributesWithStyle(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BottomArrowButton, defStyleAttr, 0);
        setTypeArray(typedArray);
    }

    private void inflateView() {
        // attachToRoot is false so the inflated root itself is returned; the fields are bound from
        // it and stay null until bind runs.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_bottom_arrow_button, this, false);
        ButterKnife.bind(this, v);
        addView(v);
    }

    /**
     * Reads by index from R.styleable.BottomArrowButton: 1 top text, 2 color for both texts (black
     * if absent), 0 arrow drawable. The array is recycled at the end and must not be read after
     * that.
     */
    private void setTypeArray(final TypedArray typedArray) {
        String topText = typedArray.getString(R.styleable.BottomArrowButton_buttonText);
        mTopTextView.setText(topText);

        int textColor = typedArray.getColor(R.styleable.BottomArrowButton_buttonTextColor,
                ResourceUtils.getColor(getContext(), R.color.colorBlack));
        mTopTextView.setTextColor(textColor);
        mBottomTextView.setTextColor(textColor);

        // Without arrowImage the arrow shows ic_arrow_down_default.
        int reference = typedArray.getResourceId(R.styleable.BottomArrowButton_arrowImage, R.drawable.ic_arrow_down_default);
        mImageView.setImageResource(reference);
        typedArray.recycle();
    }

    public void setArrowImage(int res) {
        mImageView.setImageResource(res);
    }

    public void setText(String bottomText) {
        // Blanks the top label so only the bottom text is shown.
        mTopTextView.setText("");
        mBottomTextView.setText(bottomText);
    }

    public void setText(String topText, String bottomText) {
        mTopTextView.setText(topText);
        mBottomTextView.setText(bottomText);
    }

    /**
     * Keeps both labels the same color, as setTypeArray does.
     */
    public void setTextColor(int color) {
        mTopTextView.setTextColor(color);
        mBottomTextView.setTextColor(color);
    }
}
