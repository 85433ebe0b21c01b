/*
 * Drives the charging flow in Robolectric against a BackendServer that each test starts: the scan
 * screen, gun and amount choice, the live charge, settlement, resuming from home, and the scan and
 * session faults. setUp logs the test phone in and tearDown stops the server, so every test starts
 * signed in with fresh server state. Balances are seeded with giveBalance and charges are started
 * on the server through Ui.charge before a screen is opened on them. The helpers build input at
 * two levels, decoded scan results (qr) and raw camera frames (frame), and read navigation by
 * draining the started-activity queue (started).
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.QrScanActivity;
import com.sybetix.miaoxu.view.ui.home.ChargeFnishActivity;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;
import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity;

import agreement.MessageConfirmDialog;

import camera.CameraManager;

import app.util.ConfigPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

/** Scan a pile and charge, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    /**
     * The server keys balances and charges by this number, so giveBalance, Ui.charge and balance
     * must all use it to see the same account.
     */
    private static final String PHONE = "13800000012";

    private BackendServer server;

    @Before
    public void setUp() {
        server = Ui.backend();
        Ui.login(server, PHONE);
        // Checked here so a failed login fails in setUp rather than as a confusing screen state in
        // a later test.
        assertTrue(ConfigPrefs.isLoggedIn(app()));
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next setUp starts from a new server and no balance or
        // running charge carries over.
        server.stop();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static double num(TextView v) {
        // Keeps only digits and dots before parsing, so "60.0KW" gives 60.0 and "12.50元" gives
        // 12.5; text with two separate numbers would merge or throw.
        return Double.parseDouble(v.getText().toString().replaceAll("[^0-9.]", ""));
    }

    private static void enter(QrScanActivity scan, String code) {
        // Opens the manual entry popup and settles before writing to its field; enter(scan, "")
        // checks the empty-input toast the same way.
        scan.ivInput.performClick();
        Ui.settle();
        scan.popupWindow.inputField.setText(code);
        scan.popupWindow.confirmButton.performClick();
        Ui.settle();
    }

    private static Result qr(String text) {
        // Carries only the text and format, with no raw bytes or points, which is all these
        // onScanResult calls pass on.
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    /** An NV21 frame of the camera's preview size, its Y plane showing {@code text} as a QR code (null: all dark). */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full Y plane followed by interleaved chroma at a quarter of the pixel count
        // each, so 640x480 needs 307200 + 153600 = 460800 bytes; the chroma stays zero.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Encoding at the preview size maps the matrix one cell to one pixel, so the loop can copy
        // it straight into the Y plane.
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // With a null matrix the loop never runs and the Y plane stays zero, the all-dark frame;
        // otherwise index i is pixel (i % width, i / width), so with width 640, i = 1281 is (1,
        // 2).
        for (int i = 0; m != null && i < size.width * size.height; i++) {
            // Set modules become luma 0 and the rest 255, giving dark modules on a light ground as
            // a decoder expects.
            nv21[i] = m.get(i % size.width, i / size.width) ? 0 : (byte) 255;
        }
        return nv21;
    }

    /** The live charge screen, as the start and the checks open it. */
    private static RealTimeOrderActivity live(String order) {
        // The "ids" extra carries the order id the live screen loads, the same key the tests read
        // back from started intents.
        Intent i = new Intent(app(), RealTimeOrderActivity.class).putExtra("ids", order);
        // setup() runs create, start and resume, so the screen has sent its first request before
        // the caller checks it.
        return Robolectric.buildActivity(RealTimeOrderActivity.class, i).setup().get();
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent next;
        // Each call pops one intent, so intents of other types are consumed and dropped; a later
        // call cannot find them again.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    private static void confirm(Dialog dialog) {
        // Asserted first so clicking the button of a hidden dialog cannot pass unnoticed; the cast
        // requires a MessageConfirmDialog.
        assertTrue(dialog.isShowing());
        ((MessageConfirmDialog) dialog).confirmButton.performClick();
        Ui.settle();
    }

    /** The scan screen, the manual entry, the torch, camera frames and the other QR kinds. */
    @Test
    public void scan() throws Exception {
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        assertTrue(Ui.texts(scan).contains("扫码充电"));

        enter(scan, "");
        assertEquals("请输入桩编号", Ui.toast());

        // A known pile number goes on to the order choice screen, which shows the number it was
        // given.
        enter(scan, "10200001");
        OrderChoiceActivity choice = Ui.next(scan);
        assertTrue(Ui.texts(choice), Ui.texts(choice).contains("电桩编号：10200001"));

        // The preview surface appears and the screen opens the camera; the torch button switches its flash.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(scan.preview_view).getFakeSurfaceHolder();
        // The fake holder only records callbacks, so surfaceCreated is delivered by hand; that is
        // what makes the screen open the camera.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
        }
        Camera camera = CameraManager.get().camera;
        assertTrue(shadowOf(camera).isPreviewing());
        // The same button toggles: the first click sets torch mode, the second sets it back off.
        scan.llSwith.performClick();
        Ui.settle();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        scan.llSwith.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        // The camera delivers a frame without a code, then one with a pile's QR code.
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        Ui.settle();
        // A frame with no code must start nothing, which also shows decoding ran without
        // navigating.
        assertNull(Ui.started(scan));
        // The pile number behind QR_PREFIX is what the order choice screen then shows.
        shadowOf(camera).invokePreviewCallback(frame(camera, QrScanActivity.QR_PREFIX + "10100001"));
        Ui.settle();
        choice = Ui.next(scan);
        assertTrue(Ui.texts(choice), Ui.texts(choice).contains("电桩编号：10100001"));

        // A machine login link only gives a toast here; no navigation is checked.
        scan.onScanResult(qr("https://www.miaoxu.example/machineLogin?sn=88"), null);
        Ui.settle();
        assertEquals("扫码成功", Ui.toast());

        server.giveBalance(PHONE, 50);
        // With a charge already running for this user, entering a different pile number opens the
        // live screen of that order instead of the order choice.
        String order = Ui.charge(server, "10200001", "1", "1", "20", 0);
        enter(scan, "10100001");
        assertEquals(order, started(scan, RealTimeOrderActivity.class).getStringExtra("ids"));

        scan.onScanResult(qr("station_id=101"), null);
        Ui.settle();
        // Joining a station's group chat finishes the scan screen, unlike the station without chat
        // in scanErrors.
        assertEquals("成功加入群聊", Ui.toast());
        assertTrue(scan.isFinishing());
    }

    /** Guns, amounts, then start; balance too low leads to the pay screen. */
    @Test
    public void orderChoice() {
        OrderChoiceActivity choice = Ui.orderChoice("10100001");
        String shown = Ui.texts(choice);
        assertTrue(shown, shown.contains("所属场站：望京科技园充电站") && shown.contains("状态:已连接") && shown.contains("状态:空闲"));
        assertTrue(shown, shown.contains("10元\n20元\n50元\n100元\n200元\n自定义"));

        // Confirming is refused in order: first a gun, then an amount, each with its own toast.
        choice.tvSure.performClick();
        assertEquals("请选择充电枪口", Ui.toast());
        // Row 1 is the idle, unplugged gun and cannot be picked; row 0 is the connected one.
        Ui.tap(choice.recycle, 1);
        assertEquals("请插枪再退出重新扫码", Ui.toast());
        Ui.tap(choice.recycle, 0);
        choice.tvSure.performClick();
        assertEquals("请选择或输入充电金额", Ui.toast());

        // Row 5 is "自定义", after the five fixed amounts 10, 20, 50, 100 and 200, and opens the
        // amount dialog.
        Ui.tap(choice.recycleCharge, 5);
        // A lone dot counts as no amount.
        choice.chooseMoneyDialog.amountInput.setText(".");
        choice.chooseMoneyDialog.confirmButton.performClick();
        assertEquals("请输入金额", Ui.toast());
        choice.chooseMoneyDialog.amountInput.setText("30");
        choice.chooseMoneyDialog.confirmButton.performClick();
        Ui.settle();
        assertEquals("30", choice.chargeMoney);
        // The custom amount is listed after the fixed ones as "30", without the 元 suffix.
        assertTrue(Ui.texts(choice.recycleCharge).contains("200元\n30"));

        // No balance was given yet, so the 30 requested is more than the balance and the
        // insufficient-balance dialog leads to PayActivity.
        choice.tvSure.performClick();
        Ui.settle();
        confirm(choice.insufficientDialog);
        assertNotNull(started(choice, PayActivity.class));

        // With 100 given, the same confirm starts the charge and the choice screen finishes.
        server.giveBalance(PHONE, 100);
        choice.tvSure.performClick();
        Ui.settle();
        assertNotNull(started(choice, RealTimeOrderActivity.class).getStringExtra("ids"));
        assertTrue(choice.isFinishing());
    }

    /** The live charge advances, stops on confirm, and the order settles from the balance. */
    @Test
    public void charging() throws Exception {
        server.giveBalance(PHONE, 100);
        String order = Ui.charge(server, "10200001", "1", "1", "50", 0);
        RealTimeOrderActivity live = live(order);
        // Waits until the screen has loaded the charge detail before reading any of its fields.
        Ui.until(() -> live.chargeDetail != null);
        assertEquals("当前状态:正在充电", live.tvState.getText().toString());
        double money = num(live.tvTotalMoney);
        double soc = num(live.tvPre);
        // After five seconds both the money and the state of charge must have risen above the
        // first readings.
        Ui.wait(Duration.ofSeconds(5));
        assertTrue(num(live.tvTotalMoney) > money && num(live.tvPre) > soc);
        assertEquals("60.0KW", live.tvPower.getText().toString());

        live.tvFinish.performClick();
        assertEquals("是否停止充电？", live.stopDialog.messageView.getText().toString());
        confirm(live.stopDialog);
        SubmitOrderActivity submit = Ui.next(live);
        assertTrue(live.isFinishing());
        assertEquals(order, submit.orderId);
        Ui.until(() -> submit.personalOrder != null);
        // The settled amount exceeds the first live reading because the charge kept running until
        // it was stopped.
        double paid = num(submit.tvMoney);
        assertTrue(paid > money);
        // Payment comes from the balance: with 100 given and paid 12.34, the server holds 87.66
        // and the screen shows it to two decimals.
        assertEquals(100 - paid, server.balance(PHONE), 0.001);
        assertEquals(String.format("账户余额：%.2f元", 100 - paid), submit.tvYue.getText().toString());
        assertEquals("直流桩", submit.tvType.getText().toString());
    }

    /** With a charge running, home leads back to it (the order screen's check: OrderTest). */
    @Test
    public void resume() throws Exception {
        server.giveBalance(PHONE, 100);
        String order = Ui.charge(server, "10100001", "1", "1", "50", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fragments index 0 is the home tab.
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The dialog exists only once home has found the running charge, so the test waits for it.
        Ui.until(() -> home.chargeDialog != null);
        assertEquals("您有正在充电的订单是否查看？", home.chargeDialog.messageView.getText().toString());
        confirm(home.chargeDialog);
        assertEquals(order, started(main, RealTimeOrderActivity.class).getStringExtra("ids"));
    }

    /** Scan faults: an unknown pile, unreadable codes, a station without chat, an expired session. */
    @Test
    public void scanErrors() {
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        enter(scan, "99999999");
        // An unknown pile gives a dialog, not a toast, and confirming it closes it.
        assertEquals("电桩不存在，请核对桩编号", scan.stationDialog.messageView.getText().toString());
        confirm(scan.stationDialog);
        assertFalse(scan.stationDialog.isShowing());

        // Text in none of the known forms is refused at once, without a server call.
        scan.onScanResult(qr("hello"), null);
        assertEquals("图片格式有误", Ui.toast());
        scan.onScanResult(qr("station_id=102"), null);
        Ui.settle();
        assertEquals("该站点暂无群聊", Ui.toast());
        // A station without a chat leaves the scan screen open.
        assertFalse(scan.isFinishing());

        // A stale token makes the next request fail, which sends the user to login and clears the
        // logged-in state.
        ConfigPrefs.setToken(app(), "stale");
        enter(scan, "10200001");
        assertNotNull(started(scan, LoginActivity.class));
        assertEquals("请重新登录", Ui.toast());
        assertFalse(ConfigPrefs.isLoggedIn(app()));
    }

    /** Order and charge faults: a charge already running, an expired session. */
    @Test
    public void chargeErrors() throws Exception {
        // The choice screen is opened before the charge exists; reopening it with the same intent
        // after Ui.charge redirects to the live screen of that order.
        OrderChoiceActivity choice = Ui.orderChoice("10300001");
        server.giveBalance(PHONE, 50);
        String order = Ui.charge(server, "10300001", "1", "1", "20", 0);
        choice = Ui.open(choice.getIntent());
        assertEquals(order, started(choice, RealTimeOrderActivity.class).getStringExtra("ids"));

        ConfigPrefs.setToken(app(), "stale");
        // The live screen treats a rejected session the same way as the scan screen does.
        RealTimeOrderActivity live = live(order);
        Ui.settle();
        assertNotNull(started(live, LoginActivity.class));
        assertEquals("请重新登录", Ui.toast());
    }

    /** The finished page the host starts; its links lead home. */
    @Test
    public void chargeFinished() {
        ChargeFnishActivity done = Ui.open(ChargeFnishActivity.class);
        assertTrue(Ui.texts(done).contains("查看订单\n返回首页"));
        // The home link starts MainActivity and finishes this page.
        done.tvHome.performClick();
        assertNotNull(started(done, MainActivity.class));
        assertTrue(done.isFinishing());
    }
}
