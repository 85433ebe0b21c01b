/*
 * Popup window for entering a charging-pile code, built the same way as the amount popup. The
 * constructor inflates code_input_popup and wires the buttons: confirm to CodeConfirmListener,
 * which calls onConfirm with non-empty text and then dismisses, and cancel to CodeDismissListener.
 * show centres the popup and dims the host Activity. The popup is its own dismiss listener, so
 * alpha goes back to 1 whenever it closes.
 */
package agreement;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

/**
 * 充电桩编码输入Popup
 */
public abstract class CodeInputPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    public EditText inputField;
    public Context context;

    public TextView confirmButton;

    /**
     * Receives the non-empty raw text; CodeConfirmListener dismisses the popup right after this
     * returns.
     */
    public abstract void onConfirm(String code);

    public CodeInputPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent92)));
        setOutsideTouchable(false);
        // Focusable so that the input field can take the keyboard.
        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.null_anim);

        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.code_input_popup, null);

        TextView cancelButton = (TextView) popupWindowView.findViewById(R.id.btn_cancel);
        confirmButton = (TextView) popupWindowView.findViewById(R.id.btn_confirm);
        // The input is looked up by the amount_edit id inside code_input_popup.
        inputField = (EditText) popupWindowView.findViewById(R.id.amount_edit);


        confirmButton.setOnClickListener(new CodeConfirmListener(CodeInputPopup.this));
        cancelButton.setOnClickListener(new CodeDismissListener(CodeInputPopup.this));

        setContentView(popupWindowView);

        // The value 1 is PopupWindow.INPUT_METHOD_NEEDED.
        setInputMethodMode(1);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(this);
    }

    /**
     * The context must be an Activity; the host window is set to 0.6 alpha until onDismiss resets
     * it.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        setWindowAlpha(.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Resets the host window alpha on every dismissal.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    /**
     * Static accessors used by CodeConfirmListener to read the text and to get a context for the
     * toast.
     */
    public static EditText getInputField(CodeInputPopup popup) {
        return popup.inputField;
    }

    public static Context getContext(CodeInputPopup popup) {
        return popup.context;
    }

}
