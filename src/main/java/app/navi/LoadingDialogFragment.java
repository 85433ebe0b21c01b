/*
 * Shows a non-cancelable dialog with an endlessly spinning image. onCreateDialog builds it through
 * createDialog, which keeps the rotation in spinAnimation so onDismiss can stop it when the dialog
 * closes.
 */
package app.navi;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public final class LoadingDialogFragment extends DialogFragment {
    /**
     * Loading animation
     */
    public Animation spinAnimation;

    /**
     * 创建可视化对话框
     *
     * @param ctx 上下文
     * @return 对话框实例
     */
    private Dialog createDialog(Context ctx) {
        // Any failure while building discards the partly made dialog and returns null to
        // onCreateDialog.
        Dialog dialog = null;
        try {
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawableResource(17170445);

            View view = ViewInflater.inflate(this.getActivity(),
                    2130903055, null);
            ImageView imageView = (ImageView) view
                    .findViewById(2147479656);
            // A full 0 to 360 degree turn about pivot 0.5, 0.5 every 2000 ms at constant speed;
            // repeat count -1 keeps it running until cancelled.
            this.spinAnimation = new RotateAnimation(0.0F, 360.0F, 1,
                    0.5F, 1, 0.5F);
            this.spinAnimation.setRepeatCount(-1);
            this.spinAnimation
                    .setInterpolator(new LinearInterpolator());
            this.spinAnimation.setDuration(2000L);
            this.spinAnimation.setRepeatCount(-1);

            imageView.startAnimation(this.spinAnimation);
            dialog.setContentView(view);
            // The back key does not close it, so code must dismiss the fragment.
            dialog.setCancelable(false);
        } catch (Throwable e) {
            dialog = null;
            e.printStackTrace();
        }
        return dialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return this.createDialog(this.getActivity());
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        try {
            super.onDismiss(dialog);
            // Cancels only while spinAnimation has been created and the host activity exists and
            // is not finishing; otherwise the animation is left as is.
            if ((this.spinAnimation != null) && (this.getActivity() != null)
                    && (!this.getActivity().isFinishing())) {
                this.spinAnimation.cancel();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
