/*
 * Binds user charge records to rows with order id, address, charge time and amount. Every value is
 * set directly on each bind, and the amount gets "元" appended, so 8.5 shows as "8.5元".
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.UserRecoderInfo;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

public class UserRecordAdapter extends QuickItemAdapter<UserRecoderInfo.DataBean, QuickViewHolder> {


   public UserRecordAdapter(int layoutResId, @Nullable List<UserRecoderInfo.DataBean> data) {
      super(layoutResId, data);
   }

   @Override
   public void convert(QuickViewHolder helper, UserRecoderInfo.DataBean item) {

      TextView mOrderNumberText = helper.getView(R.id.tv_order_number);
      TextView mDurationText = helper.getView(R.id.tv_charge_time);
      TextView mLocationText = helper.getView(R.id.tv_location);
      TextView mChargePrice = helper.getView(R.id.tv_money);

      mOrderNumberText.setText(item.getO_id());
      mLocationText.setText(item.getAddr());
      // Appending "" turns the charge time into text whatever its type; a null value would appear
      // as "null".
      mDurationText.setText(item.getCharge_time() + "");
      mChargePrice.setText(item.getUmoney() + "元");


   }
}
