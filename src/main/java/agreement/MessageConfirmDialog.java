/*
 * Abstract, centred confirmation dialog. onCreate inflates confirm_dialog, shows the message given
 * to the constructor and wires the buttons. Cancel goes to CancelClickListener, which only
 * dismisses. Confirm goes to ConfirmClickListener, which calls onConfirm("s") and then dismisses.
 * The context must be an Activity, because onCreate casts it to read the display width.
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

public abstract class MessageConfirmDialog extends Dialog {

    public TextView confirmButton;
    public TextView cancelButton;
    public TextView messageView;  // 提示信息

    public EditText inputField;

    public String message = "";

    public Context context;


    /**
     * Called with the fixed text "s" by ConfirmClickListener, just before the dialog is dismissed.
     */
    public abstract void onConfirm(String text);

    public MessageConfirmDialog(Context context, String message) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 设置中间显示
        getWindow().setGravity(Gravity.CENTER);

        // The layout must be set before the findViewById calls that follow.
        setContentView(R.layout.confirm_dialog);

        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        messageView = (TextView) findViewById(R.id.tv_message);
        // The message comes from the constructor; changing the field after onCreate does not
        // update the view.
        messageView.setText(message);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);


        cancelButton.setOnClickListener(new CancelClickListener(MessageConfirmDialog.this));
        confirmButton.setOnClickListener(new ConfirmClickListener(MessageConfirmDialog.this));

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Integer arithmetic: a 1080 px display gives 1080 * 7 / 9 = 840 px.
        p.width = display.getWidth() * 7 / 9; // 宽度设置为屏幕的7/9
        p.dimAmount = 0.6f;
        getWindow().setAttributes(p);

        setCancelable(false);
        // setCanceledOnTouchOutside(true) also re-enables cancelable in the platform Dialog, so
        // the order of these two calls decides how Back behaves.
        setCanceledOnTouchOutside(true); // 外部点击取消
    }


}
