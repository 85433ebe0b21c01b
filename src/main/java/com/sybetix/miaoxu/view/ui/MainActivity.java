/*
 * Hosts the app's four bottom tabs on top of MainBaseActivity. On start it also asks for location
 * access, runs continuous AMap positioning and checks for a newer app version. onCreate binds the
 * views, builds the tabs and fragments and registers for EventBus events that switch tabs, then
 * starts location and sends the version request. Tab clicks go through onViewClicked, which sends
 * the order tab, the profile tab and the scanner to LoginActivity until ConfigPrefs reports a
 * login. The update path runs from the public static helpers, through the install-source
 * permission check, to a non-cancelable dialog and then ApkDownloader.
 */
package com.sybetix.miaoxu.view.ui;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import agreement.MessageDialog;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.SimpleStringAdapter;
import app.listener.CameraPermissionRequest;
import app.listener.DismissDialogClickListener;
import app.listener.LocationChangeListener;
import app.listener.LocationPermissionRequest;
import app.listener.PermissionDeniedFinishListener;
import app.listener.PermissionDeniedRetryListener;
import app.listener.PermissionDeniedToastListener;
import app.listener.ToggleVisibilityClickListener;
import app.listener.UpdateDownloadListener;
import app.listener.VersionCheckCallback;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.maps.MapsFragment;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.order.OrderListFragment;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import download.ApkDownloader;

import permission.PermissionHelper;

public class MainActivity extends MainBaseActivity {

    @BindView(R.id.tv_shangcheng)
    public com.sybetix.miaoxu.view.widget.BottomLayoutTextView tvShangcheng;
    @BindView(R.id.tv_fenlei)
    public com.sybetix.miaoxu.view.widget.BottomLayoutTextView tvFenlei;
    @BindView(R.id.tv_gouwuche)
    public com.sybetix.miaoxu.view.widget.BottomLayoutTextView tvGouwuche;
    @BindView(R.id.tv_my)
    public com.sybetix.miaoxu.view.widget.BottomLayoutTextView tvMy;
    @BindView(R.id.iv_qrscan)
    public ImageView ivQrscan;

    /**
     * Created in initLocationAndStart and started in startLocation. In onDestroy it is stopped,
     * destroyed and set back to null.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Holds the four tabs in the order home, maps, order, my. MainBaseActivity finds tabs by their
     * position in this list, so selectTab(n) checks element n-1.
     */
    @BindViews({R.id.tv_shangcheng, R.id.tv_fenlei, R.id.tv_gouwuche, R.id.tv_my})
    public List<com.sybetix.miaoxu.view.widget.BottomLayoutTextView> layoutTextViews;
    /**
     * Filled from string resources by the binding. initTextViews uses these as tab titles in the
     * order home, maps, order, my.
     */
    @BindString(R.string.main_home)
    public String home;
    @BindString(R.string.main_my)
    public String my;
    @BindString(R.string.main_order)
    public String order;
    @BindString(R.string.main_maps)
    public String maps;
    /**
     * Holds whichever permission dialog was shown last. The location and camera dialogs share this
     * one field, so showing one replaces the reference to the other.
     */
    public MessageDialog permissionDialog;

    /**
     * Read and written only through the static accessors; no instance method in this class sets
     * it.
     */
    public boolean locationApplyPending = false;
    /**
     * Stays empty until setApkDownloadUrl stores an address from outside. downloadApk passes
     * whatever value is here, so it must be set before a download starts.
     */
    public String apkDownloadUrl="";

    /**
     * listView, progressBar and updateDialog are reassigned each time showUpdateDialog runs.
     * itemNames is handed to that dialog's list adapter and is never cleared here.
     */
    public ListView listView;
    public List<String> itemNames = new ArrayList<>();
    public NumberProgressBar progressBar;
    public AlertDialog updateDialog;

    /**
     * These static helpers let code outside the class that holds a MainActivity reach its private
     * methods and fields. Each one only forwards to the instance.
     */
    public static void callCheckInstallPermission(MainActivity activity) {
        activity.callInstallOrUpdate();
    }

    public static void callDownloadApk(MainActivity activity) {
        activity.downloadApk();
    }

    public static void callRequestLocationPermission(MainActivity activity) {
        activity.requestPermission();
    }

    public static void callRequestStoragePermission(MainActivity activity) {
        activity.requestWriteExternalStoragePermission();
    }

    public static void setApkDownloadUrl(MainActivity activity, String apkDownloadUrl) {
        activity.apkDownloadUrl = apkDownloadUrl;
    }

    public static boolean isLocationApplyPending(MainActivity activity) {
        return activity.locationApplyPending;
    }

    public static void setLocationApplyPending(MainActivity activity, boolean pending) {
        activity.locationApplyPending = pending;
    }

    public static String getLogTagName(MainActivity activity) {
        return activity.TAG;
    }

    public static String getTagName(MainActivity activity) {
        return activity.TAG;
    }

    public static Context getAppContext(MainActivity activity) {
        return activity.getApplicationContext();
    }

    /**
     * Requests fine location through PermissionHelper with a settings dialog that cannot be
     * cancelled, and sends a refusal to PermissionDeniedToastListener. The storage and rationale
     * variants below differ only in the permission and the denial listener.
     */
    private void requestPermission() {
        PermissionHelper.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionDeniedToastListener(this)).settingDialog().cancelable(false).message("请前往设置->应用->【" + PermissionHelper.getAppName(this) + "】->权限中打开相关权限，否则功能无法正常运行！").build().request();
    }

    private void requestWriteExternalStoragePermission() {
        PermissionHelper.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionDeniedFinishListener(this)).settingDialog().cancelable(false).message("请前往设置->应用->【" + PermissionHelper.getAppName(this) + "】->权限中打开相关权限，否则功能无法正常运行！").build().request();
    }

    private void requestPermissionWithRationale() {
        PermissionHelper.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionDeniedRetryListener(this)).settingDialog().cancelable(false).message("请前往设置->应用->【" + PermissionHelper.getAppName(this) + "】->权限中打开相关权限，否则功能无法正常运行！").build().request();
    }

    /**
     * Builds the client, applies the options and attaches locationListener, but does not start it;
     * startLocation must run afterwards. locationListener is a field initializer, so it already
     * exists when this runs.
     */
    private void initLocationAndStart() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = createLocationOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * The order matters here. initTabs stores the tab list that selectTab reads, and initFragments
     * must fill fragments before selectTab(1) shows the first one. Titles and drawables are
     * matched to the tabs by position.
     */
    private void initTextViews() {
        String[] titles = {home, maps, order, my};
        Drawable[] drawables=new Drawable[]{
                ContextCompat.getDrawable(getApplicationContext(), R.drawable.layout_textview_home_selector),
                ContextCompat.getDrawable(getApplicationContext(), R.drawable.layout_textview_fenlei_selector),
                ContextCompat.getDrawable(getApplicationContext(),R.drawable.layout_textview_order_selector),
                ContextCompat.getDrawable(getApplicationContext(),R.drawable.layout_textview_my_selector)
        };
        initTabs(layoutTextViews, titles,drawables);
        initFragments();
        selectTab(1);
    }

    /**
     * Positions in fragments are the tab numbers minus one: HomeFragment 0, MapsFragment 1,
     * OrderListFragment 2, MyFragment 3.
     */
    private void initFragments() {
        fragments.add(new HomeFragment());
        fragments.add(new MapsFragment());
        fragments.add(new OrderListFragment());
        fragments.add(new MyFragment());
    }

    /**
     * Built during field initialization with this activity, so the listener class can report back
     * to it.
     */
    public AMapLocationListener locationListener = new LocationChangeListener(MainActivity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True only when the activity is recreated from saved state. Afterwards
        // MainBaseActivity.onRestoreInstanceState reattaches the fragments it finds by tag.
        if (savedInstanceState != null) {
            // 清空恢复时残留的回退栈
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        setContentView(R.layout.activity_main);
        // Binding must come before initTextViews, which reads layoutTextViews and the title
        // strings filled in here.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        // Paired with unregister in onDestroy. onEvent and onMaps receive events on the main
        // thread.
        EventBus.getDefault().register(this);
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(getApplicationContext(), "", "");
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        initTextViews();
        // A missing location permission only shows a dialog. Positioning is still set up and
        // started just below in either case.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
        initLocationAndStart();
        startLocation();
        // The version request is asynchronous. Its result arrives in VersionCheckCallback, which
        // receives this activity.
        checkUpdate();
    }

    private void checkUpdate() {
        NetworkUtils.createApi("http://api.charging.example/").getAppVersion().enqueue(new VersionCheckCallback(MainActivity.this));
    }

    @Override
    public void onDestroy() {
        // super.onDestroy first runs MainBaseActivity's cleanup of the tab listeners. The client
        // is stopped before it is destroyed, then set to null so no later call reuses a destroyed
        // client.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<String> msg) {
        // Both subscribers receive every Event<String>, so each filters by key. ORDER selects tab
        // 3, the order list, and MAPS below selects tab 2.
        if (msg != null && msg.key.equals("ORDER")) {
            selectTab(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaps(Event<String> msg) {
        if (msg != null && msg.key.equals("MAPS")) {
            selectTab(2);
        }
    }

    @OnClick({R.id.tv_shangcheng, R.id.tv_fenlei, R.id.tv_gouwuche, R.id.tv_my, R.id.iv_qrscan})
    public void onViewClicked(View view) {
        // Tabs 1 and 2 need no login. Tabs 3 and 4 and the scanner first check
        // ConfigPrefs.isLoggedIn; when it is false they open LoginActivity instead and leave the
        // current tab unchanged.
        switch (view.getId()) {
            case R.id.tv_shangcheng:
                selectTab(1);
                break;
            case R.id.tv_fenlei:
                selectTab(2);
                break;
            case R.id.tv_gouwuche:
                if (!ConfigPrefs.isLoggedIn(getApplicationContext())) {
                    launchActivity(LoginActivity.class);
                } else {
                    selectTab(3);
                }
                break;
            case R.id.tv_my:
                if (!ConfigPrefs.isLoggedIn(getApplicationContext())) {
                    launchActivity(LoginActivity.class);
                } else {
                    selectTab(4);
                }
                break;
            case R.id.iv_qrscan:
                if (!ConfigPrefs.isLoggedIn(getApplicationContext())) {
                    launchActivity(LoginActivity.class);
                } else {
                    // The scanner opens only when camera permission is already granted. Otherwise
                    // the camera permission dialog is shown instead.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showCameraPermissionDialog();
                    } else {
                        launchActivity(QrScanActivity.class);
                    }
                }
                break;
        }
    }

    private void showPermissionDialog() {
        permissionDialog = new LocationPermissionRequest(this, this, "为了您能正常使用星河能源app,需要以下权限", "定位");
        permissionDialog.show();
    }

    private void showCameraPermissionDialog() {
        permissionDialog = new CameraPermissionRequest(this, this, "为了您能正常使用星河能源app,需要以下权限", "摄像头权限");
        permissionDialog.show();
    }

    /**
     * Reapplies the options already set in initLocationAndStart, then starts continuous updates.
     * These reach locationListener at the 2000 ms interval set in createLocationOption.
     */
    private void startLocation() {
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Back and outside touches cannot close this dialog. The builder gives both buttons null
     * listeners, and the real ones are set only after show(), because getButton returns the
     * buttons only once the dialog is shown. A listener set this way replaces the default
     * close-on-click, so these listeners decide when the dialog goes away.
     */
    private void showUpdateDialog(String content, boolean isForce,String apkDownloadUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_app_upgrade, null);
        progressBar = (NumberProgressBar) view.findViewById(R.id.npb_apk_upgrade);
        TextView tv_dialog_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        listView = (ListView) view.findViewById(R.id.lv_dialog_content);
        SimpleStringAdapter versionUpdateAdapter = new SimpleStringAdapter(context, R.layout.item_header_versionupdate_dialog, itemNames);
        listView.setAdapter(versionUpdateAdapter);
        tv_dialog_content.setText(content);
        builder.setTitle("发现新版本");
        builder.setView(view);
        builder.setNegativeButton("以后再说", null);
        builder.setPositiveButton(R.string.update_now, null);
        updateDialog = builder.create();
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
        updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ToggleVisibilityClickListener(MainActivity.this, isForce));
        updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogClickListener(MainActivity.this, isForce));
    }
    /**
     * Progress and completion are reported to UpdateDownloadListener, which holds this activity.
     */
    private void downloadApk() {
        Log.d("TAG","======apkDownLoadUrl==========" + apkDownloadUrl);
        ApkDownloader apkDownloader = new ApkDownloader(MainActivity.this, apkDownloadUrl, true,new UpdateDownloadListener(MainActivity.this));
        apkDownloader.start();
    }

    /**
     * Request code that links the unknown-sources settings screen to onActivityResult.
     */
    public static final int REQUEST_UNKNOWN_SOURCES = 1131;

    /**
     * Opens the system screen where the user lets this package install apps. The result comes back
     * to onActivityResult with REQUEST_UNKNOWN_SOURCES.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Uri selfPackageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, selfPackageUri);
        startActivityForResult(intent, REQUEST_UNKNOWN_SOURCES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from that screen is acted on. The permission is checked again
        // before the prompt, so leaving the setting off shows nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_UNKNOWN_SOURCES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (hasInstallPermission) {
                    showUpdatePrompt();
                }
            }
        }
    }

    //进行安装或更新
    private void callInstallOrUpdate() {
        // Example: on API 26 or later without the install permission, the settings screen opens
        // and the prompt waits for onActivityResult. Below API 26 this per-app permission does not
        // exist, so the prompt shows at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) {
                showUpdatePrompt();
            } else {
                //请求安装未知应用来源的权限
                openUnknownSourcesSettings();
            }
        } else {
            showUpdatePrompt();
        }
    }
    /**
     * Always passes isForce as true, with fixed content text.
     */
    private void showUpdatePrompt() {
        String content = "1.升级后 \n2.请及时更新";
        showUpdateDialog(content, true,apkDownloadUrl);
    }

    /**
     * 设置定位参数
     */
    private AMapLocationClientOption createLocationOption() {
        // Sets up continuous high-accuracy positioning that prefers GPS. setOnceLocation(false)
        // keeps updates coming at the 2000 ms interval until stopLocation, and network requests
        // time out after 30000 ms.
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // GPS优先
        option.setGpsFirst(true);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        // 地址信息
        option.setNeedAddress(true);
        // 非单次定位
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // 设置协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 打开陀螺仪
        option.setSensorEnable(true);
        // 使用Wifi
        option.setWifiScan(true);
        // 使用缓存
        option.setLocationCacheEnable(true);
        // setLocationProtocol above is a static call, so it sets the protocol for the class, not
        // just for this option object.
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }


    /**
     * Only delegates to MainBaseActivity; the index is 1-based, from 1 to 4.
     */
    @Override
    public void selectTab(int index) {
        super.selectTab(index);
    }

    /**
     * Starts the target with the application context rather than with the activity.
     */
    @Override
    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(getApplicationContext(), cls));
    }


    /**
     * Unlike selectTab, this index goes straight into MainBaseActivity.fragmentAdded, so it is
     * 0-based.
     */
    @Override
    public boolean isFragmentAdded(int index) {
        return super.isFragmentAdded(index);
    }
}
