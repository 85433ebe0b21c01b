// Stand-in for AutoLayout's AutoUtils (com.zhy:autolayout): no design size is configured, so a view keeps
// the sizes it was given.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void auto(View view) {
    }
}
