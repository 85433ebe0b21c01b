/*
 * Click handler holding one order entry that hands the whole entry to the OrderListAdapter's
 * OnOrderClickListener when the row is tapped.
 */
package app.adapter;

import android.view.View;

import com.sybetix.miaoxu.model.OrderListInfo;

public class OrderItemClickListener implements View.OnClickListener {

   public final OrderListAdapter adapter;
   public final OrderListInfo.DataBean bean;

   public OrderItemClickListener(OrderListAdapter adapter, OrderListInfo.DataBean bean) {
      this.adapter = adapter;
      this.bean = bean;
   }

   @Override
   public void onClick(View v) {
      adapter.listener.onOrderClick(bean);
   }

}
