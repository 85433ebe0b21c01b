/*
 * Holds the App instance given at construction.
 */
package module;

import com.sybetix.miaoxu.App;

/**
 * Supplies the application to the application component.
 */
public class AppModule {
    public final App app;

    public AppModule(App app) {
        this.app = app;
    }
}
