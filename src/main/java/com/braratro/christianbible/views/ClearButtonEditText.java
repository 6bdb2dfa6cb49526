/*
 * An editable text field that shows a clear icon at its right end while it is focused and
 * non-empty, and empties itself when the icon is tapped. init registers the view as its own touch,
 * focus and text listener, and all three share one piece of state. The right compound drawable is
 * non-null exactly when the icon shows, while clearIcon keeps the drawable so it can be restored.
 */
package com.braratro.christianbible.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.braratro.christianbible.R;

public class ClearButtonEditText extends AppCompatEditText implements View.OnTouchListener,
        View.OnFocusChangeListener, TextWatcher {
    private Drawable clearIcon;

    public ClearButtonEditText(Context context) {
        super(context);
        init();
    }

    public ClearButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearButtonEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A right drawable from XML becomes the clear icon; otherwise ic_close_edittext is loaded.
        clearIcon = getCompoundDrawables()[2]; // The compound drawables of an EditText are `Left`, `Top`, `Right` and `Bottom`
        if (clearIcon == null)
            clearIcon = getResources().getDrawable(R.drawable.ic_close_edittext);
        setClearDrawable(clearIcon);
        // Starts hidden even if text is already set; gaining focus reveals it.
        setClearIconVisible(false);
        setOnTouchListener(this);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean performClick() {
        // Calls the super implementation, which generates an AccessibilityEvent
        // and calls the onClick() listener on the view, if any
        return super.performClick();
    }

    public void setClearDrawable(Drawable drawable) {
        this.clearIcon = drawable;
        // Bounds are required because setCompoundDrawables draws with the bounds already on the
        // drawable.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
    }

    private boolean hasText(String input) {
        return input != null && !input.isEmpty();
    }

    private void setClearIconVisible(boolean visible) {
        boolean wasVisible = (getCompoundDrawables()[2] != null);
        // Swaps only on a change; the other three slots are passed back unchanged.
        if (visible != wasVisible) {
            Drawable x = (visible ? clearIcon : null);
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1],x, getCompoundDrawables()[3]);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Text set while the field is unfocused does not reveal the icon.
        if (isFocused())
            setClearIconVisible(hasText(s.toString()));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            setClearIconVisible(hasText(getText().toString()));
        else
            setClearIconVisible(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable xd = getCompoundDrawables()[2];
        if (xd == null) {
            return false;
        }
        // E.g. width 800, right padding 16 and a 48-pixel icon give 736, so touches with x above
        // 736 hit the icon.
        boolean inX = (event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())); // inX determines if the touch falls in the `X` Button region of the EditText.

        if (inX) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText(""); // If the `X` was tapped, we clear the text entered so far
            }
            // Every event in that area is consumed, not only ACTION_UP, so EditText's own touch
            // handling does not run there.
            return true;
        }
        return false;
    }
}
