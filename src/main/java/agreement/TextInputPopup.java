package agreement;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sybetix.miaoxu.R;

/**
 * Popup that displays a fixed text with a close control. The constructor stores the text and
 * builds the view through initView. The close view goes to TextDismissListener. show centres the
 * popup and dims the host Activity, and onDismiss restores full opacity.
 */
public class TextInputPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    public Context context;
    /**
     * Copied into the content view once in initView; later changes to this field are not shown.
     */
    public String text;

    public TextInputPopup(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent92)));
        setOutsideTouchable(false);
        // Focusable so that outside touches and Back are handled by the popup window.
        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.null_anim);

        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.text_popup, null);

        TextView cancelButton = (TextView) popupWindowView.findViewById(R.id.tv_close);
        TextView content = (TextView) popupWindowView.findViewById(R.id.tv_content);
        content.setText(text);

        cancelButton.setOnClickListener(new TextDismissListener(TextInputPopup.this));

        setContentView(popupWindowView);
        // The value 1 is PopupWindow.INPUT_METHOD_NEEDED.
        setInputMethodMode(1);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    /**
     * The context must be an Activity; the host window stays at 0.6 alpha until dismissal.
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

}
