/*
 * Holds the app-wide component and the per-screen module it was given. inject sets nothing, so
 * both public fields are only carried for whatever code reads them.
 */
package component;

import com.sybetix.miaoxu.base.BaseActivity;

import module.ActivityModule;

/**
 * Per-screen component built by BaseActivity on top of the AppComponent.
 */
public class ActivityComponent {
    public final AppComponent appComponent;
    public final ActivityModule activityModule;

    public ActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    /**
     * BaseActivity declares no injected fields, so there is nothing to set.
     */
    public void inject(BaseActivity activity) {
    }
}
