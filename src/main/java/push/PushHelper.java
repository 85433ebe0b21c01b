/*
 * All three entry points end in the same empty init. register and registerPush therefore behave
 * identically, and neither the context nor the StorageConfig is read.
 */
package push;

import android.content.Context;

import storage.StorageConfig;

/**
 * Called before a picker opens. It does nothing: the gallery and the image compressor use the
 * cache directory, and nothing is registered with a remote service.
 */
public class PushHelper {

    public static void init(Context context, StorageConfig storageConfig) {
    }

    public static void register(Context context, StorageConfig storageConfig) {
        init(context, storageConfig);
    }

    public static void registerPush(Context context, StorageConfig storageConfig) {
        init(context, storageConfig);
    }
}
