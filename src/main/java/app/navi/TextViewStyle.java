/*
 * Extends the view style with two text colors, one for the selected state and one for the normal
 * state, taken from styled attributes or from the setters. Whenever the selection changes, it
 * applies the matching color to the wrapped TextView.
 */
package app.navi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewStyle<T extends TextView> extends ViewStyle<T> {
    /**
     * Either color may stay null, and a null color leaves the text color untouched for that state.
     */
    public ColorStateList normalTextColor;
    public ColorStateList selectedTextColor;

    public TextViewStyle(Context context, AttributeSet attrs, int defStyle, T view) {
        super(context, attrs, defStyle, view);
    }

    public final void setNormalTextColor(int color) {
        this.normalTextColor = ColorStateList.valueOf(color);
    }

    public final void setSelectedTextColor(int color) {
        this.selectedTextColor = ColorStateList.valueOf(color);
    }

    @Override
    public final void readAttributes(TypedArray typedArray) {
        super.readAttributes(typedArray);
        // getColorStateList returns null for an absent attribute, so an unstyled view keeps its
        // own colors.
        this.selectedTextColor = typedArray.getColorStateList(2);
        this.normalTextColor = typedArray.getColorStateList(3);
    }

    @Override
    public final void onSelectionChanged(boolean selected) {
        super.onSelectionChanged(selected);
        if (selected) {
            if (this.selectedTextColor != null)
                ((TextView) this.view).setTextColor(this.selectedTextColor);
        } else if (this.normalTextColor != null)
            ((TextView) this.view).setTextColor(this.normalTextColor);
    }
}
