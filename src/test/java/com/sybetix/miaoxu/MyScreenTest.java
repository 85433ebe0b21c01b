/*
 * Drives the my tab and the screens it opens under Robolectric, against a BackendServer stub that
 * every test creates and logs in to for one phone. Each test taps real views, lets the queued work
 * run through Ui.settle or Ui.until, and then checks toasts, view texts, started Intents and what
 * the stub now stores. Several checks open a second instance of a screen, so a value seen there
 * must have come back from the backend and was not just left in the first screen's views. tearDown
 * stops the stub after each test. noNetwork stops it early so that the tab's requests fail.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.BaseWebActivity;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.WebViewActivity;
import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;
import com.sybetix.miaoxu.view.ui.my.AboutActivity;
import com.sybetix.miaoxu.view.ui.my.BindCarActivity;
import com.sybetix.miaoxu.view.ui.my.CancelAccountActivty;
import com.sybetix.miaoxu.view.ui.my.CouponActivity;
import com.sybetix.miaoxu.view.ui.my.MerchantMemberActivity;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.my.NewsInfoActivity;
import com.sybetix.miaoxu.view.ui.my.PersonalActivity;
import com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity;
import com.sybetix.miaoxu.view.ui.my.SetActivity;
import com.sybetix.miaoxu.view.ui.my.UpdateRechargePswdActivity;
import com.sybetix.miaoxu.view.ui.my.VinListSActiity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import agreement.MessageConfirmDialog;
import app.util.ConfigPrefs;

/** The my screen, profile, settings, charge password, news, about and support. */
@RunWith(RobolectricTestRunner.class)
public class MyScreenTest {

    /**
     * The last four digits of this number appear in the default nickname 用户0018 and in the masked
     * 139****0018, so changing the number changes those expected strings too.
     */
    private static final String PHONE = "13900000018";

    /**
     * Replaced in every setUp and stopped in every tearDown; noNetwork also stops it itself before
     * the tab opens.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Ui.backend();
        // Login needs the server that was just created, so this order is fixed; every test
        // therefore starts with a session for PHONE.
        Ui.login(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The account on the my tab, and the twelve grid entries. */
    @Test
    public void myTabShowsAccountAndGridOpensScreens() {
        // Set before myTab so that the figures the tab loads when it opens already include it;
        // 88.5 comes back formatted with two decimals as 88.50.
        server.giveBalance(PHONE, 88.5);
        MyFragment my = Ui.myTab();
        MainActivity main = (MainActivity) my.getActivity();
        assertEquals("用户0018", my.tvName.getText().toString());
        assertEquals("88.50", my.tvBanbal.getText().toString());
        assertEquals("2", my.tvCouponCount.getText().toString());

        // Indexed by grid position. Entry 1 (订单管理) is null because it starts no activity. Entry 10
        // is a BaseWebActivity whose URL is checked separately below.
        Class<?>[] screens = {CouponActivity.class, null, NewsInfoActivity.class, InvoiceActivity.class,
                BindCarActivity.class, VinListSActiity.class, MerchantMemberActivity.class, ServiceCentreActivity.class,
                AboutActivity.class, UpdateRechargePswdActivity.class, BaseWebActivity.class, SetActivity.class};
        for (int i = 0; i < 12; i++) {
            // Forgets what was started before: 订单管理 starts nothing.
            Ui.forgetStarted();
            Ui.tap(my.recycle, i);
            // getNextStartedActivity removes the Intent it returns, so together with forgetStarted
            // each entry sees only what its own tap started.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (screens[i] == null) {
                // 订单管理 switches to the orders tab.
                Ui.settle();
                // The orders tab is index 3 in currentIndex but fragment 2 in the fragments list,
                // so both are checked together with the null Intent.
                assertTrue(started == null && main.currentIndex == 3 && !main.fragments.get(2).isHidden());
            } else {
                assertEquals("entry " + i, screens[i].getName(), started.getComponent().getClassName());
            }
            // Entry 10's page URL ends with the logged-in user's id as its uid query, which ties
            // the chat to the current session.
            if (i == 10) {
                assertTrue(started.getStringExtra("URL").endsWith("chat/index.html?uid=" + ConfigPrefs.getLoginUserId(main)));
            }
        }
    }

    /** Avatar through the picker, nickname and birthday; the my screen shows them. */
    @Test
    public void profileChangesAvatarNicknameAndBirthday() {
        MyFragment my = Ui.myTab();
        MainActivity main = (MainActivity) my.getActivity();
        my.ivHeader.performClick();
        // Tapping the avatar starts the profile; Ui.next returns the activity that main started.
        PersonalActivity personal = Ui.next(main);
        assertEquals("用户0018", personal.etNickname.getText().toString());
        // The phone is shown masked: the first three and the last four digits are kept, as in
        // 139****0018.
        assertEquals("139****0018", personal.tvTel.getText().toString());

        // The picker needs camera and storage access, which is granted to the application before
        // Ui.pickPhoto runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.pickPhoto(personal, personal.rlHeader);
        // The picture is compressed on another thread first.
        Ui.until(() -> "上传成功".equals(Ui.toast()));
        assertEquals("上传成功", Ui.toast());
        // The my tab's own userInfo now holds the uploaded avatar path, so the change reached the
        // tab and not only the profile screen; the assertion message is that path.
        assertTrue(my.userInfo.getAvatars(), my.userInfo.getAvatars().contains("uploads/avatar_"));

        personal.etNickname.setText("小喵");
        personal.rlDate.performClick();
        DatePickerDialog date = (DatePickerDialog) Ui.dialog();
        // DatePicker months are zero-based, so month 4 is May and the field reads 1990-05-20.
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertEquals("1990-05-20", personal.tvDate.getText().toString());
        personal.tvSave.performClick();
        Ui.settle();
        assertEquals("提交成功", Ui.toast());
        // A successful save finishes the profile and refreshes the tab's name, both checked before
        // the second opening.
        assertTrue(personal.isFinishing());
        assertEquals("小喵", my.tvName.getText().toString());

        my.ivPerson.performClick();
        // This profile, opened again through ivPerson, loads its fields from scratch, so matching
        // values prove that the date and nickname were stored.
        PersonalActivity again = Ui.next(main);
        assertEquals("1990-05-20 小喵", again.tvDate.getText() + " " + again.etNickname.getText());
    }

    /** The profile's rules: an empty nickname and a date after today are refused on the screen. */
    @Test
    public void profileRefusesEmptyNicknameAndFutureDate() {
        // Opened directly, without going through the my tab, because only the profile's own checks
        // on its input are tested here.
        PersonalActivity personal = Ui.open(PersonalActivity.class);
        personal.etNickname.setText("");
        personal.tvSave.performClick();
        Ui.settle();
        assertEquals("请输入昵称", Ui.toast());

        personal.rlDate.performClick();
        DatePickerDialog date = (DatePickerDialog) Ui.dialog();
        // Tomorrow is taken from the machine's clock, so the check holds on any day; Calendar
        // months are zero-based like the picker's, so they pass through unchanged.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertEquals("请选择正确日期", Ui.toast());
        // A refused date leaves the field empty rather than showing the date that was picked.
        assertEquals("", personal.tvDate.getText().toString());
    }

    /** Version check, minimum balance, and cancelling the account from the settings. */
    @Test
    public void settingsVersionMinimumBalanceAndCancelAccount() throws Exception {
        // setManyC is switched on for this phone before the screen opens; with it on, rlMoney is
        // expected to be visible.
        server.setManyC(PHONE, true);
        SetActivity set = Ui.open(SetActivity.class);
        set.rlVersion.performClick();
        Ui.settle();
        assertEquals("当前已是最新版本", Ui.toast());

        assertEquals(View.VISIBLE, set.rlMoney.getVisibility());
        set.rlMoney.performClick();
        Ui.settle();
        set.moneyDialog.amountInput.setText("3");
        set.moneyDialog.confirmButton.performClick();
        // 3 is refused on the screen itself, before any request, so no settle is needed for the
        // toast; the lower limit is 5.
        assertEquals("充电金额不能少于5元", Ui.toast());
        set.moneyDialog.amountInput.setText("20");
        set.moneyDialog.confirmButton.performClick();
        Ui.settle();
        assertEquals("设置成功", Ui.toast());
        // The figure just set shows as typed, 20元, while a freshly opened screen formats the
        // stored value with two decimals, 20.00元.
        assertEquals("20元", set.tvMoneys.getText().toString());
        SetActivity reopened = Ui.open(SetActivity.class);
        assertEquals("20.00元", reopened.tvMoneys.getText().toString());

        // Signed while the session is still valid, so after the cancellation the same old request
        // can be replayed against the server.
        GetUserinfoParams old = Ui.signed(new GetUserinfoParams());
        set.llCancellation.performClick();
        Ui.settle();
        CancelAccountActivty cancel = Ui.next(set);
        assertTrue(Ui.texts(cancel).contains("当前账号：" + PHONE));
        cancel.tvCancel.performClick();
        Ui.settle();
        // Cancelling before any code was requested is refused on the screen.
        assertEquals("请输入验证码", Ui.toast());
        cancel.btCode.performClick();
        Ui.settle();
        cancel.editCode.setText("000000");
        cancel.tvCancel.performClick();
        Ui.settle();
        assertEquals("验证码错误", Ui.toast());
        // A wrong code keeps the session; only the code the stub sent ends it.
        assertTrue(ConfigPrefs.isLoggedIn(cancel));
        // The stub remembers the last code it sent to this phone, which stands in for reading the
        // SMS.
        cancel.editCode.setText(String.valueOf(server.lastCode(PHONE)));
        cancel.tvCancel.performClick();
        Ui.settle();
        assertEquals("成功注销", Ui.toast());
        assertFalse(ConfigPrefs.isLoggedIn(cancel));
        assertEquals(LoginActivity.class.getName(), Ui.started(cancel));
        UserInfo answer = Ui.api(server).getUser(old).execute().body();
        // The replayed request from the cancelled account now answers with code 2001.
        assertEquals(2001, answer.getCode());
    }

    /** Logging out clears the session; the my tab then asks for login. */
    @Test
    public void settingsLogout() {
        MyFragment my = Ui.myTab();
        MainActivity main = (MainActivity) my.getActivity();
        // Entry 11 of the grid opens the settings, the same path a tap takes.
        SetActivity set = Ui.fromMyGrid(my, 11);
        set.tvLogout.performClick();
        Ui.settle();
        MessageConfirmDialog confirm = (MessageConfirmDialog) Ui.dialog();
        confirm.confirmButton.performClick();
        Ui.settle();
        // Logging out clears the login flag and empties the stored token, starts the login screen
        // and finishes the main screen underneath.
        assertTrue(!ConfigPrefs.isLoggedIn(set) && ConfigPrefs.getToken(set).isEmpty());
        assertEquals(LoginActivity.class.getName(), Ui.started(set));
        assertTrue(main.isFinishing());
    }

    /** The charge password is changed, and an empty one is refused. */
    @Test
    public void chargePasswordChanges() {
        UpdateRechargePswdActivity pswd = Ui.open(UpdateRechargePswdActivity.class);
        // An empty password is refused on the screen before any request.
        pswd.etPswd.setText("");
        pswd.tvSave.performClick();
        Ui.settle();
        assertEquals("请输入充电密码", Ui.toast());
        pswd.etPswd.setText("246810");
        pswd.tvSave.performClick();
        Ui.settle();
        assertEquals("修改成功", Ui.toast());
        assertTrue(pswd.isFinishing());
        UpdateRechargePswdActivity again = Ui.open(UpdateRechargePswdActivity.class);
        // A newly opened screen shows the stored password, so the change reached the backend.
        assertEquals("246810", again.etPswd.getText().toString());
    }

    /** News rows open their page; about shows its text; support opens the chat and the call. */
    @Test
    public void newsAboutAndSupport() {
        NewsInfoActivity news = Ui.open(NewsInfoActivity.class);
        String texts = Ui.texts(news);
        assertTrue(texts, texts.contains("充电积分上线") && texts.contains("新用户充电优惠"));
        // Three rows come from the stub; position 1 is the new-user item whose page is checked
        // below.
        assertEquals(3, news.adapter.getItemCount());
        // findViewHolderForAdapterPosition returns only rows that have been laid out; the tap goes
        // to the item's click area, not to the whole row.
        news.recycle.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_newslist_item_click).performClick();
        WebViewActivity page = Ui.next(news);
        // The page URL is built on the stub's base URL, so it changes with each test's server.
        assertEquals(server.baseUrl() + "news/new_user.html", page.getIntent().getStringExtra("web_url"));
        assertEquals("资讯详情", page.topbar.titleView.getText().toString());

        AboutActivity about = Ui.open(AboutActivity.class);
        texts = Ui.texts(about);
        assertTrue(texts, texts.contains("喵续充电为新能源车主提供找桩") && texts.contains("客服电话：4008001234")
                && texts.contains("公司网址：www.miaoxu.example"));

        ServiceCentreActivity service = Ui.open(ServiceCentreActivity.class);
        service.rlCenetr.performClick();
        Ui.settle();
        Intent chat = shadowOf(service).getNextStartedActivity();
        // The support chat opens as a WebViewActivity whose web_url ends with the logged-in user's
        // id.
        assertTrue(chat.getComponent().getClassName().equals(WebViewActivity.class.getName()) && chat.getStringExtra("web_url").endsWith("uid=" + ConfigPrefs.getLoginUserId(service)));
        // CALL_PHONE is granted first, so the tap starts a direct ACTION_CALL to the support
        // number and not a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        service.rlTel.performClick();
        Ui.settle();
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    /** No network on the my tab shows the app's message. */
    @Test
    public void noNetwork() {
        // Stopping the stub before the tab opens makes its first request fail, which brings up the
        // network message.
        server.stop();
        Ui.myTab();
        assertEquals("检查网络连接", Ui.toast());
    }
}
