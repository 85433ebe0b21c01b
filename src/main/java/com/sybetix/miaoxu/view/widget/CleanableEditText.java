/*
 * An EditText that watches its own text. After every change it sets the clear icon as the right
 * compound drawable when there is text, and removes it when the field is empty. A touch released
 * over that icon empties the field, and that change in turn removes the icon. Left, top and bottom
 * drawables are kept each time.
 */
package com.sybetix.miaoxu.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.sybetix.miaoxu.R;

/**
 * Text field with a clear icon at its right end while it has text; tapping the icon empties it.
 */
public class CleanableEditText extends EditText implements TextWatcher {

    public Drawable clearDrawable;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Bounds are set here because setCompoundDrawables uses the drawable's existing bounds
        // rather than its intrinsic size.
        clearDrawable = getResources().getDrawable(R.drawable.abc_ic_clear_material);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Called once at construction, since text set from XML arrives in the super constructor,
        // before this class's listener is added.
        updateClearIcon();
        addTextChangedListener(this);
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // The array order is left, top, right, bottom; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch released on the icon's area, at the right end inside the padding, clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            // Setting empty text triggers afterTextChanged, which removes the icon; returning true
            // consumes the release so it is not handled as an ordinary tap. Example of the hit
            // area: width 300, right padding 20, icon width 48 means x of 232 or more clears.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, whether typed, pasted or set in code, so the icon always matches
        // the current length.
        updateClearIcon();
    }
}
