// Stand-in for the AMap maps SDK's AMap (com.amap.api.maps), the map controller of a MapView: it keeps the
// camera position, the markers and the location layer, projects linearly around the camera (Projection),
// reports camera moves, marker taps and the first layout (onMapLoaded), and moves the camera to each
// location fix while the location layer is on. Nothing is drawn.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.util.DisplayMetrics;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnMapLoadedListener mOnMapLoadedListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnCameraChangeListener mOnCameraChangeListener;
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private boolean mLoaded;

    private final LocationSource.OnLocationChangedListener mLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mMyLocationEnabled && location != null) {
                setCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()),
                        mCameraPosition.zoom, mCameraPosition.tilt, mCameraPosition.bearing));
            }
        }
    };

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public Projection getProjection() {
        return new Projection(mCameraPosition, viewWidth(), viewHeight());
    }

    private int viewWidth() {
        DisplayMetrics dm = mMapView.getResources().getDisplayMetrics();
        return mMapView.getWidth() > 0 ? mMapView.getWidth() : dm.widthPixels;
    }

    private int viewHeight() {
        DisplayMetrics dm = mMapView.getResources().getDisplayMetrics();
        return mMapView.getHeight() > 0 ? mMapView.getHeight() : dm.heightPixels;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.position != null ? update.position : fit(update.bounds, update.padding));
    }

    /**
     * Jumps straight to the target like moveCamera; the SDK animates over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private CameraPosition fit(LatLngBounds bounds, int padding) {
        int width = Math.max(1, viewWidth() - 2 * padding);
        int height = Math.max(1, viewHeight() - 2 * padding);
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double lngPerPixel = (bounds.northeast.longitude - bounds.southwest.longitude) / width;
        double latPerPixel = (bounds.northeast.latitude - bounds.southwest.latitude) / height
                / Math.cos(Math.toRadians(center.latitude));
        double perPixel = Math.max(lngPerPixel, latPerPixel);
        float zoom = perPixel > 0 ? (float) (Math.log(360.0 / 256.0 / perPixel) / Math.log(2)) : 19;
        return new CameraPosition(center, Math.max(3, Math.min(19, zoom)), mCameraPosition.tilt, mCameraPosition.bearing);
    }

    /**
     * Both callbacks fire once, back to back, for each move; the SDK reports onCameraChange
     * repeatedly while the camera is moving.
     */
    private void setCamera(CameraPosition position) {
        mCameraPosition = position;
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChange(position);
            mOnCameraChangeListener.onCameraChangeFinish(position);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(mMarkers, options);
    }

    public List<Marker> getMapScreenMarkers() {
        Projection projection = getProjection();
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : mMarkers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            if (p.x >= 0 && p.x <= viewWidth() && p.y >= 0 && p.y <= viewHeight()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mOnMapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        mLocationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /**
     * Ignored; in the SDK the type decides whether the camera follows each location, whereas here
     * mLocationListener recentres on every result while the layer is on.
     */
    public void setMyLocationType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        if (mLocationSource != null) {
            if (enabled) {
                mLocationSource.activate(mLocationListener);
            } else {
                mLocationSource.deactivate();
            }
        }
    }

    void onLaidOut() {
        if (!mLoaded) {
            mLoaded = true;
            if (mOnMapLoadedListener != null) {
                mOnMapLoadedListener.onMapLoaded();
            }
        }
    }

    boolean onTap(float x, float y, float radius) {
        Projection projection = getProjection();
        Marker hit = null;
        double best = radius * radius;
        for (Marker marker : mMarkers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            double d = (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y);
            if (d <= best) {
                best = d;
                hit = marker;
            }
        }
        return hit != null && mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(hit);
    }

    void onDestroy() {
        setMyLocationEnabled(false);
        mMarkers.clear();
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
