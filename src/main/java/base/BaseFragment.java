/*
 * Shared base for the main tab fragments. It takes the App singleton when the fragment object is
 * built, holds at most one loading dialog, and ties the fragment to the default EventBus. initData
 * registers only if not yet registered, and releaseResources unregisters, so the two bracket the
 * page's life. The plain register helpers do not check first, and EventBus rejects a second
 * registration of the same object.
 */
package base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sybetix.miaoxu.App;

import org.greenrobot.eventbus.EventBus;

import agreement.LoadingDialog;
import app.util.ToastUtils;

/**
 * Base of the main tab fragments: holds the inflated root view, one loading dialog, the event-bus
 * registration and a few screen helpers.
 */
public class BaseFragment extends Fragment {

    /**
     * Uses the runtime subclass's simple name, so each concrete page logs under its own tag.
     */
    public String TAG = getClass().getSimpleName();
    public View rootView;
    /**
     * Read once per fragment instance, at field initialisation.
     */
    public App app = App.getInstance();
    public LoadingDialog loadingDialog;

    public App getApp() {
        return app;
    }

    public App getAppInstance() {
        return app;
    }

    public void showLoading() {
        // The dialog is obtained only when none is held, and it is reused until hideLoading clears
        // it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(getActivity());
        }
        // Nothing is shown when the fragment has no activity or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulling the field makes the next showLoading obtain a new dialog.
            loadingDialog = null;
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void launchActivity(Class<?> claz) {
        startActivity(new Intent(getActivity(), claz));
    }

    public void openActivity(Class<?> claz) {
        // Alias of launchActivity.
        launchActivity(claz);
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void registerEvents() {
        registerEventBus();
    }

    public void unregisterEvents() {
        unregisterEventBus();
    }

    /**
     * Hook run once the arguments are read, each time the page's view is made: from then on the page
     * takes its refresh events from the event bus.
     */
    public void initData() {
        // The check makes repeated initData calls, one per view creation, harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Requests are not tracked by the base, so it has none to cancel.
     */
    public void cancelRequest() {
    }

    /**
     * Drops what the base holds when the fragment goes away: its loading dialog and its event-bus
     * registration.
     */
    public void releaseResources() {
        hideLoading();
        // Pairs with the registration made in initData. hideLoading runs first, so the dialog is
        // dismissed before the bus link is dropped.
        EventBus.getDefault().unregister(this);
    }
}
