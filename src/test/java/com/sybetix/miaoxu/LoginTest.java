/*
 * Covers SMS-code login and the session against the backend replacement. The server's lastCode
 * gives the code it sent to a phone, so a test can type the right code or a wrong one. A
 * successful login must store the token, the password hash and the user id and open Main. A
 * session ended on the server clears the login flag and sends the person back to Login. Each test
 * gets a fresh server from start and loses it in stop.
 */
package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.GetCodeActivity;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.ConfigPrefs;
import app.util.NetworkUtils;

/** Log in by SMS code, and the session: from the main screen, a wrong code, an expired session, the code screen, the agreement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer server;
    /**
     * The application context through which ConfigPrefs reads and writes the stored session.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        server = Ui.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * With no session the scan button opens Login; "get code" counts down and keeps the server's
     * codekey; logging in stores the session and opens Main.
     */
    @Test
    public void logInFromMain() {
        MainActivity main = Ui.open(MainActivity.class);
        main.ivQrscan.performClick();
        LoginActivity login = Ui.next(main);
        assertNotNull(login);

        String phone = "13800138001";
        login.etPhone.setText(phone);
        login.btCode.performClick();
        Ui.settle();
        // Right after the click the button reads 60s and is disabled; one second later it reads
        // 59s, so it counts down once a second.
        assertEquals("60s", login.btCode.getText().toString());
        assertFalse(login.btCode.isEnabled());
        Ui.wait(Duration.ofSeconds(1));
        assertEquals("59s", login.btCode.getText().toString());
        // The code key the server returned is kept on the screen; logging in below works with it.
        assertFalse(login.codeKey.isEmpty());

        login.etCode.setText(String.valueOf(server.lastCode(phone)));
        login.btLogin.performClick();
        Ui.settle();
        assertTrue(ConfigPrefs.isLoggedIn(app));
        // Token, password hash and user id must all be non-empty; the login flag alone does not
        // prove a full session.
        assertFalse(ConfigPrefs.getToken(app).isEmpty());
        assertFalse(ConfigPrefs.getPwdHash(app).isEmpty());
        assertFalse(ConfigPrefs.getLoginUserId(app).isEmpty());
        assertTrue(login.isFinishing());
        MainActivity next = Ui.next(login);
        assertNotNull(next);
        // With the session the my tab shows the account instead of opening Login.
        next.tvMy.performClick();
        Ui.settle();
        // No next screen was started, so the my tab stayed on Main instead of opening Login.
        assertNull(shadowOf(next).getNextStartedActivity());
        // The account line shows 用户 and the last four digits; for 13800138001, substring(7) gives
        // 8001.
        assertTrue(Ui.texts(next).contains("用户" + phone.substring(7)));
    }

    /** A wrong code shows the server's message and stores no session; the right code then logs in. */
    @Test
    public void wrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = "13900139002";
        login.etPhone.setText(phone);
        // No code was requested yet, so the server's wrong-code message comes back even for a
        // well-formed code.
        login.etCode.setText("123456");
        login.btLogin.performClick();
        Ui.settle();
        assertEquals("验证码错误", Ui.toast());
        login.btCode.performClick();
        Ui.settle();
        login.etCode.setText("");
        login.btLogin.performClick();
        // The blank code is refused before settling, so the check happens on the screen with no
        // request.
        assertEquals("请输入验证码", Ui.toast());
        Ui.settle();

        login.etCode.setText("000000");
        login.btLogin.performClick();
        Ui.settle();
        assertEquals("验证码错误", Ui.toast());
        assertFalse(ConfigPrefs.isLoggedIn(app));
        // A failed login leaves the token as an empty string, and the screen neither finishes nor
        // starts another.
        assertEquals("", ConfigPrefs.getToken(app));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.etCode.setText(String.valueOf(server.lastCode(phone)));
        login.btLogin.performClick();
        Ui.settle();
        assertTrue(ConfigPrefs.isLoggedIn(app));
        assertEquals(MainActivity.class.getName(), Ui.started(login));
    }

    /** A call answered 2001 (the token was logged out) clears the login flag, opens Login, finishes the screens. */
    @Test
    public void sessionExpiry() throws Exception {
        Ui.login(server, "13700137003");
        assertTrue(ConfigPrefs.isLoggedIn(app));
        // The token is logged out on the server while the phone still holds it, so the next call
        // gets the 2001 answer.
        Ui.logoutElsewhere(server);

        MainActivity main = Ui.open(MainActivity.class);
        main.tvMy.performClick();
        Ui.settle();
        assertFalse(ConfigPrefs.isLoggedIn(app));
        assertEquals(LoginActivity.class.getName(), Ui.started(main));
        assertTrue(main.isFinishing());
        // Every open screen has left App's activity list, not just Main.
        assertTrue(App.getInstance().activities.isEmpty());
    }

    /** GetCodeActivity, started with the phone and codekey: a blank code is refused, the typed code logs in. */
    @Test
    public void codeScreenLogsIn() throws Exception {
        String phone = "13600136004";
        // The code is requested straight through the API so the code screen can be started with a
        // real phone and key, as the login screen would start it.
        String key = NetworkUtils.createApi("https://api.charging.example/").sendVerifyCode(phone).execute()
                .body().getData().getCodekey();
        Intent start = new Intent(app, GetCodeActivity.class).putExtra("tel", phone).putExtra("codekey", key);
        GetCodeActivity screen = Robolectric.buildActivity(GetCodeActivity.class, start).setup().get();
        assertEquals("验证码已发送至 +" + phone, screen.tvTip.getText().toString());

        // Spaces alone count as blank, and typing is enough to trigger the check, with no button
        // pressed.
        screen.etCode.setText("      ");
        assertEquals("请输入验证码", Ui.toast());
        // Entering the full code logs in by itself, with nothing clicked.
        screen.etCode.setText(String.valueOf(server.lastCode(phone)));
        Ui.settle();
        assertTrue(ConfigPrefs.isLoggedIn(app));
        assertFalse(ConfigPrefs.getToken(app).isEmpty());
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), Ui.started(screen));
    }

    /** The agreement link on the login screen opens its page in WebViewActivity. */
    @Test
    public void agreementLink() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.tvAgreement.performClick();
        WebViewActivity web = Ui.next(login);
        assertEquals("用户协议以及保护声明", web.topbar.titleView.getText().toString());
        // Only the page name is checked, so the base URL in front of it can differ.
        assertTrue(shadowOf(web.webview).getLastLoadedUrl().endsWith("/useagreeAndStatement.html"));
    }
}
