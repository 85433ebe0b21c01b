/*
 * Holds the BaseActivity that a screen's component is built for, set once in the constructor.
 */
package module;

import com.sybetix.miaoxu.base.BaseActivity;

/**
 * Supplies the screen to its activity component.
 */
public class ActivityModule {
    public final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }
}
