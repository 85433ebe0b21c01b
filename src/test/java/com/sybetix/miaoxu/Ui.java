/*
 * Shared helpers for the Robolectric UI tests. They start the test backend and reset state that
 * outlives a test on the JVM, so each test begins like a new app process. They run the main looper
 * until network answers have arrived, create screens and the screens those start, simulate taps
 * and drags, and read back toasts and visible text. backend() must be the first call in each test,
 * because it sets Retrofit's platform and the API and location properties before any client
 * exists. Most helpers end with settle(), so a caller can assert right after them. Robolectric
 * keeps one shared record of started intents, and next(), started() and forgetStarted() all take
 * from it.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rain.photo.ui.GalleryActivity;
import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.my.CouponActivity;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;

import app.api.ApiService;
import app.util.AppPrefs;
import app.util.ConfigPrefs;
import app.util.NetworkUtils;
import app.util.ToastUtils;
import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Test helpers: the backend replacement, the main looper, and what a screen shows. */
public final class Ui {

    private Ui() {
    }

    /** Starts the backend replacement and points the app's requests and location at it. */
    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    /**
     * Called from each test's setUp; the steps run in this order because the platform and the
     * static resets must come before anything in the app uses Retrofit, the event bus or the
     * preferences.
     */
    public static BackendServer backend() {
        // The app logs every request and answer body; tests and the start print what the screens show.
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        // Must run before the server starts and before any screen builds a client, since Retrofit
        // keeps the platform it sees on first use.
        onDevice();
        freshProcess();
        // The device plays the app's sounds (the scanner's beep): its media player knows the sound files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The API property is set after the start because the base URL is only known once the
        // server runs.
        BackendServer server = BackendServer.start();
        System.setProperty("miaoxu.api", server.baseUrl());
        // Latitude and longitude come first; StationTest's navigation start and its 0.0km distance
        // depend on this coordinate.
        System.setProperty("miaoxu.location", "39.9965,116.4703,北京市,010");
        return server;
    }

    /**
     * Retrofit answers on the main thread only where it sees Android's VM, as on a device; on the JVM it
     * would call the app's callbacks on OkHttp's threads. Its platform is chosen once, when first used.
     */
    private static void onDevice() {
        // Kept so the real VM name is restored in finally, even if building fails.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Creating a Builder is enough to make Retrofit choose its platform under the Dalvik
            // name.
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Each test is a new start of the app, but statics outlive a test on the JVM: ButterKnife's click gate,
     * closed by a click whose reopening task died with the last test's looper, and the app's shared toast,
     * made for the last test's application, and the default event bus, to which the last test's screens
     * are still subscribed, and the app's preferences, kept for the last test's application.
     */
    private static void freshProcess() {
        try {
            // The field names must match the libraries' private statics; if they change, the
            // reflective lookup fails and setUp throws IllegalStateException.
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            // Static field, so the target is null; setting it to true opens the click gate for the
            // new test.
            gate.setBoolean(null, true);
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the default instance cleared, the next default lookup does not reach screens
            // that subscribed during the last test.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Cleared so nothing made for the previous test's application is reused through them.
        ToastUtils.toast = null;
        AppPrefs.sharedPrefs = null;
    }

    /**
     * Logs {@code phone} in through the login screen with the code the server issued, as a person would,
     * waiting for each answer. The main screen the login opens is not looked at.
     */
    public static void login(BackendServer server, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.btCode.performClick();
        // codeKey becomes non-empty once the server has answered the code request, so lastCode can
        // then be read.
        until(() -> !login.codeKey.isEmpty());
        // The server's issued code is typed in, so login goes through the real check.
        login.etCode.setText(String.valueOf(server.lastCode(phone)));
        login.btLogin.performClick();
        until(() -> ConfigPrefs.isLoggedIn(login));
        // Drops the main screen's start intent, so a later started() or next() does not see it
        // instead of the start under test.
        forgetStarted();
    }

    /** Fills in the logged-in account, as every screen does. */
    public static <T extends GetUserinfoParams> T signed(T p) {
        Context c = RuntimeEnvironment.getApplication();
        // All three fields come from the stored login, so a call made before login() sends
        // whatever the preferences hold.
        p.setToken(ConfigPrefs.getToken(c));
        p.setUid(ConfigPrefs.getLoginUserId(c));
        p.setPwd_hash(ConfigPrefs.getPwdHash(c));
        return p;
    }

    /** The app's own client, talking to the backend replacement. */
    public static ApiService api(BackendServer server) {
        return NetworkUtils.createApi(server.baseUrl());
    }

    /** A request to the backend replacement in the logged-in account's name (test setup only). */
    public static JsonObject post(BackendServer server, String path, String... kv) {
        Context c = RuntimeEnvironment.getApplication();
        JsonObject body = new JsonObject();
        body.addProperty("uid", ConfigPrefs.getLoginUserId(c));
        body.addProperty("token", ConfigPrefs.getToken(c));
        body.addProperty("pwd_hash", ConfigPrefs.getPwdHash(c));
        // kv holds key and value pairs; with an odd count the last key is dropped, e.g. 3 strings
        // give one pair.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.addProperty(kv[i], kv[i + 1]);
        }
        try {
            // The server's path is appended to the base URL without a separator, so base URLs are
            // expected to end in a slash.
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes next() return the whole body as one token.
            try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.next()).getAsJsonObject();
            }
        } catch (IOException e) {
            // HttpURLConnection throws IOException for an error status on getInputStream, so a
            // failed request fails the test here.
            throw new AssertionError(e);
        }
    }

    /** Ends the session on the server, as a log-out on another device or a timeout does. */
    public static void logoutElsewhere(BackendServer server) {
        try {
            // Synchronous execute, so the session is already gone on the server when this returns.
            assertEquals(200, api(server).logout(signed(new GetUserinfoParams())).execute().body().getCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * One charge on gun {@code gun} of {@code pile}, made through the app's own API as the charge screens
     * make it: start, then up to {@code polls} polls (the backend settles the order once its limit is
     * reached). Returns the order id.
     */
    public static String charge(BackendServer server, String pile, String gun, String mode, String limit, int polls) {
        return charge(server, pile, gun, mode, limit, polls, "");
    }

    /** The same charge with the account's coupon {@code coupon} (a uc_id; "" for none). */
    public static String charge(BackendServer server, String pile, String gun, String mode, String limit, int polls,
            String coupon) {
        try {
            ApiService api = api(server);
            ChargeParams p = signed(new ChargeParams());
            p.setAct("start");
            p.setPileid(pile);
            p.setChargePortIndex(gun);
            p.setChargeMode(mode);
            p.setChargeLimit(limit);
            p.setPay_type("1");
            p.setCoupon_id(coupon);
            StartCharge start = api.startCharge(p).execute().body();
            // The server's message becomes the failure text when the start is refused.
            assertEquals(start.getMsg(), 200, start.getCode());
            ChargeParams load = signed(new ChargeParams());
            load.setAct("chargeload");
            load.setOrder_id(start.getOrder_id());
            // Makes at most polls chargeload calls and stops at the first answer with code 199;
            // with polls 3 and a 199 on the second call, it makes two.
            for (int i = 0; i < polls && api.startCharge(load).execute().body().getCode() != 199; i++) {
                // polls on
            }
            // The order id is returned whether or not a 199 was seen.
            return start.getOrder_id();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates the manifest's launcher activity as the launcher would. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs the main looper until the network answers have arrived and nothing is left to do. */
    public static void settle() {
        // Each round runs 20 ms of looper time and sleeps 25 ms; the loop ends after 8 quiet
        // rounds in a row or at the deadline.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long end = start + 5000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            if (requestsRunning()) {
                // An answer is on its way (slow on a busy machine): wait for it, up to 30 s in all.
                quiet = 0;
                // The deadline is pushed to at least 1 s from now but never past 30 s from start;
                // a call seen at 4.5 s moves it from 5000 to 5500 ms.
                end = Math.min(start + 30000, Math.max(end, System.currentTimeMillis() + 1000));
            } else if (looper.isIdle()) {
                // Only rounds with no request running and nothing queued on the looper count
                // toward the 8.
                quiet++;
            } else {
                quiet = 0;
            }
            // A little clock time lets the choreographer lay out and draw what changed.
            looper.idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last 20 ms step, so work posted during the final sleep also runs.
        looper.idleFor(Duration.ofMillis(20));
    }

    /** OkHttp names the thread that runs a call after the call's URL while it runs (and posts its answer). */
    private static boolean requestsRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // The prefix matches both http and https URLs; any OkHttp thread named this way counts
            // as a request in progress.
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until {@code done} holds (the answers come over the loopback network; at most 60 s). */
    public static void until(BooleanSupplier done) {
        // The deadline is checked only between settles, and one settle can take up to 30 s, so a
        // timeout can come later than 60 s.
        long end = System.currentTimeMillis() + 60000;
        settle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                // The latest toast is added because a failed request usually shows one.
                throw new AssertionError("timed out; last toast: " + toast());
            }
            settle();
        }
    }

    /** Lets the main looper's clock run on, as delayed tasks (a splash delay, a countdown) need. */
    public static void wait(Duration d) {
        // Moves the looper clock forward so delayed tasks run, then settles for any requests they
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(d);
        settle();
    }

    /** Creates the screen {@code type} with no extras, as the system would, and settles. */
    public static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Creates the screen that {@code intent} names, as the system would, and settles. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // Needs an explicit component; the class is loaded by name, which is why an unknown
            // name fails as an AssertionError.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates the activity that {@code from} started last, as the system would; null if none. */
    public static <T extends Activity> T next(Activity from) {
        // Taking the intent removes it from the record, so a second call returns the next one or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return open(intent);
    }

    /** The class name of the screen started last (by any screen: Robolectric keeps one list), null if none. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Also removes the intent it reads, like next().
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Forgets the screens started so far. */
    public static void forgetStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Hands the result of {@code callee}, which {@code caller} started for a result, back to {@code caller}. */
    public static void returnResult(Activity caller, Activity callee) {
        // The callee's own intent is passed back, so its request code matches the one the caller
        // started it with.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
    }

    /** A new main screen with its my tab chosen; without a session the tab is not shown (login starts). */
    public static MyFragment myTab() {
        MainActivity main = open(MainActivity.class);
        // The my tab is fragment 3; with no session the tap starts login and the cast is made on
        // whatever is at that index.
        main.tvMy.performClick();
        settle();
        return (MyFragment) main.fragments.get(3);
    }

    /** Taps the my grid's tile at {@code position} and creates the screen it starts (null if none). */
    public static <T extends Activity> T fromMyGrid(MyFragment my, int position) {
        tap(my.recycle, position);
        // Reads the start record through the hosting activity, which is the one shared list.
        return next(my.getActivity());
    }

    /** The order screen as the QR scan opens it for pile {@code pid}, once its amounts show; forgets earlier starts. */
    public static OrderChoiceActivity orderChoice(String pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderChoiceActivity.class).putExtra("pid", pid);
        OrderChoiceActivity choice = Robolectric.buildActivity(OrderChoiceActivity.class, intent).setup().get();
        // chargeAdapter is set only once the amounts have been answered, so this waits for the
        // server.
        until(() -> choice.chargeAdapter != null);
        // Earlier starts are dropped so that the next started() call reflects only taps on this
        // screen.
        forgetStarted();
        return choice;
    }

    /** Taps the order screen's coupons and creates the coupon screen it starts for a result. */
    public static CouponActivity couponPicker(OrderChoiceActivity choice) {
        choice.llCoupons.performClick();
        settle();
        ShadowActivity.IntentForResult asked = shadowOf(choice).getNextStartedActivityForResult();
        // Fails if the tap started something other than the coupon request.
        assertEquals(OrderChoiceActivity.REQUEST_CODE_COUPON, asked.requestCode);
        return open(asked.intent);
    }

    /** Taps a photo box; the gallery stand-in hands an image back at once (the screen then compresses it). */
    public static void pickPhoto(Activity screen, View box) {
        box.performClick();
        settle();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The gallery is created from the same intent the screen sent, and its result is handed
        // straight back.
        returnResult(screen, Robolectric.buildActivity(GalleryActivity.class, asked.intent).setup().get());
    }

    /** Taps row {@code position} of a list once it is laid out. */
    public static void tap(RecyclerView list, int position) {
        // Settles first so the row has been laid out; a row still off screen has no holder and
        // fails.
        settle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position);
        }
        row.itemView.performClick();
        settle();
    }

    /** A finger pulling {@code dy} pixels down (up when negative) from the middle of {@code v}. */
    public static void drag(View v, float dy) {
        // Starts at half the view's height; with a zero height the gesture starts at 0.
        float y = v.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, y);
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps, so dy 300 moves through 30, 60 up to 300 before the finger lifts.
            touch(v, MotionEvent.ACTION_MOVE, y + dy * i / 10);
        }
        touch(v, MotionEvent.ACTION_UP, y + dy);
        settle();
    }

    public static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and x is the view's middle, so each event stands
        // alone as seen from the view.
        MotionEvent e = MotionEvent.obtain(now, now, action, v.getWidth() / 2f, y, 0);
        v.dispatchTouchEvent(e);
        // Recycled after dispatch, so the view must not keep the event.
        e.recycle();
    }

    /** Scrolls a list to its end and pulls its refresh layout {@code swip} up for more; the app loads after a delay. */
    public static void loadMore(RecyclerView list, View swip) {
        // Scrolls to the last row first so the upward pull reaches the refresh layout's load-more
        // end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        drag(swip, -400);
        // Two seconds of looper time cover the app's delay before it loads.
        wait(Duration.ofSeconds(2));
    }

    /** Scrolls a list to its top and pulls its refresh layout {@code swip} down to reload it. */
    public static void refresh(RecyclerView list, View swip) {
        list.scrollToPosition(0);
        settle();
        drag(swip, 400);
        wait(Duration.ofSeconds(2));
    }

    /** The text of the latest toast: the app's own toasts carry it in their view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // App toasts carry their text in a custom view; a toast without that view falls back to
        // Robolectric's recorded text.
        TextView text = t == null || t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.toast_text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a person sees under {@code root}, one per line. */
    public static String texts(View root) {
        // Depth-first in child order, so the lines follow the layout's nesting, not the screen
        // position.
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        // Starts from the decor view, so dialogs in other windows are not included.
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder out) {
        // Views that are not VISIBLE, GONE or INVISIBLE, are skipped together with all their
        // children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and typed text appear; empty
        // texts add no line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
