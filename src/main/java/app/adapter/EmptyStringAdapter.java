package app.adapter;

import android.content.Context;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

import java.util.List;

/**
 * Adapter that binds nothing; rows show only what the layout itself holds.
 */
public class EmptyStringAdapter extends CommonListAdapter<String> {
    public EmptyStringAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, String s, int position) {
    }
}
