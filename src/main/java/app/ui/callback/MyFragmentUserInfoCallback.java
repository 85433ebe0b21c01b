/*
 * Applies the user profile reply to MyFragment. Code 200 with data caches the profile, chat URL
 * and username on the fragment and fills the avatar, nickname, balance and coupon views. Code 2001
 * clears the logged-in flag, opens login and calls finishAll on the app object, and other codes
 * show the server message. Each branch stops the refresh animation and hides loading.
 */
package app.ui.callback;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import app.util.StringUtils;

import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.bumptech.glide.Glide;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class MyFragmentUserInfoCallback extends BaseCallback<UserInfo> {
    public final MyFragment fragment;

    public MyFragmentUserInfoCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Call<UserInfo> call, Response<UserInfo> response) {
        if (response.body().getCode() == 200) {
            MyFragment.hideLoading(fragment);
            MyFragment.stopRefreshingFor(fragment);
            // A 200 reply without data shows the message and leaves the previous profile fields
            // and views unchanged. The refresh and loading indicators have already been stopped
            // above.
            if (response.body().getData() != null) {
                fragment.userInfo = response.body().getData();

                // The item listener reads this later, when position 10 opens the chat page.
                fragment.chatUrl = fragment.userInfo.getChat_url();
                Glide.with(fragment.getActivity())
                        .load(response.body().getData().getAvatars())
                        .apply(fragment.requestOptions)
                        .into(fragment.ivHeader);
                // An empty nickname keeps tvName's current text instead of blanking it.
                if(StringUtils.isNotEmpty(response.body().getData().getNickname()))
                    fragment.tvName.setText(response.body().getData().getNickname());
                // Concatenating "" means setText is passed a String for these values.
                fragment.tvBanbal.setText(response.body().getData().getTotal_money() +"" );
                fragment.tvCouponCount.setText(fragment.userInfo.getCoupon_num() +"");

                fragment.userName = fragment.userInfo.getUsername();
            } else {
                fragment.showToast(response.body().getMsg());
            }
        } else if (response.body().getCode() == 2001){
            MyFragment.hideLoading(fragment);
            MyFragment.stopRefreshingFor(fragment);
            ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
            fragment.launchActivity(LoginActivity.class);
            MyFragment.getApp(fragment).finishAll();
        } else {
            MyFragment.stopRefreshingFor(fragment);
            MyFragment.hideLoading(fragment);
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<UserInfo> call, Throwable throwable) {
        // Only an IOException stops refreshing and loading and shows the network prompt.
        if (throwable instanceof IOException) {
            MyFragment.stopRefreshingFor(fragment);
            MyFragment.hideLoading(fragment);
            fragment.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<UserInfo> response) {

    }
}
