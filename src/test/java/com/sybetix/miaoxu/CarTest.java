/*
 * Robolectric tests that drive the real screens against a local BackendServer. Each test starts a
 * fresh server, grants location, storage and camera permissions up front, and logs in one account.
 * Tests seed data by posting straight to server endpoints and reach screens through tiles of the
 * my tab's grid. They then check toasts, on-screen texts and what the server returns. The server
 * stops after each test, so no data carries over.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.AddCarActivity;
import com.sybetix.miaoxu.view.ui.my.BindCarActivity;
import com.sybetix.miaoxu.view.ui.my.CertifiedCarActivity;
import com.sybetix.miaoxu.view.ui.my.MerchantMemberActivity;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.my.UserRecoderActivity;
import com.sybetix.miaoxu.view.ui.my.VinListSActiity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.ConfigPrefs;

/** Cars, VINs, charge records and merchant membership. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CarTest {

    /**
     * This is the account every test logs in with, and the one giveBalance credits.
     */
    static final String PHONE = "13800001616";
    static final String VIN = "LSVAB4BR5HN123456";

    BackendServer server;

    @Before
    public void setUp() {
        // Every test gets a new server, which tearDown stops. Login comes last, after permissions
        // are granted.
        server = Ui.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        Ui.login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsListsAndDeletesCars() {
        // Tile 4 opens the car-binding screen. A new account shows the empty-list text.
        BindCarActivity bind = fromMyGrid(4);
        assertTrue(Ui.texts(bind).contains("暂无车辆"));
        bind.footerButton.performClick();
        AddCarActivity add = Ui.next(bind);
        // Saving with no plate gives a prompt toast and nothing is added.
        add.tvSave.performClick();
        assertEquals("请输入车牌号", Ui.toast());
        Ui.settle();
        // The plate is typed through the on-screen keyboards: the province tile at index 2, the
        // letter tile at index 0, and digit tiles 0 to 4. Together they give 京A12345, as the next
        // assertion checks.
        Ui.tap(add.recyCity, 2);
        Ui.tap(add.recyLetter, 0);
        for (int i = 0; i < 5; i++) {
            Ui.tap(add.recySz, i);
        }
        assertEquals("京A12345", add.etContent.getText().toString());
        add.tvSave.performClick();
        Ui.settle();
        assertEquals("添加成功", Ui.toast());
        // A successful save finishes the add screen. The list's first row then shows the plate as
        // not certified, and the empty-list tips hide.
        assertTrue(add.isFinishing());
        String row = Ui.texts(bind.listview.getChildAt(0));
        assertTrue(row, row.contains("京A12345") && row.contains("未认证"));
        assertEquals(View.GONE, bind.tips.getVisibility());

        // Delete first asks for confirmation with the plate in the question, and only the confirm
        // button removes the car.
        bind.listview.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        Ui.settle();
        assertTrue(Ui.texts(bind.deleteDialog.getWindow().getDecorView()).contains("确定删除京A12345车辆？"));
        bind.deleteDialog.confirmButton.performClick();
        Ui.settle();
        // The check goes to the server too: the car list returns an empty data array, and the tips
        // show again.
        assertEquals(0, post("mycarlist.php").getAsJsonArray("data").size());
        assertEquals(View.VISIBLE, bind.tips.getVisibility());
    }

    @Test
    public void certifiesCarWithPhotosAndVin() {
        // The car is seeded directly on the server, so the binding screen opens with one row
        // already listed.
        post("addcar.php", "car_num", "京A12345");
        BindCarActivity bind = fromMyGrid(4);
        CertifiedCarActivity cert = certify(bind, VIN);
        assertEquals("提交成功", Ui.toast());
        assertTrue(cert.isFinishing());
        assertTrue(Ui.texts(bind.listview.getChildAt(0)).contains("已认证"));
        JsonObject car = post("vinlist.php").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(VIN, car.get("vin").getAsString());
        // The server stores the car photo under a path beginning with uploads/car_.
        assertTrue(car.get("car_real_pic").getAsString().startsWith("uploads/car_"));
    }

    @Test
    public void certifyRefusesMissingVinOrPhoto() {
        post("addcar.php", "car_num", "京A12345");
        BindCarActivity bind = fromMyGrid(4);
        bind.listview.getChildAt(0).findViewById(R.id.ll_item).performClick();
        CertifiedCarActivity cert = Ui.next(bind);
        assertEquals("京A12345", cert.tvCarNum.getText().toString());
        // Checks come in a fixed order: the VIN, then the front licence photo, then the copy
        // photo. Each refusal appears only once the earlier field is filled.
        cert.tvSubmit.performClick();
        assertEquals("请输入VIN码", Ui.toast());
        Ui.settle();
        // A 16-character value gets past the VIN check, so the next refusal concerns the photo.
        cert.etVinCode.setText("LSVAB4BR5HN12345");
        cert.tvSubmit.performClick();
        assertEquals("请上传行驶证正体照片", Ui.toast());
        Ui.settle();
        pick(cert, R.id.iv_zt_pic);
        cert.tvSubmit.performClick();
        assertEquals("请上传行驶证副本照片", Ui.toast());
        // None of the refusals closes the certification screen.
        assertTrue(!cert.isFinishing());
    }

    @Test
    public void listsUnbindsVinsAndShowsChargeRecords() {
        post("addcar.php", "car_num", "京A12345");
        BindCarActivity bind = fromMyGrid(4);
        certify(bind, VIN);
        // A balance of 200 covers charge(11), which spends 11 × 10 = 110.
        server.giveBalance(PHONE, 200);
        charge(11);

        // Tile 5 opens the VIN list, where the certified car shows with its plate, VIN and status.
        VinListSActiity vins = fromMyGrid(5);
        View row = vins.recycle.getChildAt(0);
        String text = Ui.texts(row);
        assertTrue(text, text.contains("车牌号：京A12345") && text.contains("VIN码：" + VIN) && text.contains("有效")
                && text.contains("充电记录"));

        // slide_delete2 opens the row's charge records, and slide_delete, used later, unbinds the
        // VIN.
        row.findViewById(R.id.slide_delete2).performClick();
        UserRecoderActivity records = Ui.next(vins);
        // Eleven charges give a first page of 10 records, and loadMore brings the eleventh, so
        // each page holds 10.
        assertEquals(10, records.adapter.getData().size());
        String first = Ui.texts(records.recycle.getChildAt(0));
        assertTrue(first, first.contains("北京市朝阳区望京街10号地下停车场") && first.contains("10.00元"));
        Ui.loadMore(records.recycle, records.swip);
        assertEquals(11, records.adapter.getData().size());

        // The row captured before opening the records screen is used again for unbinding.
        row.findViewById(R.id.slide_delete).performClick();
        Ui.settle();
        vins.unbindDialog.confirmButton.performClick();
        Ui.settle();
        // After unbinding, the VIN list is empty both on screen and on the server.
        assertTrue(Ui.texts(vins).contains("暂无VIN码"));
        assertEquals(0, post("vinlist.php").getAsJsonArray("data").size());
    }

    @Test
    public void showsMerchantMemberships() {
        post("addcar.php", "car_num", "京A12345");
        server.giveBalance(PHONE, 100);
        // One charge of 10 on a balance of 100 is enough for one membership row to appear.
        charge(1);
        MerchantMemberActivity members = fromMyGrid(6);
        assertEquals(1, members.adapter.getData().size());
        String row = Ui.texts(members.recycle.getChildAt(0));
        // Each discount's label and value sit on separate lines, hence the newline inside each
        // expected text.
        assertTrue(row, row.contains("喵续能源") && row.contains("电费折扣\n95%") && row.contains("服务费折扣\n80%"));
    }

    @Test
    public void serverRefusalsAndExpiredSession() {
        // The plate already exists on the server, so the same plate typed in the add screen is
        // refused with a toast and the screen stays open.
        post("addcar.php", "car_num", "京A12345");
        BindCarActivity bind = fromMyGrid(4);
        bind.footerButton.performClick();
        AddCarActivity add = Ui.next(bind);
        add.etContent.setText("京A12345");
        add.tvSave.performClick();
        Ui.settle();
        assertEquals("该车辆已添加", Ui.toast());
        assertTrue(!add.isFinishing());

        // After the session ends elsewhere, the same save gets the expired-session reply. It
        // toasts, starts the login screen and clears the logged-in flag.
        Ui.logoutElsewhere(server);
        add.tvSave.performClick();
        Ui.settle();
        assertEquals("登录已失效，请重新登录", Ui.toast());
        assertEquals(LoginActivity.class.getName(), Ui.started(add));
        assertTrue(!ConfigPrefs.isLoggedIn(add));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the my tab of the main screen and taps the grid tile at {@code position}. */
    private static <T extends Activity> T fromMyGrid(int position) {
        // Fails early if the tab's fragment is not attached, before any tile is tapped.
        MyFragment my = Ui.myTab();
        assertTrue(my.isAdded());
        // T is inferred from the caller's assignment. A tile that opens a different screen
        // therefore fails with a ClassCastException where the result is assigned.
        T next = Ui.fromMyGrid(my, position);
        assertNotNull(next);
        return next;
    }

    /** Certifies the first car of the list through the certification screen. */
    private static CertifiedCarActivity certify(BindCarActivity bind, String vin) {
        // Always certifies the first row, so the car must already be listed.
        bind.listview.getChildAt(0).findViewById(R.id.ll_item).performClick();
        CertifiedCarActivity cert = Ui.next(bind);
        pick(cert, R.id.iv_zt_pic);
        pick(cert, R.id.iv_fb_pic);
        pick(cert, R.id.iv_car_pic);
        cert.etVinCode.setText(vin);
        cert.tvSubmit.performClick();
        Ui.settle();
        return cert;
    }

    /** Taps a photo box; the gallery stand-in hands back an image, which is compressed and uploaded. */
    private static void pick(CertifiedCarActivity cert, int viewId) {
        Ui.pickPhoto(cert, cert.findViewById(viewId));
        Ui.settle();
        Ui.settle();
    }

    /** Paid charges of {@code times} x 10 yuan at the member station 101, made directly on the server. */
    private void charge(int times) {
        for (int i = 0; i < times; i++) {
            // The arguments are fixed, so every call makes an identical charge of 10 at the same
            // station.
            Ui.charge(server, "10100001", "1", "1", "10", 20);
        }
    }

    /**
     * kv holds keys and values in alternation, as in post("addcar.php", "car_num", plate).
     */
    private JsonObject post(String path, String... kv) {
        return Ui.post(server, path, kv);
    }
}
