package com.sybetix.miaoxu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;

import app.util.ToastUtils;
import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

/** Test helpers: the backend replacement, the main looper, and what a screen shows. */
public final class Ui {

    private Ui() {
    }

    /** Starts the backend replacement and points the app's requests and location at it. */
    public static BackendServer backend() {
        onDevice();
        freshProcess();
        BackendServer server = BackendServer.start();
        System.setProperty("miaoxu.api", server.baseUrl());
        System.setProperty("miaoxu.location", "39.9965,116.4703,北京市,010");
        return server;
    }

    /**
     * Retrofit answers on the main thread only where it sees Android's VM, as on a device; on the JVM it
     * would call the app's callbacks on OkHttp's threads. Its platform is chosen once, when first used.
     */
    private static void onDevice() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Each test is a new start of the app, but statics outlive a test on the JVM: ButterKnife's click gate,
     * closed by a click whose reopening task died with the last test's looper, and the app's shared toast,
     * made for the last test's application, and the default event bus, to which the last test's screens
     * are still subscribed.
     */
    private static void freshProcess() {
        try {
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ToastUtils.toast = null;
    }

    /** Logs {@code phone} in through the login screen with the code the server issued, as a person would. */
    public static void login(BackendServer server, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.btCode.performClick();
        settle();
        login.etCode.setText(String.valueOf(server.lastCode(phone)));
        login.btLogin.performClick();
        settle();
    }

    /** Runs the main looper until the network answers have arrived and nothing is left to do. */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long end = start + 5000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            if (requestsRunning()) {
                // An answer is on its way (slow on a busy machine): wait for it, up to 30 s in all.
                quiet = 0;
                end = Math.min(start + 30000, Math.max(end, System.currentTimeMillis() + 1000));
            } else if (looper.isIdle()) {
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
        looper.idleFor(Duration.ofMillis(20));
    }

    /** OkHttp names the thread that runs a call after the call's URL while it runs (and posts its answer). */
    private static boolean requestsRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Lets the main looper's clock run on, as delayed tasks (a splash delay, a countdown) need. */
    public static void wait(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
        settle();
    }

    /** Creates the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a person sees under {@code root}, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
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
