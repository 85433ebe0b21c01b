/*
 * Forwards every global layout pass of the observed view tree to its SoftKeyboardHelper, which
 * re-checks the visible height.
 */
package app.util;

import android.view.ViewTreeObserver;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SoftKeyboardHelper keyboardHelper;

    public KeyboardLayoutListener(SoftKeyboardHelper helper) {
        this.keyboardHelper = helper;
    }

    @Override
    public void onGlobalLayout() {
        SoftKeyboardHelper.onLayoutChanged(keyboardHelper);
    }
}
