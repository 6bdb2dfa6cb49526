/*
 * A menu row with a text label, an icon and an optional divider, made by inflating a layout into
 * itself and binding four child views. The AttributeSet constructors read XML to set the label,
 * text size and divider, show the day icon, and store both the day and night icon ids.
 * setNightMode later picks between those stored ids and swaps the background and text color
 * together. Inflation comes first in every constructor because attribute reading writes into the
 * bound views.
 */
package com.braratro.christianbible.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.christianbible.R;

import app.util.ResourceUtils;

public class IconButton extends ConstraintLayout {
    @BindView(R.id.clContainer) ConstraintLayout mContainer;
    @BindView(R.id.tvIconButton) TextView mTextView;
    @BindView(R.id.ivIconButton) ImageView mImageView;
    @BindView(R.id.divideLine) View mDivideLine;
    /**
     * Only setTypeArray assigns these, so both stay 0 after the single-argument constructor.
     */
    private int iconRes;
    private int nightIconRes;

    public IconButton(Context context) {
        super(context);
        inflateView();
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconButton);
        setTypeArray(typedArray);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
        readAttributesWithStyle(attrs, defStyleAttr);
    }

    private void readAttributesWithStyle(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconButton, defStyleAttr, 0);
        setTypeArray(typedArray);
    }

    private void inflateView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_icon_button, this, false);
        ButterKnife.bind(this, v);
        addView(v);
    }

    /**
     * Reads by index from R.styleable.IconButton: 2 text, 0 day icon, 1 night icon, 4 divider
     * visibility (default hidden), 3 text size. The array is recycled at the end.
     */
    private void setTypeArray(final TypedArray typedArray) {
        String iconText = typedArray.getString(R.styleable.IconButton_iconText);
        mTextView.setText(iconText);

        // Missing attributes fall back to ic_info for day and ic_info_night_mode for night.
        int reference = typedArray.getResourceId(R.styleable.IconButton_iconDay, R.drawable.ic_info);
        nightIconRes = typedArray.getResourceId(R.styleable.IconButton_iconNight, R.drawable.ic_info_night_mode);
        iconRes = reference;
        mImageView.setImageResource(reference);

        boolean showDivideLine = typedArray.getBoolean(R.styleable.IconButton_showDivider, false);
        mDivideLine.setVisibility(showDivideLine ? VISIBLE : GONE);

        // getDimension returns pixels already scaled for density, so the size is applied with
        // COMPLEX_UNIT_PX rather than sp; the font_drawer_menu fallback is resolved the same way.
        float textSize = typedArray.getDimension(R.styleable.IconButton_iconTextSize,
                getResources().getDimension(R.dimen.font_drawer_menu));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        typedArray.recycle();
    }

    /**
     * Changes only the shown image; the stored ids are untouched, so the next setNightMode call
     * replaces it.
     */
    public void setIcon(int res) {
        mImageView.setImageResource(res);
    }

    public void setText(String s) {
        mTextView.setText(s);
    }

    public void setDivideLine(boolean isVisible) {
        mDivideLine.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setNightMode(boolean isNightMode) {
        mContainer.setBackgroundResource(isNightMode ? R.drawable.bg_drawer_item_night_mode : R.drawable.bg_drawer_item);
        // The icon comes from the ids stored by setTypeArray, not from the last setIcon call.
        int imageReference = isNightMode ? nightIconRes : iconRes;
        mImageView.setImageResource(imageReference);
        int textColor = isNightMode ? ResourceUtils.getColor(getContext(), R.color.colorNightModeText) :
                                        ResourceUtils.getColor(getContext(), R.color.colorDefaultText);
        mTextView.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        // Taken as raw pixels: 42f means 42 px, not 42 sp.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
