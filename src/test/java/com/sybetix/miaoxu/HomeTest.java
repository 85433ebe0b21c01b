/*
 * Tests the home tab for a user who is not logged in: the station list and its refresh, banner and
 * ad clicks, the city choice, keyword and hot searches, and the "more" list. setUp starts a
 * BackendServer, grants fine location, opens MainActivity and keeps its first fragment as the
 * HomeFragment that every test begins from. The server holds four Beijing stations; Wangjing (id
 * 101) lists before Guomao (id 102), so order checks compare their indexOf in the shown text.
 * Navigation buttons are checked through AmapNaviPage.getLastParams, and other screens through the
 * started-activity queue or Ui.next.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.WebViewActivity;
import com.sybetix.miaoxu.view.ui.home.CityChooseActivity;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.home.HomeSiteActivity;
import com.sybetix.miaoxu.view.ui.home.HotSearchActivity;
import com.sybetix.miaoxu.view.ui.home.HotSiteActivity;
import com.sybetix.miaoxu.view.ui.home.PowerDetailsActivity;
import com.sybetix.miaoxu.view.ui.home.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab's list, the city choice and the station search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The two stations whose relative order and presence the tests check by name.
     */
    private static final String WANGJING = "望京科技园充电站";
    private static final String GUOMAO = "国贸商圈充电站";

    private BackendServer server;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        server = Ui.backend();
        // Granted before MainActivity opens, so home has the permission from its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = Ui.open(MainActivity.class);
        home = (HomeFragment) main.fragments.get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Banner, ads, keywords and the stations nearest first; a pull refreshes; a row opens, its button navigates. */
    @Test
    public void homeListOpensAndNavigatesToStation() {
        String shown = Ui.texts(home.getView());
        // The keyword tags appear in this order, and the tag at position 2, "望京", is the one
        // keywordTagOpensSearch taps.
        assertTrue(shown, shown.contains("快充\n免费停车\n望京\n国贸\n中关村"));
        assertEquals(2, home.banner.getChildCount());
        assertEquals(2, home.grid.getAdapter().getItemCount());
        assertTrue(shown, shown.indexOf(WANGJING) < shown.indexOf(GUOMAO) && shown.contains("西单大悦城充电站")
                && shown.contains("中关村软件园充电站"));
        assertEquals(View.GONE, home.tips.getVisibility());

        // Kept so the test can show the pull replaced the adapter rather than reusing it.
        RecyclerView.Adapter<?> before = home.recyclelist.getAdapter();
        Ui.drag(home.swiplayout, 400);
        assertTrue(home.swiplayout.isRefreshing());
        // The layout calls its listener when its spinner animation ends, which Robolectric does not draw.
        home.onRefresh();
        // Settled after onRefresh so the reload has finished before the new adapter and spinner
        // state are read.
        Ui.settle();
        assertTrue("the pull reloads the list", home.recyclelist.getAdapter() != before);
        assertFalse(home.swiplayout.isRefreshing());
        assertEquals(4, home.recyclelist.getAdapter().getItemCount());

        View row = home.recyclelist.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.order_item_layout).performClick();
        Activity details = Ui.next(main);
        assertTrue(details instanceof PowerDetailsActivity);
        // The first row is the nearest station, Wangjing, with id 101.
        assertEquals("101", details.getIntent().getStringExtra("station_id"));
        assertTrue(Ui.texts(details).contains(WANGJING));

        row = home.recyclelist.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.yuding).performClick();
        // The row 1 button starts navigation from the current position to Guomao; the start is
        // checked only to 1e-4, the end to 1e-9.
        AmapNaviParams route = AmapNaviPage.getLastParams();
        assertEquals("北京市朝阳区建国门外大街1号东侧停车场", route.getEnd().getName());
        assertEquals(39.9965, route.getStart().getCoordinate().latitude, 1e-4);
        assertEquals(116.4703, route.getStart().getCoordinate().longitude, 1e-4);
        assertEquals(39.9087, route.getEnd().getCoordinate().latitude, 1e-9);
        assertEquals(116.4605, route.getEnd().getCoordinate().longitude, 1e-9);
    }

    /** A banner asks for login first, then opens its page or station; ads open theirs at once. */
    @Test
    public void bannerAndAdClicks() {
        home.banner.getChildAt(0).performClick();
        // Without login the first banner only opens login.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // Ads do not ask for login: ad 0 opens station 101 and ad 1 opens a web page on the
        // server's base URL.
        ad(0);
        Intent station = started();
        assertEquals(PowerDetailsActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("101", station.getStringExtra("station_id"));
        ad(1);
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "news/points.html", page.getStringExtra("web_url"));
        assertEquals("充电积分兑换优惠券", page.getStringExtra("title"));

        // After login the same first banner opens its web page, and the second opens station 101.
        Ui.login(server, "13800000091");
        home.banner.getChildAt(0).performClick();
        page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "news/new_user.html", page.getStringExtra("web_url"));
        home.banner.getChildAt(1).performClick();
        station = started();
        assertEquals(PowerDetailsActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("101", station.getStringExtra("station_id"));
    }

    /** The cities of allcity.json with letters and side bar; picking one reloads home for it. */
    @Test
    public void cityChoiceReloadsHome() {
        home.llAddr.performClick();
        CityChooseActivity city = Ui.next(main);
        assertNotNull(city);
        String shown = Ui.texts(city);
        assertTrue(shown, shown.contains("城市选择\n当前城市\n北京市\n热门城市\n北京市\n上海市\n广州市\n深圳市\n杭州市"));
        // The adapter holds 15 rows, one per city from allcity.json.
        assertEquals(15, city.cityAdapter.getCount());
        // Below the hot cities: all cities by their first letter, each letter heading its first city.
        city.listView.setSelection(1);
        Ui.settle();
        shown = Ui.texts(city.listView);
        assertTrue(shown, shown.startsWith("B\n北京市\nC\n"));

        // Index in cityList of the first city whose first letter is S, kept so the test can check
        // the scroll and name without hard-coding them.
        int firstS = -1;
        for (int i = 0; i < city.cityList.size() && firstS < 0; i++) {
            if (city.cityList.get(i).getDistrict_first_pin_yin().equals("S")) {
                firstS = i;
            }
        }
        // No city starts with A: the list stays; S goes to the first S city.
        Ui.touch(city.sideBar, MotionEvent.ACTION_DOWN, city.sideBar.getHeight() * (0.5f / 27));
        Ui.settle();
        assertEquals(1, city.listView.getFirstVisiblePosition());
        Ui.touch(city.sideBar, MotionEvent.ACTION_MOVE, city.sideBar.getHeight() * (18.5f / 27));
        Ui.settle();
        assertEquals("S", city.dialog_tv.getText().toString());
        assertEquals(View.VISIBLE, city.dialog_tv.getVisibility());
        // Plus one because the header row sits before cityList's first city.
        assertEquals(firstS + 1, city.listView.getFirstVisiblePosition());
        String name = city.cityList.get(firstS).getName();

        // The header row itself picks no city.
        city.listView.performItemClick(null, 0, 0);
        Ui.settle();
        assertFalse(city.isFinishing());
        // The position is shifted by the header count, while the id stays the index in cityList.
        city.listView.performItemClick(null, firstS + city.listView.getHeaderViewsCount(), firstS);
        Ui.settle();
        assertTrue(city.isFinishing());
        assertEquals(name, home.tvAddr.getText().toString());
        // The S city has no stations, so home empties its list and shows "该城市暂无电站".
        assertEquals(0, home.recyclelist.getAdapter().getItemCount());
        assertTrue(Ui.texts(home.getView()).contains("该城市暂无电站"));

        home.llAddr.performClick();
        city = Ui.next(main);
        // The hot cities are their own ListView inside the header; its first item, 北京市, brings
        // back the four stations.
        ListView hot = (ListView) city.listView.findViewById(R.id.city_listView);
        hot.performItemClick(null, 0, 0);
        Ui.settle();
        assertEquals("北京市", home.tvAddr.getText().toString());
        assertEquals(4, home.recyclelist.getAdapter().getItemCount());
        assertTrue(Ui.texts(home.getView()).contains(WANGJING));
    }

    /** A keyword tag opens the search with it; a typed keyword searches again; pulling up pages on. */
    @Test
    public void keywordTagOpensSearch() {
        home.recycle.findViewHolderForAdapterPosition(2).itemView.performClick();
        SearchActivity search = Ui.next(main);
        // The tapped tag fills the search box and only matching stations show.
        assertEquals("望京", search.etContent.getText().toString());
        String shown = Ui.texts(search);
        assertTrue(shown, shown.contains(WANGJING) && !shown.contains(GUOMAO));

        search.etContent.setText("充电站");
        search.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle();
        assertEquals(4, search.recycle.getAdapter().getItemCount());
        assertTrue(Ui.texts(search.recycle.getChildAt(0)).contains(WANGJING));

        Ui.loadMore(search.recycle, search.swip);
        // Pulling up asks for page 2; it is empty, so the four rows stay with none repeated.
        assertEquals(2, search.page);
        assertEquals("the second page is empty and nothing repeats", 4, search.recycle.getAdapter().getItemCount());

        // A new keyword after paging starts a new list.
        search.etContent.setText("国贸");
        search.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle();
        assertEquals(1, search.recycle.getAdapter().getItemCount());
        assertTrue(Ui.texts(search).contains(GUOMAO));
    }

    /** An empty keyword asks for one; a keyword nothing matches empties the list. */
    @Test
    public void searchEmptyAndUnmatchedKeywords() {
        home.btSeach.performClick();
        SearchActivity search = Ui.next(main);
        assertEquals(0, search.recycle.getAdapter().getItemCount());
        search.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword is refused with a toast before any search is sent.
        assertEquals("请输入关键字或位置", Ui.toast());

        search.etContent.setText("火星基地");
        search.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle();
        assertEquals(0, search.recycle.getAdapter().getItemCount());
        assertTrue(Ui.texts(search).contains("没有找到相关电站"));
        // After the search the loading view is gone, so only the empty message remains.
        assertEquals("no spinner stays", View.GONE, search.emptyview.getVisibility());

        // Without the network a pull says so, and the list can be pulled again.
        server.stop();
        Ui.refresh(search.recycle, search.swip);
        assertEquals("检查网络连接", Ui.toast());
        // The toast count after the first failed pull; a second pull must add exactly one more,
        // which shows the list was not left stuck refreshing.
        int toasts = ShadowToast.shownToastCount();
        Ui.refresh(search.recycle, search.swip);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /** The search box shows hot searches and circles; a circle lists its stations. */
    @Test
    public void hotSearchesListTheirStations() {
        HotSiteActivity hot = hotSite();
        String shown = Ui.texts(hot);
        assertTrue(shown, shown.contains("热门搜索\n快充\n免费停车\n望京\n国贸\n中关村\n商圈\n朝阳区\n海淀区\n西城区"));

        // The first circle, 朝阳区, lists Wangjing and Guomao but not Xidan.
        hot.recycleBusiness.findViewHolderForAdapterPosition(0).itemView.performClick();
        HotSearchActivity circle = Ui.next(hot);
        assertEquals("朝阳区", circle.etContent.getText().toString());
        shown = Ui.texts(circle.recycle);
        assertTrue(shown, shown.indexOf(WANGJING) < shown.indexOf(GUOMAO) && !shown.contains("西单"));
        // One page: pulling up fetches no more, pulling down reloads.
        Ui.loadMore(circle.recycle, circle.swip);
        assertTrue(circle.loadingMore);
        Ui.refresh(circle.recycle, circle.swip);
        assertFalse(circle.loadingMore);
        // Refreshing the one page still gives the same two stations.
        assertEquals(2, circle.resultAdapter.getItemCount());
        circle.recycle.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.order_item_layout).performClick();
        // Row 1 is Guomao, id 102.
        assertEquals("102", shadowOf(circle).getNextStartedActivity().getStringExtra("station_id"));
    }

    /** An empty keyword asks for one; a typed one replaces a hot search's stations, on refresh too. */
    @Test
    public void hotSearchKeywords() {
        HotSiteActivity hot = hotSite();
        // tvSear with an empty box only asks for a keyword.
        hot.tvSear.performClick();
        assertEquals("请输入关键字或位置", Ui.toast());
        hot.recycleSearch.findViewHolderForAdapterPosition(0).itemView.performClick();
        HotSearchActivity search = Ui.next(hot);
        // The first hot search lists three stations.
        assertEquals(3, search.resultAdapter.getItemCount());
        search.etContent.setText("国贸");
        search.tvSear.performClick();
        Ui.settle();
        // The refresh keeps the typed keyword, so the list stays at the one Guomao station.
        Ui.refresh(search.recycle, search.swip);
        assertEquals(1, search.resultAdapter.getItemCount());
        assertTrue(Ui.texts(search).contains(GUOMAO));

        // Without the network a pull says so, and the list can be pulled again.
        server.stop();
        Ui.refresh(search.recycle, search.swip);
        // No toast text is checked here; only that the second pull adds one toast.
        int toasts = ShadowToast.shownToastCount();
        Ui.refresh(search.recycle, search.swip);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /** "more" lists the stations nearest first; a row opens one, its button navigates. */
    @Test
    public void moreOpensAllStations() {
        home.tvMore.performClick();
        HomeSiteActivity more = Ui.next(main);
        String shown = Ui.texts(more);
        // The screen's title comes first, then the stations nearest first.
        assertTrue(shown, shown.startsWith("更多电站") && shown.indexOf(WANGJING) < shown.indexOf(GUOMAO));
        more.recycle.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_item_layout).performClick();
        assertEquals("101", shadowOf(more).getNextStartedActivity().getStringExtra("station_id"));
        more.recycle.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.yuding).performClick();
        assertEquals("北京市朝阳区建国门外大街1号东侧停车场", AmapNaviPage.getLastParams().getEnd().getName());
    }

    private HotSiteActivity hotSite() {
        // Tapping the home search box opens HotSiteActivity, which Ui.next takes from
        // MainActivity.
        home.etContent.performClick();
        return Ui.next(main);
    }

    /** Swipes the ad strip to the ad and clicks it. */
    private void ad(int position) {
        // Scrolled first so the ad's view holder exists; a holder off screen would be null.
        home.grid.scrollToPosition(position);
        Ui.settle();
        home.grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent started() {
        // Settles first so the click's navigation has happened, then requires an intent to be
        // there.
        Ui.settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
