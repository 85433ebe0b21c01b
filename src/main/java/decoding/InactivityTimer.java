/*
 * Uses itself as the Runnable posted on a main-looper handler. The constructor arms it, onActivity
 * removes the pending post and re-posts it, and shutdown only removes it. If it fires, it finishes
 * the activity.
 */
package decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanning screen after five minutes without a decoded code; every decode starts the
 * five minutes again.
 */
public class InactivityTimer implements Runnable {

    /**
     * 5 × 60 × 1000 = 300000 ms. The L suffix makes the product a long.
     */
    public static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
