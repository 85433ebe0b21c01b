/*
 * Forwards a tap on a coupon row to the adapter's selectListener, reading the holder's position at
 * click time rather than at bind time; the listener must have been set first.
 */
package app.adapter;

import android.view.View;

import app.quickadapter.QuickViewHolder;

public class CouponItemClickListener implements View.OnClickListener {

    public final CouponAdapter adapter;
    public final QuickViewHolder holder;

    public CouponItemClickListener(CouponAdapter adapter, QuickViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectListener.onItemClick(holder.getPosition());
    }
}
