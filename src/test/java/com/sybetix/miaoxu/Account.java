package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.params.OrderDetailsParams;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.ApiService;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;

/**
 * Helpers of the order and invoice tests: an account logged in through the login screen, charges made
 * through the app's own API as the charge screens make them, and waits that hold on a slow machine.
 */
final class Account {

    /** 国贸商圈充电站's DC pile: one flat price, 1.70 yuan a kWh; both guns plugged in. */
    static final String PILE = "10200001";

    private Account() {
    }

    /** Logs in through the login screen as Ui.login does, waiting for each answer. */
    static void login(BackendServer server, String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

    /**
     * The event bus outlives a test (its class stays loaded): screens of a finished test would still
     * answer the next test's events.
     */
    @SuppressWarnings("unchecked")
    static void forgetSubscribers() throws Exception {
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<Object, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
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

    /** The texts of {@code views}, one space apart. */
    static String shown(TextView... views) {
        StringBuilder b = new StringBuilder();
        for (TextView v : views) {
            b.append(' ').append(v.getText());
        }
        return b.toString().trim();
    }

    /** Scrolls a list to its end and pulls it up for more, as a person does; the app loads after {@code delay}. */
    static void loadMore(RecyclerView list, View swip, Duration delay) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.settle();
        pull(swip, false);
        Ui.wait(delay);
    }

    /** Pulls a list down from its top to refresh it; the app loads after {@code delay}. */
    static void refresh(RecyclerView list, View swip, Duration delay) {
        list.scrollToPosition(0);
        Ui.settle();
        pull(swip, true);
        Ui.wait(delay);
    }

    private static void pull(View swip, boolean down) {
        float x = swip.getWidth() / 2f, y = swip.getHeight() / 2f, dy = down ? 300 : -300;
        long t = SystemClock.uptimeMillis();
        swip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        swip.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        swip.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        swip.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Fills in the logged-in account, as every screen does. */
    static <T extends GetUserinfoParams> T signed(T p) {
        p.setToken(ConfigPrefs.getToken(RuntimeEnvironment.getApplication()));
        p.setUid(ConfigPrefs.getLoginUserId(RuntimeEnvironment.getApplication()));
        p.setPwd_hash(ConfigPrefs.getPwdHash(RuntimeEnvironment.getApplication()));
        return p;
    }

    static ApiService api(BackendServer server) {
        return NetworkUtils.createApi(server.baseUrl());
    }

    /**
     * One charge on a gun of PILE: start, then up to {@code polls} polls (the backend settles the order
     * once its limit is reached). Returns the order id.
     */
    static String charge(BackendServer server, String gun, String mode, String limit, int polls) {
        try {
            ChargeParams p = signed(new ChargeParams());
            p.setAct("start");
            p.setPileid(PILE);
            p.setChargePortIndex(gun);
            p.setChargeMode(mode);
            p.setChargeLimit(limit);
            p.setPay_type("1");
            p.setCoupon_id("");
            StartCharge start = api(server).startCharge(p).execute().body();
            assertEquals(start.getMsg(), 200, start.getCode());
            ChargeParams load = signed(new ChargeParams());
            load.setAct("chargeload");
            load.setOrder_id(start.getOrder_id());
            for (int i = 0; i < polls && api(server).startCharge(load).execute().body().getCode() != 199; i++) {
                // polls on
            }
            return start.getOrder_id();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Stops a charge as the charge screen does, and polls once: the backend settles it. */
    static void stop(BackendServer server, String order) throws IOException {
        ChargeParams p = signed(new ChargeParams());
        p.setAct("stop");
        p.setOrder_id(order);
        assertEquals(200, api(server).startCharge(p).execute().body().getCode());
        p.setAct("chargeload");
        assertEquals(199, api(server).startCharge(p).execute().body().getCode());
    }

    /** Ends the session on the server, as a log-out on another device does. */
    static void logoutElsewhere(BackendServer server) throws IOException {
        assertEquals(200, api(server).logout(signed(new GetUserinfoParams())).execute().body().getCode());
    }

    /** The order's state as the backend keeps it. */
    static String state(BackendServer server, String order) throws IOException {
        OrderDetailsParams p = signed(new OrderDetailsParams());
        p.setOrderid(order);
        return api(server).getOrderDetails(p).execute().body().getData().getOrder_state();
    }
}
