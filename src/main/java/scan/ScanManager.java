/*
 * Drives a barcode scan screen from its Activity's lifecycle. onCreate sets up the camera
 * singleton and the inactivity timer. onResume opens the camera once a preview surface exists and
 * prepares the beep, and onPause stops decoding and closes the camera. Decoding runs in a
 * CaptureHandler built with this manager, the chosen formats and the character set. A decoded
 * result comes back through handleDecode, which signals with sound and vibration and passes the
 * result to the ResultListener. onCreate must run before the resume and decode paths, because they
 * use the camera singleton and the timer.
 */
package scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

import camera.CameraManager;

import decoding.CaptureHandler;
import decoding.InactivityTimer;

/**
 * 用于扫码
 */
public class ScanManager implements SurfaceHolder.Callback {

  public static final long VIBRATE_DURATION = 200L;
  public static final float BEEP_VOLUME = 0.10f;

  public ResultListener resultListener;
  public Activity activity;
  public ViewfinderView viewfinderView;
  public CaptureHandler handler;
  /**
   * True while the preview surface exists, which lets onResume open the camera at once instead of
   * waiting for surfaceCreated.
   */
  public boolean hasSurface;
  public InactivityTimer inactivityTimer;
  public MediaPlayer mediaPlayer;
  public boolean playBeep;
  public boolean vibrate;
  /**
   * Formats and character set are read only when initCamera creates a new CaptureHandler, so later
   * changes take effect after the next pause and resume.
   */
  public Vector<BarcodeFormat> decodeFormats;
  public String characterSet;
  public SurfaceView surfaceView;

  public ScanManager(Activity activity, ViewfinderView viewFinderView, SurfaceView sv) {
    this.activity = activity;
    this.viewfinderView = viewFinderView;
    this.surfaceView = sv;
  }

  public final MediaPlayer.OnCompletionListener beepListener =
      new RewindOnCompletionListener(this);

  private void initCamera(SurfaceHolder surfaceHolder) {
    try {
      CameraManager.get().openDriver(surfaceHolder);// 打开摄像头并赋值到CameraManager 如果是第一次打开则创建并赋值
      // A handler that already exists is kept, so decoding is not started twice. onPause clears
      // it, so the next resume builds a new one with the current settings.
      if (handler == null) {
        handler = new CaptureHandler(this, decodeFormats, characterSet);// 创建CaptureHandler
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始化声音
   */
  private void initBeepSound() {
    // The player is created once and reused across resumes. When playBeep is false it is not
    // created.
    if (playBeep && mediaPlayer == null) {
      activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = MediaPlayer.create(activity, R.raw.beep);//如果获取不到这个音频就返回null
      if (mediaPlayer != null) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(beepListener);
      }
    }
  }

  private void playBeepAndVibrate() {
    if (playBeep && mediaPlayer != null) {
      mediaPlayer.start();
    }
    if (vibrate) {
      Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
      vibrator.vibrate(VIBRATE_DURATION);
    }
  }

  public Vector<BarcodeFormat> getDecodeFormats() {
    return decodeFormats;
  }

  public Handler getHandler() {
    return handler;
  }

  public ResultListener getResultListener() {
    return resultListener;
  }

  public ViewfinderView getViewfinderView() {
    return viewfinderView;
  }

  public void onCreate() {
    CameraManager.init(activity);
    hasSurface = false;
    inactivityTimer = new InactivityTimer(activity);
  }

  public void onDestroy() {
    inactivityTimer.shutdown();
  }

  public void onPause() {
    if (handler != null) {
      // Decoding is stopped and the handler dropped before the camera closes. The null handler
      // makes the next initCamera build a fresh one.
      handler.quitSynchronously();
      handler = null;
    }
    CameraManager.get().closeDriver();
    Log.e("ZxingManager", "onPause");
  }

  public void onResume() {
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    if (hasSurface) {
      // activity在paused时但不会stopped,因此surface仍旧存在；
      // surfaceCreated()不会调用，
      // 因此在这里初始化camera
      initCamera(surfaceHolder);//具体初始化camera的内容
    } else {
      // 重置callback，等待surfaceCreated()来初始化camera
      surfaceHolder.addCallback(this);
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    // Example: in silent or vibrate ringer mode playBeep ends up false, so no player is created
    // and no beep plays, while vibration stays on.
    playBeep = true;
    AudioManager audioService = (AudioManager) activity.getSystemService(
        Context.AUDIO_SERVICE);
    if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
      playBeep = false;
    }

    initBeepSound();
    vibrate = true;
    Log.e("ZxingManager", "onResume");
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The flag stops the camera from being opened twice if the surface is reported as created
    // again while it still exists.
    if (!hasSurface) {
      hasSurface = true;
      initCamera(holder);//初始化相机,这个过程会创建CaptureHandler来解码识别
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    hasSurface = false;
  }

  /**
   * A valid barcode has been found, so give an indication of success and show the results.
   *
   * @param result The contents of the barcode.
   * @param bitmap A greyscale bitmap of the camera data which was decoded.
   */
  public void handleDecode(Result result, Bitmap bitmap) {

    inactivityTimer.onActivity();
    playBeepAndVibrate();//声音和震感

    Log.i("ZxingManager", result.getText());
    if (resultListener != null) {
      this.resultListener.onResult(result, bitmap);
    }
  }

  public void setResultListener(ResultListener resultListener) {
    this.resultListener = resultListener;
  }

  /**
   * 用于设置识别格式
   */
  public void setDecodeFormats(Vector<BarcodeFormat> decodeFormats) {
    this.decodeFormats = decodeFormats;
  }

  public void drawViewfinder() {
    viewfinderView.recycleBitmap();
  }

  /**
   * 用于结果返回
   */
  public interface ResultListener {
    void onResult(Result result, Bitmap bitmap);
  }

}
