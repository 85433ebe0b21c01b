/*
 * Wraps a ScanManager built from the screen's views and forwards each lifecycle step to the
 * matching ScanManager method. It registers itself as the ScanManager's result listener, and
 * onResult relays each result to the ScanResultListener the screen sets.
 */
package capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.sybetix.miaoxu.view.zxing.view.ViewfinderView;

import scan.ScanManager;

/**
 * Runs QR scanning for a screen: follows the screen's lifecycle through init, resume, pause and
 * release, and passes each decoded code to the listener.
 */
public class CaptureManager implements ScanManager.ResultListener {

    public final ScanManager scanManager;
    /**
     * Null until setListener is called; while it is null, decoded results are dropped.
     */
    public ScanResultListener listener;

    public CaptureManager(Activity activity, ViewfinderView viewfinderView, SurfaceView surfaceView) {
        scanManager = new ScanManager(activity, viewfinderView, surfaceView);
    }

    public void init() {
        scanManager.onCreate();
        // This object is registered only here, so results reach onResult only after init has run.
        scanManager.setResultListener(this);
    }

    public void resume() {
        scanManager.onResume();
    }

    public void pause() {
        scanManager.onPause();
    }

    public void release() {
        scanManager.onDestroy();
    }

    public void setListener(ScanResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Result result, Bitmap bitmap) {
        if (listener != null) {
            listener.onScanResult(result, bitmap);
        }
    }

    public interface ScanResultListener {
        void onScanResult(Result result, Bitmap bitmap);
    }
}
