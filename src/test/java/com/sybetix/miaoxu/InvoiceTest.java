/*
 * Drives the invoice screens against the backend replacement, from listing paid orders through the
 * bill form to the invoice history. Each test first creates orders through charge on a logged-in
 * account. It then opens 开具发票 through the "my" grid and waits on the adapter's data, because
 * loading is asynchronous. setUp grants location, camera and storage, then logs PHONE in; tearDown
 * stops the server so every test starts from a fresh backend.
 */
package com.sybetix.miaoxu;

import static com.sybetix.miaoxu.Ui.charge;
import static com.sybetix.miaoxu.Ui.toast;
import static com.sybetix.miaoxu.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;
import com.sybetix.miaoxu.view.ui.my.BillActivity;
import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryActivity;
import com.sybetix.miaoxu.view.ui.my.InvoiceHistoryFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ConfigPrefs;

/** Invoices, from the "my" grid through the bill form to the invoice history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    private static final String PHONE = "13800000015";
    /** 国贸商圈充电站's DC pile: one flat price, 1.70 yuan a kWh; both guns plugged in. */
    private static final String PILE = "10200001";

    /**
     * Created fresh for each test in setUp; every order and balance in a test lives only on this
     * server.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Ui.backend();
        // The grants come before login and before any screen opens, so no screen stops on a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 开具发票 lists the paid orders not yet invoiced, with refresh and load more; an order opens the bill. */
    @Test
    public void invoiceListOpensBill() {
        // Sixty covers twelve orders shown at 5.00: the eleven charged just below and latest
        // further down.
        server.giveBalance(PHONE, 60);
        String first = charge(server, PILE, "1", "1", "5", 10);
        // With first, these make eleven paid orders, one more than the first page of 10 holds.
        for (int i = 0; i < 10; i++) {
            charge(server, PILE, "1", "1", "5", 10);
        }
        // Unpaid: not invoiceable.
        charge(server, PILE, "1", "2", "20", 10);
        // "我的" → 开具发票, as a person reaches the invoice list.
        InvoiceActivity invoices = Ui.fromMyGrid(Ui.myTab(), 3);
        // Only ten rows show here although eleven orders are invoiceable, so the list loads one
        // page of 10 at a time.
        until(() -> invoices.adapter.getData().size() == 10);
        assertTrue(Ui.texts(invoices.recycle).contains("¥ 5.00"));
        Ui.loadMore(invoices.recycle, invoices.swip);
        until(() -> invoices.adapter.getData().size() == 11);
        // Index 10 is the eleventh row and holds the oldest order, so the list runs newest first.
        assertEquals(first, invoices.adapter.getData().get(10).getCo_id());
        // A new paid order shows after a pull down.
        String latest = charge(server, PILE, "2", "1", "5", 10);
        Ui.refresh(invoices.recycle, invoices.swip);
        // After the pull down the list holds a single page of 10 again, not 12, and latest heads
        // it.
        until(() -> invoices.adapter.getData().size() == 10
                && invoices.adapter.getData().get(0).getCo_id().equals(latest));

        // Child 0 is the top row, which after the refresh is latest; the bill below must carry its
        // amount and id.
        invoices.recycle.getChildAt(0).findViewById(R.id.order_item_layout).performClick();
        BillActivity bill = Ui.next(invoices);
        assertTrue(Ui.texts(bill).contains("开具电子发票"));
        assertEquals("5.00", bill.tvInvoiceMoney.getText().toString());
        assertEquals(latest, bill.charge);
    }

    /** The bill's checks, then making the invoice; the order leaves the list. */
    @Test
    public void billChecksAndMakesInvoice() {
        server.giveBalance(PHONE, 20);
        // Two orders newest first put first at row 1, which is why child 1 is clicked below.
        String first = charge(server, PILE, "1", "1", "5", 10);
        charge(server, PILE, "1", "1", "5", 10);
        InvoiceActivity invoices = Ui.fromMyGrid(Ui.myTab(), 3);
        until(() -> invoices.adapter.getData().size() == 2);
        invoices.recycle.getChildAt(1).findViewById(R.id.order_item_layout).performClick();
        BillActivity bill = Ui.next(invoices);
        assertEquals(first, bill.charge);
        // Each empty-field click shows one message, in the order name, e-mail, tax number; a field
        // is filled only after its message is checked.
        bill.tvSubmit.performClick();
        assertEquals("请输入购方名称", toast());
        bill.etTname.setText("喵续科技有限公司");
        // Settling after each setText lets the typed text reach the form before the next click
        // reads it.
        Ui.settle();
        bill.tvSubmit.performClick();
        assertEquals("请输入邮箱地址", toast());
        bill.etEmail.setText("bill@example.com");
        Ui.settle();
        bill.tvSubmit.performClick();
        assertEquals("请输入纳税人识别号", toast());
        bill.etTaxpayer.setText("91110105MA01234567");
        Ui.settle();
        bill.tvSubmit.performClick();
        // The bill closes only once the invoice is made; the success toast is read after that.
        until(bill::isFinishing);
        assertEquals("提交成功", toast());
        // The list reloads its first page, without the invoiced order.
        until(() -> invoices.adapter.getData().size() == 1);
        // The order gone from the data is the one just invoiced, not merely some row.
        assertTrue(invoices.adapter.getData().stream().noneMatch(o -> o.getCo_id().equals(first)));
    }

    /** 开票历史 lists the invoices made. */
    @Test
    public void invoiceHistoryListsInvoices() {
        server.giveBalance(PHONE, 20);
        charge(server, PILE, "1", "1", "5", 10);
        InvoiceActivity invoices = Ui.fromMyGrid(Ui.myTab(), 3);
        until(() -> invoices.adapter.getData().size() == 1);
        invoices.recycle.getChildAt(0).findViewById(R.id.order_item_layout).performClick();
        BillActivity bill = Ui.next(invoices);
        // A person needs no tax number.
        bill.tvPersonal.performClick();
        bill.etTname.setText("张三");
        bill.etEmail.setText("zhang@example.com");
        Ui.settle();
        bill.tvSubmit.performClick();
        until(bill::isFinishing);

        invoices.llHisrory.performClick();
        InvoiceHistoryActivity history = Ui.next(invoices);
        // The history screen's list is the first fragment its manager holds.
        InvoiceHistoryFragment list = (InvoiceHistoryFragment) history.getSupportFragmentManager().getFragments().get(0);
        until(() -> list.adapter.getData().size() == 1);
        String shown = Ui.texts(list.recycle);
        // Texts come back one view per line, hence the trailing newline; passing shown as the
        // message prints the whole list when a check fails.
        assertTrue(shown, shown.contains("开票金额：5.00 元\n"));
        assertTrue(shown, shown.contains("接收邮箱：zhang@example.com\n"));
        assertTrue(shown, shown.contains("电子发票已开"));
    }

    /** The server refuses an order invoiced meanwhile; a bad e-mail is caught first; an expired session logs out. */
    @Test
    public void refusalsAndExpiry() throws Exception {
        server.giveBalance(PHONE, 20);
        charge(server, PILE, "1", "1", "5", 10);
        InvoiceActivity invoices = Ui.fromMyGrid(Ui.myTab(), 3);
        until(() -> invoices.adapter.getData().size() == 1);
        // Both bills are built from one Intent with the same order under "invoice_info", as two
        // screens left open on one order would be.
        Intent same = new Intent(invoices, BillActivity.class).putExtra("invoice_info", invoices.adapter.getData().get(0));
        BillActivity first = Robolectric.buildActivity(BillActivity.class, same).setup().get();
        BillActivity second = Robolectric.buildActivity(BillActivity.class, same).setup().get();
        // Both forms are filled alike, so the only difference between them at submit time is that
        // first submits before second.
        for (BillActivity bill : new BillActivity[]{first, second}) {
            bill.tvPersonal.performClick();
            bill.etTname.setText("张三");
            bill.etEmail.setText("zhang@example.com");
            Ui.settle();
        }
        // An address without a dot after @ is refused on the screen, before any request leaves.
        first.etEmail.setText("zhang@example");
        Ui.settle();
        first.tvSubmit.performClick();
        assertEquals("邮箱格式不正确,请重新输入", toast());
        first.etEmail.setText("zhang@example.com");
        Ui.settle();
        first.tvSubmit.performClick();
        until(first::isFinishing);
        second.tvSubmit.performClick();
        // The server refuses the already invoiced order; until waits because the answer comes
        // asynchronously.
        until(() -> "订单不可开票".equals(toast()));
        assertFalse(second.isFinishing());

        // The session ends elsewhere; the list's next load sends the person to log in.
        Ui.logoutElsewhere(server);
        // This event makes the invoice list reload, and that load is the call that meets the ended
        // session.
        EventBus.getDefault().post(new Event<>("resh_invoce", "RESH"));
        until(() -> !ConfigPrefs.isLoggedIn(invoices));
        assertEquals(LoginActivity.class.getName(), Ui.started(invoices));
    }
}
