/*
 * Tests the orders tab, the screens for a single order and the booking screens against the
 * BackendServer stub, logged in as one phone with location, camera and storage granted. Ui.charge
 * on one pile builds each test's own mix of paid, unpaid and running orders before any screen
 * opens. The private helpers open the main screen on its orders tab, pick a page of the tab's
 * pager, open a page's only order as a tap does, join view texts, stop a charge through the API
 * and read an order's stored state. Results arrive after the clicks return, so every check on
 * loaded data waits through until.
 */
package com.sybetix.miaoxu;

import static com.sybetix.miaoxu.Ui.charge;
import static com.sybetix.miaoxu.Ui.toast;
import static com.sybetix.miaoxu.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.model.params.OrderDetailsParams;
import com.sybetix.miaoxu.model.params.PersonalOrderParams;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.order.AppationOrderChoiceActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChargingFragment;
import com.sybetix.miaoxu.view.ui.order.OrderDetailsActivity;
import com.sybetix.miaoxu.view.ui.order.OrderFinishActivity;
import com.sybetix.miaoxu.view.ui.order.OrderFragment;
import com.sybetix.miaoxu.view.ui.order.OrderListFragment;
import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;

import agreement.MessageConfirmDialog;
import app.api.ApiService;
import app.util.ConfigPrefs;

/** The orders tab, an order's screens and the booking screens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * A phone used only by this class, so its orders and balance start from nothing in every test.
     */
    private static final String PHONE = "13800000013";
    /** 国贸商圈充电站's DC pile: one flat price, 1.70 yuan a kWh; both guns plugged in. */
    private static final String PILE = "10200001";

    private BackendServer server;

    @Before
    public void setUp() {
        // A new stub per test; tearDown stops it. Login comes last because it needs this server.
        server = Ui.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The orders tab and its three pages, pull to refresh, load more, and the ORDER and ORDER_RESH events. */
    @Test
    public void ordersTabListsEachType() throws Exception {
        server.giveBalance(PHONE, 70);
        // Eleven paid orders, one more than the ten that the first page shows, so load more has
        // exactly one left to add.
        for (int i = 0; i < 11; i++) {
            charge(server, PILE, "1", "1", "5", 10);
        }
        // With these arguments the result is an unpaid order with a duration of 20 minutes; the
        // running one below uses gun 2 and stays in the charging page.
        String unpaid = charge(server, PILE, "1", "2", "20", 10);
        String running = charge(server, PILE, "2", "1", "5", 1);

        // "我的" → the grid's 订单管理 posts ORDER, and the main screen turns to the orders tab (no screen starts).
        MyFragment my = Ui.myTab();
        MainActivity main = (MainActivity) my.getActivity();
        Ui.fromMyGrid(my, 1);
        OrderListFragment orders = (OrderListFragment) main.fragments.get(2);
        // The list builds its three pages only after it is shown, so the wait checks both that it
        // is visible and that the pages exist.
        until(() -> orders.isVisible() && orders.fragments.size() == 3);
        assertEquals(3, main.currentIndex);
        // Ui.texts joins the tab titles with newlines, in pager order.
        assertTrue(Ui.texts(orders.tabTitle).contains("已完成\n充电中\n未完成"));

        OrderFragment paid = page(orders, 0);
        until(() -> paid.adapter.getData().size() == 10);
        assertTrue(Ui.texts(paid.recycle).contains("已支付\n消费金额：5.00元"));
        // One load more adds the eleventh order, which proves that the page size is ten.
        Ui.loadMore(paid.recycle, paid.swip);
        until(() -> paid.adapter.getData().size() == 11);

        OrderFragment charging = page(orders, 1);
        until(() -> charging.adapter.getData().size() == 1);
        assertTrue(Ui.texts(charging.recycle).contains("订单编号:" + running + "\n充电中"));
        // The charge ends; a pull down shows the page without it.
        stop(server, running);
        // stop settles the charge on the stub first, so the pull-down refresh returns the page
        // without it.
        Ui.refresh(charging.recycle, charging.swip);
        until(() -> charging.adapter.getData().isEmpty());
        // A booked charge that starts posts ORDER_RESH; every page reloads its first page on it.
        String next = charge(server, PILE, "2", "1", "5", 1);
        EventBus.getDefault().post(new Event<>("ORDER_RESH", "ORDER_RESH"));
        // The paid page goes from eleven back to ten when it reloads its first page, so size != 11
        // shows that it took the event too.
        until(() -> charging.adapter.getData().size() == 1 && paid.adapter.getData().size() != 11);
        // The new running charge is the only entry, so its order number must match.
        assertEquals(next, charging.adapter.getData().get(0).getCo_id());
        assertEquals(10, paid.adapter.getData().size());

        OrderFragment other = page(orders, 2);
        until(() -> other.adapter.getData().size() == 1);
        // The unpaid order's row shows its number, its 20-minute duration and 未支付.
        assertTrue(Ui.texts(other.recycle).contains("订单编号:" + unpaid + "\n充电时长：20分钟\n未支付"));
    }

    /** An order opens its summary; 支付 leads to the payment check, 查看充电 to the live charge. */
    @Test
    public void orderOpensItsScreens() {
        // The payment screen later shows 5.00 left of this balance.
        server.giveBalance(PHONE, 10);
        String paid = charge(server, PILE, "1", "1", "5", 10);
        String unpaid = charge(server, PILE, "1", "2", "20", 10);
        String running = charge(server, PILE, "2", "1", "5", 1);
        MainActivity main = ordersTab();
        OrderListFragment orders = (OrderListFragment) main.fragments.get(2);

        // Page 0 holds the paid order; open waits until its details arrive before the figures are
        // read.
        OrderFinishActivity done = open(main, page(orders, 0));
        // shown joins the texts with single spaces in argument order. 2.94kWh is 5.00 at 1.70 a
        // kWh (2.941), rounded to two decimals.
        assertEquals(paid + " 5.00 国贸商圈充电站 10200001号桩1号枪 已支付 1.70元 2.94kWh 账户余额", shown(done.tvOrderNum,
                done.tvMoneys, done.tvStateName, done.tvDuankou, done.tv_order_state, done.tvAveprice, done.tvDianliang, done.tvPayType));
        done.tvBack.performClick();
        assertTrue(done.isFinishing());

        OrderFinishActivity owed = open(main, page(orders, 2));
        // For an unpaid order the same button reads 支付 and leads to payment rather than back.
        assertEquals("未支付 34.00 支付", shown(owed.tv_order_state, owed.tvMoneys, owed.tvBack));
        owed.tvBack.performClick();
        SubmitOrderActivity submit = Ui.next(owed);
        // The payment screen loads the order itself, so the wait on personalOrder comes before its
        // figures are read.
        until(() -> submit.personalOrder != null);
        assertEquals(unpaid, submit.orderId);
        assertEquals("34.00 账户余额：5.00元 直流桩", shown(submit.tvMoney, submit.tvYue, submit.tvType));

        OrderFinishActivity live = open(main, page(orders, 1));
        assertEquals("查看充电", live.tvBack.getText().toString());
        live.tvBack.performClick();
        // 查看充电 finishes the summary only after the server confirms the charge is running, so the
        // test waits for isFinishing before reading the started Intent.
        until(live::isFinishing);
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(RealTimeOrderActivity.class.getName(), next.getComponent().getClassName());
        // The live-charge screen gets the order number in the ids extra.
        assertEquals(running, next.getStringExtra("ids"));
    }

    /**
     * Screens nothing in the app starts, started here with the extras they read: an order's details,
     * the bookings list (start charging a booked order, stop a booking) and the booked order's choice.
     */
    @Test
    public void bookingScreens() throws Exception {
        server.giveBalance(PHONE, 30);
        // The details screen reads its order from the dataBean extra, so the test fetches that
        // order through charge_order_show and passes the data the way a caller would.
        PersonalOrderParams show = Ui.signed(new PersonalOrderParams());
        show.setOrder_id(charge(server, PILE, "2", "1", "5", 10));
        show.setAct("charge_order_show");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("dataBean", Ui.api(server).getPersonalOrders(show).execute().body().getData());
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        until(() -> details.detailsData != null);
        assertEquals("5.00 10200001号桩2号枪 已支付 账户余额",
                shown(details.tvMoneys, details.tvDuankou, details.tv_order_state, details.tvPayType));

        String booked = server.book(PHONE, PILE, "1");
        // A bare FragmentActivity hosts the list; order_type 10 is the argument under which the
        // list shows bookings.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderChargingFragment bookings = new OrderChargingFragment();
        Bundle args = new Bundle();
        args.putString("order_type", "10");
        bookings.setArguments(args);
        // commitNow attaches the fragment at once, so its loading has started before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bookings).commitNow();
        until(() -> bookings.orderList.size() == 1);
        assertTrue(Ui.texts(bookings.recycle).contains("订单编号:" + booked + "\n"));
        assertTrue(Ui.texts(bookings.recycle).contains("已预约"));
        // 去充电 asks first; yes checks the pile and opens the booked order's choice.
        bookings.recycle.getChildAt(0).findViewById(R.id.tv_charge).performClick();
        assertEquals("是否开始充电？", ((MessageConfirmDialog) bookings.chargeDialog).messageView.getText().toString());
        ((MessageConfirmDialog) bookings.chargeDialog).confirmButton.performClick();
        // peekNextStartedActivity leaves the Intent in place for Ui.next to take.
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        AppationOrderChoiceActivity choice = Ui.next(host);
        // chargePortIndex fills once the pile's ports have loaded; both guns then read 已连接.
        until(() -> !choice.chargePortIndex.isEmpty());
        assertEquals("电桩编号：" + PILE, choice.tvDianzhaungNum.getText().toString());
        assertEquals("1\n状态:已连接\n2\n状态:已连接\n", Ui.texts(choice.recycle));
        choice.tvSure.performClick();
        // With no charge type picked, the confirm shows this toast at once, without a settle.
        assertEquals("请选择一种充电方式", toast());
        // 定时, 定额, 定量 with no value.
        String[] empty = {"请输入充电时长(分钟)", "请输入充电金额，充电金额5元起", "请输入充电量(Kw)"};
        // The three type rows in order are 定时, 定额 and 定量; each one picked with an empty value
        // gives its own prompt.
        for (int i = 0; i < 3; i++) {
            Ui.settle();
            choice.recycle_charge_type.getChildAt(i).performClick();
            Ui.settle();
            choice.tvSure.performClick();
            assertEquals(empty[i], toast());
        }
        Ui.settle();
        // Row 1 is 定额; 5 is the smallest amount that its prompt allows.
        choice.recycle_charge_type.getChildAt(1).performClick();
        choice.et_count.setText("5");
        Ui.settle();
        choice.tvSure.performClick();
        until(choice::isFinishing);
        Intent live = shadowOf(choice).getNextStartedActivity();
        assertEquals(RealTimeOrderActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(booked, live.getStringExtra("ids"));
        // The booked order's stored state is 30 once its charge has started.
        assertEquals("30", state(server, booked));
        // The started charge posts ORDER_RESH: the bookings list reloads without it.
        until(() -> bookings.orderList.isEmpty());

        // Nothing in the app calls the list's stopAppointment; the host calls it for a new booking.
        String second = server.book(PHONE, PILE, "2");
        Ui.refresh(bookings.recycle, bookings.swip);
        until(() -> bookings.orderList.size() == 1 && bookings.orderList.get(0).getCo_id().equals(second));
        // Reached through reflection because the method is private; it is called with the second
        // booking's number.
        Method stop = OrderChargingFragment.class.getDeclaredMethod("stopAppointment", String.class);
        stop.setAccessible(true);
        stop.invoke(bookings, second);
        until(() -> bookings.orderList.isEmpty());
        assertEquals("取消预约成功", toast());
        // The cancelled booking's stored state is 12.
        assertEquals("12", state(server, second));
    }

    /** A charge that ended before 查看充电 shows the server's answer; an expired session sends the person to log in. */
    @Test
    public void endedChargeAndExpiredSession() throws Exception {
        server.giveBalance(PHONE, 10);
        String running = charge(server, PILE, "1", "1", "5", 1);
        MainActivity main = ordersTab();
        OrderFinishActivity live = open(main, page((OrderListFragment) main.fragments.get(2), 1));
        // The charge is stopped after the summary has opened, so 查看充电 finds nothing running.
        stop(server, running);
        live.tvBack.performClick();
        until(() -> "没有正在充电的订单".equals(toast()));
        // The summary stays open and starts nothing; only the server's message is shown.
        assertTrue(!live.isFinishing() && shadowOf(live).peekNextStartedActivity() == null);

        // With the session ended elsewhere, the next request the reload makes sends the app to log
        // in and clears its login flag.
        Ui.logoutElsewhere(server);
        EventBus.getDefault().post(new Event<>("ORDER_RESH", "ORDER_RESH"));
        until(() -> !ConfigPrefs.isLoggedIn(main));
        assertEquals(LoginActivity.class.getName(), Ui.started(main));
    }

    /** A booked charge the balance cannot cover asks for a recharge, whose yes opens the payment screen. */
    @Test
    public void bookedChargeShortOfMoney() throws Exception {
        // 12 is less than the 50 entered below, so the start is refused with balanceDialog.
        server.giveBalance(PHONE, 12);
        String booked = server.book(PHONE, PILE, "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppationOrderChoiceActivity.class)
                .putExtra("order_id", booked);
        AppationOrderChoiceActivity choice = Robolectric.buildActivity(AppationOrderChoiceActivity.class, intent).setup().get();
        until(() -> !choice.chargePortIndex.isEmpty());
        choice.recycle_charge_type.getChildAt(1).performClick();
        choice.et_count.setText("50");
        Ui.settle();
        choice.tvSure.performClick();
        until(() -> choice.balanceDialog != null && choice.balanceDialog.isShowing());
        assertEquals("账户余额不足,请充值", choice.balanceDialog.messageView.getText().toString());
        choice.balanceDialog.confirmButton.performClick();
        assertEquals(PayActivity.class.getName(), Ui.started(choice));
        // The booking is left unstarted: its stored state is still 10.
        assertEquals("10", state(server, booked));
    }

    /** The main screen with its orders tab chosen. */
    private static MainActivity ordersTab() {
        MainActivity main = Ui.open(MainActivity.class);
        // tvGouwuche is the orders tab button; ordersTab returns only after the tab's three pages
        // exist.
        main.tvGouwuche.performClick();
        until(() -> ((OrderListFragment) main.fragments.get(2)).fragments.size() == 3);
        return main;
    }

    private static OrderFragment page(OrderListFragment orders, int tab) {
        // After the page is selected, settle lets the pager create and show it before it is
        // returned from the list.
        orders.contentPanle.setCurrentItem(tab);
        Ui.settle();
        return (OrderFragment) orders.fragments.get(tab);
    }

    /** Opens the first (only) order of a page as a tap does, and waits for its figures. */
    private static OrderFinishActivity open(MainActivity main, OrderFragment page) {
        // Requires exactly one order on the page and taps the first child's click area, so it
        // suits pages that hold a single order.
        until(() -> page.adapter.getData().size() == 1);
        page.recycle.getChildAt(0).findViewById(R.id.ll_order_item_click).performClick();
        OrderFinishActivity order = Ui.next(main);
        until(() -> order.orderDetails != null);
        return order;
    }

    /** The texts of {@code views}, one space apart. */
    private static String shown(TextView... views) {
        StringBuilder b = new StringBuilder();
        for (TextView v : views) {
            // Each text gets a leading space and trim removes only the outer ones, so an empty
            // text in the middle leaves two spaces between its neighbours.
            b.append(' ').append(v.getText());
        }
        return b.toString().trim();
    }

    /** Stops a charge as the charge screen does, and polls once: the backend settles it. */
    private static void stop(BackendServer server, String order) throws IOException {
        ApiService api = Ui.api(server);
        // One signed parameter object serves both calls; only act changes between them.
        ChargeParams p = Ui.signed(new ChargeParams());
        p.setAct("stop");
        p.setOrder_id(order);
        // stop must answer 200. The following chargeload poll must answer 199, after which the
        // tests expect the order to be out of the running list.
        assertEquals(200, api.startCharge(p).execute().body().getCode());
        p.setAct("chargeload");
        assertEquals(199, api.startCharge(p).execute().body().getCode());
    }

    /** The order's state as the backend keeps it. */
    private static String state(BackendServer server, String order) throws IOException {
        OrderDetailsParams p = Ui.signed(new OrderDetailsParams());
        p.setOrderid(order);
        // Read through the details API rather than any screen, so booking tests can check the
        // backend's own order_state.
        return Ui.api(server).getOrderDetails(p).execute().body().getData().getOrder_state();
    }
}
