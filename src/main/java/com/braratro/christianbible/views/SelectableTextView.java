/*
 * Adds no behaviour to AppCompatTextView. With only the (Context, AttributeSet) constructor, it
 * can be inflated from layout XML but not created with a Context alone.
 */
package com.braratro.christianbible.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the verse rows; the rows use it through the plain TextView API.
 */
public class SelectableTextView extends AppCompatTextView {
    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
