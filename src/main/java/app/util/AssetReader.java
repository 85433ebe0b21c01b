/*
 * Reads a text file from the app's assets into one string.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAsset(Context context, String fileName) {
        StringBuilder buf = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine drops line endings and nothing is put between lines, so "a\nb" yields "ab";
            // after an IOException the text read so far is returned.
            while ((line = bf.readLine()) != null) {
                buf.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }
}
