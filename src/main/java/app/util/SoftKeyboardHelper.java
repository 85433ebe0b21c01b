/*
 * Keeps an activity's content view as tall as the part of the window left visible, so the soft
 * keyboard does not cover it. attach builds a helper, and its layout listener stays registered on
 * the content view's tree observer. Each layout pass then re-checks the visible bottom edge.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardHelper {
    public FrameLayout.LayoutParams contentLayoutParams;
    public View contentView;
    public int visibleHeight;

    public SoftKeyboardHelper(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void onLayoutChanged(SoftKeyboardHelper helper) {
        helper.checkKeyboardHeight();
    }

    private void checkKeyboardHeight() {
        int currentVisibleHeight = getVisibleHeight();
        // Acts only when the visible bottom changes, because requestLayout starts another layout
        // pass that would otherwise redo this work.
        if (currentVisibleHeight != visibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootViewHeight - currentVisibleHeight;
            // Both branches set the height to the visible bottom. With root 1920 and bottom 1100
            // the keyboard share is 820, over 480, so the height becomes 1100.
            if (keyboardHeight > (rootViewHeight / 4)) {
                contentLayoutParams.height = rootViewHeight - keyboardHeight;
            } else {
                contentLayoutParams.height = getVisibleHeight();
            }
            contentView.requestLayout();
            visibleHeight = currentVisibleHeight;
        }
    }

    public static void attach(Activity activity) {
        new SoftKeyboardHelper(activity);
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }
}
