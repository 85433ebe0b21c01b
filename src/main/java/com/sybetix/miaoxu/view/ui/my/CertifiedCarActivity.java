/*
 * Certifies one bound car, taken from the "info" extra. The user enters a VIN and supplies three
 * photos: the licence main page, the licence copy and a photo of the car. Tapping a photo slot
 * records its type in photoType and then requests storage and camera permissions. The picked image
 * goes through compression and upload, and the upload is tagged with whatever photoType holds at
 * that moment, so only one pick should be in progress at a time. Submit requires the VIN and all
 * three path fields to be non-empty. Those path fields are public and are never assigned inside
 * this class after they are initialized.
 */
package com.sybetix.miaoxu.view.ui.my;

import picker.ImagePicker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.MycarlistInfo;
import com.sybetix.miaoxu.model.params.BindVinParams;
import com.sybetix.miaoxu.view.widget.CleanableEditText;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.bumptech.glide.request.RequestOptions;
import com.rain.photo.bean.MediaData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.callback.CertifiedCarBindCallback;
import app.ui.callback.CertifiedCarFileCallback;
import app.ui.callback.CertifiedCarPermissionListener;
import app.ui.callback.CertifiedCarUploadCallback;
import app.util.ConfigPrefs;
import app.util.GlideImageLoader;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StorageHelper;
import app.util.StringUtils;

import compress.ImageCompressor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import permission.PermissionHelper;

import push.PushHelper;

public class CertifiedCarActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {
    @BindView(R.id.topbar)
    public Topbar topbar;

    @BindView(R.id.iv_zt_pic)
    public ImageView ivZtPic;
    @BindView(R.id.iv_fb_pic)
    public ImageView ivFbPic;
    @BindView(R.id.iv_car_pic)
    public ImageView ivCarPic;

    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.et_vin_code)
    public CleanableEditText etVinCode;
    @BindView(R.id.tv_car_num)
    public TextView tvCarNum;

    public String licenseMainPath = "";
    public String licenseCopyPath = "";
    public String carPhotoPath = "";
    public String photoType = "1";//类型[1主本，2副本，3车辆实景]

    public MycarlistInfo.DataBean carInfo;


    /**
     * Passed to the picker as its already-selected list.
     */
    public List<MediaData> selectedMedia = new ArrayList<MediaData>();
    public RequestOptions imageOptions = new RequestOptions();

    /**
     * Static forwarders that give other classes holding the activity a way into the private picker
     * and upload methods.
     */
    public static void openPickerFor(CertifiedCarActivity activity) {
        activity.openPhotoPicker();
    }

    public static void uploadFileFor(CertifiedCarActivity activity, File file) {
        activity.uploadImage(file);
    }

    public static void hideLoading(CertifiedCarActivity activity) {
        activity.dismissLoading();
    }

    public static App getApp(CertifiedCarActivity activity) {
        return activity.app;
    }
    private void openPhotoPicker() {
        PushHelper.init(this.getApplicationContext(), StorageHelper.getStorageConfig(getApplicationContext()));
        // The picker is set up for a single image, with the camera option, cropping, compression
        // and preview turned on.
        new ImagePicker.Builder(this)
                .setImageLoader(new GlideImageLoader())
                .mediaType(ImagePicker.TYPE_IMAGE)
                .selectMode(ImagePicker.MODE_SINGLE)
                .requestCode(ImagePicker.REQUEST_CODE)
                .setMaxCount(0)
                .setShowCamera(true)
                .setCrop(true)
                .setMultiSelect(false)
                .setCompress(true)
                .setEnablePreview(true)
                .setSelectedList(selectedMedia)
                .start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 10001) {
            List<MediaData> result = data.getParcelableArrayListExtra("extra_select_photos");
            if (result != null) {
                // Only the first item is read, which matches the single-selection picker.
                MediaData mediaData = result.get(0);
                // Branch order sets the precedence: a cropped path wins over the camera path,
                // which wins over the compressed path. An item matching none of these is only
                // logged and never uploaded.
                if (mediaData.isClip()) {
                    File cropFile = new File(mediaData.getClipImagePath());
                    Log.e("裁剪:", mediaData.getClipImagePath());
                    compressAndUpload(cropFile);
                } else if (mediaData.isCamera()) {
                    File file = new File(mediaData.getCameraImagePath());
                    Log.e("相机:", mediaData.getCameraImagePath());
                    compressAndUpload(file);

                } else if (mediaData.isCompressed()) {
                    File file = new File(mediaData.getCompressionPath());
                    Log.e("压缩后:", mediaData.getCompressionPath());
                    compressAndUpload(file);
                } else {
                    Log.e("原始地址：:", mediaData.getOriginalPath());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certifiedcar);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparentStatusBar(this);
        // carInfo must be present, because initView, submit and upload all dereference it.
        carInfo = getIntent().getParcelableExtra("info");
        initView();
    }

    @Override
    public void onTobbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void initView() {
        topbar.setTitle("认证车辆").setLeftVisible(true).build().setOnTopbarClickListener(this);
        //Glide使用实例
        imageOptions.placeholder(R.drawable.icon_shixiang_bg).dontAnimate();
        tvCarNum.setText(carInfo.getPlate_number());
    }

    @OnClick({R.id.iv_zt_pic, R.id.iv_fb_pic, R.id.iv_car_pic, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zt_pic:
                //主图
                photoType = "1";
                checkPermissions();
                break;
            case R.id.iv_fb_pic:
                //副图
                photoType = "2";
                checkPermissions();
                break;
            case R.id.iv_car_pic:
                //实景图片
                photoType = "3";
                checkPermissions();
                break;
            case R.id.tv_submit:
                //提交
                if (!StringUtils.isNotEmpty(etVinCode.getText().toString().trim())) {
                    showToast("请输入VIN码");
                    return;
                }
                if (!StringUtils.isNotEmpty(licenseMainPath)) {
                    showToast("请上传行驶证正体照片");
                    return;
                }
                if (!StringUtils.isNotEmpty(licenseCopyPath)) {
                    showToast("请上传行驶证副本照片");
                    return;
                }
                if (!StringUtils.isNotEmpty(carPhotoPath)) {
                    showToast("请上传车辆照片");
                    return;
                }
                final BindVinParams info = new BindVinParams();
                info.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
                info.setToken(ConfigPrefs.getToken(getApplicationContext()));
                info.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));

                // The plate number and car id both come from the car passed in, not from user
                // input.
                info.setCar_num(carInfo.getPlate_number());
                info.setVin_num(etVinCode.getText().toString());
                info.setCar_pic(licenseMainPath);
                info.setCar_copy_pic(licenseCopyPath);
                info.setCar_real_pic(carPhotoPath);
                info.setCar_id(carInfo.getId());
                showLoading("提交中...");
                NetworkUtils.createApi("http://api.example/").bindVin(info).enqueue(new CertifiedCarBindCallback(this));
                break;
        }
    }

    private void compressAndUpload(File filepath) {
        // The file is compressed on its way through, and the result is delivered to
        // CertifiedCarFileCallback with this activity.
        ImageCompressor.with(getApplicationContext()).load(filepath).setCompressListener(new CertifiedCarFileCallback(this)).launch();
    }


    public RequestBody uploadBody;

    /**
     * Builds a multipart map: the credentials, the current photoType as "serial" and the plate
     * number go in as text/plain parts, and the image goes in as image/jpeg.
     */
    private void uploadImage(File file) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("token", RequestBody.create(MediaType.parse("text/plain"), ConfigPrefs.getToken(getApplicationContext())));
        params.put("pwd_hash", RequestBody.create(MediaType.parse("text/plain"), ConfigPrefs.getPwdHash(getApplicationContext())));
        params.put("uid", RequestBody.create(MediaType.parse("text/plain"), ConfigPrefs.getLoginUserId(getApplicationContext())));
        Log.d("serial", "=============" + photoType);
        params.put("serial", RequestBody.create(MediaType.parse("text/plain"), photoType));
        params.put("car_num", RequestBody.create(MediaType.parse("text/plain"), carInfo.getPlate_number()));
        Log.d("serial", "===path======upload====" + file.getName());
        uploadBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The key embeds a filename attribute, so that when the map is sent as multipart parts the
        // Content-Disposition header carries both the name uploadedfile and the file's own name.
        params.put("uploadedfile\"; filename=\"" + file.getName(), uploadBody);
        showLoading("上传中...");
        NetworkUtils.createApi("http://api.example/").uploadPic(params).enqueue(new CertifiedCarUploadCallback(this));
    }

    /**
     * Requests storage and camera permissions together, and the result goes to
     * CertifiedCarPermissionListener. If permission is refused, the settings dialog shows this
     * message and cannot be dismissed by cancelling.
     */
    private void checkPermissions() {
        PermissionHelper.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)
                .callback(new CertifiedCarPermissionListener(this)).settingDialog()
                .cancelable(false)
                .message("请前往设置->应用->【" + PermissionHelper.getAppName((Context) this)
                        + "】->权限中打开相关权限，否则功能无法正常运行！")
                .build().request();
    }


}
