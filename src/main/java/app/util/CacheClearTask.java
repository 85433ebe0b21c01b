package app.util;

import com.sybetix.miaoxu.App;
import com.bumptech.glide.Glide;

/**
 * Clears Glide's disk cache. It must run on a background thread.
 */
public final class CacheClearTask implements Runnable {
    @Override
    public void run() {

        // This method must be called on a background thread.
        Glide.get(App.getInstance()).clearDiskCache();
    }
}
