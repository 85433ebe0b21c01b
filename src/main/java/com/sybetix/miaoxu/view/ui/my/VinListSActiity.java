/*
 * Lists the VINs bound to the logged-in user and lets one be unbound after a confirmation dialog.
 * onCreate binds the views and calls initViews, which sets up the top bar and a vertical list and
 * then starts loadVinList. Requests run asynchronously with enqueue, and the results go to
 * callback objects that are given this activity. The static call* and accessor methods let those
 * outside classes reach the private load, unbind, dialog and loading methods and the app field.
 * Every request carries the uid, token and password hash read from ConfigPrefs.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.CouponListOnfp;
import com.sybetix.miaoxu.model.VinlistInfo;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.params.UnbindvinParams;
import com.sybetix.miaoxu.view.widget.Topbar;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import app.adapter.VinListAdapter;

import app.ui.callback.VinListInputDialog;
import app.ui.callback.BindVinCallback;
import app.ui.callback.VinListCallback;

import agreement.MessageConfirmDialog;

public class VinListSActiity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener{

    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.recycle)
    public RecyclerView recycle;

    /**
     * Adapter and list of VIN entries for the recycler. Nothing in this class fills them, so they
     * stay empty until code outside it does.
     */
    public VinListAdapter vinAdapter;
    public MessageConfirmDialog unbindDialog;
    public Unbinder unbinder;

    public List<CouponListOnfp.DataBean> coupons = new ArrayList<>();
    public List<VinlistInfo.DataBean> vinList = new ArrayList<>();

    /**
     * Static bridge that lets code outside this class start the private unbindVin for a given car
     * id and VIN.
     */
    public static void callUnbindVin(VinListSActiity activity, String carId, String vinNum) {
        activity.unbindVin(carId, vinNum);
    }

    /**
     * Static bridge to the private confirmation dialog, so a list item action outside the class
     * can ask before unbinding.
     */
    public static void callShowUnbindDialog(VinListSActiity activity, String carId, String vinNum) {
        activity.showUnbindDialog(carId, vinNum);
    }

    public static void callLoadVinList(VinListSActiity activity) {
        activity.loadVinList();
    }

    /**
     * Lets asynchronous callbacks end the loading state that loadVinList or unbindVin started.
     */
    public static void hideLoading(VinListSActiity activity) {
        activity.dismissLoading();
    }

    public static App getApp(VinListSActiity activity) {
        return activity.app;
    }

    public static App getAppRef(VinListSActiity activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ahqm_fragment_vinlist);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onTobbarViewClick(View v) {
        if(v.getId() == R.id.iv_left){
            finish();
        }
    }

    private void initViews(){

        topbar.setTitle("VIN码")
                .setLeftVisible(true)
                .build()
                .setOnTopbarClickListener(this);
        // The list needs a layout manager before anything can show. This runs after binding, so
        // recycle is already set.
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Loading starts as soon as the views are ready. This is the only place in this class that
        // loads the list, apart from the callLoadVinList bridge.
        loadVinList();
    }

    /* 解绑vin*/
    private void unbindVin(String car_id,String vin_num) {
        // The loading indicator opens before the request goes out. Nothing in this method closes
        // it; hideLoading is the route for the callback to do so.
        showLoading("解绑中...");
        UnbindvinParams params = new UnbindvinParams();
        params.setCar_id(car_id);
        params.setVin_num(vin_num);
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        // The result does not come back from this method. It reaches BindVinCallback, which is
        // given this activity.
        NetworkUtils.createApi("https://api.charging.example/").unbindVin(params).enqueue(new BindVinCallback(this));
    }

    /**
     * @desc 加载用户信息
     */
    private void loadVinList(){
        // Unlike unbindVin, loading is shown without a message.
        showLoading();
        GetUserinfoParams params = new GetUserinfoParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils.createApi("https://api.charging.example/").getVinList(params).enqueue(new VinListCallback(this));
    }


    /* 显示询问解绑vin的对话框*/
    private void showUnbindDialog(String car_id,String vin_num){
        // The dialog gets this activity, the prompt, and the car id and VIN it concerns. It is
        // stored in unbindDialog, which is typed as MessageConfirmDialog.
        unbindDialog = new VinListInputDialog(VinListSActiity.this,VinListSActiity.this,"确定解除该车辆VIN码的绑定？",car_id,vin_num);
        unbindDialog.show();
    }
}
