/*
 * A base clickable text span with separate normal and pressed text and background colors plus an
 * optional underline. The pressed flag chooses which pair updateDrawState paints. Clicks reach
 * subclasses through onSpanClick, and only while the text view is attached to a window.
 */
package agreement;

import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class ClickableLinkSpan extends ClickableSpan {
    @ColorInt
    public int textColor;
    @ColorInt
    public int pressedTextColor;
    @ColorInt
    public int bgColor;
    @ColorInt
    public int pressedBgColor;

    public boolean underline = false;
    /**
     * This is changed only through setPressed, and a redraw is needed for the new colors to show.
     */
    public boolean pressed;

    public ClickableLinkSpan(@ColorInt int textColor, @ColorInt int pressedTextColor,
        @ColorInt int bgColor, @ColorInt int pressedBgColor) {
        this.textColor = textColor;
        this.pressedTextColor = pressedTextColor;
        this.bgColor = bgColor;
        this.pressedBgColor = pressedBgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setPressedTextColor(@ColorInt int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public int getPressedBgColor() {
        return pressedBgColor;
    }

    public int getPressedTextColor() {
        return pressedTextColor;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public final void onClick(View widget) {
        // Clicks on a view that is detached from its window are dropped instead of being forwarded
        // to onSpanClick.
        if (ViewCompat.isAttachedToWindow(widget)) {
            onSpanClick(widget);
        }
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void updateDrawState(TextPaint ds) {
        // bgColor on the TextPaint fills behind the span's text.
        ds.setColor(pressed ? pressedTextColor : textColor);
        ds.bgColor = pressed ? pressedBgColor : bgColor;
        ds.setUnderlineText(underline);
    }

}
