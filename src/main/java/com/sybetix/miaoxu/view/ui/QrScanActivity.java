/*
 * Runs the scan-to-charge screen. onCreate binds the views and starts a CaptureManager on the
 * preview surface, and each decoded result arrives in onScanResult, which picks one of three
 * requests from the text it contains. Text with machineLogin goes to a machineLogin call, text
 * with station_id is cut down to a station id and sent as a group join, and any other text with an
 * equals sign yields a pile id for a charge request; anything else is rejected and scanning
 * restarts. Every request carries the stored uid, token and pwd_hash, and its outcome is handled
 * by a callback object that can reach back in through the static helpers. The capture manager
 * follows the lifecycle: it is resumed in onResume, paused in onPause and released in onDestroy.
 */
package com.sybetix.miaoxu.view.ui;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.BaseActivity;
import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.params.PileChargeParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.sybetix.miaoxu.view.zxing.view.ViewfinderView;
import com.google.zxing.Result;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;

import app.listener.QrScanRechargeCallback;
import app.listener.QrScanJoinGroupCallback;
import app.listener.QrScanInputCallback;
import app.listener.QrScanChargeCallback;
import app.listener.QrScanDialogCallback;

import agreement.CodeInputPopup;
import agreement.MessageConfirmDialog;

import capture.CaptureManager;

import camera.TorchHelper;

public class QrScanActivity extends BaseActivity  implements Topbar.OnTopbarClickListener, CaptureManager.ScanResultListener {
    public static final String SEPARATOR = "=";
    public static final String QR_PREFIX = "lumocharge=";
    public static final String STATION_ID_PREFIX = "station_id=";
    public static final int REQUEST_CODE = 1245;
    /**
     * Mirrors the torch: it is true after openLight and false after closeLight, and it decides
     * which of the two the next tap on ll_swith calls.
     */
    public boolean flashOn = false;
    public CodeInputPopup popupWindow;
    public CaptureManager captureManager;
    public MessageConfirmDialog stationDialog;
    public String stationId = "";
    /**
     * A single instance is reused for every charge request; submitPileId overwrites all four of
     * its fields each time, so no value from an earlier scan survives.
     */
    public PileChargeParams chargeParams=new PileChargeParams();

    @BindView(R.id.qr_preview_view)
    public SurfaceView preview_view;
    @BindView(R.id.capture_viewfinder_view)
    public ViewfinderView scanViewFinderView;
    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.tv_pic)
    public TextView tvPic;
    @BindView(R.id.iv_input)
    public LinearLayout ivInput;
    @BindView(R.id.tv_swith)
    public TextView tvSwith;
    @BindView(R.id.ll_swith)
    public LinearLayout llSwith;
    @BindView(R.id.ll_site)
    public LinearLayout llSite;
    @BindView(R.id.iv_swith)
    public ImageView ivSwith;
    @BindView(R.id.iv_input_state)
    public ImageView ivInputState;

    /**
     * These static entry points give code outside the class access to the private submitPileId,
     * showStationDialog and dismissLoading.
     */
    public static void submitStationInput(QrScanActivity activity, String pileId) {
        activity.submitPileId(pileId);
    }

    public static void showError(QrScanActivity activity, String msg) {
        activity.showStationDialog(msg);
    }

    public static void hideLoading(QrScanActivity activity) {
        activity.dismissLoading();
    }

    public static Toast makeReloginToast(QrScanActivity activity) {
        return Toast.makeText(activity.getApplicationContext(), "请重新登录", Toast.LENGTH_SHORT);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        this.initScanner();
    }

    private void initScanner() {
        this.topbar.setTitle("扫码充电").setLeftVisible(true).build().setOnTopbarClickListener(this);
        this.captureManager = new CaptureManager(this, this.scanViewFinderView, this.preview_view);
        this.captureManager.init();
        this.captureManager.setListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTobbarViewClick(View v) {
        switch(v.getId()) {
            case R.id.iv_left:
                this.finish();
            default:
        }
    }


    // Strips every "station_id=" marker from the scanned content
    public static String extractStationId(String content) {
        // Example: " station_id=88 " loses its marker and is trimmed to "88"; "x?station_id=5"
        // becomes "x?5", since only the marker itself is removed.
        String str = content.replaceAll("station_id=", "").trim();
        return str.contains("station_id=") ? str.split("station_id=")[0] : str;
    }

    private void joinGroupChat(String stationId) {
        showLoading("正在加入群聊...");
        GetUserinfoParams params=new GetUserinfoParams();
        params.setStation_id(stationId);
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        // The request is handed to enqueue with a QrScanJoinGroupCallback that holds this
        // activity; the loading indicator shown at the start is not dismissed here.
        NetworkUtils.createApi("https://im.lumocharge.example/").joinGroup(params).enqueue(new QrScanJoinGroupCallback(this));
    }

    private void submitPileId(String pileId) {
        showLoading();
        this.chargeParams.setPid(pileId);
        this.chargeParams.setToken(ConfigPrefs.getToken(this.getApplicationContext()));
        this.chargeParams.setUid(ConfigPrefs.getLoginUserId(this.getApplicationContext()));
        this.chargeParams.setPwd_hash(ConfigPrefs.getPwdHash(this.getApplicationContext()));
        // pileId is passed to the callback as well as stored in chargeParams, so the callback has
        // it without reading the shared params.
        NetworkUtils.createApi("https://api.lumocharge.example/").getPileCharge(this.chargeParams).enqueue(new QrScanChargeCallback(this,pileId));
    }


    /**
     * Pausing and then resuming the capture manager is used after a rejected scan so that a new
     * code can be read.
     */
    public void restartCapture() {
        this.captureManager.pause();
        this.captureManager.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.captureManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.captureManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.preview_view.setVisibility(View.VISIBLE);
        this.captureManager.resume();
    }

    @OnClick({R.id.tv_pic, R.id.iv_input, R.id.ll_site, R.id.ll_swith})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.iv_input:
                // Any popup that is still open is dismissed first, so repeated taps leave only one
                // input popup on screen.
                if(this.popupWindow != null) {
                    this.popupWindow.dismiss();
                }

                this.popupWindow = new QrScanInputCallback(this, this);
                this.popupWindow.show(this.ivInput);
                break;
            case R.id.ll_swith:
                // The label text, the icon's selected state and the torch are switched together,
                // and flashOn is updated last.
                if(!this.flashOn) {
                    this.tvSwith.setText("关灯");
                    this.ivSwith.setSelected(true);
                    TorchHelper.getInstance().openLight();
                    this.flashOn = true;
                } else {
                    this.ivSwith.setSelected(false);
                    this.tvSwith.setText("开灯");
                    TorchHelper.getInstance().closeLight();
                    this.flashOn = false;
                }
                break;
            case R.id.ll_site:
                // Opens MainActivity, posts an Event with "MAPS" as both of its values on the
                // default EventBus, and then closes the scanner.
                Intent intent = new Intent(this.context, MainActivity.class);
                intent.addFlags(131072);
                this.startActivity(intent);
                EventBus.getDefault().post(new Event("MAPS", "MAPS"));
                this.finish();
            default:
        }
    }
    public boolean isthis=false;

    private void showStationDialog(String stationId) {
        this.stationDialog = new QrScanDialogCallback(this, this,stationId);
        this.stationDialog.show();
    }
    @Override
    public void onScanResult(final Result result, Bitmap barcode) {
        // A null result is rejected with a toast, and capture restarts at once.
        if(result == null) {
            this.showToast("图片格式有误");
            restartCapture();
            return;
        }
        String qrCodeStr = result.toString();
        GetUserinfoParams params=new GetUserinfoParams();
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        Log.d("Tag", "==---------------="+ qrCodeStr);
        // Order matters here: the machineLogin check wins over station_id, and station_id wins
        // over the generic equals-sign rule, so a code containing station_id never reaches the
        // pile branch.
        if(qrCodeStr.contains("machineLogin")){
            NetworkUtils.createApi("https://www.lumocharge.example/").machineLogin(params).enqueue(new QrScanRechargeCallback(this));
        }else {
            if (qrCodeStr.contains("station_id")) {
                stationId = extractStationId(qrCodeStr);
                joinGroupChat(stationId);
                return;
            }
            if (result.toString().contains(SEPARATOR)) {
                // Example: "lumocharge=12345" splits into ["lumocharge", "12345"] and submits pile
                // id 12345, while "a=b=c" submits "b". "abc=" splits into a single element because
                // trailing empty strings are dropped, so nothing is submitted and capture is not
                // restarted.
                String[] parts = result.toString().split("=");
                if (parts.length > 1) {
                    String pileId = parts[1];
                    Log.d("informationId", "====" + pileId);
                    submitPileId(pileId);
                }
            } else {
                // Text without an equals sign is treated as a bad format, which means a toast and
                // a fresh capture.
                Log.d("podffd", "==============================");
                this.showToast("图片格式有误");
                restartCapture();
            }
        }
    }
}
