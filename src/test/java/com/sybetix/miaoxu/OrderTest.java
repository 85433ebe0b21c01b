package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;
import agreement.MessageConfirmDialog;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.params.OrderDetailsParams;
import com.sybetix.miaoxu.model.params.PersonalOrderParams;
import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;
import com.sybetix.miaoxu.view.ui.order.OrderDetailsActivity;
import com.sybetix.miaoxu.view.ui.order.OrderFinishActivity;
import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity;
import org.robolectric.shadows.ShadowToast;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.order.OrderFragment;
import com.sybetix.miaoxu.view.ui.order.OrderListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;

/** Issue 13: the orders tab, an order's screen and the booking screens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private static final String PHONE = "13800000013";
    /** 国贸商圈充电站: one flat price, 1.70 yuan a kWh; both guns plugged in. */
    private static final String PILE = "10200001";

    private BackendServer server;

    @Before
    public void setUp() {
        server = Ui.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login(server, PHONE);
    }

    /** Logs in through the login screen as Ui.login does, waiting for each answer (the machine may be slow). */
    static void login(BackendServer server, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.btCode.performClick();
        until(() -> !login.codeKey.isEmpty());
        login.etCode.setText(String.valueOf(server.lastCode(phone)));
        login.btLogin.performClick();
        until(() -> ConfigPrefs.isLoggedIn(login));
        // The main screen the login opens is not looked at here.
        shadowOf(login).clearNextStartedActivities();
    }

    /** Runs the main looper until {@code done} holds (at most 60 s). */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        Ui.settle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Ui.settle();
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        forgetSubscribers();
    }

    /**
     * The event bus outlives a test (its class stays loaded), and screens of a finished test would still
     * answer the next test's events against a stopped server.
     */
    @SuppressWarnings("unchecked")
    static void forgetSubscribers() throws Exception {
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<Object, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    /** Job 1: the orders tab and its three pages, pull to refresh, load more, and the ORDER and ORDER_RESH events. */
    @Test
    public void ordersTabListsEachType() {
        server.giveBalance(PHONE, 70);
        for (int i = 0; i < 11; i++) {
            charge(server, "1", "1", "5", 10);
        }
        String unpaid = charge(server, "1", "2", "20", 10);
        String running = charge(server, "2", "1", "5", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        // "我的" → the grid's orders item posts ORDER, and the main screen turns to the orders tab.
        main.tvMy.performClick();
        MyFragment my = (MyFragment) main.fragments.get(3);
        until(() -> my.recycle.getChildCount() > 1);
        my.recycle.getChildAt(1).performClick();
        OrderListFragment orders = (OrderListFragment) main.fragments.get(2);
        until(() -> orders.isVisible() && orders.fragments.size() == 3);
        assertEquals(3, main.currentIndex);
        assertEquals("已完成", orders.tabTitle.getTabAt(0).getText().toString());
        assertEquals("充电中", orders.tabTitle.getTabAt(1).getText().toString());
        assertEquals("未完成", orders.tabTitle.getTabAt(2).getText().toString());

        OrderFragment paid = page(orders, 0);
        until(() -> paid.adapter.getData().size() == 10);
        assertTrue(Ui.texts(paid.recycle).contains("已支付"));
        paid.recycle.scrollToPosition(9);
        Ui.settle();
        pull(paid.swip, false);
        Ui.wait(Duration.ofSeconds(2));
        until(() -> paid.adapter.getData().size() == 11);

        OrderFragment charging = page(orders, 1);
        until(() -> charging.adapter.getData().size() == 1);
        assertTrue(Ui.texts(charging.recycle).contains("订单编号:" + running + "\n充电中"));
        // The charge ends; a pull down shows the page without it.
        stop(running);
        pull(charging.swip, true);
        Ui.wait(Duration.ofSeconds(2));
        until(() -> charging.adapter.getData().isEmpty());
        // A new charge posts ORDER_RESH in the app; the page reloads on it.
        String next = charge(server, "2", "1", "5", 1);
        EventBus.getDefault().post(new Event<>("ORDER_RESH", "ORDER_RESH"));
        until(() -> charging.adapter.getData().size() == 1);
        assertEquals(next, charging.adapter.getData().get(0).getCo_id());

        OrderFragment other = page(orders, 2);
        until(() -> other.adapter.getData().size() == 1);
        assertTrue(Ui.texts(other.recycle).contains("订单编号:" + unpaid + "\n充电时长：20分钟\n未支付"));
    }

    /** Job 2: an order opens its summary; 支付 leads to the payment check, 查看充电 to the live charge. */
    @Test
    public void orderOpensItsScreens() {
        server.giveBalance(PHONE, 10);
        String paid = charge(server, "1", "1", "5", 10);
        String unpaid = charge(server, "1", "2", "20", 10);
        String running = charge(server, "2", "1", "5", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        main.tvGouwuche.performClick();
        OrderListFragment orders = (OrderListFragment) main.fragments.get(2);
        until(() -> orders.fragments.size() == 3);

        OrderFinishActivity done = open(main, page(orders, 0));
        assertEquals(paid, done.tvOrderNum.getText().toString());
        assertEquals("5.00", done.tvMoneys.getText().toString());
        assertEquals("国贸商圈充电站", done.tvStateName.getText().toString());
        assertEquals("10200001号桩1号枪", done.tvDuankou.getText().toString());
        assertEquals("已支付", done.tv_order_state.getText().toString());
        assertEquals("1.70元", done.tvAveprice.getText().toString());
        assertEquals("2.94kWh", done.tvDianliang.getText().toString());
        assertEquals("账户余额", done.tvPayType.getText().toString());
        done.tvBack.performClick();
        assertTrue(done.isFinishing());

        OrderFinishActivity owed = open(main, page(orders, 2));
        assertEquals("未支付", owed.tv_order_state.getText().toString());
        assertEquals("34.00", owed.tvMoneys.getText().toString());
        assertEquals("支付", owed.tvBack.getText().toString());
        owed.tvBack.performClick();
        SubmitOrderActivity submit = Ui.next(owed);
        until(() -> submit.personalOrder != null);
        assertEquals(unpaid, submit.orderId);
        assertEquals("34.00", submit.tvMoney.getText().toString());
        assertEquals("账户余额：5.00元", submit.tvYue.getText().toString());
        assertEquals("直流桩", submit.tvType.getText().toString());

        OrderFinishActivity live = open(main, page(orders, 1));
        assertEquals("查看充电", live.tvBack.getText().toString());
        live.tvBack.performClick();
        until(() -> live.isFinishing());
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(RealTimeOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(running, next.getStringExtra("ids"));
    }

    /**
     * Job 3: screens nothing in the app starts, started here with the extras they read: an order's
     * details, the bookings list (start charging a booked order, stop a booking) and the booked order's choice.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void bookingScreens() throws Exception {
        server.giveBalance(PHONE, 30);
        String paid = charge(server, "2", "1", "5", 10);
        PersonalOrderParams show = new PersonalOrderParams();
        show.setToken(ConfigPrefs.getToken(RuntimeEnvironment.getApplication()));
        show.setUid(ConfigPrefs.getLoginUserId(RuntimeEnvironment.getApplication()));
        show.setPwd_hash(ConfigPrefs.getPwdHash(RuntimeEnvironment.getApplication()));
        show.setOrder_id(paid);
        show.setAct("charge_order_show");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("dataBean", NetworkUtils.createApi(server.baseUrl()).getPersonalOrders(show).execute().body().getData());
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        until(() -> details.detailsData != null);
        assertEquals("5.00", details.tvMoneys.getText().toString());
        assertEquals("10200001号桩2号枪", details.tvDuankou.getText().toString());
        assertEquals("已支付", details.tv_order_state.getText().toString());
        assertEquals("账户余额", details.tvPayType.getText().toString());

        String booked = server.book(PHONE, PILE, "1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderChargingFragment bookings = new OrderChargingFragment();
        Bundle args = new Bundle();
        args.putString("order_type", "10");
        bookings.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bookings).commitNow();
        until(() -> bookings.orderList.size() == 1);
        assertTrue(Ui.texts(bookings.recycle).contains("订单编号:" + booked + "\n"));
        assertTrue(Ui.texts(bookings.recycle).contains("已预约"));
        // 去充电 asks first; yes checks the pile and opens the booked order's choice.
        bookings.recycle.getChildAt(0).findViewById(R.id.tv_charge).performClick();
        ((MessageConfirmDialog) bookings.chargeDialog).confirmButton.performClick();
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        AppationOrderChoiceActivity choice = Ui.next(host);
        until(() -> !choice.chargePortIndex.isEmpty());
        assertEquals("电桩编号：" + PILE, choice.tvDianzhaungNum.getText().toString());
        choice.tvSure.performClick();
        assertEquals("请选择一种充电方式", toast());
        String[] empty = {"请输入充电时长(分钟)", "请输入充电金额，充电金额5元起", "请输入充电量(Kw)"};
        for (int i = 0; i < 3; i++) {
            Ui.settle();
            choice.recycle_charge_type.getChildAt(i).performClick();
            Ui.settle();
            choice.tvSure.performClick();
            assertEquals(empty[i], toast());
        }
        Ui.settle();
        choice.recycle_charge_type.getChildAt(1).performClick();
        choice.et_count.setText("5");
        Ui.settle();
        choice.tvSure.performClick();
        until(() -> choice.isFinishing());
        Intent live = shadowOf(choice).getNextStartedActivity();
        assertEquals(RealTimeOrderActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(booked, live.getStringExtra("ids"));
        assertEquals("30", state(booked));

        // Nothing in the app calls the bookings list's stop; the host calls it for a new booking.
        String second = server.book(PHONE, PILE, "2");
        bookings.swip.finishRefresh();
        pull(bookings.swip, true);
        Ui.wait(Duration.ofSeconds(2));
        until(() -> bookings.orderList.size() == 1 && bookings.orderList.get(0).getCo_id().equals(second));
        Method stop = OrderChargingFragment.class.getDeclaredMethod("stopAppointment", String.class);
        stop.setAccessible(true);
        stop.invoke(bookings, second);
        until(() -> bookings.orderList.isEmpty());
        assertEquals("取消预约成功", toast());
    }

    /** A charge that ended before 查看充电 shows the server's answer; an expired session sends the person to log in. */
    @Test
    public void endedChargeAndExpiredSession() throws Exception {
        server.giveBalance(PHONE, 10);
        String running = charge(server, "1", "1", "5", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        main.tvGouwuche.performClick();
        OrderListFragment orders = (OrderListFragment) main.fragments.get(2);
        until(() -> orders.fragments.size() == 3);
        OrderFinishActivity live = open(main, page(orders, 1));
        stop(running);
        live.tvBack.performClick();
        until(() -> "没有正在充电的订单".equals(toast()));
        assertTrue(!live.isFinishing() && shadowOf(live).peekNextStartedActivity() == null);

        GetUserinfoParams p = new GetUserinfoParams();
        p.setToken(ConfigPrefs.getToken(main));
        p.setUid(ConfigPrefs.getLoginUserId(main));
        p.setPwd_hash(ConfigPrefs.getPwdHash(main));
        assertEquals(200, NetworkUtils.createApi(server.baseUrl()).logout(p).execute().body().getCode());
        EventBus.getDefault().post(new Event<>("ORDER_RESH", "ORDER_RESH"));
        until(() -> !ConfigPrefs.isLoggedIn(main));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A booked charge the balance cannot cover asks the person to recharge, and its 去充值 opens the payment screen. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void bookedChargeShortOfMoney() {
        server.giveBalance(PHONE, 12);
        String booked = server.book(PHONE, PILE, "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppationOrderChoiceActivity.class).putExtra("order_id", booked);
        AppationOrderChoiceActivity choice = Robolectric.buildActivity(AppationOrderChoiceActivity.class, intent).setup().get();
        until(() -> !choice.chargePortIndex.isEmpty());
        choice.recycle_charge_type.getChildAt(1).performClick();
        choice.et_count.setText("50");
        Ui.settle();
        choice.tvSure.performClick();
        until(() -> choice.balanceDialog != null && choice.balanceDialog.isShowing());
        assertEquals("账户余额不足,请充值", choice.balanceDialog.messageView.getText().toString());
        choice.balanceDialog.confirmButton.performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10", state(booked));
    }

    /** Opens the first order of a page as a tap does, and waits for its figures. */
    private static OrderFinishActivity open(MainActivity main, OrderFragment page) {
        until(() -> page.adapter.getData().size() == 1);
        page.recycle.getChildAt(0).findViewById(R.id.ll_order_item_click).performClick();
        OrderFinishActivity order = Ui.next(main);
        until(() -> order.orderDetails != null);
        return order;
    }

    /** The order's state as the backend keeps it (through the app's order-details call). */
    private String state(String order) {
        OrderDetailsParams p = new OrderDetailsParams();
        p.setToken(ConfigPrefs.getToken(RuntimeEnvironment.getApplication()));
        p.setUid(ConfigPrefs.getLoginUserId(RuntimeEnvironment.getApplication()));
        p.setPwd_hash(ConfigPrefs.getPwdHash(RuntimeEnvironment.getApplication()));
        p.setOrderid(order);
        try {
            return NetworkUtils.createApi(server.baseUrl()).getOrderDetails(p).execute().body().getData().getOrder_state();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast (the app's toasts have their own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static OrderFragment page(OrderListFragment orders, int tab) {
        orders.contentPanle.setCurrentItem(tab);
        Ui.settle();
        return (OrderFragment) orders.fragments.get(tab);
    }

    /** Pulls a list down (refresh) or up (load more) by touch. */
    static void pull(View swip, boolean down) {
        float x = swip.getWidth() / 2f, y = swip.getHeight() / 2f, dy = down ? 300 : -300;
        long t = SystemClock.uptimeMillis();
        swip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        swip.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        swip.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        swip.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Stops a charge as the charge screen does, and polls until the backend settles it. */
    private void stop(String order) {
        try {
            ChargeParams p = params("stop");
            p.setOrder_id(order);
            assertEquals(200, NetworkUtils.createApi(server.baseUrl()).startCharge(p).execute().body().getCode());
            p.setAct("chargeload");
            assertEquals(199, NetworkUtils.createApi(server.baseUrl()).startCharge(p).execute().body().getCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * One charge through the app's own API, as the charge screens make it: start on a gun of PILE, then
     * up to {@code polls} polls (the backend settles the order once its limit is reached).
     */
    static String charge(BackendServer server, String gun, String mode, String limit, int polls) {
        try {
            ChargeParams p = params("start");
            p.setPileid(PILE);
            p.setChargePortIndex(gun);
            p.setChargeMode(mode);
            p.setChargeLimit(limit);
            p.setPay_type("1");
            p.setCoupon_id("");
            StartCharge start = NetworkUtils.createApi(server.baseUrl()).startCharge(p).execute().body();
            assertEquals(start.getMsg(), 200, start.getCode());
            ChargeParams load = params("chargeload");
            load.setOrder_id(start.getOrder_id());
            for (int i = 0; i < polls; i++) {
                if (NetworkUtils.createApi(server.baseUrl()).startCharge(load).execute().body().getCode() == 199) {
                    break;
                }
            }
            return start.getOrder_id();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static ChargeParams params(String act) {
        ChargeParams p = new ChargeParams();
        p.setToken(ConfigPrefs.getToken(RuntimeEnvironment.getApplication()));
        p.setUid(ConfigPrefs.getLoginUserId(RuntimeEnvironment.getApplication()));
        p.setPwd_hash(ConfigPrefs.getPwdHash(RuntimeEnvironment.getApplication()));
        p.setAct(act);
        return p;
    }
}
