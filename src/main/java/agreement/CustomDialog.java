/*
 * Dialog assembled by the nested Builder. The builder collects the title, message, button texts
 * and button listeners, and build() inflates dialog_custom, sizes it from the screen width and
 * fills the views. A button with empty text is hidden. A button with text but no listener is shown
 * without a click handler. Clicks go through DialogPositiveListener or DialogNegativeListener,
 * which read the listener back from the builder and call it with the dialog and the button
 * constant.
 */
package agreement;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context,
                        boolean cancelable,
                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Mutable builder whose setters return the builder for chaining; each setter overwrites
     * earlier values, and build() reads whatever is set at that moment.
     */
    public static class Builder {
        public Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public View customView;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Create the custom dialog
         */
        public CustomDialog build() {

            // The dialog is declared final so that it can be passed into the button listeners
            // created below.
            final CustomDialog dialog = new CustomDialog(context, R.style.customdialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_custom, null);

            RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.rl_custom_dialog);

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
            // Sizes are derived from the screen width alone: at 1080 px, the box becomes 1080 * 10
            // / 12 = 900 wide and 1080 * 11 / 20 = 594 tall.
            params.width = screenWidth * 10 / 12;
            params.height = screenWidth * 11 / 20;
            relativeLayout.setLayoutParams(params);

            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            // set the dialog title
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.tv_title)).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            } else {
                // With no title, only a warning is logged and the title view keeps its
                // layout-defined visibility.
                Log.w(context.getClass().toString(), "未设置对话框标题！");
            }

            // set the dialog message
            if (!TextUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.tv_content_text)).setText(message);
            } else {
                // With no message, the content text view keeps whatever the layout defines.
                Log.w(context.getClass().toString(), "未设置对话框提示内容！");
            }

            if (!TextUtils.isEmpty(positiveText)) {
                TextView positiveButton = (TextView) layout.findViewById(R.id.btn_positive);
                positiveButton.setText(positiveText);

                ViewGroup.LayoutParams params1 = positiveButton.getLayoutParams();
                // Button height is also screen-width based, for example 1080 / 8 = 135 px.
                params1.height = screenWidth / 8;
                positiveButton.setLayoutParams(params1);

                if (positiveListener != null) {
                    // The handler is attached only when a listener is present at build time; it
                    // calls the listener but does not dismiss the dialog, so the callback must
                    // close it if needed.
                    positiveButton.setOnClickListener(new DialogPositiveListener(Builder.this, dialog));
                }
            } else {
                ((TextView) layout.findViewById(R.id.btn_positive)).setVisibility(View.GONE);
            }

            // The negative button follows the same rules as the positive one: empty text hides it,
            // and a missing listener leaves it without a handler.
            if (!TextUtils.isEmpty(negativeText)) {
                TextView negativeButton = (TextView) layout.findViewById(R.id.btn_negative);
                negativeButton.setText(negativeText);

                ViewGroup.LayoutParams params2 = negativeButton.getLayoutParams();
                params2.height = screenWidth / 8;
                negativeButton.setLayoutParams(params2);


                if (negativeListener != null) {
                    negativeButton.setOnClickListener(new DialogNegativeListener(Builder.this, dialog));
                }
            } else {
                ((TextView) layout.findViewById(R.id.btn_negative)).setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            // Touching outside does not cancel this dialog; Back still follows the Dialog default.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        public Builder setTitleRes(int title) {
            // getText returns a CharSequence; the cast to String assumes the resource holds plain
            // text.
            this.title = (String) context.getText(title);
            return Builder.this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text,
                                         DialogInterface.OnClickListener onClickListener) {
            this.positiveText = text;
            this.positiveListener = onClickListener;
            return this;
        }

        public Builder setNegativeButton(String text,
                                         DialogInterface.OnClickListener onClickListener) {
            this.negativeText = text;
            this.negativeListener = onClickListener;
            return this;
        }

        public Builder setPositiveButtonRes(int res,
                                            DialogInterface.OnClickListener onClickListener) {
            this.positiveText = (String) context.getText(res);
            this.positiveListener = onClickListener;
            return this;
        }

        public Builder setNegativeButtonRes(int res,
                                            DialogInterface.OnClickListener onClickListener) {
            this.negativeText = (String) context.getText(res);
            this.negativeListener = onClickListener;
            return this;
        }

        // 设置内容区域为自定义View
        public Builder setCustomView(View v) {
            this.customView = v;
            return this;
        }

        /**
         * Static accessors used by the two dialog button listeners; the value is read at click
         * time, not at build time.
         */
        public static DialogInterface.OnClickListener getPositiveListener(Builder builder) {
            return builder.positiveListener;
        }

        public static DialogInterface.OnClickListener getNegativeListener(Builder builder) {
            return builder.negativeListener;
        }

    }
}
