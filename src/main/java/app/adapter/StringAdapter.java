package app.adapter;

import android.content.Context;

import java.util.List;

import recycleradapter.RecyclerItemAdapter;
import recyclerholder.RecyclerItemHolder;

/**
 * Leaves convert empty, so rows show only their layout's own content.
 */
public class StringAdapter extends RecyclerItemAdapter<String> {

    public StringAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerItemHolder holder, String text, int position) {

    }

}
