/*
 * Fills each row with a title and an icon taken directly from a MyTypeInfo entry. The icon value
 * goes to setImageResource, so it must be a drawable resource id, and nothing else is bound per
 * row.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.MyTypeInfo;

import java.util.List;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

public class MyTypeAdapter extends CommonListAdapter<MyTypeInfo> {
   public MyTypeAdapter(Context context, int layoutId, List<MyTypeInfo> datas) {
      super(context, layoutId, datas);
   }

   @Override
   public void convert(CommonViewHolder holder, MyTypeInfo o, int position) {
      TextView mTitie = (TextView) holder.getView(R.id.tv_mytpe);
      ImageView mIcon = (ImageView) holder.getView(R.id.img_icon);
      mTitie.setText(o.getTitle());
      mIcon.setImageResource(o.getIcon());

   }
}
