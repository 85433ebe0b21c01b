/*
 * Handles the reply to a photo upload on the certified-car screen. On code "200", the returned
 * relative pic_url is stored in the path field chosen by photoType. It is then shown in the
 * matching image view, loaded from the fixed base address joined with that path. Code "2001"
 * forces a new sign-in, and other codes show the server message.
 */
package app.ui.callback;

import android.util.Log;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.UploadPicInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.CertifiedCarActivity;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Response;

public class CertifiedCarUploadCallback extends BaseCallback<UploadPicInfo> {
    public final CertifiedCarActivity activity;

    public CertifiedCarUploadCallback(CertifiedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<UploadPicInfo> call, Response<UploadPicInfo> response) {
        // Here the code is compared as a string, unlike the numeric checks in the other callbacks.
        if (response.body().getCode().equals("200")) {
            CertifiedCarActivity.hideLoading(activity);
            Log.d("serial", "===============http://api.charging.example/" + response.body().getData().getPic_url());
            // photoType picks the slot. "1" fills licenseMainPath and ivZtPic, "2" fills
            // licenseCopyPath and ivFbPic, and any other value fills carPhotoPath and ivCarPic.
            // For example, photoType "3" lands in the car photo slot.
            if (activity.photoType.equals("1")) {
                activity.licenseMainPath = response.body().getData().getPic_url();
                // Only this first slot clears uploadBody after a successful upload.
                activity.uploadBody = null;
                Glide.with(activity.getApplicationContext())
                        .load("http://api.charging.example/" + response.body().getData().getPic_url())
                        .apply(activity.imageOptions)
                        .into(activity.ivZtPic);
            } else if (activity.photoType.equals("2")) {
                activity.licenseCopyPath = response.body().getData().getPic_url();
                Glide.with(activity.getApplicationContext())
                        .load("http://api.charging.example/" + response.body().getData().getPic_url())
                        .apply(activity.imageOptions)
                        .into(activity.ivFbPic);
            } else {
                activity.carPhotoPath = response.body().getData().getPic_url();
                Glide.with(activity.getApplicationContext())
                        .load("http://api.charging.example/" + response.body().getData().getPic_url())
                        .apply(activity.imageOptions)
                        .into(activity.ivCarPic);
            }
        } else if (response.body().getCode().equals("2001")) {
            CertifiedCarActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.finish();
            CertifiedCarActivity.getApp(activity).finishAll();
        } else {
            CertifiedCarActivity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<UploadPicInfo> call, Throwable t) {
        // A transport failure only hides loading; no message is shown.
        CertifiedCarActivity.hideLoading(activity);
    }

    @Override
    public void handleResponse(Response<UploadPicInfo> response) {

    }
}
