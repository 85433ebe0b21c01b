/*
 * Fluent builder in which each setter stores its argument and returns the same Builder for
 * chaining. build passes whatever was set straight to the ActivityComponent constructor without
 * any check, so a part that was never set arrives as null.
 */
package component;

import module.ActivityModule;

/**
 * Builds an ActivityComponent.
 */
public class ActivityComponentBuilder {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public AppComponent appComponent;
        public ActivityModule activityModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public ActivityComponent build() {
            return new ActivityComponent(appComponent, activityModule);
        }
    }
}
