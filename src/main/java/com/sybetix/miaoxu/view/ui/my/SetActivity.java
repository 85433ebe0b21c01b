/*
 * Runs the settings screen. onCreate binds the views, titles the top bar and shows the installed
 * version. It hides the balance and cancel rows, then asks for the profile through
 * SetUserInfoCallback. Row clicks start a version check, the balance input dialog, the cancel
 * screen with the stored phone, or a logout confirmation. The callbacks reach back through the
 * static helpers to log out, submit the balance, store the package URL, ask for storage permission
 * or start the download. An update passes through checkInstallPermission and then the update
 * dialog, whose buttons go to SetToggleClickListener and SetDialogDismissListener.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.SetMoneyParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SimpleStringAdapter;
import app.ui.callback.SetDialogDismissListener;
import app.ui.callback.SetDownloadListener;
import app.ui.callback.SetInputDialogCallback;
import app.ui.callback.SetLogoutCallback;
import app.ui.callback.SetMoneyCallback;
import app.ui.callback.SetPermissionListener;
import app.ui.callback.SetRechargeInputCallback;
import app.ui.callback.SetToggleClickListener;
import app.ui.callback.SetUserInfoCallback;
import app.ui.callback.SetVersionCallback;
import app.util.AppUtils;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import download.ApkDownloader;

import permission.PermissionHelper;

/**
 * Settings: version check and update download, the minimum balance for charging (shown when the
 * account allows it), the entry to cancel the account (shown when allowed) and logout.
 */
public class SetActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    /**
     * Request code for the unknown-sources settings screen; onActivityResult compares against it
     * to know the user came back from there.
     */
    public static final int REQUEST_UNKNOWN_SOURCES = 1132;

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.rl_version)
    public RelativeLayout rlVersion;
    @BindView(R.id.rl_money)
    public RelativeLayout rlMoney;
    @BindView(R.id.tv_moneys)
    public TextView tvMoneys;
    @BindView(R.id.ll_cancellation)
    public LinearLayout llCancellation;
    @BindView(R.id.tv_logout)
    public TextView tvLogout;

    /**
     * From the profile: the phone number for the cancel-account screen and the least minimum
     * balance the user may set.
     */
    public String phone = "";
    public int balance;
    /**
     * Replaced with a new dialog on every tap of the balance row.
     */
    public SetRechargeInputCallback moneyDialog;
    /**
     * Assigned each time showUpdateDialog runs, so it holds only the latest dialog.
     */
    public AlertDialog updateDialog;
    /**
     * Progress bar inside the latest update dialog; replaced whenever the dialog is rebuilt.
     */
    public NumberProgressBar downloadProgress;
    /**
     * Given to the list adapter each time the update dialog is built; an empty list shows no
     * lines.
     */
    public List<String> updateLogs = new ArrayList<>();
    /**
     * Package URL read by downloadApk. It is filled through setApkUrl and stays empty until then.
     */
    public String apkUrl = "";

    /**
     * Run when the logout confirmation is accepted.
     */
    public static void callLogout(SetActivity activity) {
        activity.logout();
    }

    public static void hideLoading(SetActivity activity) {
        activity.dismissLoading();
    }

    /**
     * Closes the indicator opened by submitAuthMoney and shows a success toast.
     */
    public static void onMoneySetSuccess(SetActivity activity) {
        activity.dismissLoading();
        activity.showToast("设置成功");
    }

    public static App getApp(SetActivity activity) {
        return activity.app;
    }

    public static App getAppCopy(SetActivity activity) {
        return activity.app;
    }

    public static App getAppFromActivity(SetActivity activity) {
        return activity.app;
    }

    public static void setApkUrl(SetActivity activity, String url) {
        activity.apkUrl = url;
    }

    public static void requestStoragePermissionTask(SetActivity activity) {
        activity.requestStoragePermission();
    }

    public static void downloadApkTask(SetActivity activity) {
        activity.downloadApk();
    }

    public static void submitAuthMoneyTask(SetActivity activity, String money) {
        activity.submitAuthMoney(money);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        topbar.setTitle("设置").setLeftVisible(true).build().setOnTopbarClickListener(this);
        // The label is the installed version name with a "V" in front.
        tvVersion.setText("V" + AppUtils.getAppVersionName(getApplicationContext()));
        // Both rows stay hidden until the profile says the account may use them.
        rlMoney.setVisibility(View.GONE);
        llCancellation.setVisibility(View.GONE);
        // The profile request runs after the rows are hidden, so its reply is what can make them
        // visible.
        requestUserInfo();
    }

    @OnClick({R.id.rl_version, R.id.rl_money, R.id.ll_cancellation, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_version:
                checkVersion();
                break;
            case R.id.rl_money:
                // A new input dialog is built on every tap and shown with the tapped row.
                moneyDialog = new SetRechargeInputCallback(this, this);
                moneyDialog.show(view);
                break;
            case R.id.ll_cancellation:
                Intent intent = new Intent(getApplicationContext(), CancelAccountActivty.class);
                // Phone number taken from the profile reply; it is still empty if that reply has
                // not arrived.
                intent.putExtra("tel", phone);
                startActivity(intent);
                break;
            case R.id.tv_logout:
                new SetInputDialogCallback(this, this, "确定要退出登录吗？").show();
                break;
        }
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    /**
     * Shared by the profile and logout requests. It carries the uid, token and password hash from
     * preferences.
     */
    private GetUserinfoParams userParams() {
        GetUserinfoParams params = new GetUserinfoParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        return params;
    }

    private void requestUserInfo() {
        showLoading();
        NetworkUtils.createApi("https://api.carservice.example/").getUser(userParams()).enqueue(new SetUserInfoCallback(this));
    }

    private void logout() {
        showLoading();
        NetworkUtils.createApi("https://api.carservice.example/").logout(userParams()).enqueue(new SetLogoutCallback(this));
    }

    private void checkVersion() {
        // Unlike the other requests, this one opens no loading indicator and sends no parameters.
        NetworkUtils.createApi("https://api.charging.example/").getAppVersion().enqueue(new SetVersionCallback(this));
    }

    /**
     * money is sent as text, exactly as given, together with the same login values as the other
     * requests.
     */
    private void submitAuthMoney(String money) {
        showLoading();
        SetMoneyParams params = new SetMoneyParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setMoney(money);
        NetworkUtils.createApi("https://api.carservice.example/").setMoney(params).enqueue(new SetMoneyCallback(this));
    }

    private void requestStoragePermission() {
        // Asks for write-storage permission and reports the outcome to SetPermissionListener. It
        // configures a settings dialog that cannot be cancelled, whose message names the app.
        PermissionHelper.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new SetPermissionListener(this)).settingDialog().cancelable(false).message("请前往设置->应用->【" + PermissionHelper.getAppName(this) + "】->权限中打开相关权限，否则功能无法正常运行！").build().request();
    }

    /**
     * Shows the update dialog once the app may install packages; on Android 8+ it first asks for
     * that permission in the system settings.
     */
    public void checkInstallPermission() {
        // canRequestPackageInstalls exists only from API 26, so the version check must come first.
        // On API 25 and below, the dialog shows at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            openUnknownSourcesSettings();
        } else {
            showUpdateDialog();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        // The "package:" URI opens the unknown-sources page for this app only; the result returns
        // under REQUEST_UNKNOWN_SOURCES.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_UNKNOWN_SOURCES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog appears only when the user returns with RESULT_OK and the permission is now
        // granted. In every other case, returning from settings does nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_UNKNOWN_SOURCES
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
            showUpdateDialog();
        }
    }

    private void showUpdateDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_app_upgrade, null);
        downloadProgress = (NumberProgressBar) view.findViewById(R.id.npb_apk_upgrade);
        TextView content = (TextView) view.findViewById(R.id.tv_dialog_content);
        ListView listView = (ListView) view.findViewById(R.id.lv_dialog_content);
        // The change lines come from updateLogs as they stand when the dialog is built.
        listView.setAdapter(new SimpleStringAdapter(context, R.layout.item_header_versionupdate_dialog, updateLogs));
        content.setText("更新内容");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本");
        builder.setView(view);
        // Both buttons get null listeners here and are rewired after show, because getButton
        // returns the buttons only once the dialog is shown. The listeners set directly on the
        // buttons also replace the default close-on-tap.
        builder.setNegativeButton("以后再说", null);
        builder.setPositiveButton(R.string.update_now, null);
        updateDialog = builder.create();
        // Touches outside do not close the dialog, but the back key still can.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
        updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SetToggleClickListener(this, true));
        updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new SetDialogDismissListener(this, false));
    }

    private void downloadApk() {
        // Uses whatever apkUrl holds at this moment, so setApkUrl has to run first.
        new ApkDownloader(this, apkUrl, true, new SetDownloadListener(this)).start();
    }
}
