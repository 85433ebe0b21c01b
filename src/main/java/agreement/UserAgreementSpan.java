/*
 * A link span placed over the 《用户协议以及保护声明》 title. A click opens the agreement and statement page
 * through the owning dialog, with that title minus the brackets.
 */
package agreement;

import android.support.annotation.ColorInt;
import android.view.View;

public class UserAgreementSpan extends ClickableLinkSpan{
  public  final AgreementDialog dialog;
  public UserAgreementSpan(AgreementDialog dialog, @ColorInt int textColor, @ColorInt int pressedTextColor,
      int bgColor, @ColorInt int pressedBgColor) {
    super(textColor, pressedTextColor, bgColor, pressedBgColor);
    this.dialog = dialog;
  }

  @Override
  public void onSpanClick(View widget) {
    AgreementDialog.openWebPage(dialog ,"http://api.agreement-host.example/useagreeAndStatement.html" ,"用户协议以及保护声明");
  }
}
