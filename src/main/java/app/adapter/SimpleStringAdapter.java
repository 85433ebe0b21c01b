/*
 * Single-layout adapter that puts each string, unchanged, into the simple_string_item_tv TextView
 * of its row, with no other per-item state.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

import java.util.List;

import adapter.SingleLayoutAdapter;
import adapter.ViewHolder;

public class SimpleStringAdapter extends SingleLayoutAdapter<String> {

   public SimpleStringAdapter(Context context, int layoutId, List<String> datas) {
      super(context, layoutId, datas);
   }

   @Override
   public void convert(ViewHolder holder, String text, int position) {
      ((TextView) holder.findView(R.id.simple_string_item_tv)).setText(text);
   }

}
