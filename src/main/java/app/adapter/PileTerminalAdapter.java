/*
 * Binds charging pile records to rows showing an online state badge, the pile name with a grey
 * tail, the pile type, free and busy gun counts, a parking space number and SOC. Several fields
 * are set only when a value matches a known case or is non-empty. In those cases a recycled row
 * keeps whatever those views showed for the previous record.
 */
package app.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.util.StringUtils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.PileTerminalInfo;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

public class PileTerminalAdapter extends QuickItemAdapter<PileTerminalInfo.DataBean, QuickViewHolder> {


   public String emptyText = "";

   public PileTerminalAdapter(int layoutResId, @Nullable List<PileTerminalInfo.DataBean> data) {
      super(layoutResId, data);
   }

   /**
    * Greys everything from index 4 to the end. With "充电桩: " (five characters) as the prefix,
    * "充电桩:" keeps the default colour and the space plus the name turn grey. The text must be at
    * least four characters long.
    */
   private SpannableString buildGreyPrefix(String text) {
      SpannableString builder = new SpannableString(text);

      // 从第4个字符起到末尾设为灰色
      ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#999999"));
      builder.setSpan(graySpan, 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      return builder;
   }

   @Override
   public void convert(QuickViewHolder helper, PileTerminalInfo.DataBean item) {

      TextView mPileNameText = helper.getView(R.id.tv_pile_name);
      TextView mCarNumberText = helper.getView(R.id.tv_car_number);
      TextView mSoc = helper.getView(R.id.tv_soc);
      TextView mPileId = helper.getView(R.id.tv_pile_id);
      TextView mPileType = helper.getView(R.id.tv_pile_type);
      TextView mFreeGun = helper.getView(R.id.tv_free_gun);
      TextView mPileState = helper.getView(R.id.tv_port_state);


      // Online devices get a badge only for run status 0 or 1; any other run status leaves the
      // badge as it was. Every device status other than 1 counts as offline.
      if (item.getDeviceStatus() == 1) { //在线
         if (item.getRun_status()==0){
            mPileState.setText("充电中");
            mPileState.setBackgroundResource(R.drawable.txt_blue_bg);
         }else if (item.getRun_status()==1){
            mPileState.setText("空闲");
            mPileState.setBackgroundResource(R.drawable.txt_green_bg);
         }

      } else {  //离线
         mPileState.setText("离线");
         mPileState.setBackgroundResource(R.drawable.txt_offline_bg);
      }

      if (StringUtils.isNotEmpty(item.getPile_name())) {
         mPileNameText.setText(buildGreyPrefix("充电桩: " + item.getPile_name()));
      }
      // getPile_type() is compared with equals, so it must not be null. Types other than "0", "1"
      // and "3" leave the type label unchanged.
      if (item.getPile_type().equals("0")){
         mPileType.setText("交流桩： ");

      }else if (item.getPile_type().equals("1")){
         mPileType.setText("直流桩： ");

      }else if (item.getPile_type().equals("3")){
         mPileType.setText("交直流一体桩： ");

      }
      // Gun counts are concatenated directly, so free 2 and working 1 give "空闲枪口: 2， 充电中枪口：1".
      mFreeGun.setText("空闲枪口: " + item.getFree() + "，" +" 充电中枪口："+item.getWorking());
      if (StringUtils.isNotEmpty(item.getCarsit())) {
         mCarNumberText.setText("车位号：" + item.getCarsit());
      }
      if (StringUtils.isNotEmpty(item.getSoc())) {
         mSoc.setText("当前SOC：" + item.getSoc());
      }

   }
}
