/*
 * Passes a debounced click through to CoffeeCouponListFragment.onViewClicked with the clicked
 * view, which identifies this tab among the others. The stored view binding is never read in this
 * class.
 */
package coupon;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment;
import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment_ViewBinding;

/**
 * Debounced click on the "old" coupon tab (status 2).
 */
public class OldTabClickListener extends DebouncingOnClickListener {
    public final CoffeeCouponListFragment_ViewBinding binding;
    public final CoffeeCouponListFragment fragment;

    public OldTabClickListener(CoffeeCouponListFragment_ViewBinding binding, CoffeeCouponListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
