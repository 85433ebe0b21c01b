/*
 * Forwards a click on the consent dialog's agree button to that dialog's abstract onAgree hook.
 */
package agreement;

import android.view.View;

public class AgreeClickListener implements View.OnClickListener {
  public final AgreementDialog dialog;
  public AgreeClickListener(AgreementDialog dialog){
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.onAgree();
  }
}
