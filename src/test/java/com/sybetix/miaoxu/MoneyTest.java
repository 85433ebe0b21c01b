/*
 * Tests top-up, balance and refunds against the backend replacement, on a fixed 360 by 800 dp
 * screen. Payments are ordered but never paid through a payment app. The server's markRechargePaid
 * and giveBalance stand in for completed payments and credits, and its balance gives the figure to
 * check against. Screens load asynchronously, so each check waits with until. Each test logs PHONE
 * in on a fresh server and stops that server afterwards.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.home.PayActivity;
import com.sybetix.miaoxu.view.ui.my.ApplyRefundActivity;
import com.sybetix.miaoxu.view.ui.my.ApplyRefundHistoryActivity;
import com.sybetix.miaoxu.view.ui.my.BalanceaActivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.util.ConfigPrefs;

/** Top up, balance and refunds, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MoneyTest {

    private static final String PHONE = "13800000014";

    private BackendServer server;

    @Before
    public void setUp() {
        server = Ui.backend();
        Ui.login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Top up from the balance screen: the amounts, WeChat Pay and Alipay; nothing gets paid. */
    @Test
    public void topUp() {
        BalanceaActivty balance = Ui.open(BalanceaActivty.class);
        balance.tvRecharge.performClick();
        PayActivity pay = Ui.next(balance);
        // The amount list is ready only once chargeAdapter is set; reading texts before that would
        // miss the amounts.
        Ui.until(() -> pay.chargeAdapter != null);
        String shown = Ui.texts(pay);
        for (String amount : new String[]{"50元", "100元", "200元", "300元", "500元", "账户余额: 0.00元"}) {
            assertTrue(shown, shown.contains(amount));
        }

        // Position 1 is the second amount, so 100 lands in the amount field.
        Ui.tap(pay.recycleCharge, 1);
        assertEquals("100", pay.etMoney.getText().toString());

        // WeChat Pay is chosen at the start: the request goes to the WeChat SDK, which finds no WeChat.
        ShadowLog.clear();
        pay.tvSure.performClick();
        Ui.until(() -> pay.wxPayInfo != null);
        // The stub's app id and a prepay id beginning with wx show the server's order reached the
        // WeChat SDK.
        assertEquals("wx00stub0000appid", pay.wxPayInfo.getAppid());
        assertTrue(pay.wxPayInfo.getPrepayid().startsWith("wx"));
        assertFalse(pay.wxApi.isWXAppInstalled());
        // The SDK finds no WeChat app, so the failure shows only in the log, which was cleared
        // before the click.
        assertTrue(logged("pay fail"));

        pay.llZfb.performClick();
        Ui.settle();
        pay.tvSure.performClick();
        // Leaving Alipay without paying shows 取消支付, leaves the screen open and leaves the balance
        // at 0.
        Ui.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(0.0, server.balance(PHONE), 0);
    }

    /** The balance screen: figures and the money log, one page of 10 at a time; a paid recharge shows. */
    @Test
    public void balanceAndLog() {
        recharge("100");
        // markRechargePaid returns the amount it credited, here the 100 just ordered.
        assertEquals(100.0, server.markRechargePaid(PHONE), 0);
        for (int i = 0; i < 11; i++) {
            server.giveBalance(PHONE, 1);
        }
        BalanceaActivty balance = Ui.open(BalanceaActivty.class);
        // 100 paid plus eleven credits of 1 make 111.00; the data holds 10 entries, one page of
        // the twelve.
        Ui.until(() -> balance.adapter.getData().size() == 10 && "111.00".equals(balance.tv_total.getText().toString()));
        assertEquals("111.00", balance.tv_user.getText().toString());
        assertEquals("0.00", balance.tv_frozen_money.getText().toString());
        // The newest entry, one of the credits, comes first.
        assertEquals("系统充值", balance.adapter.getData().get(0).getChange_intro());

        // At the end of the list a pull up loads the next page.
        Ui.loadMore(balance.list, balance.swip);
        Ui.until(() -> balance.adapter.getData().size() == 12);
        assertEquals("支付宝充值", balance.adapter.getData().get(11).getChange_intro());
        // Entry 11 is the twelfth and oldest, the Alipay recharge of +100.00.
        assertEquals("+100.00", balance.adapter.getData().get(11).getChange_money());
        // The row must be scrolled into view before its texts can be read.
        balance.list.scrollToPosition(11);
        Ui.settle();
        assertTrue(Ui.texts(balance).contains("订单号:" + balance.adapter.getData().get(11).getOrder_id()));
    }

    /** Refunds: the refundable amount and the paid recharges, applying, and the refund records. */
    @Test
    public void refund() {
        recharge("100");
        server.markRechargePaid(PHONE);
        BalanceaActivty balance = Ui.open(BalanceaActivty.class);
        balance.tv_refund.performClick();
        ApplyRefundActivity apply = Ui.next(balance);
        Ui.until(() -> apply.adapter.getData().size() == 1);
        // Only the paid recharge can be refunded, so the refundable amount equals the 100 paid.
        assertEquals("100.00元", apply.tvBalce.getText().toString());
        assertEquals("可退余额100.00元", apply.tvUserBanale.getText().toString());
        String row = Ui.texts(apply.list.getChildAt(0));
        assertTrue(row, row.contains("支付宝充值") && row.contains("100.00"));

        apply.tvRefund.performClick();
        // The shown amount drops to 0.00 once the server has refunded; the server balance must
        // agree.
        Ui.until(() -> "0.00元".equals(apply.tvBalce.getText().toString()));
        assertEquals("退款成功", Ui.toast());
        assertEquals(0.0, server.balance(PHONE), 0);

        apply.tvHistory.performClick();
        ApplyRefundHistoryActivity history = Ui.next(apply);
        Ui.until(() -> history.adapter.getData().size() == 1);
        String shown = Ui.texts(history);
        assertTrue(shown, shown.contains("退款成功") && shown.contains("支付宝退款") && shown.contains("100.00"));
    }

    /** No amount is refused on the screen. */
    @Test
    public void amountRules() {
        // Built with no amount and no selection.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        Ui.until(() -> pay.chargeAdapter != null);
        pay.tvSure.performClick();
        Ui.settle();
        assertEquals("请输入或选择金额", Ui.toast());
        // No order was created, so no WeChat request data exists.
        assertNull(pay.wxPayInfo);
    }

    /** Nothing to refund: the screen says so; a second screen that still shows the refunded amount gets the server's answer. */
    @Test
    public void nothingToRefund() {
        recharge("100");
        server.markRechargePaid(PHONE);
        ApplyRefundActivity first = Robolectric.buildActivity(ApplyRefundActivity.class).setup().get();
        ApplyRefundActivity second = Robolectric.buildActivity(ApplyRefundActivity.class).setup().get();
        // Both screens show 100 before either refunds, so second still holds the old figure.
        Ui.until(() -> "100.00元".equals(second.tvBalce.getText().toString()));
        first.tvRefund.performClick();
        Ui.until(() -> "0.00元".equals(first.tvBalce.getText().toString()));
        second.tvRefund.performClick();
        // second's request reaches the server, which answers that nothing is left to refund.
        Ui.until(() -> "暂无可退金额".equals(Ui.toast()));

        first.tvRefund.performClick();
        Ui.settle();
        // first already shows 0.00, and its own message differs from the server's.
        assertEquals("当前没有可退款金额", Ui.toast());
        assertEquals(0.0, server.balance(PHONE), 0);
    }

    /** A session that expired on the top-up screen: its message, the login screen, the flag cleared. */
    @Test
    public void sessionExpired() {
        // A token the server does not know makes the top-up screen's first call come back as an
        // expired session.
        ConfigPrefs.setToken(RuntimeEnvironment.getApplication(), "expired");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        Ui.until(pay::isFinishing);
        assertEquals("登录已失效，请重新登录", Ui.toast());
        assertEquals(LoginActivity.class.getName(), Ui.started(pay));
        assertFalse(ConfigPrefs.isLoggedIn(RuntimeEnvironment.getApplication()));
    }

    /** Orders a top-up of {@code yuan} with Alipay on the top-up screen; it stays unpaid. */
    private static void recharge(String yuan) {
        PayActivity pay = Ui.open(PayActivity.class);
        pay.etMoney.setText(yuan);
        pay.llZfb.performClick();
        Ui.settle();
        pay.tvSure.performClick();
        Ui.until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * True when any captured log message contains text; the log must be cleared beforehand, or
     * older messages count too.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
