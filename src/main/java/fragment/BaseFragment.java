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
     * Hook for setting up views after binding; the base has none.
     */
    public void initViews() {
    }

    /**
     * Hook for dropping the list adapter when the view goes away; the base holds none.
     */
    public void releaseAdapter() {
    }

    public void showLoadingDialog() {
        showLoading();
    }
}
