// Stand-in for the phone's camera behind the QR scanner (a device): it opens no camera; frames reach the
// decoder through decoding.CaptureHandler.decode.
package camera;

import android.content.Context;
import android.view.SurfaceHolder;

/**
 * Owns the scanner's camera session. This build opens no real camera: openDriver only records the
 * preview surface, and preview frames reach the decoder through decoding.CaptureHandler.decode.
 */
public class CameraManager {

    public static CameraManager cameraManager;

    public final Context context;
    /**
     * The preview surface while the driver is open, null while closed.
     */
    public SurfaceHolder previewHolder;

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Creates the single instance on first call; later calls keep the first one.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) {
        previewHolder = holder;
    }

    public void closeDriver() {
        previewHolder = null;
    }
}
