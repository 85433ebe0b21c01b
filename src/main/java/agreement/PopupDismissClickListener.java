/*
 * Closes the bottom popup when its cancel entry is clicked; no callback method is called.
 */
package agreement;

import android.view.View;

public class PopupDismissClickListener implements View.OnClickListener {
  public final BottomPopupWindow popup;
  public PopupDismissClickListener(BottomPopupWindow popup){
    this.popup = popup;
  }

  @Override public void onClick(View v) {
    popup.dismiss();

  }
}
