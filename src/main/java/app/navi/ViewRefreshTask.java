/*
 * Runnable that, when run, asks its NaviViewController to update the info view's top margin.
 */
package app.navi;

public final class ViewRefreshTask implements Runnable {
    public final NaviViewController map;

    public ViewRefreshTask(NaviViewController naviViewController) {
        this.map = naviViewController;
    }

    @Override
    public final void run() {
        NaviViewController.updateInfoTopMargin(this.map);
    }
}
