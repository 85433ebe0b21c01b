/*
 * Sends a click on the popup's second entry to its callback's onSecondAction, leaving the popup
 * open.
 */
package agreement;

import android.view.View;

public class PopupSecondClickListener implements View.OnClickListener {
  public final BottomPopupWindow popup;
  public PopupSecondClickListener(BottomPopupWindow popup){
    this.popup = popup;
  }

  @Override public void onClick(View v) {
    BottomPopupWindow.getCallback(popup).onSecondAction();

  }
}
