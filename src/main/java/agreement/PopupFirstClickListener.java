/*
 * Sends a click on the popup's first entry to its callback's onFirstAction, leaving the popup
 * open.
 */
package agreement;

import android.view.View;

public class PopupFirstClickListener implements View.OnClickListener {
  public final BottomPopupWindow popup;

  public PopupFirstClickListener(BottomPopupWindow popup){
    this.popup = popup;
  }
  @Override public void onClick(View v) {
    BottomPopupWindow.getCallback(popup).onFirstAction();

  }
}
