/*
 * Carries the AppModule it was built with. inject sets nothing, so the module is only held for
 * code that reads the public field.
 */
package component;

import com.sybetix.miaoxu.App;

import module.AppModule;

/**
 * Process-wide component built by App.
 */
public class AppComponent {
    public final AppModule appModule;

    public AppComponent(AppModule appModule) {
        this.appModule = appModule;
    }

    /**
     * App declares no injected fields, so there is nothing to set.
     */
    public void inject(App app) {
    }
}
