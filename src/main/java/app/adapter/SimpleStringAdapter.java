package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

import java.util.List;

import listadapter.ListItemAdapter;
import listadapter.ListItemHolder;

/**
 * ListView adapter that writes each string into the simple_string_item_tv view.
 */
public class SimpleStringAdapter extends ListItemAdapter<String> {

   public SimpleStringAdapter(Context context, int layoutId, List<String> datas) {
      super(context, layoutId, datas);
   }

   @Override
   public void convert(ListItemHolder holder, String text, int position) {
      ((TextView) holder.getView(R.id.simple_string_item_tv)).setText(text);
   }

}
