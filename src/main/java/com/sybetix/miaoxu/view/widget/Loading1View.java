/*
 * A ProgressBar subclass that adds no behaviour. Its three constructors pass straight through so
 * it can be declared in layouts and styled like a plain ProgressBar.
 */
package com.sybetix.miaoxu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning loading indicator.
 */
public class Loading1View extends ProgressBar {

    public Loading1View(Context context) {
        super(context);
    }

    public Loading1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Loading1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
