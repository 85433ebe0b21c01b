/*
 * Handles the price-list reply for the price list screen, always dismissing its loading view
 * first. Code 200 clears priceList, adds the periods if any and refreshes the adapter, so a null
 * data list leaves an empty list shown. Code 2001 opens login, clears the logged-in flag and
 * finishes every activity through app.finishAll. Other codes show the server's message. A network
 * failure shows a toast; other failures only end the loading.
 */
package home;

import com.sybetix.miaoxu.model.PriceListInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.PriceListActviity;

import java.io.IOException;

import app.api.BaseCallback;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to the station's price list: the periods replace the shown list.
 */
public class PriceListCallback extends BaseCallback<PriceListInfo> {
    public final PriceListActviity activity;

    public PriceListCallback(PriceListActviity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<PriceListInfo> call, Response<PriceListInfo> response) {
        activity.dismissLoading();
        if (response.body().getCode() == 200) {
            activity.priceList.clear();
            if (response.body().getData() != null) {
                activity.priceList.addAll(response.body().getData());
            }
            activity.adapter.notifyDataSetChanged();
        } else if (response.body().getCode() == 2001) {
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            activity.app.finishAll();
        } else {
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<PriceListInfo> call, Throwable t) {
        activity.dismissLoading();
        if (t instanceof IOException) {
            activity.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<PriceListInfo> response) {
    }
}
