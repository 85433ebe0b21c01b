// Stand-in for the phone's camera behind the QR scanner (a device): it opens no camera and sends no
// frames; decoding.CaptureHandler.decode reads the bitmaps it is given.
package camera;

import android.content.Context;
import android.view.SurfaceHolder;

/**
 * Owns the scanner's camera session. This build opens no real camera and keeps nothing: openDriver and
 * closeDriver do nothing, and no preview frames are sent.
 */
public class CameraManager {

    private static CameraManager cameraManager;

    private CameraManager() {
    }

    /**
     * Creates the single instance on first call; later calls keep the first one.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) {
    }

    public void closeDriver() {
    }
}
