/*
 * Shows the user's bound cars and reloads them from the server when the screen is created and
 * whenever a "resh_car_list" event arrives. onCreate binds the views, registers for events and
 * builds the list footer, and building the footer also shows the loading indicator and sends the
 * first request. Each request sends the stored uid, token and password hash, and its response is
 * handed to BindCarListCallback together with this activity. Static helpers let other classes that
 * hold an activity reach the private dialog, loading and request methods and the app field.
 */
package com.sybetix.miaoxu.view.ui.my;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.MycarlistInfo;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MyCarAdapter;
import app.ui.callback.BindCarAddClickListener;
import app.ui.callback.BindCarDeleteTask;
import app.ui.callback.BindCarListCallback;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import agreement.MessageConfirmDialog;

public class BindCarActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.swip)
    public SmartRefreshLayout swip;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.listview)
    public ListView listview;

    public List<MycarlistInfo.DataBean> carList = new ArrayList();
    public List<MycarlistInfo.DataBean> filteredCarList = new ArrayList();
    public MyCarAdapter carAdapter;
    public MessageConfirmDialog deleteDialog;
    public TextView footerButton;

    /**
     * Static forwarders taking the activity as an argument, so classes outside this one can call
     * the private methods without any other access to the instance.
     */
    public static void showDeleteDialogFor(BindCarActivity activity, String carId, String carName) {
        activity.showDeleteDialog(carId, carName);
    }

    public static void showMessageFor(BindCarActivity activity, String msg) {
        activity.showLoading(msg);
    }

    public static void loadCarListFor(BindCarActivity activity) {
        activity.loadCarList();
    }

    public static void hideLoading(BindCarActivity activity) {
        activity.dismissLoading();
    }

    public static App getApp(BindCarActivity activity) {
        return activity.app;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindcar);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        // Registration must happen before any refresh event can reach onRefreshEvent; it is paired
        // with the unregister call in onDestroy.
        registerEventBus();
        topbar.setTitle("绑定车辆").setLeftVisible(true).build().setOnTopbarClickListener(this);
        initFooter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops a destroyed activity from still receiving refresh events and
        // reloading into views that are gone.
        unregisterEventBus();
    }

    @Override
    public void onTobbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * A new confirmation dialog is built for every request and replaces the one held in
     * deleteDialog; the car name goes only into the prompt text, while carId goes to
     * BindCarDeleteTask.
     */
    private void showDeleteDialog(String carId, String carName) {
        deleteDialog = new BindCarDeleteTask(BindCarActivity.this, BindCarActivity.this, "确定删除" + carName + "车辆？", carId);
        deleteDialog.show();
    }

    /**
     * Credentials are read fresh from stored preferences on every call, and the request is
     * enqueued, so the caller returns at once and the list is filled later by the callback.
     */
    private void loadCarList() {
        GetUserinfoParams info = new GetUserinfoParams();
        info.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        info.setToken(ConfigPrefs.getToken(getApplicationContext()));
        info.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils.createApi("http://api.example/").getMyCarList(info).enqueue(new BindCarListCallback(BindCarActivity.this));
    }

    /**
     * The footer is inflated with no parent so that ListView can take it as its last row; its
     * button click goes to BindCarAddClickListener.
     */
    private void initFooter() {
        View footer = View.inflate(this, R.layout.car_list_footer, null);
        listview.addFooterView(footer);
        footerButton = (TextView) footer.findViewById(R.id.footer_button);
        footerButton.setOnClickListener(new BindCarAddClickListener(BindCarActivity.this));
        // The loading indicator is shown only for this first load; reloads triggered by events do
        // not show it.
        showLoading();
        loadCarList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Event<String> event) {
        // Events with any other key are ignored. Because the subscription uses the MAIN thread
        // mode, the reload always starts on the UI thread.
        if (event != null && event.key.equals("resh_car_list")) {
            loadCarList();
        }
    }


}
