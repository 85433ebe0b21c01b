/*
 * Creates one TorchHelper lazily. It changes the flash mode through the camera's Parameters,
 * reading CameraManager's current camera on every call instead of keeping its own.
 */
package camera;

import android.hardware.Camera;

/**
 * Switches the scanner's torch: the flash mode of the camera that CameraManager has open, if any.
 */
public class TorchHelper {

    private static TorchHelper instance;

    public static TorchHelper getInstance() {
        if (instance == null) {
            instance = new TorchHelper();
        }
        return instance;
    }

    public void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        // CameraManager.init must have run first, since get returns null until then.
        Camera camera = CameraManager.get().camera;
        // With no open camera, the request is dropped silently.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // Parameters are read, changed and written back because the flash mode takes effect
            // only through setParameters.
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
