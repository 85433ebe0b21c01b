/*
 * Covers the app's start: the splash with its terms dialog, the guide, the main screen and its
 * tabs, recreation, the update check and download, storing the location, and the second tab host.
 * Each test gets a fresh BackendServer and has no session unless it logs in itself. Delayed steps
 * are moved on with Ui.wait, and the screen that starts next is read with Ui.next. Stored flags
 * such as XIEYI_TIPS carry over within a test, so a second launch sees the first one's choice.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.GuideActivity;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.MainGroupActivity;
import com.sybetix.miaoxu.view.ui.SplashActivity;
import com.sybetix.miaoxu.view.ui.WebViewActivity;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.maps.MapsFragment;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.order.OrderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.zip.ZipFile;

import agreement.AgreementDialog;
import app.util.AppPrefs;
import app.util.ConfigPrefs;
import permission.PermissionHelper;

/** The start and its jobs: terms, main tabs, update check, location, the other tab host. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = Ui.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean shown(Fragment f) {
        // Tabs switch by hiding fragments, so a fragment counts as shown only when it is added and
        // not hidden; isAdded alone would also count the inactive tabs.
        return f.isAdded() && !f.isHidden();
    }

    // ------------------------------------------------------------------ the start

    @Test
    public void startShowsAgreementThenGuideThenMainWithHomeList() throws Exception {
        Activity splash = Ui.launch();
        assertTrue(splash instanceof SplashActivity);
        AgreementDialog agreement = (AgreementDialog) Ui.dialog();
        assertTrue(agreement.isShowing());
        // Going by the texts, refuseButton is the one that reads 同意 and goes on, while agreeButton
        // reads 不同意并退出 and closes the app.
        assertEquals("同意", agreement.refuseButton.getText().toString());
        assertEquals("不同意并退出", agreement.agreeButton.getText().toString());

        agreement.refuseButton.performClick();
        // The splash moves on only after its delay, so two seconds pass before the guide is read.
        Ui.wait(Duration.ofSeconds(2));
        GuideActivity guide = Ui.next(splash);
        assertNotNull(guide);
        assertTrue(splash.isFinishing());

        guide.tvStart.performClick();
        MainActivity main = Ui.next(guide);
        Ui.wait(Duration.ofSeconds(1));
        String texts = Ui.texts(main);
        // The tab names, the city and the four stations of the stub's home list must all appear on
        // the main screen.
        for (String s : new String[]{"首页", "地图", "订单", "我的", "北京市", "望京科技园充电站", "国贸商圈充电站",
                "中关村软件园充电站", "西单大悦城充电站"}) {
            assertTrue(s + " in\n" + texts, texts.contains(s));
        }
        assertTrue(shown(main.fragments.get(0)));
    }

    // ------------------------------------------------------------------ the start's jobs

    /** The three links open their pages; going on is stored, so the next start skips the dialog. */
    @Test
    public void agreementLinksAndSecondStart() throws Exception {
        SplashActivity splash = (SplashActivity) Ui.launch();
        AgreementDialog agreement = splash.agreementDialog;
        Spanned text = (Spanned) agreement.contentView.getText();
        // The three clickable spans come back in text order, which is the order of the pages
        // table.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        String[][] pages = {{"用户协议以及保护声明", "useagreeAndStatement.html"}, {"隐私政策", "privacyPolicy.html"},
                {"使用协议", "userAgreement.html"}};
        for (int i = 0; i < 3; i++) {
            links[i].onClick(agreement.contentView);
            WebViewActivity web = Ui.next(splash);
            assertEquals(pages[i][0], web.getIntent().getStringExtra("title"));
            // Each link starts a WebViewActivity whose title extra and top bar match the link's
            // name and whose URL ends with that page's file.
            assertTrue(web.getIntent().getStringExtra("web_url").endsWith(pages[i][1]));
            assertEquals(pages[i][0], web.topbar.titleView.getText().toString());
        }

        agreement.refuseButton.performClick();
        assertFalse(agreement.isShowing());
        // Going on stores XIEYI_TIPS as false, which the second launch below reads in order to
        // skip the dialog.
        assertFalse(AppPrefs.getBoolean2("XIEYI_TIPS", true));
        Ui.wait(Duration.ofSeconds(2));
        assertTrue(Ui.next(splash) instanceof GuideActivity);

        // The second start: no dialog and no guide, the main screen after the delay.
        SplashActivity again = (SplashActivity) Ui.launch();
        assertNull(again.agreementDialog);
        // Nothing starts before the delay runs out; after 1.1 seconds the main screen starts
        // without the guide.
        assertNull(Ui.next(again));
        Ui.wait(Duration.ofMillis(1100));
        assertTrue(Ui.next(again) instanceof MainActivity);
    }

    /** The other button closes the app and goes nowhere. */
    @Test
    public void agreementCloseButtonEndsTheApp() throws Exception {
        SplashActivity splash = (SplashActivity) Ui.launch();
        // This button finishes the splash and starts no screen, even after the delay.
        splash.agreementDialog.agreeButton.performClick();
        Ui.wait(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        assertNull(Ui.next(splash));
    }

    /** The four tabs switch fragments; orders, my and scan ask for login without a session. */
    @Test
    public void tabsSwitchAndAskForLogin() {
        MainActivity main = Ui.open(MainActivity.class);
        assertTrue(main.fragments.get(0) instanceof HomeFragment);
        main.tvFenlei.performClick();
        Ui.settle();
        assertTrue(main.fragments.get(1) instanceof MapsFragment);
        assertTrue(shown(main.fragments.get(1)));
        assertFalse(shown(main.fragments.get(0)));
        // Without a session the orders tab, the my tab and the scan button each start
        // LoginActivity and leave the map tab shown.
        for (View v : new View[]{main.tvGouwuche, main.tvMy, main.ivQrscan}) {
            v.performClick();
            Ui.settle();
            assertEquals(LoginActivity.class.getName(), Ui.started(main));
        }
        assertTrue(shown(main.fragments.get(1)));

        // After login the same tab buttons switch fragments instead of starting the login screen.
        Ui.login(server, "13800000001");
        main.tvGouwuche.performClick();
        Ui.settle();
        assertTrue(main.fragments.get(2) instanceof OrderListFragment);
        assertTrue(shown(main.fragments.get(2)));
        main.tvMy.performClick();
        Ui.settle();
        assertTrue(main.fragments.get(3) instanceof MyFragment);
        assertTrue(shown(main.fragments.get(3)));
        assertFalse(shown(main.fragments.get(2)));
        main.tvShangcheng.performClick();
        Ui.settle();
        assertTrue(shown(main.fragments.get(0)));
        assertFalse(shown(main.fragments.get(3)));
    }

    /** Main rebuilt by the system on the map tab shows that tab again and still switches tabs. */
    @Test
    public void mainRebuiltKeepsItsTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        controller.get().tvFenlei.performClick();
        Ui.settle();
        // recreate rebuilds the activity as the system does; the new instance's fragments are
        // checked, and it must show the map tab again and still switch tabs.
        MainActivity main = controller.recreate().get();
        Ui.settle();
        assertTrue(shown(main.fragments.get(1)));
        assertFalse(shown(main.fragments.get(0)));
        main.tvShangcheng.performClick();
        Ui.settle();
        assertTrue(shown(main.fragments.get(0)));
        assertFalse(shown(main.fragments.get(1)));
    }

    /** Another version on the server asks for storage, shows its notes and downloads the file. */
    @Test
    public void updateCheckDownloadsTheServersFile() throws Exception {
        server.setAppVersion("1.1", "新增充电预约", "修复支付问题");
        // Package installs are allowed, so the finished download ends in an install Intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = Ui.open(MainActivity.class);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission result is delivered to the request fragment found by its tag, as the
        // system would do; a result of 0 is PERMISSION_GRANTED.
        Fragment ask = main.getSupportFragmentManager().findFragmentByTag("permission_request");
        ask.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        Ui.settle();

        AlertDialog update = main.updateDialog;
        assertTrue(update.isShowing());
        String texts = Ui.texts(update.getWindow().getDecorView());
        assertTrue(texts, texts.contains("发现新版本") && texts.contains("新增充电预约") && texts.contains("修复支付问题"));
        // The progress bar stays hidden until the download is accepted.
        assertEquals(View.GONE, main.progressBar.getVisibility());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        Intent installer = null;
        // The download needs real time, so the loop sleeps up to 100 times 50 ms, five seconds in
        // all, and settles after each sleep to deliver its result.
        for (int i = 0; i < 100 && installer == null; i++) {
            Thread.sleep(50);
            Ui.settle();
            installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The install comes after a full download: the progress reads 100 and the dialog is gone.
        assertEquals(100, main.progressBar.getProgress());
        assertFalse(update.isShowing());
        // A device takes the file only through the app's file provider, not as a file:// path.
        assertEquals("content", installer.getData().getScheme());
        assertEquals("com.sybetix.miaoxu.fileprovider", installer.getData().getAuthority());
        // The URI's last segment names the file in the external cache directory; it must open as a
        // zip containing version.txt, so it is the server's file.
        try (ZipFile apk = new ZipFile(new File(main.getExternalCacheDir(), installer.getData().getLastPathSegment()))) {
            assertNotNull(apk.getEntry("version.txt"));
        }
    }

    /** The location client stores the fix and the home screen takes its city. */
    @Test
    public void locationIsStoredAndShownOnHome() {
        // The location client reads latitude, longitude, city name and city id from this property.
        // It stays set for later tests in the same run unless cleared, as
        // noNetworkSameVersionAndNoLocation does.
        System.setProperty("miaoxu.location", "31.2304,121.4737,上海市,021");
        MainActivity main = Ui.open(MainActivity.class);
        assertEquals("上海市", ConfigPrefs.getCityName(main));
        assertEquals("021", ConfigPrefs.getChooseCityId(main));
        assertEquals(31.2304, ConfigPrefs.getLatitude(main), 1e-4);
        assertEquals(121.4737, ConfigPrefs.getMyLongitude(main), 1e-4);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The home fragment's view shows the stored city, so the fix reached the screen as well as
        // the preferences.
        assertTrue(Ui.texts(home.getView()).contains("上海市"));
    }

    /** The other tab host, started with an Intent, switches its four tabs. */
    @Test
    public void mainGroupTabsSwitch() {
        MainGroupActivity group = Ui.open(new Intent(RuntimeEnvironment.getApplication(), MainGroupActivity.class));
        List<Fragment> f = group.fragments;
        assertTrue(shown(f.get(0)));
        View[] tabs = {group.activityMainBatteryRb, group.activityMainCarRb, group.activityMainMyRb, group.activityMainHomeRb};
        // Clicking battery, car, my and home in turn must show fragments 1, 2, 3 and 0, with
        // exactly one fragment shown each time.
        int[] expect = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            Ui.settle();
            for (int k = 0; k < 4; k++) {
                assertEquals("tab " + i + " fragment " + k, k == expect[i], shown(f.get(k)));
            }
        }
    }

    // ------------------------------------------------------------------ the rules the jobs rest on

    /** No backend shows the network message; the same version shows nothing; no location fix shows the error. */
    @Test
    public void noNetworkSameVersionAndNoLocation() {
        server.stop();
        // With the stub stopped before opening, the first request fails, so the network toast
        // appears and no update dialog is built.
        MainActivity main = Ui.open(MainActivity.class);
        assertEquals("检查网络连接", Ui.toast());
        assertNull(main.updateDialog);

        // A new stub answers again. With the location property cleared, the same version asks for
        // no permission and builds no dialog.
        server = Ui.backend();
        System.clearProperty("miaoxu.location");
        // Clears the toasts from the first opening, so only this opening's 定位失败 is counted.
        ShadowToast.reset();
        main = Ui.open(MainActivity.class);
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(main.updateDialog);
        assertTrue(ShadowToast.showedToast("定位失败"));
        // A failed fix stores 定位失败 as the city name.
        assertEquals("定位失败", ConfigPrefs.getCityName(main));
    }
}
