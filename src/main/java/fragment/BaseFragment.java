package fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import agreement.LoadingDialog;

/**
 * Base of the paged list fragments: holds the inflated root view and one loading dialog, and loads
 * its data lazily, the first time the page becomes visible after its view exists.
 */
public class BaseFragment extends Fragment {

    public String TAG = getClass().getSimpleName();
    public View rootView;
    /** Set by the subclass once its view is inflated. */
    public boolean viewCreated;
    /** Set once the first load has run, so reloadData runs only once on becoming visible. */
    public boolean dataLoaded;
    public LoadingDialog loadingDialog;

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

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(getActivity());
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
