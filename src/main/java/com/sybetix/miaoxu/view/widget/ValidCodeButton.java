/*
 * A Button for requesting an SMS code that serves as its own Runnable for a countdown.
 * startCountdown saves the current text, disables the button and runs the first tick. Each tick
 * then reposts itself on the view's queue one second later until the count reaches zero.
 */
package com.sybetix.miaoxu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button for requesting an SMS code: after startCountdown it stays disabled for 60 seconds and
 * shows the seconds left, then shows its own text again.
 */
public class ValidCodeButton extends Button implements Runnable {

    public static final int COUNTDOWN_SECONDS = 60;

    public int secondsLeft;
    public CharSequence normalText;

    public ValidCodeButton(Context context) {
        super(context);
    }

    public ValidCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountdown() {
        // Saved before the first tick overwrites the label, so the end of the countdown can
        // restore it.
        normalText = getText();
        secondsLeft = COUNTDOWN_SECONDS;
        setEnabled(false);
        // The first tick runs at once, so "60s" shows without waiting a second.
        run();
    }

    /**
     * One tick per second: shows the seconds left, or ends the countdown at 0.
     */
    @Override
    public void run() {
        // Trace: from 60 it shows "60s" down to "1s", one label per second; after "1s" the count
        // is 0, and the next tick, about 60 seconds after the start, restores the text and enables
        // the button.
        if (secondsLeft > 0) {
            setText(secondsLeft + "s");
            secondsLeft--;
            postDelayed(this, 1000);
        } else {
            setText(normalText);
            setEnabled(true);
        }
    }

}
