/*
 * Fluent builder whose setter returns itself for chaining. build hands the stored module to the
 * AppComponent constructor unchecked, or null if the module was never set.
 */
package component;

import module.AppModule;

/**
 * Builds the AppComponent.
 */
public class ComponentBuilder {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public AppModule appModule;

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public AppComponent build() {
            return new AppComponent(appModule);
        }
    }
}
