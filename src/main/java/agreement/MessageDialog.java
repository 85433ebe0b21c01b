/*
 * A centered dialog that shows a title and a message passed to its constructor, with a confirm
 * button whose click goes to a ConfirmSubmitListener built on this dialog. It reads the display
 * width, so the context must be an Activity. Subclasses implement onConfirm.
 */
package agreement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import com.sybetix.miaoxu.R;

public abstract class MessageDialog extends Dialog {
	public Context context;
	public String title = "";
	public String message = "";
	public TextView confirmView;
	public TextView cancelView;
	public EditText inputView;
	public TextView titleView;
	public TextView messageView;

	public MessageDialog(Context context, String title, String message) {
		super(context, R.style.dialog_common);
		this.context = context;
		this.title = title;
		this.message = message;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setGravity(Gravity.CENTER);
		setContentView(R.layout.dialog_message);
		confirmView = (TextView) findViewById(R.id.tv_msgdlg_confirm);
		cancelView = (TextView) findViewById(R.id.tv_dlg_title);
		titleView = (TextView) findViewById(R.id.tv_msgdlg_title);
		messageView = (TextView) findViewById(R.id.tv_msgdlg_message);


		titleView.setText(title);
		messageView.setText(message);

		confirmView.setOnClickListener(new ConfirmSubmitListener(this));
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
		Window window = getWindow();
		WindowManager.LayoutParams lay = window.getAttributes();
		// Uses integer math, as in the agreement dialog: on a 720-pixel display, 720 * 7 / 9 gives
		// 560.
		lay.width = d.getWidth() * 7 / 9;
		lay.dimAmount = 0.6f;
		getWindow().setAttributes(lay);
		// The back key closes this dialog, but a tap outside it does not.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	public abstract void onConfirm(String value);
}
