/*
 * Keeps one process-wide CameraManager whose camera field is shared with TorchHelper. init must
 * run before get returns anything other than null.
 */
package camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Owns the scanner's camera session: openDriver opens the camera and starts its preview on the
 * scanner's surface, closeDriver stops it and releases the camera.
 */
public class CameraManager {

    /**
     * Null until init runs; get returns this reference as is.
     */
    private static CameraManager cameraManager;

    /**
     * The open camera, null while the driver is closed.
     */
    public Camera camera;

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

    public void openDriver(SurfaceHolder holder) throws IOException {
        // Camera.open with no argument opens the first back-facing camera; if it throws, camera
        // keeps its old value.
        camera = Camera.open();
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public void closeDriver() {
        // The guard makes a second closeDriver, or one without openDriver, do nothing.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Setting this to null is how TorchHelper sees that no camera is open.
            camera = null;
        }
    }
}
