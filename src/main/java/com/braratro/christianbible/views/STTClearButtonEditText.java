/*
 * An editable text field whose right-end icon is a microphone while the text is empty and a clear
 * icon once it holds text. Tapping the icon clears the text or, when the microphone shows, calls a
 * registered SttClickListener. The view listens to its own touches and text changes, and
 * changeIcon records which icon is showing so the touch handler can pick the action. setChangeIcon
 * always puts one of the two icons in the right slot.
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

public class STTClearButtonEditText extends AppCompatEditText implements View.OnTouchListener,
        View.OnFocusChangeListener, TextWatcher {

    public interface SttClickListener {
        void onClick();
    }

    private Drawable clearIcon;
    private SttClickListener sttClickListener;
    private boolean changeIcon;

    public STTClearButtonEditText(Context context) {
        super(context);
        init();
    }

    public STTClearButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public STTClearButtonEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        clearIcon = getCompoundDrawables()[2]; // The compound drawables of an EditText are `Left`, `Top`, `Right` and `Bottom`
        if (clearIcon == null)
            clearIcon = getResources().getDrawable(R.drawable.ic_mic_on_edittext);
        // Any right drawable from XML read above is replaced here, so the microphone shows first.
        setChangeIcon(false);
        setOnTouchListener(this);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private boolean hasText(String input) {
        return input != null && !input.isEmpty();
    }

    private void setChangeIcon(boolean clear) {
        changeIcon = clear;
        // A fresh drawable is loaded on each call and given bounds, which setCompoundDrawables
        // needs in order to draw it.
        clearIcon = clear ? getResources().getDrawable(R.drawable.ic_close_edittext) :
                getResources().getDrawable(R.drawable.ic_mic_on_edittext);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) {
        // E.g. typing 'a' into an empty focused field switches to the clear icon, and deleting it
        // brings the microphone back.
        if (isFocused())
            setChangeIcon(hasText(s.toString()));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable xd = getCompoundDrawables()[2];
        if (xd == null) {
            return false;
        }
        // The hit area starts 100 pixels further left than the icon width: width 800, right
        // padding 16 and a 48-pixel icon give 636.
        boolean inX = (event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth() - 100)); // inX determines if the touch falls in the `X` Button region of the EditText.

        if (inX) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // With the microphone showing and no listener set, the tap is still consumed and
                // nothing happens.
                if (changeIcon) {
                    setText(""); // If the `X` was tapped, we clear the text entered so far
                } else if (sttClickListener != null) {
                    sttClickListener.onClick();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean performClick() {
        // Calls the super implementation, which generates an AccessibilityEvent
        // and calls the onClick() listener on the view, if any
        return super.performClick();
    }

    public void setSTTButtonClickListener(SttClickListener listener) {
        this.sttClickListener = listener;
    }
}
