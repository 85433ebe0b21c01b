/*
 * Base for a page shown inside the offline map activity. Subclasses supply the container, view
 * setup, refresh and click handling; this class keeps the shared activity link and converts dp to
 * pixels.
 */
package app.offline.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

public abstract class OfflineMapPage {
    public OfflineMapActivity activity = null;

    public abstract RelativeLayout getContainer();

    public OfflineMapPage() {
    }

    public final void setActivity(OfflineMapActivity activity) {
        this.activity = activity;
    }

    /**
     * setActivity must run first, because while activity is still null this call throws a
     * NullPointerException.
     */
    public final void showScreen() {
        activity.showScr();
    }

    public abstract void initViews();

    public abstract void refresh();

    public abstract void onViewClicked(View view);

    /**
     * Scales by densityDpi/160, so at 480 dpi 10 dp gives 10*3+0.5 = 30.5, truncated to 30. With
     * no activity set, the dp value is only truncated.
     */
    public final int dpToPx(float dipValue) {
        Activity current = activity;
        if (current != null) {
            float scale = current.getResources().getDisplayMetrics().densityDpi / 160f;
            return (int) (dipValue * scale + 0.5f);
        }
        return (int) dipValue;
    }

    public boolean canExit() {
        return true;
    }
}
