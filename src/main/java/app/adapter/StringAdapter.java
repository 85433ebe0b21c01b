/*
 * List adapter over strings whose convert sets nothing, so each row shows only what its layout
 * itself defines.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

public class StringAdapter extends CommonListAdapter<String> {

    public StringAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, String text, int position) {

    }

}
