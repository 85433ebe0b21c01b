/*
 * Opens the order detail screen when an order row in the list is tapped, handing it that row's
 * data.
 */
package app.order.handlers;

import android.content.Intent;

import com.sybetix.miaoxu.model.OrderListInfo;
import com.sybetix.miaoxu.view.ui.order.OrderFinishActivity;
import com.sybetix.miaoxu.view.ui.order.OrderFragment;

import app.adapter.OrderListAdapter;

/**
 * 订单列表项点击监听。
 */
public class OrderItemClickListener implements OrderListAdapter.OnOrderClickListener {

    public final OrderFragment fragment;

    public OrderItemClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderClick(OrderListInfo.DataBean orderListInfo) {
        //跳转事件
        Intent  intent = new Intent(fragment.getActivity(),OrderFinishActivity.class);
        // The row's data bean travels under the "info" key, so the bean must be a type that an
        // Intent extra can carry.
        intent.putExtra("info",orderListInfo);
        // Started for a result, so the fragment's result handling receives request code 2112 when
        // the detail screen returns.
        fragment.startActivityForResult(intent,2112);
    }
}
