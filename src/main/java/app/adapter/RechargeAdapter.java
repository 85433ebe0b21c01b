/*
 * Shows recharge amounts as selectable tiles. With pay type "0", each tile shows its title with
 * "元" appended, unless the title is "自定义", and mirrors the entry's selected flag. With any other
 * pay type, every tile is shown selected with "元" appended.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.RechargeInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

public class RechargeAdapter extends CommonListAdapter<RechargeInfo> {

   public OnRechargeSelectListener listener;
   public String payType = "";

   public interface OnRechargeSelectListener {
      void onRechargeSelected(int position);
   }

   public void setOnRechargeSelectListener(OnRechargeSelectListener listener) {
      this.listener = listener;
   }

   public RechargeAdapter(Context context, int layoutId, List<RechargeInfo> datas, String type) {
      super(context, layoutId, datas);
      this.payType = type;
   }

   @Override
   public void onViewHolderCreated(CommonViewHolder holder, View itemView) {
      super.onViewHolderCreated(holder, itemView);
      AutoUtils.auto(itemView);
   }

   @Override
   public void convert(CommonViewHolder holder, RechargeInfo o, int position) {
      TextView mRechargeMoney = (TextView) holder.getView(R.id.tv_money);
      // payType comes from the constructor and must not be null, since equals is called on it for
      // every row.
      if (payType.equals("0")) {
         if (!o.getTitle().equals("自定义")) {
            mRechargeMoney.setText(o.getTitle()+"元");
         } else {
            mRechargeMoney.setText(o.getTitle());
         }
         // Selection follows the entry's flag, so changing the data's selected flags and rebinding
         // is what moves the highlight.
         mRechargeMoney.setSelected(o.isSelected());
      } else {
         mRechargeMoney.setSelected(true);
         mRechargeMoney.setText(o.getTitle() + "元");
      }
   }
}
