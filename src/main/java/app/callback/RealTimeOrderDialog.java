package app.callback;

import android.content.Context;
import android.content.Intent;

import agreement.MessageConfirmDialog;
import app.util.StringUtils;

import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;

/**
 * Confirm dialog that opens the real-time order screen for the order id kept in the fragment's
 * chargingOrderId.
 */
public class RealTimeOrderDialog extends MessageConfirmDialog {

    public final HomeFragment fragment;

    public RealTimeOrderDialog(HomeFragment fragment, Context context, String message) {
        super(context, message);
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String text) {
        // The fragment field is used and the text argument is ignored; nothing opens when the
        // field is empty.
        if (StringUtils.isNotEmpty(fragment.chargingOrderId)) {
            Intent intent = new Intent(fragment.getActivity(), RealTimeOrderActivity.class);
            intent.putExtra("ids", fragment.chargingOrderId);
            fragment.startActivity(intent);
        }
    }
}
