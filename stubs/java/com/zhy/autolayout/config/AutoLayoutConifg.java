// Stand-in for AutoLayout's AutoLayoutConifg (com.zhy:autolayout; the misspelling is the library's): the
// app's one setting, to measure against the device's full screen size.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
