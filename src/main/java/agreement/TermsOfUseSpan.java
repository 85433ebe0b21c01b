/*
 * A link span placed over the 《使用协议》 title. A click opens the user agreement page through the
 * owning dialog, titled 使用协议.
 */
package agreement;

import android.support.annotation.ColorInt;
import android.view.View;

public class TermsOfUseSpan extends ClickableLinkSpan{
  public  final AgreementDialog dialog;

  public TermsOfUseSpan(AgreementDialog dialog, @ColorInt int textColor, @ColorInt int pressedTextColor,
      int bgColor, @ColorInt int pressedBgColor) {
    super(textColor, pressedTextColor, bgColor, pressedBgColor);
    this.dialog = dialog;
  }

  @Override
  public void onSpanClick(View widget) {
    AgreementDialog.openWebPage(dialog,"http://api.agreement-host.example/userAgreement.html" ,"使用协议");
  }
}
