/*
 * Confirmation dialog for one VIN entry that holds its VIN and vehicle number. Confirming calls
 * VinListSActiity.callUnbindVin with them, and the text passed to onConfirm is not used.
 */
package app.ui.callback;

import android.content.Context;

import agreement.MessageConfirmDialog;

import com.sybetix.miaoxu.view.ui.my.VinListSActiity;

public class VinListInputDialog extends MessageConfirmDialog {
    public final VinListSActiity activity;
    public final String vin;
    public final String vehicleNo;

    public VinListInputDialog(VinListSActiity activity, Context context, String message, String vin, String vehicleNo) {
        super(context, message);
        this.activity = activity;
        this.vin = vin;
        this.vehicleNo = vehicleNo;
    }

    @Override
    public void onConfirm(String text) {
        VinListSActiity.callUnbindVin(activity, vin, vehicleNo);
    }
}
