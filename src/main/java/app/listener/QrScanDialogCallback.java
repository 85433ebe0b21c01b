/*
 * Confirm dialog for the scan screen: confirming closes the activity's stationDialog and restarts
 * capture so another code can be scanned; the code argument is ignored.
 */
package app.listener;

import android.content.Context;

import com.sybetix.miaoxu.view.ui.QrScanActivity;

import agreement.MessageConfirmDialog;

public class QrScanDialogCallback extends MessageConfirmDialog {

  public final QrScanActivity activity;

  public QrScanDialogCallback(QrScanActivity activity, Context context, String message) {
    super(context, message);
    this.activity = activity;
  }

  @Override
  public void onConfirm(String code) {
    activity.stationDialog.dismiss();
    activity.restartCapture();
  }
}
