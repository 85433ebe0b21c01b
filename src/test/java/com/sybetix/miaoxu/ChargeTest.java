package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sybetix.miaoxu.model.StartCharge;
import com.sybetix.miaoxu.model.params.ChargeParams;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.QrScanActivity;
import com.sybetix.miaoxu.view.ui.home.ChargeFnishActivity;
import com.sybetix.miaoxu.view.ui.home.HomeFragment;
import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;
import com.sybetix.miaoxu.view.ui.my.CouponActivity;
import com.sybetix.miaoxu.view.ui.my.CouponListFragment;
import com.sybetix.miaoxu.view.ui.order.OrderChoiceActivity;
import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity;

import agreement.MessageConfirmDialog;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Issue 12: scan a pile and charge, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    private static final String PHONE = "13800000012";

    private BackendServer server;

    @Before
    public void setUp() {
        // The device plays the scanner's beep: its media player knows the sound files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        server = Ui.backend();
        Ui.login(server, PHONE);
        assertTrue("login: " + toast(), ConfigPrefs.isLoggedIn(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static QrScanActivity scanScreen() {
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        Ui.settle();
        return scan;
    }

    /** Types a pile code into the manual entry and confirms it. */
    private static void enter(QrScanActivity scan, String code) {
        scan.ivInput.performClick();
        Ui.settle();
        scan.popupWindow.inputField.setText(code);
        scan.popupWindow.confirmButton.performClick();
        Ui.settle();
    }

    /** The latest toast's text; the app's own toasts carry it in their view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static Result qr(String text) {
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    /** A QR image of {@code text}, as the camera would see it. */
    private static Bitmap qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                px[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** Settles until {@code done} holds (bounded). */
    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        Ui.settle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Ui.settle();
        }
    }

    /** Starts a charge for the account straight at the backend, as the order choice's start does. */
    private static String startCharge(String pile, String gun, String money) throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        ChargeParams p = new ChargeParams();
        p.setToken(ConfigPrefs.getToken(c));
        p.setUid(ConfigPrefs.getLoginUserId(c));
        p.setPwd_hash(ConfigPrefs.getPwdHash(c));
        p.setAct("start");
        p.setPileid(pile);
        p.setChargePortIndex(gun);
        p.setChargeMode("1");
        p.setChargeLimit(money);
        p.setCoupon_id("");
        StartCharge start = NetworkUtils.createApi(System.getProperty("miaoxu.api")).startCharge(p).execute().body();
        assertEquals(start.getMsg(), 200, start.getCode());
        return start.getOrder_id();
    }

    private static OrderChoiceActivity choice(String pid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderChoiceActivity.class).putExtra("pid", pid);
        OrderChoiceActivity choice = Robolectric.buildActivity(OrderChoiceActivity.class, i).setup().get();
        until(() -> choice.chargeAdapter != null);
        return choice;
    }

    private static void tap(android.support.v7.widget.RecyclerView rv, int position) {
        Ui.settle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Ui.settle();
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    private static void confirm(android.app.Dialog dialog) {
        assertTrue(dialog.isShowing());
        ((MessageConfirmDialog) dialog).confirmButton.performClick();
        Ui.settle();
    }

    /** Job 1: the scan screen, the manual entry, a decoded QR frame and the other QR kinds. */
    @Test
    public void scan() throws Exception {
        QrScanActivity scan = scanScreen();
        assertTrue(Ui.texts(scan).contains("扫码充电"));

        enter(scan, "");
        assertEquals("请输入桩编号", toast());

        enter(scan, "10200001");
        OrderChoiceActivity choice = Ui.next(scan);
        assertTrue(Ui.texts(choice), Ui.texts(choice).contains("电桩编号：10200001"));

        // The camera delivers a frame with a pile's QR code; decoding.* finds it.
        SurfaceHolder holder = scan.preview_view.getHolder();
        scan.captureManager.scanManager.surfaceCreated(holder);
        scan.captureManager.scanManager.handler.decode(qrImage(QrScanActivity.QR_PREFIX + "10100001"));
        Ui.settle();
        choice = Ui.next(scan);
        assertTrue(Ui.texts(choice), Ui.texts(choice).contains("电桩编号：10100001"));

        scan.onScanResult(qr("https://www.miaoxu.example/machineLogin?sn=88"), null);
        Ui.settle();
        assertEquals("扫码成功", toast());

        server.giveBalance(PHONE, 50);
        String order = startCharge("10200001", "1", "20");
        enter(scan, "10100001");
        Intent live = started(scan, RealTimeOrderActivity.class);
        assertEquals(order, live.getStringExtra("ids"));

        scan.onScanResult(qr("station_id=101"), null);
        Ui.settle();
        assertEquals("成功加入群聊", toast());
        assertTrue(scan.isFinishing());
    }

    /** Job 2: guns, amounts, a coupon, then start; balance too low leads to the pay screen. */
    @Test
    public void orderChoice() {
        OrderChoiceActivity choice = choice("10100001");
        String shown = Ui.texts(choice);
        assertTrue(shown, shown.contains("所属场站：望京科技园充电站") && shown.contains("状态:已连接") && shown.contains("状态:空闲"));
        assertTrue(shown, shown.contains("10元\n20元\n50元\n100元\n200元\n自定义"));

        choice.tvSure.performClick();
        assertEquals("请选择充电枪口", toast());
        tap(choice.recycle, 1);
        assertEquals("请插枪再退出重新扫码", toast());
        tap(choice.recycle, 0);
        choice.tvSure.performClick();
        assertEquals("请选择或输入充电金额", toast());

        tap(choice.recycleCharge, 5);
        choice.chooseMoneyDialog.amountInput.setText("30");
        choice.chooseMoneyDialog.confirmButton.performClick();
        Ui.settle();
        assertEquals("30", choice.chargeMoney);
        assertTrue(Ui.texts(choice.recycleCharge).contains("200元\n30"));

        choice.llCoupons.performClick();
        CouponActivity coupons = Ui.next(choice);
        assertEquals("1", coupons.getIntent().getStringExtra("type"));
        assertEquals("101", coupons.getIntent().getStringExtra("station_id"));
        CouponListFragment page = (CouponListFragment) coupons.getSupportFragmentManager().getFragments().get(0);
        until(() -> page.adapter.getData().size() == 2);
        int fullReduction = page.adapter.getData().get(0).getCoupon_type().equals("1") ? 0 : 1;
        page.recycle.findViewHolderForAdapterPosition(fullReduction).itemView.findViewById(R.id.rv_on_coupon).performClick();
        until(coupons::isFinishing);
        shadowOf(choice).receiveResult(shadowOf(choice).getNextStartedActivityForResult().intent,
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("满20减5", choice.tvCoupons.getText().toString());

        choice.tvSure.performClick();
        Ui.settle();
        confirm(choice.insufficientDialog);
        assertNotNull(started(choice, PayActivity.class));

        server.giveBalance(PHONE, 100);
        choice.tvSure.performClick();
        Ui.settle();
        Intent live = started(choice, RealTimeOrderActivity.class);
        assertNotNull(live.getStringExtra("ids"));
        assertTrue(choice.isFinishing());
    }

    /** Job 3: the live charge advances, stops on confirm, and the order settles from the balance. */
    @Test
    public void charging() throws Exception {
        server.giveBalance(PHONE, 100);
        String order = startCharge("10200001", "1", "50");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RealTimeOrderActivity.class).putExtra("ids", order);
        RealTimeOrderActivity live = Robolectric.buildActivity(RealTimeOrderActivity.class, i).setup().get();
        until(() -> live.chargeDetail != null);
        assertEquals("当前状态:正在充电", live.tvState.getText().toString());
        double money = Double.parseDouble(live.tvTotalMoney.getText().toString().replace("元", ""));
        int soc = Integer.parseInt(live.tvPre.getText().toString().replace("%", ""));
        Ui.wait(Duration.ofSeconds(5));
        assertTrue(Double.parseDouble(live.tvTotalMoney.getText().toString().replace("元", "")) > money);
        assertTrue(Integer.parseInt(live.tvPre.getText().toString().replace("%", "")) > soc);
        assertEquals("60.0KW", live.tvPower.getText().toString());

        live.tvFinish.performClick();
        assertEquals("是否停止充电？", live.stopDialog.messageView.getText().toString());
        confirm(live.stopDialog);
        SubmitOrderActivity submit = Ui.next(live);
        assertTrue(live.isFinishing());
        assertEquals(order, submit.orderId);
        until(() -> submit.personalOrder != null);
        double paid = Double.parseDouble(submit.tvMoney.getText().toString());
        assertTrue(paid > money);
        assertEquals(100 - paid, server.balance(PHONE), 0.001);
        assertEquals(String.format("账户余额：%.2f元", 100 - paid), submit.tvYue.getText().toString());
        assertEquals("直流桩", submit.tvType.getText().toString());
    }

    /** Job 4: with a charge running, home and the order screen lead back to it. */
    @Test
    public void resume() throws Exception {
        server.giveBalance(PHONE, 100);
        String order = startCharge("10100001", "1", "50");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        until(() -> home.chargeDialog != null);
        assertEquals("您有正在充电的订单是否查看？", home.chargeDialog.messageView.getText().toString());
        confirm(home.chargeDialog);
        assertEquals(order, started(main, RealTimeOrderActivity.class).getStringExtra("ids"));
    }

    /** Job 5: the finished page the host starts; its links lead home. */
    @Test
    public void chargeFinished() {
        ChargeFnishActivity done = Robolectric.buildActivity(ChargeFnishActivity.class).setup().get();
        Ui.settle();
        assertTrue(Ui.texts(done).contains("查看订单\n返回首页"));
        done.tvHome.performClick();
        assertNotNull(started(done, MainActivity.class));
        assertTrue(done.isFinishing());
    }
}
