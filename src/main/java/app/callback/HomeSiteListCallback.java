/*
 * Loads the station list for HomeFragment. A 200 reply with data stores the list in the fragment,
 * builds a StationAdapter over it, toggles the empty tip and attaches HomeStationClickListener.
 * Code 2001 logs the user out, and other codes show the server message. handleResponse shows the
 * message and stops the refresh. IO failures hide the loading and show a network message.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import app.adapter.StationAdapter;
import app.api.BaseCallback;
import app.util.ConfigPrefs;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class HomeSiteListCallback extends BaseCallback<HomeSiteListInfo> {

    public final HomeFragment fragment;

    public HomeSiteListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleResponse(Response<HomeSiteListInfo> response) {
        fragment.showToast(response.body().getMsg());
        HomeFragment.stopRefreshing(fragment);

    }

    @Override
    public void handleSuccess(Call<HomeSiteListInfo> call, Response<HomeSiteListInfo> response) {
        // A 200 reply with null data is not 2001, so it falls to the last branch and only shows
        // the message.
        if (response.body().getCode() == 200 && response.body().getData() != null) {
            HomeFragment.hideLoading(fragment);
            HomeFragment.stopRefreshing(fragment);
            // siteList is stored before the adapter and click listener are created; the listener
            // reads stations from this field by position.
            fragment.siteList = response.body().getData();
            fragment.siteAdapter = new StationAdapter(fragment.getActivity(), R.layout.item_charge_point, fragment.siteList);
            fragment.recyclelist.setAdapter(fragment.siteAdapter);
            // The tip shows only for an empty list; for example, size 0 shows it and size 3 hides
            // it.
            if(response.body().getData().size() >0){
                fragment.tips.setVisibility(View.GONE);
            }else {
                fragment.tips.setVisibility(View.VISIBLE);
            }
            fragment.siteAdapter.setListener(new HomeStationClickListener(this));
        }else if (response.body().getCode() == 2001) {
            HomeFragment.hideLoading(fragment);
            HomeFragment.stopRefreshing(fragment);
            // The logged-in flag is cleared before login launches and finishAll is called on the
            // app object.
            ConfigPrefs.setLoggedIn(fragment.getActivity(), false);
            fragment.launchActivity(LoginActivity.class);
            fragment.getApp().finishAll();
        }else{
            HomeFragment.hideLoading(fragment);
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<HomeSiteListInfo> call, Throwable t) {
        // Only IO failures, such as network errors, hide the loading dialog and show a message;
        // other failures are silent.
        if (t instanceof IOException) {
            HomeFragment.hideLoading(fragment);
            fragment.showToast("检查网络连接");
            Log.d("MyCallBackInterfaceG", "=================网络=");
        }
    }
}
