/*
 * A TextView that keeps a checked flag and copies it into the view's selected state, so state-list
 * drawables can render the checked look. The optional listener is told only of real changes,
 * together with the view that changed.
 */
package com.sybetix.miaoxu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Bottom tab: a text with an icon that is drawn selected while checked. The listener hears every
 * change of the checked state.
 */
public class BottomLayoutTextView extends TextView {

    public boolean checked;
    public OnCheckChangedListener onCheckChangedListener;

    public BottomLayoutTextView(Context context) {
        super(context);
    }

    public BottomLayoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomLayoutTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked) {
        // Calls with the current value return early; for example setChecked(true) twice notifies
        // once, and no listener ever hears a repeat.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The selected state is what state-list drawables react to, so this is what redraws the
        // icon.
        setSelected(checked);
        if (onCheckChangedListener != null) {
            onCheckChangedListener.onCheckChanged(checked, this);
        }
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.onCheckChangedListener = listener;
    }

    /**
     * Same effect as setOnCheckChangedListener(null).
     */
    public void clearCheckListener() {
        this.onCheckChangedListener = null;
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(boolean isChecked, View v);
    }
}
