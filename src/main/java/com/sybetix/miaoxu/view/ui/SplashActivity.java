/*
 * Decides which path the app takes at launch. onCreate reads two stored flags, both defaulting to
 * true: PREF_LOGIN_FIRST goes into isFirstLogin and XIEYI_TIPS into showAgreement. If the
 * agreement must be shown, a SplashAgreementCallback dialog takes over the flow; otherwise a task
 * is posted to run after one second through launchAfterDelay. The static helpers let the dialog
 * and listener objects reach private steps such as checkLocationEnabled and launchAfterDelay, and
 * the pending task is cancelled on back press and on destroy.
 */
package com.sybetix.miaoxu.view.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;

import app.util.AppPrefs;
import app.util.ConfigPrefs;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import app.listener.SplashAgreementCallback;
import app.listener.SplashExitClickListener;
import app.listener.SplashLocationSettingsListener;
import app.listener.SplashInitCallback;
import app.listener.SplashPermissionCallback;
import app.listener.SplashNavigateRunnable;

import agreement.AgreementDialog;
import agreement.CustomDialog;
import agreement.MessageDialog;

import permission.PermissionHelper;

public class SplashActivity extends AutoLayoutActivity {

    public boolean showAgreement = false;
    public boolean isFirstLogin = false;

    public AgreementDialog agreementDialog;
    public MessageDialog locationDialog;
    public Handler mHandler;
    public Runnable delayedLaunchTask;

    /**
     * Returns the value read in onCreate; before onCreate runs it is still false.
     */
    public static boolean checkFirstLogin(SplashActivity activity) {
        return activity.isFirstLogin;
    }

    public static Context getAppContext(SplashActivity activity) {
        return activity.getApplicationContext();
    }

    public static void navigateTo(SplashActivity activity, Class<?> activityClass) {
        activity.launchAfterDelay(activityClass);
    }

    /**
     * Confirm on the location notice: goes on to the location check and permission request.
     */
    public static void callCheckLocationEnabled(SplashActivity activity) {
        activity.checkLocationEnabled();
    }

    public static void exitApp(SplashActivity activity) {
        activity.app.finishAll();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(context);
        isFirstLogin= AppPrefs.getBoolean2("PREF_LOGIN_FIRST",true);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Marks the city as loaded in ConfigPrefs on every launch, before either branch runs.
        ConfigPrefs.setCityLoaded(App.getInstance(),true);
        showAgreement = AppPrefs.getBoolean2("XIEYI_TIPS", true);
        if (showAgreement){
            agreementDialog= new SplashAgreementCallback(this,this,"");
            agreementDialog.show();
        }else {

            launchAfterDelay(MainActivity.class);
        }
    }
    private void showLocationDialog() {
        String first = "为了您能正常使用Lumo充电app,需要以下权限";
        locationDialog= new SplashInitCallback(this,this,first,"定位");
        locationDialog.show();
    }
    private void checkLocationEnabled() {
        // With location services on, the flow goes straight to the permission request. Otherwise a
        // dialog offers to exit or to open settings, and no permission is requested from here.
        if (StringUtils.isLocationEnabled(context)) {
            requestLocationPermission();
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(getResources().getString(R.string.gps_dialog_title));
            builder.setMessage(getResources().getString(R.string.gps_dialog_message));
            builder.setPositiveButton(getResources().getString(R.string.gps_dialog_exit), new SplashExitClickListener(this));
            builder.setNegativeButton(getResources().getString(R.string.gps_dialog_settings), new SplashLocationSettingsListener(this));
            builder.build().show();
        }
    }
    private void requestLocationPermission() {
        // The message, with the app name inserted, points the user to the system settings for the
        // permission; the outcome goes to SplashPermissionCallback.
        PermissionHelper.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(new SplashPermissionCallback(this))
                .build()
                .setRationale(false)
                .setMessage("请前往设置->应用->【" + PermissionHelper.getAppName(this) + "】->权限中打开相关权限，否则功能无法正常运行！")
                .build()
                .request();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The handler exists only after launchAfterDelay has run, so it is still null while the
        // agreement dialog is open.
        if(mHandler!=null){
            mHandler.removeCallbacks(delayedLaunchTask);
        }
    }

    private void launchAfterDelay(final Class<?> activityClass) {
        // A new Handler and task are created on each call and stored in the fields the cancel
        // paths read; the task runs 1000 ms later on this thread's looper.
        mHandler = new Handler();
        delayedLaunchTask = new SplashNavigateRunnable(this);
        mHandler.postDelayed(delayedLaunchTask, 1000);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHandler!=null){
            mHandler.removeCallbacks(delayedLaunchTask);
        }
    }

}
