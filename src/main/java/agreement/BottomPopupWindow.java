/*
 * A full-width popup anchored at the bottom of the screen, with a first action, a second action
 * and a cancel entry. initView inflates the layout and binds the first two entries to listeners
 * that call the PopupCallback, and the third to a listener that dismisses the popup. showAt dims
 * the host Activity's window, and onDismiss, registered on the popup itself, restores full
 * opacity.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.sybetix.miaoxu.R;

public class BottomPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
  public Context context;
  public PopupCallback callback;

  /**
   * The context must be an Activity, since the alpha and flag changes cast it. The callback must
   * be set before an action is clicked, or the listeners fail on null.
   */
  public BottomPopupWindow(Context context, PopupCallback callback) {
    this.context = context;
    this.callback = callback;
    initView();
  }

  /**
   * The static accessor is how the action listeners reach the current callback, so a later
   * setCallback takes effect on the next click.
   */
  public static PopupCallback getCallback(BottomPopupWindow popup) {
    return popup.callback;
  }

  @Override
  public void onDismiss() {
    setWindowAlpha(1f);
  }

  public void setCallback(PopupCallback callback) {
    this.callback = callback;
  }

  private void initView() {
    setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent92)));
    setOutsideTouchable(false);
    // The popup is focusable so it takes key input, including back to dismiss it.
    setFocusable(true);

    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setAnimationStyle(R.style.popup_bottom_anim);
    View inflate = LayoutInflater.from(context).inflate(R.layout.popup_bottom_photo, null);

    TextView tvCamera = ButterKnife.findById(inflate,R.id.tv_popup_camera);
    TextView tvCancle = ButterKnife.findById(inflate,R.id.tv_dlg_agree);
    TextView tvAlbum = ButterKnife.findById(inflate,R.id.tv_popup_album);
    tvCamera.setOnClickListener(new PopupFirstClickListener(this));
    tvAlbum.setOnClickListener(new PopupSecondClickListener(this));
    tvCancle.setOnClickListener(new PopupDismissClickListener(this));
    setContentView(inflate);
    // The popup asks for the soft keyboard and resizes with it.
    setInputMethodMode(INPUT_METHOD_NEEDED);
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    setOnDismissListener(this);
  }

  public void showAt(View parent){
    showAtLocation(parent, Gravity.BOTTOM,0,0);
    // Lowers the whole Activity window to 60% opacity while the popup is showing. onDismiss sets
    // it back to 1.
    setWindowAlpha(0.6f);
    ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
  }

  public void setWindowAlpha(float alpha){
    WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
    params.alpha = alpha;
    ((Activity)context).getWindow().setAttributes(params);
  }

  /**
   * Neither action closes the popup; the implementer decides whether to dismiss it.
   */
  public interface PopupCallback {
    void onFirstAction();
    void onSecondAction();
  }


}
