/*
 * Sends debounced taps on the scan screen's nearby-stations control to the activity's shared
 * onViewClicked.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.QrScanActivity;
import com.sybetix.miaoxu.view.ui.QrScanActivity_ViewBinding;

public class QrScanNearbyStationsClickListener extends DebouncingOnClickListener {

  /**
   * Kept beside the activity but never read in this class.
   */
  public final QrScanActivity_ViewBinding binding;

  public final QrScanActivity activity;

  public QrScanNearbyStationsClickListener(QrScanActivity_ViewBinding binding, QrScanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
