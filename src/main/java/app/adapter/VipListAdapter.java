/*
 * Binds membership records to rows showing the owner name, the electricity and service discounts
 * as percentages, and the expiry time. After every base bind, AutoUtils runs on the item view.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.ViplistInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import app.quickadapter.QuickItemAdapter;
import app.quickadapter.QuickViewHolder;

public class VipListAdapter extends QuickItemAdapter<ViplistInfo.DataBean, QuickViewHolder> {


   public VipListAdapter(int layoutResId, @Nullable List<ViplistInfo.DataBean> data) {
      super(layoutResId, data);
   }

   @Override
   public void convert(QuickViewHolder helper, ViplistInfo.DataBean item) {

      TextView mNickName = helper.getView(R.id.tv_info_lable);
      TextView mTypelable = helper.getView(R.id.tv_phone);
      TextView mRights = helper.getView(R.id.txt_right);
      TextView mOverTime = helper.getView(R.id.txt_time);
      mNickName.setText(item.getOwner_name());
      // Discounts are printed as given with "%" appended, so 90 shows as "90%". The view named for
      // a phone number holds the electricity discount.
      mTypelable.setText(item.getElectricity_discount()+"%");
      mRights.setText(item.getService_discount()+"%");
      mOverTime.setText(item.getExpires_time());
   }

   @Override
   public void onBindViewHolder(QuickViewHolder holder, int position) {
      super.onBindViewHolder(holder, position);
      AutoUtils.auto(holder.getItemView());
   }
}
