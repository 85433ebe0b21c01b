/*
 * Builds the coupon pages for a pager of three. Page 0 is the charge-coupon list and pages 1 and 2
 * both use the other coupon list.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment;
import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

import pager.FragmentPagerBase;

/**
 * The three coupon pages of CouponActivity, in the order of its TYPE_CHARGE, TYPE_COFFEE and
 * TYPE_INTERNET indexes; each page is a coupon list.
 */
public class CouponPagerAdapter extends FragmentPagerBase {

    public CouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * A new fragment is built on each call, and which fragment is built depends only on the
     * position.
     */
    @Override
    public Fragment getItem(ViewGroup container, int position) {
        // Charge coupons can be picked for an order (CouponListFragment); the others are only listed.
        return position == 0 ? new CouponListFragment() : new CoffeeCouponListFragment();
    }

    @Override
    public int getCount() {
        // Fixed at three, so positions 1 and 2 both reach the CoffeeCouponListFragment branch of
        // getItem.
        return 3;
    }
}
