/*
 * Lazy loading rests on two flags shared with the subclass. setUserVisibleHint calls reloadData
 * only when the page turns visible while viewCreated is true and dataLoaded is still false. If the
 * page becomes visible before viewCreated is set, that call loads nothing.
 */
package fragment;

/**
 * Base of the paged list fragments: the main fragment base plus lazy loading, which loads the data
 * the first time the page becomes visible after its view exists.
 */
public class BaseFragment extends base.BaseFragment {

    /** Set by the subclass once its view is inflated. */
    public boolean viewCreated;
    /** Set once the first load has run, so reloadData runs only once on becoming visible. */
    public boolean dataLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated && !dataLoaded) {
            // Set before reloadData, so a visibility change during the load cannot start a second
            // one.
            dataLoaded = true;
            reloadData();
        }
    }

    /**
     * Loads the page's data; the base has none.
     */
    public void reloadData() {
    }

    /**
     * Hook run once the views are bound: from then on the page takes its refresh events from the
     * event bus.
     */
    public void initViews() {
        initData();
    }

    /**
     * Hook run when the view goes away: the page stops taking events from the event bus.
     */
    public void releaseAdapter() {
        unregisterEventBus();
    }

    public void showLoadingDialog() {
        showLoading();
    }
}
