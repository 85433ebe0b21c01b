/*
 * Renders charge port entries as a number badge and a status line. Status code 12 is handled on
 * its own: such ports show a grey badge unless the entry is marked selected, in which case the
 * badge uses the button background with white text. Every other code gets a green badge with white
 * text. The status text for all codes comes from the static getStatusText mapping, which other
 * code can also call.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.Chargeinfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import recycleradapter.CommonListAdapter;
import recyclerholder.CommonViewHolder;

public class ChargePortAdapter extends CommonListAdapter<Chargeinfo.DataBean.GunlistBean> {


   /**
    * Written by buildStatusSpan and holds the span chosen by its most recent call.
    */
   public ForegroundColorSpan colorSpan;

   public ChargePortAdapter(Context context, int layoutId, List<Chargeinfo.DataBean.GunlistBean> datas) {
      super(context, layoutId, datas);
   }

   @Override
   public void onViewHolderCreated(CommonViewHolder holder, View itemView) {
      super.onViewHolderCreated(holder, itemView);
      AutoUtils.auto(holder.getConvertView());
   }

   @Override
   public void convert(CommonViewHolder holder, Chargeinfo.DataBean.GunlistBean o, int position) {
      TextView mPortNum = (TextView) holder.getView(R.id.tv_port_num);
      TextView mPortState = (TextView) holder.getView(R.id.tv_port_state);
      // Appending "" turns the numeric index into its decimal text, so 3 becomes "3".
      mPortNum.setText(o.getChargePortIndex() + "");


      // Both branches prefix the status label with "状态:"; only the badge background and text
      // colour differ.
      if (o.getChargePortStatus() != 12) {
         mPortState.setText("状态:" + getStatusText(o.getChargePortStatus()));
         mPortNum.setTextColor(context.getColor(R.color.white));
         mPortNum.setBackground(context.getResources().getDrawable(R.drawable.chargeport_green_bg));

      } else {
         mPortNum.setBackground(context.getResources().getDrawable(R.drawable.txt_gray_bg));
         mPortNum.setTextColor(context.getColor(R.color.hinttxt_col));
         mPortState.setText("状态:" + getStatusText(o.getChargePortStatus()));
      }

      // For code 12 this block overrides the grey badge set above when the entry is selected. The
      // unselected branch repeats the same grey styling, so an unselected code-12 port looks the
      // same either way.
      if (o.getChargePortStatus() == 12) {
         if (o.isSelected()) {
            mPortNum.setBackground(context.getResources().getDrawable(R.drawable.my_btn_bg));
            mPortNum.setTextColor(context.getColor(R.color.white));
            mPortState.setText("状态:" + getStatusText(o.getChargePortStatus()));

         } else {
            mPortNum.setBackground(context.getResources().getDrawable(R.drawable.txt_gray_bg));
            mPortState.setText("状态:" + getStatusText(o.getChargePortStatus()));
            mPortNum.setTextColor(context.getColor(R.color.hinttxt_col));
         }
      }
   }

   /**
    * 设置状态动态颜色
    */
   private SpannableStringBuilder buildStatusSpan(String text) {
      // Colours part of the text with one of three colours, chosen by exact match against three
      // full strings. Text that matches none of them reuses whatever span the field held from an
      // earlier call.
      SpannableStringBuilder titleSpan = new SpannableStringBuilder(text);
      switch (text) {
         case "状态:已占用":
            colorSpan = new ForegroundColorSpan(Color.parseColor("#72EBC1"));

            break;
         case "状态:未占用":
            colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            break;
         case "状态:已选中":
            colorSpan = new ForegroundColorSpan(Color.parseColor("#49CDFE"));

            break;
      }
      // Indices 3 up to 6 (end exclusive) cover the three characters after the three-character
      // "状态:" prefix, so in "状态:已占用" only "已占用" is coloured. The text must therefore be at least
      // six characters long, or setSpan throws.
      titleSpan.setSpan(colorSpan, 3, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

      return titleSpan;
   }

   /**
    * Maps a port status code to its label. Codes 0, 2, 3, 8, 9 and 12 each have their own text,
    * and 4 through 7 keep the initial "故障" value. Any other code, such as 1 or 13, returns an
    * empty string.
    */
   public static String getStatusText(int status) {
      String statusTxt = "故障";
      switch (status) {
         case 0:
            statusTxt = "空闲";
            break;
         // These codes go straight to break without reassigning, so they return the "故障" value set
         // above.
         case 4:
         case 5:
         case 6:
         case 7:
            break;
         case 2:
            statusTxt = "开始启动充电";
            break;
         case 3:
            statusTxt = "充电中";
            break;
         case 8:
            statusTxt = "充电完成";
            break;
         case 9:
            statusTxt = "充电连接异常";
            break;
         case 12:
            statusTxt = "已连接";
            break;
         // The default branch overwrites the initial value, so codes 4 to 7 are the only ones that
         // ever return "故障".
         default:
            statusTxt = "";
            break;
      }
      return statusTxt;
   }


}
