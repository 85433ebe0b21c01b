package push;

import android.content.Context;

import java.io.File;

import storage.StorageConfig;

/**
 * Local set-up run before a picker opens: keeps the storage settings and makes sure their folders
 * exist. Nothing is registered with a remote service.
 */
public class PushHelper {

    public static Context appContext;
    public static StorageConfig config;

    public static void init(Context context, StorageConfig storageConfig) {
        appContext = context.getApplicationContext();
        config = storageConfig;
        new File(storageConfig.dataPath).mkdirs();
    }

    public static void register(Context context, StorageConfig storageConfig) {
        init(context, storageConfig);
    }

    public static void registerPush(Context context, StorageConfig storageConfig) {
        init(context, storageConfig);
    }
}
