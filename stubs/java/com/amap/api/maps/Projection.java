// Stand-in for the AMap maps SDK's Projection (com.amap.api.maps): converts between view pixels and map
// points with a linear projection around the camera centre. At zoom z one pixel spans 360 / (256 * 2^z)
// degrees of longitude, and that times cos(latitude) degrees of latitude, as Web Mercator does near the
// centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;

    Projection(CameraPosition camera, int width, int height) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
    }

    private static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    public LatLng fromScreenLocation(Point point) {
        double lngPerPixel = degreesPerPixel(mCamera.zoom);
        double latPerPixel = lngPerPixel * Math.cos(Math.toRadians(mCamera.target.latitude));
        return new LatLng(mCamera.target.latitude - (point.y - mHeight / 2.0) * latPerPixel,
                mCamera.target.longitude + (point.x - mWidth / 2.0) * lngPerPixel);
    }

    public Point toScreenLocation(LatLng latLng) {
        double lngPerPixel = degreesPerPixel(mCamera.zoom);
        double latPerPixel = lngPerPixel * Math.cos(Math.toRadians(mCamera.target.latitude));
        return new Point((int) Math.round(mWidth / 2.0 + (latLng.longitude - mCamera.target.longitude) / lngPerPixel),
                (int) Math.round(mHeight / 2.0 - (latLng.latitude - mCamera.target.latitude) / latPerPixel));
    }
}
