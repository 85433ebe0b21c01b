/*
 * Shows a list of plain strings, putting each string into the row's tvText view, and runs
 * AutoUtils.auto on each row view when its holder is created.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.zhy.autolayout.utils.AutoUtils;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

import java.util.List;

public class AutoLayoutStringAdapter extends CommonListAdapter<String> {

    public AutoLayoutStringAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void onViewHolderCreated(CommonViewHolder holder, View content) {
        super.onViewHolderCreated(holder, content);
        // Runs once per new holder rather than in convert, so each row view is scaled when it is
        // first made and not again when it is rebound.
        AutoUtils.auto(holder.getConvertView());
    }

    @Override
    public void convert(CommonViewHolder holder, String s, int position) {
        TextView tvText = (TextView) holder.getView(R.id.tvText);
        tvText.setText(s);
    }
}
