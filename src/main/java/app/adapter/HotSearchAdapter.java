/*
 * Lists hot-search circles, one row each, putting the circle's name into the row's tvText view.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.HotSearchInfo;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

import java.util.List;

public class HotSearchAdapter extends CommonListAdapter<HotSearchInfo.DataBean.CircleBean> {

    public HotSearchAdapter(Context context, int layoutId, List<HotSearchInfo.DataBean.CircleBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(CommonViewHolder holder, HotSearchInfo.DataBean.CircleBean b, int position) {
        TextView tv = (TextView) holder.getView(R.id.tvText);
        // Each bind overwrites the text, so a recycled row shows its current item's name.
        tv.setText(b.getName());
    }


}
