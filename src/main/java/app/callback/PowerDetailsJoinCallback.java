/*
 * Decides whether and how the group chat entry tvJson appears on PowerDetailsActivity. A 200 reply
 * shows it, records membership and the chat URL, and labels it either for chatting or for joining.
 * A 400 reply hides it and shows the message, and a 2001 reply sends the user to login. Other
 * codes change nothing.
 */
package app.callback;

import android.view.View;

import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.model.IsJsonInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 回调逻辑：检查群聊加入状态
 */
public class PowerDetailsJoinCallback extends BaseCallback<IsJsonInfo> {

    public final PowerDetailsActivity activity;

    public PowerDetailsJoinCallback(PowerDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<IsJsonInfo> call, Response<IsJsonInfo> response) {
        if (response.body().getCode() == 200) {
            activity.tvJson.setVisibility(View.VISIBLE);
            // hasJoinedChat is set from is_join, the group membership.
            activity.hasJoinedChat = response.body().getData().isIs_join();

            // chatUrl is replaced on every 200 reply, whether or not the user has joined.
            activity.chatUrl = response.body().getData().getUrl();
            if (response.body().getData().isIs_join()) {
                activity.tvJson.setText("群聊天");
            } else {
                activity.tvJson.setText("加入群聊");
            }
        } else if (response.body().getCode() == 400) {
            // Hiding the entry on 400 removes the group chat option from this screen.
            activity.tvJson.setVisibility(View.GONE);
            activity.showToast(response.body().getMsg());
        } else if (response.body().getCode() == 2001) {
            activity.showToast(response.body().getMsg());
            // On 2001 the login screen is opened and the stored login flag is cleared before the
            // re-login toast is shown.
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            PowerDetailsActivity.makeReloginToast(activity).show();
        }
    }

    @Override
    public void handleResponse(Response<IsJsonInfo> response) {
    }

    @Override
    public void handleFailure(Call<IsJsonInfo> call, Throwable t) {
        // Only a failure whose text names Gson's JsonSyntaxException hides the entry; network and
        // other failures leave tvJson as it was.
        if (t.toString().contains("com.google.gson.JsonSyntaxException")) {
            activity.tvJson.setVisibility(View.GONE);
        }
    }
}
