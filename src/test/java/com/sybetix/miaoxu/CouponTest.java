/*
 * Runs Robolectric tests of the coupon and points screens against a BackendServer that the test
 * starts. setUp starts the server, grants location and storage permissions through the shadow
 * application and logs in PHONE. tearDown stops the server, so every test starts from fresh server
 * state. Each test seeds points, balance or coupons through the server or through post to its PHP
 * endpoints. It then drives the screens through the Ui helpers and checks adapter counts, row
 * texts, toasts, started activities and the logged-in flag.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.CoffeeCouponListFragment;
import com.sybetix.miaoxu.view.ui.my.CouponActivity;
import com.sybetix.miaoxu.view.ui.my.CouponListFragment;
import com.sybetix.miaoxu.view.ui.my.IntegralActivity;
import com.sybetix.miaoxu.view.ui.my.IntegralHistoryActivity;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.ConfigPrefs;

/** Coupons and points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CouponTest {

    /**
     * The phone number every test logs in with and seeds points or balance for.
     */
    static final String PHONE = "13800001717";

    BackendServer server;

    @Before
    public void setUp() {
        server = Ui.backend();
        // Permissions are granted before login, so checks for them succeed on screens opened later
        // in each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsCouponsByStatusWithPaging() {
        // Eleven unused coupons (two welcome ones and ten bought with points), one used in a charge.
        server.givePoints(PHONE, 1000);
        // 1000 points buy coupon 3 ten times. With the two welcome coupons that makes twelve, and
        // the charge below spends one, leaving the eleven unused coupons of the comment above.
        for (int i = 0; i < 10; i++) {
            post("integral_exchange.php", "coupon_id", "3");
        }
        server.giveBalance(PHONE, 100);
        // The uc_id of the first unused coupon is the one spent in the charge on the next line.
        String welcome = post("coupon.php", "status", "0").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("uc_id").getAsString();
        Ui.charge(server, "10100001", "1", "1", "30", 20, welcome);

        MyFragment my = Ui.myTab();
        assertTrue("no my tab", my.isAdded());
        // The first grid tile is checked only through the intent it starts (type "2"); the coupon
        // screen itself is opened through llCoupon.
        my.recycle.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent fromGrid = shadowOf(my.getActivity()).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), fromGrid.getComponent().getClassName());
        assertEquals("2", fromGrid.getStringExtra("type"));
        my.llCoupon.performClick();
        CouponActivity coupons = Ui.next(my.getActivity());
        assertTrue(Ui.texts(coupons).contains("优惠券"));
        CouponListFragment charge = charge(coupons);
        // Eleven unused coupons show as 10 on the first page; a load-more adds the 11th, and a
        // refresh brings the list back to 10, which shows that a refresh replaces the rows and
        // does not append to them.
        assertEquals(10, charge.adapter.getItemCount());
        String row = Ui.texts(charge.recycle.getChildAt(1));
        assertTrue(row, row.contains("充电券") && row.contains("使用门槛：满50元即可使用"));
        Ui.loadMore(charge.recycle, charge.swip);
        assertEquals(11, charge.adapter.getItemCount());
        Ui.refresh(charge.recycle, charge.swip);
        assertEquals(10, charge.adapter.getItemCount());

        // The other pages list the coupons by status.
        coupons.tvCoffee.performClick();
        Ui.settle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 1 is the pager's second page.
        CoffeeCouponListFragment page = (CoffeeCouponListFragment) coupons.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.content_panle + ":1");
        assertEquals(10, page.couponAdapter.getItemCount());
        page.tvNew.performClick();
        Ui.settle();
        // The tvNew filter lists a single coupon with a 20-yuan threshold, the same threshold as
        // the welcome coupon spent in the charge.
        assertEquals(1, page.couponAdapter.getItemCount());
        assertTrue(Ui.texts(page.recycle.getChildAt(0)).contains("使用门槛：满20元即可使用"));
        page.tvOld.performClick();
        Ui.settle();
        assertEquals(0, page.couponAdapter.getItemCount());

        // A row's tap has the server judge the coupon: with no charge amount, 满50减10 is refused.
        page.tvUser.performClick();
        Ui.settle();
        // After tvUser is chosen, row 1 is tapped on its rv_on_coupon view; the refusal in the
        // toast comes from the server.
        page.recycle.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_on_coupon).performClick();
        Ui.settle();
        assertEquals("充电金额满50元可用", Ui.toast());
    }

    @Test
    public void orderChecksPickedCoupon() {
        OrderChoiceActivity order = Ui.orderChoice("10100001");
        // The first amount on the list sets chargeMoney to "10".
        Ui.tap(order.recycleCharge, 0);
        assertEquals("10", order.chargeMoney);
        CouponActivity coupons = Ui.couponPicker(order);
        CouponListFragment page = charge(coupons);
        // A fresh account has only the two welcome coupons.
        assertEquals(2, page.adapter.getItemCount());
        // The welcome 5 off needs 20 yuan of charging.
        pick(page, 0);
        // 10 yuan is below the 20-yuan threshold, so the coupon is refused and the picker stays
        // open.
        assertEquals("充电金额满20元可用", Ui.toast());
        assertFalse(coupons.isFinishing());
        // The 20% service discount of this station applies.
        String rule = Ui.texts(page.recycle.getChildAt(1));
        assertTrue(rule, rule.contains("电费折扣:100%  服务费折扣:80%"));
        // The discount coupon is accepted, so the picker finishes; returnResult then hands its
        // result to the order screen.
        pick(page, 1);
        assertTrue(coupons.isFinishing());
        Ui.returnResult(order, coupons);
        Ui.settle();
        assertEquals("折扣券", order.tvCoupons.getText().toString());
        assertEquals(page.adapter.getData().get(1).getUc_id(), order.couponId);
    }

    @Test
    public void pointsBuyCouponsAndShowHistory() {
        server.givePoints(PHONE, 120);
        MyFragment my = Ui.myTab();
        assertTrue("no my tab", my.isAdded());
        my.llIntegral.performClick();
        IntegralActivity points = Ui.next(my.getActivity());
        assertNotNull(points);
        // 120 points are enough for one 100-point exchange, which leaves the 20 checked below; a
        // second try fails because 20 < 100.
        assertEquals(2, points.adapter.getItemCount());
        String row = Ui.texts(points.recycle.getChildAt(0));
        assertTrue(row, row.contains("满50减10") && row.contains("100积分"));

        points.recycle.getChildAt(0).performClick();
        Ui.settle();
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("兑换成功"));
        assertEquals(20, post("user.php").getAsJsonObject("data").get("integral").getAsInt());
        points.recycle.getChildAt(0).performClick();
        Ui.settle();
        assertEquals("积分不足", Ui.toast());

        points.tvIntegralList.performClick();
        IntegralHistoryActivity history = Ui.next(points);
        // The history shows two rows, and row 0 is the 100-point spend.
        assertEquals(2, history.adapter.getItemCount());
        String log = Ui.texts(history.recycle.getChildAt(0));
        assertTrue(log, log.contains("满50减10") && log.contains("-100"));

        my.llCoupon.performClick();
        CouponActivity coupons = Ui.next(my.getActivity());
        // Three coupons: the two welcome ones plus the one just bought.
        assertEquals(3, charge(coupons).adapter.getItemCount());
        assertTrue(Ui.texts(charge(coupons).recycle).contains("使用门槛：满50元即可使用"));
    }

    /** A history page that failed to load (no network) is asked for again on the next pull. */
    @Test
    public void pointsHistoryPageLostToTheNetworkIsLoadedAgain() {
        // Eleven grants of 10 points give eleven history rows, so the first page shows 10 of them.
        for (int i = 0; i < 11; i++) {
            server.givePoints(PHONE, 10);
        }
        MyFragment my = Ui.myTab();
        my.llIntegral.performClick();
        IntegralActivity points = Ui.next(my.getActivity());
        points.tvIntegralList.performClick();
        IntegralHistoryActivity history = Ui.next(points);
        assertEquals(10, history.adapter.getItemCount());

        // A server that is started and then stopped gives a base URL that nothing listens on; with
        // miaoxu.api pointed there, the load-more fails with a network error.
        BackendServer gone = BackendServer.start();
        gone.stop();
        System.setProperty("miaoxu.api", gone.baseUrl());
        Ui.loadMore(history.recycle, history.swip);
        assertEquals("检查网络连接", Ui.toast());
        System.setProperty("miaoxu.api", server.baseUrl());
        // After the URL is restored, the retry brings in the 11th row, which shows that the failed
        // page was not skipped.
        Ui.loadMore(history.recycle, history.swip);
        assertEquals(11, history.adapter.getItemCount());
    }

    @Test
    public void couponRefusalsAndExpiredSession() {
        // No amount chosen: the picker does not open.
        OrderChoiceActivity order = Ui.orderChoice("10300001");
        order.llCoupons.performClick();
        Ui.settle();
        assertEquals("请选择或输入充电金额", Ui.toast());
        // With no amount chosen, the order screen starts no activity.
        assertEquals(null, shadowOf(order).getNextStartedActivity());

        // On the second page of coupons the Wangjing discount (row 2) does not apply at this station.
        server.givePoints(PHONE, 450);
        // Nine exchanges of coupon 4 plus the two welcome coupons make 11, so a load-more is
        // needed before all 11 are listed.
        for (int i = 0; i < 9; i++) {
            post("integral_exchange.php", "coupon_id", "4");
        }
        Ui.tap(order.recycleCharge, 2);
        CouponActivity coupons = Ui.couponPicker(order);
        CouponListFragment page = charge(coupons);
        Ui.loadMore(page.recycle, page.swip);
        assertEquals(11, page.adapter.getItemCount());
        // Scrolling back to the top makes sure row 1 has a view holder for pick to tap.
        page.recycle.scrollToPosition(0);
        Ui.settle();
        pick(page, 1);
        assertEquals("该优惠券不适用于此站点", Ui.toast());

        // A lapsed session sends the person to log in.
        Ui.logoutElsewhere(server);
        // Once the session is ended on the server side, the refresh gets the expired-session
        // reply, which shows a toast, starts the login screen and clears the logged-in flag.
        Ui.refresh(page.recycle, page.swip);
        assertEquals("登录已失效，请重新登录", Ui.toast());
        assertEquals(LoginActivity.class.getName(),
                Ui.started(coupons));
        assertFalse(ConfigPrefs.isLoggedIn(coupons));
    }

    // ------------------------------------------------------------------ helpers

    /** The charging coupons, the pager's first page. */
    private static CouponListFragment charge(CouponActivity coupons) {
        return (CouponListFragment) coupons.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.content_panle + ":0");
    }

    private static void pick(CouponListFragment page, int row) {
        // Taps the row's rv_on_coupon view, not the row itself, and waits for the reply.
        page.recycle.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv_on_coupon).performClick();
        Ui.settle();
    }

    private JsonObject post(String path, String... kv) {
        // kv holds alternating keys and values for the request sent as the logged-in user to the
        // test server.
        return Ui.post(server, path, kv);
    }
}
