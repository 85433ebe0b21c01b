/*
 * Sends a click on the refuse button to the dialog's onReject, always with the same fixed string.
 */
package agreement;

import android.view.View;

public class RejectClickListener implements View.OnClickListener {
  public final AgreementDialog dialog;

  public RejectClickListener(AgreementDialog dialog){
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.onReject("s");
  }
}
