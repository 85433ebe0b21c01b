/*
 * Binds one row per time band of a station's price list, showing the band text and the electricity
 * and service prices.
 */
package adapter;

import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.PriceListInfo;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

/**
 * A station's prices per time band: the band, the electricity price and the service price.
 */
public class PriceListAdapter extends QuickItemAdapter<PriceListInfo.DataBean, QuickViewHolder> {

    public PriceListAdapter(int layoutResId, List<PriceListInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(QuickViewHolder helper, PriceListInfo.DataBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvElectric = helper.getView(R.id.tv_ele_free);
        TextView tvService = helper.getView(R.id.tv_server_free);
        tvTime.setText(item.getPeriod_time());
        // Both prices are shown as sent, without rounding, and get the same per-kWh unit suffix.
        // For example, 0.8 shows as "0.8元/度".
        tvElectric.setText(item.getElectricPrice() + "元/度");
        tvService.setText(item.getServicePrice() + "元/度");
    }
}
