/*
 * Reacts to a coupon row tap only when couponType is "0" and type is "1"; in any other mode the
 * tap does nothing.
 */
package app.ui.callback;

import app.adapter.CouponAdapter;

import com.sybetix.miaoxu.view.ui.my.CouponListFragment;

public class CouponItemClickListener implements CouponAdapter.CouponSelectListener {
    public final CouponListFragment fragment;

    public CouponItemClickListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (fragment.couponType.equals("0") && fragment.type.equals("1")) {
            if ("0".equals(fragment.adapter.getData().get(position).getUse_type())) {//等于0是优惠券
                // Only coupon_status "0" goes on to verifyCoupon; taps on rows with other statuses
                // are silently ignored.
                if (fragment.adapter.getData().get(position).getCoupon_status().equals("0")) {
                    CouponListFragment.verifyCoupon(fragment, fragment.adapter.getData().get(position));
                }
            } else {
                fragment.showToast("此优惠券为咖啡券,不可以使用");
            }
        }
    }
}
