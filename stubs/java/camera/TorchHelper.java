// Stand-in for the phone's camera flash (a device): it drives no light and keeps no state.
package camera;

/**
 * Switches the scanner's torch. This build drives no real flash; the app keeps the on/off state itself.
 */
public class TorchHelper {

    public static TorchHelper instance;

    public static TorchHelper getInstance() {
        if (instance == null) {
            instance = new TorchHelper();
        }
        return instance;
    }

    public void openLight() {
    }

    public void closeLight() {
    }
}
