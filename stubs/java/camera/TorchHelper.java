// Stand-in for the phone's camera flash (a device): it drives no light and keeps the state asked for.
package camera;

/**
 * Switches the scanner's torch. This build drives no real flash; it keeps the state that was asked
 * for.
 */
public class TorchHelper {

    public static TorchHelper instance;

    public boolean lightOn;

    public static TorchHelper getInstance() {
        if (instance == null) {
            instance = new TorchHelper();
        }
        return instance;
    }

    public void openLight() {
        lightOn = true;
    }

    public void closeLight() {
        lightOn = false;
    }
}
