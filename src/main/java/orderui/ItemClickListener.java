/*
 * Opens OrderFinishActivity for the tapped charging order.
 */
package orderui;

import android.content.Intent;
import android.view.View;

import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;
import com.sybetix.miaoxu.view.ui.order.OrderFinishActivity;

import app.quickadapter.QuickItemAdapter;

/**
 * A tap on a charging order opens its order screen with the row's order under "info".
 */
public class ItemClickListener implements QuickItemAdapter.OnItemClickListener {
    public final OrderChargingFragment fragment;

    public ItemClickListener(OrderChargingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(QuickItemAdapter adapter, View view, int position) {
        Intent intent = new Intent(fragment.getActivity(), OrderFinishActivity.class);
        // The whole row object is put as an extra. OrderListInfo.DataBean must therefore be
        // Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("info", fragment.orderList.get(position));
        // Started from the fragment, so the new screen opens over the fragment's host activity.
        fragment.startActivity(intent);
    }
}
