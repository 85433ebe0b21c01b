package app.adapter;

import android.content.Context;

import app.recycleradapter.CommonRecyclerAdapter;
import app.recycleradapter.RecyclerViewHolder;

import java.util.List;

/**
 * Adapter that binds nothing; rows show only what the layout itself holds.
 */
public class EmptyStringAdapter extends CommonRecyclerAdapter<String> {
    public EmptyStringAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, String s, int position) {
    }
}
