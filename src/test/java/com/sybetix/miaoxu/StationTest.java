/*
 * Tests the station screens against the test backend and checks only the text a person would see:
 * the station details page, its terminal list, the station group chat and the price list. Each
 * test gets a fresh server, and setUp grants location permission before any screen opens. Tests
 * log in through the login screen and reach a station by tapping its row in the home list. Between
 * two views they change server state (a booking, chat membership, the session) to check that the
 * screen reloads from the server rather than keeping what it showed before.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.BaseWebActivity;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;
import com.sybetix.miaoxu.view.ui.home.PriceListActviity;

import app.util.ConfigPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Station details, terminals, group chat and prices. */
@RunWith(RobolectricTestRunner.class)
public class StationTest {

    /**
     * Name of station 101, the first row of the home list; the header check builds its expected
     * text from it.
     */
    private static final String WANGJING = "望京科技园充电站";

    private BackendServer server;

    @Before
    public void setUp() {
        server = Ui.backend();
        // Granted before any screen is created, so screens that check the location permission find
        // it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the home list's station in row {@code row} (nearest first: 101 望京, 102 国贸) as a person would. */
    private static ActivityController<PowerDetailsActivity> station(int row) {
        // A new main screen each call, so each returned details screen comes from its own tap
        // rather than from an earlier screen.
        MainActivity main = Ui.open(MainActivity.class);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The click only records the start intent; the next statement creates the details screen
        // from it.
        home.recyclelist.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.order_item_layout).performClick();
        // The controller is returned, not just the activity, so a test can drive pause and resume
        // on this screen later.
        ActivityController<PowerDetailsActivity> details =
                Robolectric.buildActivity(PowerDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Waits for the station and terminal answers so callers can read the screen straight away.
        Ui.settle();
        return details;
    }

    private static PowerDetailsActivity openStation(int row) {
        return station(row).get();
    }

    /** What terminal row {@code i} shows once the list is scrolled to it (the header is row 0 of the list). */
    private static String terminal(PowerDetailsActivity details, int i) {
        // The list's header is adapter position 0, so terminal i sits at position i + 1; it is
        // scrolled to first because a row that is not laid out has no view holder.
        details.recycle.scrollToPosition(i + 1);
        Ui.settle();
        return Ui.texts(details.recycle.findViewHolderForAdapterPosition(i + 1).itemView);
    }

    private static void click(View v) {
        v.performClick();
        Ui.settle();
    }

    @Test
    public void detailsTerminalsRefreshLoadMoreAndNavigate() {
        Ui.login(server, "13800000020");
        PowerDetailsActivity details = openStation(0);
        String shown = Ui.texts(details);
        // The distance reads 0.0km because the location Ui.backend sets is the same coordinate as
        // the navigation end checked below.
        assertTrue(shown, shown.startsWith("导航\n0.0km\n" + WANGJING + "\n北京市朝阳区望京街10号地下停车场\n营业时间：00:00-24:00\n服务提供：喵续能源\n"));
        // AC guns: 1 of 1 free; DC guns: 3 of 4 free (one is out of order); the price now, its period; the station's terms.
        assertTrue(shown, shown.contains("服务提供：喵续能源\n交流 \n空闲1\n/共1\n直流 \n空闲3\n/共4\n电价 \n"));
        // (?s) lets .* cross newlines; the price and its period are matched by shape only, since
        // which period applies depends on the clock.
        assertTrue(shown, shown.matches("(?s).*\n0\\.\\d\\d\n 元/度\n时段 \n\\d\\d:00-\\d\\d:00\n停车服务：前2小时免费\n.*"));
        // The header's count of 3 matches the adapter's 3 rows checked next.
        assertTrue(shown, shown.contains("终端列表(3)\n服务费："));
        assertTrue(shown, shown.contains("电费折扣：0.95\n服务费折扣：0.80\n"));
        assertEquals(3, details.stationAdapter.getData().size());
        assertEquals("充电桩: 1号直流桩\n车位号：2\n直流桩： \n空闲枪口: 2， 充电中枪口：0\n空闲\n", terminal(details, 0));
        assertEquals("充电桩: 3号交流桩\n车位号：1\n交流桩： \n空闲枪口: 1， 充电中枪口：0\n空闲\n", terminal(details, 2));

        // Load more past the only page adds nothing.
        Ui.drag(details.swip, -300);
        // The pull raises pageNo from 1 to 2 even though the second page adds no rows.
        assertEquals("the pull asked for page 2", 2, details.pageNo);
        assertEquals(3, details.stationAdapter.getData().size());

        // Someone books a DC gun; a pull down shows the station and its terminals anew, not twice.
        server.giveBalance("13800000020", 50);
        // Afterwards the station's DC free count drops from 3 to 2 and terminal 0's free guns from
        // 2 to 1, so this pile is terminal 0's.
        server.book("13800000020", "10100001", "2");
        details.recycle.scrollToPosition(0);
        Ui.settle();
        // Pulled down from the list's top, as Ui.refresh does, so the gesture reloads the list
        // instead of scrolling it.
        Ui.drag(details.swip, 300);
        // Still 3 rows after the reload, so the refresh replaced the list instead of appending to
        // it.
        assertEquals(3, details.stationAdapter.getData().size());
        shown = Ui.texts(details);
        assertTrue(shown, shown.contains("空闲2\n/共4\n"));
        assertEquals("充电桩: 1号直流桩\n车位号：2\n直流桩： \n空闲枪口: 1， 充电中枪口：0\n空闲\n", terminal(details, 0));

        // Navigate: from the stored location to the station.
        details.recycle.scrollToPosition(0);
        Ui.settle();
        click(details.btnNavigate);
        // Reads the parameters of the last route request made through AmapNaviPage.
        AmapNaviParams route = AmapNaviPage.getLastParams();
        assertEquals("北京市朝阳区望京街10号地下停车场", route.getEnd().getName());
        assertEquals(39.9965, route.getEnd().getCoordinate().latitude, 1e-6);
        assertEquals(116.4703, route.getEnd().getCoordinate().longitude, 1e-6);
        assertEquals("北京市", route.getStart().getName());
        // The start is checked to 1e-4 rather than 1e-6, so any point within about that distance
        // of the configured location passes.
        assertEquals(39.9965, route.getStart().getCoordinate().latitude, 1e-4);
    }

    @Test
    public void joinStationChatAndOpenIt() {
        Ui.login(server, "13800000021");
        PowerDetailsActivity details = openStation(0);
        assertEquals(View.VISIBLE, details.tvJson.getVisibility());
        assertEquals("加入群聊", details.tvJson.getText().toString());
        click(details.tvJson);
        // The toast and the new label both come from the join answer, so they are checked after
        // the click has settled.
        assertEquals("成功加入群聊", Ui.toast());
        assertEquals("群聊天", details.tvJson.getText().toString());

        click(details.tvJson);
        // Consumes the recorded start intent and creates the chat web screen from it.
        BaseWebActivity chat = Ui.next(details);
        // The URL carries station 101 and the logged-in uid, read from the new screen's
        // preferences.
        assertEquals(server.baseUrl() + "chat/room.html?station_id=101&uid=" + ConfigPrefs.getLoginUserId(chat),
                chat.getIntent().getStringExtra("URL"));
        assertTrue(Ui.texts(chat).contains("群聊天"));

        // The server keeps the membership: the station opened again offers the chat at once.
        assertEquals("群聊天", openStation(0).tvJson.getText().toString());
    }

    @Test
    public void chatWithoutChatRoomOrSession() throws Exception {
        // 国贸 has no chat: the button goes away and the server's message shows.
        Ui.login(server, "13800000022");
        PowerDetailsActivity details = openStation(1);
        // Station 102 has no chat room: the button is hidden and the server's message is shown as
        // a toast.
        assertEquals(View.GONE, details.tvJson.getVisibility());
        assertEquals("该站点暂无群聊", Ui.toast());

        // A session that ended on the server: back on the screen, the login screen opens and the app logs out.
        ActivityController<PowerDetailsActivity> back = station(0);
        details = back.get();
        // The session ends on the server only; the app still holds its login until the next
        // request is rejected.
        Ui.logoutElsewhere(server);
        // Pausing and resuming makes the screen request its data again, and that request meets the
        // ended session.
        back.pause().resume();
        Ui.settle();
        assertEquals("请重新登录", Ui.toast());
        assertEquals(LoginActivity.class.getName(), Ui.started(details));
        // The rejected session also clears the app's own login, not just the server's.
        assertTrue(!ConfigPrefs.isLoggedIn(details));

        // No session at all: the join button leads to the login screen.
        details = openStation(0);
        // With no session the join label still shows; only tapping it leads to the login screen.
        assertEquals("加入群聊", details.tvJson.getText().toString());
        click(details.tvJson);
        assertEquals(LoginActivity.class.getName(), Ui.started(details));
    }

    @Test
    public void priceListForStation() {
        // The station id travels as a string extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PriceListActviity.class).putExtra("station_id", "101");
        PriceListActviity prices = Ui.open(start);
        // Three periods, each with two per-kWh prices, in the order the server lists them.
        assertEquals("价格详情\n00:00-08:00\n0.35元/度\n0.40元/度\n08:00-18:00\n0.85元/度\n0.60元/度\n"
                + "18:00-24:00\n0.65元/度\n0.50元/度\n", Ui.texts(prices));
    }

    @Test
    public void priceListOfUnknownStationOrWithoutNetwork() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PriceListActviity.class).putExtra("station_id", "999");
        PriceListActviity prices = Ui.open(start);
        assertEquals("站点不存在", Ui.toast());
        assertEquals(0, prices.recycle.getAdapter().getItemCount());
        // The loading dialog field is null, so no dialog is left over after the error answer.
        assertTrue(prices.loadingDialog == null);

        // The stopped server turns the next request into a network failure rather than a server
        // error answer.
        server.stop();
        // The same intent now carries the known station 101, so the empty list is caused by the
        // network alone.
        start.putExtra("station_id", "101");
        prices = Ui.open(start);
        assertEquals("检查网络连接", Ui.toast());
        assertEquals(0, prices.recycle.getAdapter().getItemCount());
    }
}
