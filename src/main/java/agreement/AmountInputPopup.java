/*
 * Popup window for entering a charge amount. Showing it dims the host Activity, and dismissing it
 * restores the Activity. The constructor builds the whole view through initView, so the popup is
 * ready as soon as it is constructed. The confirm button goes to RechargeConfirmListener, which
 * passes non-empty text to the subclass's onConfirm without closing the popup. The cancel button
 * goes to RechargeDismissListener. The popup registers itself as its own dismiss listener so that
 * every dismissal resets the window alpha.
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
 * 充电金额输入Popup
 */
public abstract class AmountInputPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    public EditText amountInput;
    public Context context;

    public TextView confirmButton;

    /**
     * Called by RechargeConfirmListener with the raw, non-empty input text; no numeric check is
     * made before this call.
     */
    public abstract void onConfirm(String amount);

    public AmountInputPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Static accessors used by the listener classes to reach the input field and the context.
     */
    public static EditText getAmountInput(AmountInputPopup popup) {
        return popup.amountInput;
    }

    public static Context getContext(AmountInputPopup popup) {
        return popup.context;
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent92)));
        setOutsideTouchable(false);
        // Focusable is needed so that the EditText inside the popup can receive keyboard input.
        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.null_anim);

        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.amount_input_popup, null);

        TextView cancelButton = (TextView) popupWindowView.findViewById(R.id.btn_cancel);
        confirmButton = (TextView) popupWindowView.findViewById(R.id.btn_confirm);
        amountInput = (EditText) popupWindowView.findViewById(R.id.amount_edit);

        // The listeners hold this popup, so each one acts on this instance only.
        confirmButton.setOnClickListener(new RechargeConfirmListener(AmountInputPopup.this));
        cancelButton.setOnClickListener(new RechargeDismissListener(AmountInputPopup.this));

        setContentView(popupWindowView);
        //设置弹出键盘的方式
        setInputMethodMode(1);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(this);
    }


    /**
     * The context must be an Activity, because both this method and setWindowAlpha cast it. The
     * host window is set to 0.6 alpha while the popup is shown.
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
     * Runs on every dismissal, including cancel and confirm paths, and puts the host window back
     * to full opacity.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }
}
