/*
 * Decides the vendor system from build fields. The manufacturer is checked first, so a Xiaomi
 * device counts as MIUI whatever its display string says.
 */
package app.util;

import android.os.Build;

/**
 * Tells which vendor system the device runs, for the status bar calls that only work there.
 */
public class RomUtils {

    public enum RomType {
        MIUI, Flyme, OTHER
    }

    public static RomType getRomType() {
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return RomType.MIUI;
        }
        // DISPLAY is null-checked and lowercased before the match, so "Flyme 8" and "FLYME" both
        // count.
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return RomType.Flyme;
        }
        return RomType.OTHER;
    }
}
