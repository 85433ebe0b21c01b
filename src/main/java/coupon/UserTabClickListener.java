/*
 * Hands a debounced click to the coupon list fragment's onViewClicked along with the view, which
 * is how the fragment recognises this tab. The binding field is only stored, not used here.
 */
package coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment;
import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment_ViewBinding;

/**
 * Debounced click on the "user" coupon tab (status 0).
 */
public class UserTabClickListener extends DebouncingOnClickListener {
    public final CoffeeCouponListFragment_ViewBinding binding;
    public final CoffeeCouponListFragment fragment;

    public UserTabClickListener(CoffeeCouponListFragment_ViewBinding binding, CoffeeCouponListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
