/*
 * Shows one row per string using the given layout as it is inflated. convert sets nothing, so the
 * strings' values never reach the views and only their count matters.
 */
package app.adapter;

import android.content.Context;

import adapter.SingleLayoutAdapter;
import adapter.ViewHolder;

import java.util.List;

public class EmptyStringAdapter extends SingleLayoutAdapter<String> {
    public EmptyStringAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, String s, int position) {
    }
}
