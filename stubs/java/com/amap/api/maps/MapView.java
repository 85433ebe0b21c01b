// Stand-in for the AMap maps SDK's MapView (com.amap.api.maps): a FrameLayout holding one AMap. It draws no
// map; after its first layout it reports the map as loaded, and a tap is passed to the nearest marker.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap mMap = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * Empty; the SDK's MapView needs this call before the map works.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        mMap.onDestroy();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    mMap.onLaidOut();
                }
            });
        }
    }

    /**
     * No pan or pinch gestures, unlike the SDK; a lift counts as a tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mMap.onTap(event.getX(), event.getY(), 24 * getResources().getDisplayMetrics().density);
        }
        return true;
    }
}
