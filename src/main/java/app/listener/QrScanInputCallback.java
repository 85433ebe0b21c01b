/*
 * Code-entry popup for the scan screen; when the user confirms, the typed code is passed unchanged
 * to QrScanActivity.submitStationInput.
 */
package app.listener;

import android.content.Context;

import com.sybetix.miaoxu.view.ui.QrScanActivity;

import agreement.CodeInputPopup;

public class QrScanInputCallback extends CodeInputPopup {

  public final QrScanActivity activity;

  public QrScanInputCallback(QrScanActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onConfirm(String code) {
    QrScanActivity.submitStationInput(activity, code);
  }
}
