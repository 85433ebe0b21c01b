/*
 * Binds hot-search entries into rows of a CommonListAdapter, showing each entry's name text.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.HotSearchInfo;

import java.util.List;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

/**
 * Lists hot-search entries by name only. Tapping an entry is not handled here.
 */
public class HotSearchHotListAdapter extends CommonListAdapter<HotSearchInfo.DataBean.HotBean> {

    public HotSearchHotListAdapter(Context context, int layoutId, List<HotSearchInfo.DataBean.HotBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder helper, HotSearchInfo.DataBean.HotBean item, int position) {
        // The row layout passed in must contain a txt_name view. The position argument is not
        // used.
        TextView txtChargeSta = helper.getView(R.id.txt_name);
        txtChargeSta.setText(item.getName());
    }

}
