/*
 * Shows a list of plain strings, one per row, through the shared CommonListAdapter.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

import java.util.List;

/**
 * Binds each string as is into the tvText view of the row layout.
 */
public class HomeKeywordAdapter extends CommonListAdapter<String> {

    /**
     * The list is handed to the base adapter as given.
     */
    public HomeKeywordAdapter(Context context, int layoutId, List<String> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(CommonViewHolder holder, String s, int position) {
        // The layout passed in must contain a TextView with id tvText, or the cast and setText
        // fail.
        TextView tv = (TextView) holder.getView(R.id.tvText);
        tv.setText(s);
    }
}
