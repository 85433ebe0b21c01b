/*
 * Centred, abstract dialog for entering an amount. onCreate inflates the amount_dialog layout,
 * binds the two buttons and the input field, and sizes the window to the screen. The confirm
 * button goes to AmountConfirmListener, which calls the subclass's onConfirm only for a positive
 * amount. The cancel button goes to SubmitDismissListener, which dismisses. The context must be an
 * Activity, because onCreate casts it to read the display.
 */
package agreement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

public abstract class AmountInputDialog extends Dialog {

    public TextView confirmButton;
    public TextView cancelButton;

    /**
     * Assigned only in onCreate, so it is null until the dialog has been created;
     * AmountConfirmListener reads it on each click.
     */
    public EditText amountInput;
    public String message = "";

    public Context context;


    /**
     * Receives the raw input text after AmountConfirmListener has checked that it parses as a
     * number above zero; closing the dialog is left to the implementation.
     */
    public abstract void onConfirm(String text);

    public AmountInputDialog(Context context, String message) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 设置中间显示
        getWindow().setGravity(Gravity.CENTER);

        // This must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.amount_dialog);

        confirmButton = (TextView) findViewById(R.id.btn_confirm);

        cancelButton = (TextView) findViewById(R.id.btn_cancel);

        amountInput = (EditText) findViewById(R.id.et_amount);


        cancelButton.setOnClickListener(new SubmitDismissListener(AmountInputDialog.this));
        confirmButton.setOnClickListener(new AmountConfirmListener(AmountInputDialog.this));

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Integer arithmetic truncates: for example, a 1080 px wide display gives 1080 * 7 / 8 =
        // 945 px.
        p.width = display.getWidth() * 7 / 8; // 宽度设置为屏幕的7/8
        p.dimAmount = 0.6f;
        getWindow().setAttributes(p);

        setCancelable(false);
        // In the platform Dialog, setCanceledOnTouchOutside(true) also switches cancelable back
        // on, so swapping these two calls changes whether Back cancels the dialog.
        setCanceledOnTouchOutside(true); // 外部点击取消
    }

    /**
     * Static accessor used by AmountConfirmListener to get a context for its toast.
     */
    public static Context getContext(AmountInputDialog popup) {
        return popup.context;
    }


}
