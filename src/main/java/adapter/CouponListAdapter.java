/*
 * Adds only a setter for the coupon category string to CouponAdapter, which receives the category
 * first through the constructor.
 */
package adapter;

import com.sybetix.miaoxu.model.CouponListOnfp;

import java.util.List;

import app.adapter.CouponAdapter;

/**
 * Coupon rows of one coupon category; the category can change while the list is shown.
 */
public class CouponListAdapter extends CouponAdapter {

    public CouponListAdapter(int layoutResId, List<CouponListOnfp.DataBean> data, String state) {
        super(layoutResId, data, state);
    }

    /**
     * Takes effect on the next bind, so callers notify the adapter afterwards.
     */
    public void setStatus(String status) {
        // Writes the state field inherited from CouponAdapter.
        this.state = status;
    }
}
