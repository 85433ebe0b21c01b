/*
 * Forwards a debounced click on this tab to CouponActivity.onViewClicked with the view, which
 * tells the tabs apart. The binding is held but unused here.
 */
package coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.CouponActivity;
import com.sybetix.miaoxu.view.ui.my.CouponActivity_ViewBinding;

/**
 * Debounced click on the internet-coupon tab.
 */
public class InternetTabClickListener extends DebouncingOnClickListener {
    public final CouponActivity_ViewBinding binding;
    public final CouponActivity activity;

    public InternetTabClickListener(CouponActivity_ViewBinding binding, CouponActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
