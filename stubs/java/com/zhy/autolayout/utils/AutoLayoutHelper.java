// Stand-in for AutoLayout's AutoLayoutHelper (com.zhy:autolayout): no design size is configured, so the
// children keep the sizes they were given.
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

public class AutoLayoutHelper {
    public AutoLayoutHelper(ViewGroup host) {
    }

    public void adjustChildren() {
    }
}
