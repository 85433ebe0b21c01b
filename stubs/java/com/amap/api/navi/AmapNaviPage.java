// Stand-in for the AMap navigation SDK's AmapNaviPage (com.amap.api.navi), a navigator: there is no route
// engine or navigation screen, so it records the last route it was asked to show (getLastParams()) and
// reports no navigation events.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage sInstance = new AmapNaviPage();
    private static AmapNaviParams sLastParams;

    public static AmapNaviPage getInstance() {
        return sInstance;
    }

    public static AmapNaviParams getLastParams() {
        return sLastParams;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        sLastParams = params;
    }
}
