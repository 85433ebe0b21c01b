/*
 * Works out two storage locations: a directory path for the app's files, and a StorageConfig whose
 * root and data folders sit under the external storage root.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.sybetix.miaoxu.R;

import java.io.File;
import java.io.IOException;

import storage.StorageConfig;

public class StorageHelper {
    public static String getStoragePath(Context context) {
        String externalStoragePath = null;
        try {
            // getExternalCacheDir() can return null, for example when external storage is
            // unavailable. An IOException while resolving the canonical path also leaves the path
            // null.
            externalStoragePath = context.getExternalCacheDir() != null ? context.getExternalCacheDir().getCanonicalPath() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Falls back to "<external storage root>/<package name>"; this method does not create that
        // folder.
        if (TextUtils.isEmpty(externalStoragePath)) {
            externalStoragePath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return externalStoragePath;
    }

    public static StorageConfig getStorageConfig(Context context) {
        StorageConfig config = new StorageConfig();
        // rootPath ends in a slash, so dataPath can be appended directly, giving "<external
        // root>/eWorld/cytx/".
        config.rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "eWorld/";
        config.dataPath = config.rootPath + "cytx/";
        config.iconResId = R.mipmap.icon_launch;
        return config;
    }

}
