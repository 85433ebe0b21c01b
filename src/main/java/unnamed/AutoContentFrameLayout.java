/*
 * A ContentFrameLayout whose children are scaled by AutoLayoutHelper. generateLayoutParams gives
 * inflated children AutoFrameLayout params read from their XML attributes, and onMeasure has the
 * helper adjust the children before the normal measure pass.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.ContentFrameLayout;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoContentFrameLayout extends ContentFrameLayout {
	public final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

	public AutoContentFrameLayout(Context context) {
		super(context);
	}


	public AutoContentFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoContentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	@Override
	public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new AutoFrameLayout.LayoutParams(getContext(), attrs);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Skipped in the layout editor's preview mode, where the helper's adjustments are not
		// applied.
		if (!isInEditMode())
			mHelper.adjustChildren();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
