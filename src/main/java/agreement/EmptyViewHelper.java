/*
 * Gathers the static helpers the list callbacks use when a reply leaves no rows, plus a
 * connectivity check.
 */
package agreement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

/**
 * Empty-list and network helpers shared by the list callbacks. The callbacks call the show
 * methods when a reply leaves the adapter's list empty; the list is then redrawn with no rows,
 * under which each screen has its own hint text.
 */
public class EmptyViewHelper {

    /**
     * Every show variant ends here, so they differ only in name. A redraw with an empty list lets
     * the screen's own hint show.
     */
    public static void showEmptyView(RecyclerView.Adapter<?> adapter) {
        adapter.notifyDataSetChanged();
    }

    public static void showEmpty(RecyclerView.Adapter<?> adapter) {
        showEmptyView(adapter);
    }

    public static void showBalanceEmptyView(RecyclerView.Adapter<?> adapter) {
        showEmptyView(adapter);
    }

    public static void showNoRecordView(RecyclerView.Adapter<?> adapter) {
        showEmptyView(adapter);
    }

    /**
     * Returns true only when there is a connectivity service, an active network, and that network
     * reports itself connected. Any missing piece gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
