/*
 * Maps a tapped row of the exchange list to its item id and starts the coupon exchange for that
 * id.
 */
package integral;

import android.view.View;

import com.sybetix.miaoxu.view.ui.my.IntegralActivity;

import app.quickadapter.QuickItemAdapter;

/**
 * A tap on an exchangeable coupon trades the points for it.
 */
public class IntegralItemClickListener implements QuickItemAdapter.OnItemClickListener {
    public final IntegralActivity activity;

    public IntegralItemClickListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(QuickItemAdapter adapter, View view, int position) {
        // position indexes activity.integralList directly, so this relies on the adapter showing
        // that list in the same order.
        IntegralActivity.exchangeCouponFor(activity, activity.integralList.get(position).getId());
    }
}
