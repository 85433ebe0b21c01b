/*
 * Fills each tag row's tv_tag text view with one string from the list it is given, in list order,
 * keeping no other state.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

import java.util.List;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

public class SupportTagAdapter extends CommonListAdapter<String> {

    public SupportTagAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder helper, String item, int position) {
        TextView txtTag = helper.getView(R.id.tv_tag);
        txtTag.setText(item);
    }
}
