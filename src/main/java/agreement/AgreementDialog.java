/*
 * Shows a consent dialog whose body text holds three bracketed document titles, each turned into a
 * clickable span. onCreate inflates the layout, reads the link colors, builds the span text, wires
 * the agree and refuse buttons to listeners that call the abstract onAgree and onReject, then
 * sizes and dims the window. A span click goes through the static openWebPage, which starts
 * WebViewActivity from the stored context with a URL and a title. Subclasses supply the two hooks.
 */
package agreement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.ui.WebViewActivity;

public abstract class AgreementDialog extends Dialog {
    public String title = "";
    public Context context;
    public TextView titleView;
    public TextView contentView;
    public TextView agreeButton;
    public TextView refuseButton;

    public EditText inputView;
    public int linkColor;
    public int linkPressedColor;
    public int linkBgColor;
    public int linkPressedBgColor;

    /**
     * The context must be an Activity, because onCreate casts it to read the display width.
     */
    public AgreementDialog(Context context, String title) {
        super(context, R.style.dialog_common);
        this.context = context;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_agreement);
        agreeButton = (TextView) findViewById(R.id.tv_dlg_agree);
        titleView = (TextView) findViewById(R.id.tv_dlg_title);
        contentView = (TextView) findViewById(R.id.tv_dlg_content);
        linkColor = ContextCompat.getColor(context, R.color.agreement_link);
        linkPressedColor = ContextCompat.getColor(context, R.color.agreement_link);
        // Both background colors come from one theme attribute, given by its numeric id and read
        // as raw data by ThemeUtil.
        linkBgColor = ThemeUtil.resolveThemeInt(context, 2130968577);
        linkPressedBgColor = ThemeUtil.resolveThemeInt(context, 2130968577);
        // LinkMovementMethod is what routes taps inside the text to the spans' onClick. A
        // transparent highlight stops the pressed span from being tinted.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(context.getResources().getColor(
            android.R.color.transparent));
        // This must run after the four link colors are read, because each span copies them when it
        // is created.
        contentView.setText(buildLinkText("请你务必审慎阅读、充分理解“用户协议以及保护声明”和“隐私政策”各条款。你可阅读《用户协议以及保护声明》,《隐私政策》和《使用协议》了解详细信息,如你同意,请点击“同意”开始接受我们的服务。"));
        refuseButton = (TextView) findViewById(R.id.tv_dlg_refuse);
        agreeButton.setOnClickListener(new AgreeClickListener(this));
        refuseButton.setOnClickListener(new RejectClickListener(this));
        // Width is seven ninths of the display in integer pixels; for example, 1080 * 7 / 9 gives
        // 840.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        Window window = getWindow();
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.width = d.getWidth() * 7 / 9;
        lay.dimAmount = 0.6f;
        getWindow().setAttributes(lay);
        // The back key and outside taps both leave it open, so the dialog closes only through the
        // buttons' hooks.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    public abstract void onAgree();

    /**
     * RejectClickListener always passes the same fixed string.
     */
    public abstract void onReject(String value);

    public static class ThemeUtil {

        /**
         * Returns the resolved TypedValue's data field, with reference resolution enabled.
         */
        public static int resolveThemeInt(Context context, int attrResId) {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(attrResId, tv, true);
            return tv.data;
        }

        public float resolveThemeFloat(Context context, int attrResId) {
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(attrResId, tv, true);
            return tv.getFloat();
        }
    }

    /**
     * Runs three search loops, one per bracketed title, and puts a span of the matching class over
     * every match. Each match moves the search past it. For example, the first title is 12
     * characters, so a match at index i is spanned from i to i + 12 and the next search starts at
     * i + 12. Each title occurs once in the dialog text, so each loop sets one span.
     */
    private SpannableString buildLinkText(String userAgreement) {
        SpannableString dialogContent = new SpannableString(userAgreement);
        String termsOfUse = "《用户协议以及保护声明》";
        String privacyPolicy = "《隐私政策》";
        String useagreehage = "《使用协议》";
        int paint = 0;
        do {
            paint = userAgreement.indexOf(termsOfUse, paint);
            if (paint > -1) {
                dialogContent.setSpan(new UserAgreementSpan(this,linkColor, linkPressedColor, linkBgColor, linkPressedBgColor), paint,
                    paint + termsOfUse.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                paint += termsOfUse.length();
            }
        } while (paint > -1);
        // The previous loop leaves the index at -1, and String.indexOf treats a negative start as
        // 0, so this search starts again at the beginning.
        do {
            paint = userAgreement.indexOf(privacyPolicy, paint);
            if (paint > -1) {
                dialogContent.setSpan(new PrivacyPolicySpan(this,linkColor, linkPressedColor, linkBgColor, linkPressedBgColor),
                    paint, paint + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                paint += privacyPolicy.length();
            }
        } while (paint > -1);

        do {
            paint = userAgreement.indexOf(useagreehage, paint);
            if (paint > -1) {
                dialogContent.setSpan(new TermsOfUseSpan(this,linkColor, linkPressedColor, linkBgColor, linkPressedBgColor), paint,
                    paint + useagreehage.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                paint += useagreehage.length();
            }
        } while (paint > -1);
        return dialogContent;

    }


  /**
   * A static entry point so the span classes can reach the private startWebViewActivity.
   */
  public static void  openWebPage(AgreementDialog dialog, String url ,String title ){
    dialog.startWebViewActivity(url,title);
  }

  private void startWebViewActivity(String url ,String title) {
    Intent intent = new Intent(context, WebViewActivity.class);
    // The extras "web_url" and "title" are the keys that WebViewActivity must read.
    intent.putExtra("web_url", url);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }
}
