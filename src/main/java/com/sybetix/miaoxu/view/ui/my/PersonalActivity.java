/*
 * Runs the screen where the logged-in user views and edits their nickname, birthday and avatar.
 * onCreate binds the views and calls initTopbar, which sets up the top bar and Glide options and
 * then starts loadUserInfo. Tapping the header row opens the image picker once camera and storage
 * permissions are held. The cropped pick comes back through onActivityResult into photoFile, and
 * cropImage then compresses it. The save button posts the nickname and birthday. Network and
 * dialog results go to callback objects from app.ui.callback, and the public static helpers
 * forward to private methods and the inherited app field so code holding the activity can reach
 * them.
 */
package com.sybetix.miaoxu.view.ui.my;

import picker.ImagePicker;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.model.params.EditPersonParams;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.bumptech.glide.request.RequestOptions;
import com.rain.photo.bean.MediaData;

import compress.ImageCompressor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.callback.PersonalDatePickerListener;
import app.ui.callback.PersonalFileCallback;
import app.ui.callback.PersonalInfoCallback;
import app.ui.callback.PersonalInputTask;
import app.ui.callback.PersonalLogoutCallback;
import app.ui.callback.PersonalPermissionCallback;
import app.ui.callback.PersonalUploadCallback;
import app.util.ConfigPrefs;
import app.util.GlideImageLoader;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StorageHelper;

import agreement.MessageDialog;

import permission.PermissionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import push.PushHelper;

/**
 * 个人信息
 */


public class PersonalActivity  extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    /**
     * Set up in initTopbar with a placeholder image and no animation.
     */
    public RequestOptions glideOptions = new RequestOptions();
    // 裁剪后的头像图片
    public File photoFile;
    // 头像
    @BindView(R.id.iv_header)
    public CircleImageView ivHeader;
    @BindView(R.id.rlHeader)
    public RelativeLayout rlHeader;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.rlDate)
    public RelativeLayout rlDate;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.top_bar)
    public Topbar topbar;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.et_nickname)
    public EditText etNickname;

    /**
     * Holds the dialog most recently built by showPermissionDialog; each tap made without the
     * permissions replaces it with a new one.
     */
    public MessageDialog permissionDialog;

    //图片选择器中已选中的图片
    public List<MediaData> mediaList = new ArrayList<>();
    //图片选择器返回的图片
    public List<MediaData>selectedPhotos = new ArrayList<>();

    /**
     * Each invoke helper forwards to the private method of the same purpose, so code outside the
     * class that holds an activity reference can drive it.
     */
    public static void invokeInitTopbar(PersonalActivity activity) {
        activity.initTopbar();
    }

    public static void invokeOpenImagePicker(PersonalActivity activity) {
        activity.openImagePicker();
    }

    public static void invokeRequestPermissions(PersonalActivity activity) {
        activity.requestPermissions();
    }

    public static void invokeUploadAvatar(PersonalActivity activity, File avatar) {
        activity.uploadAvatar(avatar);
    }

    /**
     * This and the seven dismiss helpers below all just call dismissLoading; the different names
     * do not change behaviour.
     */
    public static void dismissInfoLoading(PersonalActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissInfoOnNetworkError(PersonalActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissLogoutLoading(PersonalActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissLogoutLoadingOnError(PersonalActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissLogoutOnNetworkError(PersonalActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissUploadDialog(PersonalActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissUploadDialogOnError(PersonalActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissUploadDialogOnNetworkError(PersonalActivity activity) {
        activity.dismissLoading();
    }

    /**
     * The session-expired (2001) branches: hide the loading dialog and drop the stored login.
     */
    public static void clearInfoSession(PersonalActivity activity) {
        activity.dismissLoading();
        // Only the logged-in flag is cleared here; the token, uid and password hash stay in
        // ConfigPrefs.
        ConfigPrefs.setLoggedIn(activity.getApplicationContext(), false);
    }

    /**
     * Both this helper and clearSessionFor delegate to clearInfoSession, so a change there affects
     * all three.
     */
    public static void clearLogoutSession(PersonalActivity activity) {
        clearInfoSession(activity);
    }

    public static void clearSessionFor(PersonalActivity activity) {
        clearInfoSession(activity);
    }

    /**
     * The three getters return the same app field, which comes from the base activity because this
     * class does not declare it.
     */
    public static App getAppForInfo(PersonalActivity activity) {
        return activity.app;
    }

    public static App getAppForUpload(PersonalActivity activity) {
        return activity.app;
    }

    public static App getAppFromActivity(PersonalActivity activity) {
        return activity.app;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here, so a cancelled pick leaves photoFile at its
        // earlier value.
        if (resultCode != RESULT_OK)
            return;
        // The picker's result is matched by request code 10001, and the list is read from the
        // extra key "extra_select_photos".
        if (requestCode == 10001) {//返回的 List<MediaData>
            selectedPhotos = data.getParcelableArrayListExtra("extra_select_photos");
            Log.d("poffdfd:", "datas" + selectedPhotos.size());
            if (selectedPhotos != null) {
                //处理你选择后的结果
                MediaData box = selectedPhotos.get(0);
                // Multi-select is off in openImagePicker, so only the first entry is used. The
                // picked file is only compressed and stored in photoFile when box.isClip() holds.
                // Otherwise the path is just logged.
                if (box.isClip()) { //裁剪后的图片地址：
                    Log.d("poffdfd:", "裁剪" + box.getClipImagePath());
                    // photoFile points at the cropped file first; the compressed file reaches this
                    // activity only through PersonalFileCallback.
                    photoFile = new File(box.getClipImagePath());
                    cropImage(photoFile);
                } else {
                    Log.e("原始地址：:", box.getOriginalPath());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Binding must come before initTopbar, because it uses topbar and then triggers the
        // user-info request.
        ButterKnife.bind(this);
        // 状态栏透明
        StatusBarUtils.setTransparentStatusBar(this);
        // Every onCreate, including a recreated activity, sends a fresh profile request through
        // initTopbar.
        initTopbar();
    }
    //压缩图片
    private void cropImage(File mCurrentPhotoFile) {
        // Compression is tied to the application context, while the listener is given this
        // activity to deliver the result.
        ImageCompressor.with(getApplicationContext())
                .load(mCurrentPhotoFile)
                .setCompressListener(new PersonalFileCallback(this))
                .launch();
    }
    @OnClick({R.id.rlHeader, R.id.rlDate, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHeader:
                //选择头像,先清空该list
                if(selectedPhotos.size() > 0){
                    selectedPhotos.clear();
                }
                // All three permissions must be granted; if any one is missing, the explanation
                // dialog is shown instead of the picker.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    showPermissionDialog();
                }
                break;
            // 日期
            case R.id.rlDate:
                showDatePicker();
                break;
            // 保存
            case R.id.tv_save:
                submitProfile();
                break;
        }
    }
    private void showPermissionDialog(){
        // The activity is passed both as context and as the owner; the title and message strings
        // are what the user sees, and what happens on confirm is decided by PersonalInputTask.
        permissionDialog = new PersonalInputTask(this,
                this,
                "为了您能正常使用示例充电app,需要以下权限",
                "存储以及相机权限");
        permissionDialog.show();
    }

    /**
     * 提交
     */
    private void submitProfile() {
        // Only the nickname is checked; the birthday is sent as whatever tvDate shows, even if it
        // is empty.
        if (TextUtils.isEmpty(etNickname.getText().toString())) {
            showToast("请输入昵称");
            return;
        }

        // The dialog stays up until dismissLoading runs; in this file that only happens through
        // the static dismiss and clear helpers.
        showLoading("提交中...");
        // 请求提交
        EditPersonParams params = new EditPersonParams();
        // Token, uid and password hash identify the session; loadUserInfo and uploadAvatar send
        // the same three values.
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        params.setBirthday(tvDate.getText().toString());
        params.setNickname(etNickname.getText().toString());
        // The request is queued asynchronously, and its response is handled by
        // PersonalLogoutCallback, which receives this activity.
        NetworkUtils.createApi("https://api.charging-service.example/").editPerson(params).enqueue(new PersonalLogoutCallback(this));
    }

    /**
     * 请求多个权限
     */
    private void requestPermissions() {
        // Storage read, storage write and camera are requested here, matching the click check.
        // Auto settings are off, so the rationale text tells the user the
        // settings path by hand.
        PermissionHelper.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)

                .callback(new PersonalPermissionCallback(this))
                .build()
                .setAutoSettings(false)
                .setRationale(new StringBuilder()
                        .append("请前往设置->应用->【")
                        .append(PermissionHelper.getAppName(this))
                        .append("】->")
                        .append("权限中打开相关权限，否则功能无法正常运行！")
                        .toString())
                .build()
                .request();
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // A loading dialog without text covers the screen while the profile loads.
        showLoading();
        GetUserinfoParams params = new GetUserinfoParams();
        params.setToken(ConfigPrefs.getToken(getApplicationContext()));
        params.setUid(ConfigPrefs.getLoginUserId(getApplicationContext()));
        params.setPwd_hash(ConfigPrefs.getPwdHash(getApplicationContext()));
        NetworkUtils.createApi("https://api.charging-service.example/").getUser(params).enqueue(new PersonalInfoCallback(this));
    }


    private void initTopbar() {
        // 头部
        topbar.setTitle("基本信息")
                .setLeftVisible(true)
                .hideRightView()
                .setOnTopbarClickListener(this);
        // 图片请求配置
        glideOptions.placeholder(R.mipmap.pic_placeholder)
                .dontAnimate();
        // Called last so the top bar and Glide options are ready before any response arrives.
        loadUserInfo();

    }

    /** 跳转图片选择器 */
    private void openImagePicker(){
        PushHelper.register(getApplicationContext(),StorageHelper.getStorageConfig(getApplicationContext()));
        // The picker uses single selection with cropping on and its own compression off, because
        // cropImage compresses after the pick; the result returns through onActivityResult.
        new ImagePicker.Builder(this)//上下文
                 .setImageLoader(new GlideImageLoader())//图片加载方式
                .setTheme(ImagePicker.THEME)
                .setTitleColor(ImagePicker.TITLE_COLOR)
                .setBarColor(ImagePicker.BAR_COLOR)
                .setMaxCount(0)
                .setShowCamera(true)//显示拍照按钮
                .setEnablePreview(true)//是否开启预览
                .setMultiSelect(false)//是否多选
                .setCrop(true)//是否裁剪
                .setCompress(false)//设置不压缩
                .setSelectedList(mediaList)//设置已经选中的图片
                .start();
    }
    @Override
    public void onTobbarViewClick(View v) {
        // Only the left icon closes the screen; clicks on other top-bar views are ignored.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    /**
     * 显示日期选择盘
     */
    public void showDatePicker(){
        // The Calendar holds the current time, so the dialog opens on today's date.
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);// 获取年份
        // Calendar.MONTH is zero-based, and DatePickerDialog also expects a zero-based month, so
        // in March the value 2 is passed through unchanged.
        int month = ca.get(Calendar.MONTH);// 获取月份
        int day = ca.get(Calendar.DATE);// 获取日
        // The listener gets the same Calendar instance; what it writes back to the screen is
        // decided in PersonalDatePickerListener.
        DatePickerDialog dialog=new DatePickerDialog(PersonalActivity.this, DatePickerDialog.THEME_HOLO_LIGHT,new PersonalDatePickerListener(this,ca),year,month, day);//创建DatePickerDialog对象
        dialog.setTitle("");
        dialog.show();
    }


    /**
     * 上传头像
     */
    private void uploadAvatar(File avatar) {
        // avatar must not be null, because getName is called on it straight away.
        Log.d("poffdfd:", "upload" + avatar);
        Log.d("poffdfd:", "getName" + avatar.getName());

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        if (requestBodyMap.size() > 0) {
            requestBodyMap.clear();
        }
        Log.d("poffdfd:", "map" + requestBodyMap.size());
        showLoading("上传中...");
        // Each session value becomes its own text/plain multipart part under the keys token,
        // pwd_hash and uid.
        requestBodyMap.put("token", RequestBody.create(MediaType.parse("text/plain"), ConfigPrefs.getToken(getApplicationContext())));
        requestBodyMap.put("pwd_hash", RequestBody.create(MediaType.parse("text/plain"), ConfigPrefs.getPwdHash(getApplicationContext())));
        requestBodyMap.put("uid", RequestBody.create(MediaType.parse("text/plain"), ConfigPrefs.getLoginUserId(getApplicationContext())));
        // The file is sent as image/jpeg whatever its actual format.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), avatar);
        // The quote and semicolon in the key close the part name and add a filename attribute once
        // the key is written inside a quoted name; for a.jpg the header text becomes
        // name="uploadedfile"; filename="a.jpg".
        String partKey = "uploadedfile\"; filename=\"" + avatar.getName();
        requestBodyMap.put(partKey, body);
        // The upload response is handled by PersonalUploadCallback with this activity.
        NetworkUtils.createApi("https://api.charging-service.example/").uploadPicTx(requestBodyMap).enqueue(new PersonalUploadCallback(this));

    }
}
