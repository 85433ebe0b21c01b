/*
 * Tests the map tab's station markers against the backend replacement. The camera starts at the
 * stored location, and every camera move asks the server for the stations in the new view. The map
 * groups nearby stations into one marker whose title is the group size. Helpers move the camera
 * straight through the map SDK, tap a marker where the projection draws it, and read the marker
 * titles. setUp grants fine location before any screen opens, since the map needs it to start at
 * that location.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.QrScanActivity;
import com.sybetix.miaoxu.view.ui.maps.MapsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The stations on the map tab. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = Ui.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the main screen and opens its map tab. */
    private static MapsFragment openMap() {
        MainActivity main = Ui.open(MainActivity.class);
        main.tvFenlei.performClick();
        Ui.settle();
        // The map tab is index 1 in Main's fragment list.
        return (MapsFragment) main.fragments.get(1);
    }

    /** The group sizes the map's markers show, largest first. */
    private static List<String> markers(MapsFragment map) {
        List<String> titles = new ArrayList<>();
        for (Marker m : map.aMap.getMapScreenMarkers()) {
            titles.add(m.getTitle());
        }
        // Titles are sorted as text in reverse, so "2" comes before "1"; a two-digit size such as
        // "10" would sort below "2".
        Collections.sort(titles, Collections.reverseOrder());
        return titles;
    }

    private static Marker marker(MapsFragment map, String title) {
        for (Marker m : map.aMap.getMapScreenMarkers()) {
            if (m.getTitle().equals(title)) {
                return m;
            }
        }
        // Fails the test at once when no marker carries the title, rather than returning null.
        throw new AssertionError("no marker " + title);
    }

    /** A finger tap on the map view where {@code marker} is drawn. */
    private static void tap(MapsFragment map, Marker marker) {
        // The marker's map position is turned into view pixels, so the tap lands where the marker
        // is drawn.
        Point p = map.aMap.getProjection().toScreenLocation(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        // Down and up at the same point 50 ms apart make a tap, not a drag.
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        Ui.settle();
    }

    /** A pinch or drag: the map SDK moves the camera. */
    private static void pinch(MapsFragment map, double lat, double lng, float zoom) {
        // Bearing and tilt are 0, so only the target and zoom change.
        map.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), zoom, 0, 0)));
        Ui.settle();
    }

    @Test
    public void stationsInViewAreMarkersAndCameraMovesAskAgain() {
        MapsFragment map = openMap();
        CameraPosition camera = map.aMap.getCameraPosition();
        assertEquals(39.9965, camera.target.latitude, 1e-6);
        assertEquals(116.4703, camera.target.longitude, 1e-6);
        assertEquals(16f, camera.zoom, 0);
        // At street level only the station at the stored location is in view.
        assertEquals(Collections.singletonList("1"), markers(map));
        // mapInfos holds the stations the last answer returned; 101 is the station at the stored
        // location.
        assertEquals("101", map.mapInfos.get(0).getId());

        // Zoomed out over the city: all four stations; the two east ones lie close enough to be one group.
        pinch(map, 39.96, 116.40, 10);
        assertEquals(4, map.mapInfos.size());
        // Four stations in three markers: one group of 2 and two single stations, 2 + 1 + 1 = 4.
        assertEquals(Arrays.asList("2", "1", "1"), markers(map));

        // Tapping the group zooms in to fit its stations, and the map asks again for the new view.
        tap(map, marker(map, "2"));
        // The zoom rises past 11 from 10 as the camera fits the group; the new, smaller view then
        // holds just its two stations.
        assertTrue(map.aMap.getCameraPosition().zoom > 11);
        assertEquals(2, map.mapInfos.size());
        assertEquals(Arrays.asList("1", "1"), markers(map));
    }

    @Test
    public void stationMarkerTapShowsItsSheetAndNavigates() {
        MapsFragment map = openMap();
        tap(map, marker(map, "1"));
        Dialog sheet = Ui.dialog();
        assertTrue(sheet.isShowing());
        String shown = Ui.texts(sheet.getWindow().getDecorView());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The price depends on the hour the test runs: before 8 it is 0.35, from 8 to 17 it is
        // 0.85, from 18 it is 0.65; at 9 o'clock the sheet must show 0.85.
        String price = hour < 8 ? "0.35" : hour < 18 ? "0.85" : "0.65";
        // Name, address, current price, parking, and free/total guns: all, AC, DC.
        assertTrue(shown, shown.endsWith("望京科技园充电站\n北京市朝阳区望京街10号地下停车场\n电价 \n" + price
                + "\n 元/度\n0.0km\n空闲 \n4\n/5\n   交流 \n1\n/1\n   直流 \n3\n/4\n停车:前2小时免费\n"));

        sheet.findViewById(R.id.ll_map_navigate).performClick();
        Ui.settle();
        assertTrue(!sheet.isShowing());
        // The navigation page is not opened for real; its last parameters show which route was
        // asked for.
        AmapNaviParams route = AmapNaviPage.getLastParams();
        assertEquals("望京科技园充电站", route.getEnd().getName());
        assertEquals(39.9965, route.getEnd().getCoordinate().latitude, 1e-6);
        assertEquals(116.4703, route.getEnd().getCoordinate().longitude, 1e-6);
        assertEquals("北京市", route.getStart().getName());
    }

    @Test
    public void locateAndScanButtons() {
        MapsFragment map = openMap();
        MainActivity main = (MainActivity) map.getActivity();
        // A little way off, with the station still in view: locate asks for the old view and
        // the new one at once, and either answer may land last.
        pinch(map, 39.9975, 116.4713, 16);
        assertEquals(Collections.singletonList("1"), markers(map));
        // Locate: back to the stored location, with its station.
        map.ivLocation.performClick();
        Ui.settle();
        // The tolerance is 1e-4, not 1e-6, because either camera answer may land last.
        assertEquals(39.9965, map.aMap.getCameraPosition().target.latitude, 1e-4);
        assertEquals(116.4703, map.aMap.getCameraPosition().target.longitude, 1e-4);
        assertEquals("101", map.mapInfos.get(0).getId());

        // Scan: with a session and the camera allowed, the scanner.
        Ui.login(server, "13800000010");
        // The camera is granted only now: setUp granted location alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.ivQrscan.performClick();
        Ui.settle();
        assertEquals(QrScanActivity.class.getName(), Ui.started(main));
    }

    @Test
    public void emptyBoundsShowNothingAndLostNetworkSaysSo() {
        MapsFragment map = openMap();
        // Over 上海 there are no stations: an empty map and no message.
        pinch(map, 31.2304, 121.4737, 12);
        assertEquals(0, map.mapInfos.size());
        assertTrue(markers(map).isEmpty());
        // An empty answer shows no toast; only a failed request shows a message.
        assertNull(Ui.toast());
        // With the server gone a camera move says to check the network and leaves the map as it was.
        server.stop();
        pinch(map, 39.9965, 116.4703, 16);
        assertEquals("检查网络连接", Ui.toast());
        // The markers stay as the Shanghai view left them, which was empty.
        assertTrue(markers(map).isEmpty());
    }
}
