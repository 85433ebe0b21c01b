/*
 * A link span for the privacy policy title. Clicking it asks the owning dialog to open the policy
 * page in WebViewActivity under the title 隐私政策.
 */
package agreement;

import android.support.annotation.ColorInt;
import android.view.View;

public class PrivacyPolicySpan extends ClickableLinkSpan{
  public  final AgreementDialog dialog;

  public PrivacyPolicySpan(AgreementDialog dialog, @ColorInt int textColor, @ColorInt int pressedTextColor,
      int bgColor, @ColorInt int pressedBgColor) {
    super(textColor, pressedTextColor, bgColor, pressedBgColor);
    this.dialog = dialog;
  }

  @Override
  public void onSpanClick(View widget) {
    AgreementDialog.openWebPage(dialog,"http://api.agreement-host.example/privacyPolicy.html" ,"隐私政策");
  }
}
