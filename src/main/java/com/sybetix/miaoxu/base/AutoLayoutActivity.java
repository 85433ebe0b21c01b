/*
 * Swaps plain FrameLayout, LinearLayout and RelativeLayout tags met during layout inflation for
 * autolayout versions that scale their children to the device screen. Any other tag falls through
 * to the normal view creation inherited from BaseActivity.
 */
package com.sybetix.miaoxu.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AutoLayoutActivity extends BaseActivity {

    public static final String LINEAR_LAYOUT = "LinearLayout";
    public static final String FRAME_LAYOUT = "FrameLayout";
    public static final String RELATIVE_LAYOUT = "RelativeLayout";

    public void closeActivity() {
        finish();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        ViewGroup view = null;
        // Matching is on the exact tag text, so a fully qualified tag such as
        // android.widget.LinearLayout does not match and is inflated as the stock class.
        if (name.equals(FRAME_LAYOUT)) {
            view = new AutoFrameLayout(context, attrs);
        }
        if (name.equals(LINEAR_LAYOUT)) {
            view = new AutoLinearLayout(context, attrs);
        }
        if (name.equals(RELATIVE_LAYOUT)) {
            view = new AutoRelativeLayout(context, attrs);
        }
        // A null result means the tag matched none of the three names and is left to the default
        // factory.
        return view != null ? view : super.onCreateView(name, context, attrs);
    }

}
