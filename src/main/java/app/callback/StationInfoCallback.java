/*
 * Fills the station detail screen of PowerDetailsActivity from the station reply. On 200 it keeps
 * the data as stationInfo and writes the name, address, prices and the free and total pile counts.
 * It also writes the service tags, fees, hours, discounts and the VIP mark, then loads the station
 * photo with Glide. Code 2001 sends the user to login. Other codes and bare responses hide loading
 * through their own helpers, and network failures trigger a pile refresh instead.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import app.adapter.SupportTagAdapter;
import app.api.BaseCallback;
import app.util.ConfigPrefs;
import app.util.StringUtils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.StationMap;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;
import com.bumptech.glide.Glide;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 桩点详情信息加载回调逻辑
 */
public class StationInfoCallback extends BaseCallback<StationMap> {

    public final PowerDetailsActivity activity;

    public StationInfoCallback(PowerDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<StationMap> call, Response<StationMap> response) {
        if (response.body().getCode() == 200) {
            PowerDetailsActivity.hideLoading(activity);

            // stationInfo is kept on the activity, and every field below reads from it.
            activity.stationInfo = response.body().getData();

            //电站名称
            activity.tvStationAddress.setText(activity.stationInfo.getStation_name());
            //电站地址
            activity.tvStationPhone.setText(activity.stationInfo.getAddr());
            //电站距离
            if (StringUtils.isNotEmpty(activity.stationInfo.getJuli())) {
                // This is reached only when the distance passes isNotEmpty; otherwise the view
                // keeps its earlier text.
                activity.tvStationName.setText(activity.stationInfo.getJuli()+"");
            }
            //显示价格
            activity.tvPriceInfo.setText(activity.stationInfo.getElectricPrice()+"");
            //交流空闲数/总数
            activity.tvServiceFee.setText("空闲"+activity.stationInfo.getFree_jltotal());
            // Free and total counts are split across two views; for example, 3 free of 10 shows
            // "空闲3" beside "/共10", and the DC pair below works the same way.
            activity.tvOfflinePile.setText("/共"+activity.stationInfo.getJltotal());
            // Only the exact string "0" hides tvNaviDistance; any other value shows it.
            if (activity.stationInfo.getDesc_display().equals("0")) {
                activity.tvNaviDistance.setVisibility(View.GONE);
            } else {
                activity.tvNaviDistance.setVisibility(View.VISIBLE);
            }
            //直流空闲数/总数
            activity.tvOpenTime.setText("空闲"+activity.stationInfo.getFree_zltotal());
            activity.tvPhoneNumber.setText("/共" + activity.stationInfo.getZltotal());

            // A null support list leaves the previous adapter on pileRecycle, while a non-null
            // list replaces imageUrls and builds a new SupportTagAdapter.
            if (activity.stationInfo.getSupport() != null) {
                //服务标签
                activity.imageUrls = activity.stationInfo.getSupport();
                activity.chargeAdapter =
                        new SupportTagAdapter(PowerDetailsActivity.getContextOfActivity(activity), R.layout.item_support_tag, activity.imageUrls);
                activity.pileRecycle.setAdapter(activity.chargeAdapter);
            }

            //停车费
            if (StringUtils.isNotEmpty(activity.stationInfo.getParking_lot_fee())) {
                // Parking fee and time period fall back to placeholder text when they fail
                // isNotEmpty, whereas owner and opening hours only check for null.
                activity.tvParkFee.setText("停车服务：" + activity.stationInfo.getParking_lot_fee());
            } else {
                activity.tvParkFee.setText("停车服务：暂无");
            }
            //服务提供
            if (activity.stationInfo.getOwner() != null) {
                activity.tvBusyPile.setText("服务提供：" + activity.stationInfo.getOwner());
            } else {
                activity.tvBusyPile.setText("服务提供：暂无");
            }
            //时段
            if (StringUtils.isNotEmpty(activity.stationInfo.getPeriod_time())) {
                activity.tvTotalPile.setText(activity.stationInfo.getPeriod_time());
            } else {
                activity.tvTotalPile.setText("暂无");
            }
            //营业时间
            if (activity.stationInfo.getOpening_at() != null) {
                // Hours are shown as start-end, so a start of 08:00 and an end of 22:00 give
                // "营业时间：08:00-22:00".
                activity.tvStationHours.setText("营业时间：" + activity.stationInfo.getOpening_at().getStart() + "-"
                        + activity.stationInfo.getOpening_at().getEnd());
            } else {
                activity.tvStationHours.setText("营业时间：暂无");
            }

            // The service price gets a yuan suffix, and the two discounts are shown as returned.
            activity.tvPileDistance.setText("服务费：" + activity.stationInfo.getServicePrice()+ "元");
            activity.tvPileTime.setText("电费折扣：" + activity.stationInfo.getElectricity_discount());
            activity.tvPilePrice.setText("服务费折扣：" + activity.stationInfo.getService_discount());

            //  vip标识
            if (activity.stationInfo.getVip() == 1) {
                // Only a vip value of 1 shows the VIP image; any other value hides it.
                activity.ivPileImage.setVisibility(View.VISIBLE);
            } else {
                activity.ivPileImage.setVisibility(View.GONE);
            }

            // Glide loads the station image into ivStationPhoto with the activity's imageOptions,
            // using the context returned by getGlideContext.
            Glide.with(PowerDetailsActivity.getGlideContext(activity))
                    .load(activity.stationInfo.getStation_img()).apply(activity.imageOptions).into(activity.ivStationPhoto);
        } else if (response.body().getCode() == 2001) {
            // On 2001, loading is hidden through the session helper, then the login screen opens,
            // the login flag is cleared and the re-login toast is shown.
            PowerDetailsActivity.hideLoadingSession(activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
            PowerDetailsActivity.makeReloginToast(activity).show();
        } else {
            // Other codes hide loading through the error helper before the server message is
            // shown.
            PowerDetailsActivity.hideLoadingError(activity);
            activity.showToast(response.body().getMsg()+"");
        }
    }

    @Override
    public void handleResponse(Response<StationMap> response) {
        // A bare response shows the message, then hides loading through the failure helper.
        activity.showToast(response.body().getMsg());
        PowerDetailsActivity.hideLoadingOnFailure(activity);
    }

    @Override
    public void handleFailure(Call<StationMap> call, Throwable t) {
        if (t instanceof IOException) {
            // A network failure calls callRefreshPiles rather than hiding loading, and failures
            // that are not IOException are ignored.
            PowerDetailsActivity.callRefreshPiles(activity);
            activity.showToast("检查网络连接");
            Log.d("MyCallBackInterfaceG", "=================网络=");
        }
    }
}
