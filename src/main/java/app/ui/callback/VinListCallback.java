/*
 * Shows the user's VIN list from the server. Code 200 builds a new VinListAdapter around the
 * returned list and attaches it to the recycler with a click listener. It shows the tips view only
 * when the list is null or empty. Code 2001 shows the message, opens login, clears the login flag
 * and finishes all screens. Other codes show the server message.
 */
package app.ui.callback;

import android.view.View;

import app.adapter.VinListAdapter;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.VinlistInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.VinListSActiity;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class VinListCallback extends BaseCallback<VinlistInfo> {
    public final VinListSActiity activity;

    public VinListCallback(VinListSActiity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(final Call<VinlistInfo> call, final Response<VinlistInfo> response) {
        if (response.body().getCode() == 200) {
            VinListSActiity.hideLoading(activity);
            activity.vinList = response.body().getData();
            // A new adapter is made on each success, so the list is replaced whole rather than
            // merged, and the listener is attached again to each new adapter.
            activity.vinAdapter = new VinListAdapter(activity.getApplicationContext(),R.layout.item_choose_vincode,activity.vinList);
            activity.recycle.setAdapter(activity.vinAdapter);
            // The listener is given this callback, and through it the listener reaches the
            // activity and its vinList.
            activity.vinAdapter.setActionListener(new VinListItemClickListener(this));
            if(activity.vinList!=null&&activity.vinList.size() != 0){
                activity.tips.setVisibility(View.GONE);
            }else{
                activity.tips.setVisibility(View.VISIBLE);
            }
        }else if(response.body().getCode() == 2001){
            VinListSActiity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            VinListSActiity.getApp(activity).finishAll();
        }else{
            VinListSActiity.hideLoading(activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleResponse(Response<VinlistInfo> response) {
    }

    @Override
    public void handleFailure(Call<VinlistInfo> call, Throwable t) {
        if (t instanceof IOException) {
            VinListSActiity.hideLoading(activity);
            activity.showToast("检查网络连接");
        }
    }
}
