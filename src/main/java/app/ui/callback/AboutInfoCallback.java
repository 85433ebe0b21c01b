/*
 * Routes a click on the cancel-account screen to the activity's onViewClicked, passing the clicked
 * view. The debouncing base calls doClick only for clicks it lets through. The stored binding is
 * never read here.
 */
package app.ui.callback;

import app.api.BaseCallback;

import com.sybetix.miaoxu.model.AboutInfo;
import com.sybetix.miaoxu.view.ui.my.AboutActivity;
import com.bumptech.glide.Glide;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Response;

public class AboutInfoCallback extends BaseCallback<AboutInfo> {
    public final AboutActivity activity;

    public AboutInfoCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<AboutInfo> call, Response<AboutInfo> response) {
        activity.dismissLoading();
        if (response.body().getCode() == 200) {
            activity.aboutData = response.body().getData();
            Glide.with(activity.getApplicationContext())
                    .load(activity.aboutData.getImg())
                    .apply(activity.requestOptions)
                    .into(activity.ivPic);
            activity.tvTel.setText("客服电话：" + activity.aboutData.getTel());
            activity.tvHttp.setText("公司网址：" + activity.aboutData.getWebsite());
            activity.tvContent.setText(activity.aboutData.getBrand_intro());
        } else {
            Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleFailure(Call<AboutInfo> call, Throwable t) {
        activity.dismissLoading();
        Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleResponse(Response<AboutInfo> response) {

    }
}
