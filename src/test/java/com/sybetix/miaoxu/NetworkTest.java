package com.sybetix.miaoxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sybetix.miaoxu.model.HomeSiteListInfo;
import com.sybetix.miaoxu.model.LoginIngo;
import com.sybetix.miaoxu.model.UserInfo;
import com.sybetix.miaoxu.model.VerifyCodeInfo;
import com.sybetix.miaoxu.model.params.GetUserinfoParams;
import com.sybetix.miaoxu.model.params.HomeListParams;
import com.sybetix.miaoxu.model.params.LoginParams;
import com.sybetix.miaoxu.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.ApiService;
import app.util.NetworkUtils;

/**
 * The app's own client (NetworkUtils.createApi: Gson converter and RequestInterceptor) against the
 * backend replacement, with miaoxu.api pointing at its loopback port while the code names other hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private BackendServer server;

    @Before
    public void start() {
        server = Ui.backend();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("miaoxu.api");
    }

    /** The station list as the home screen asks for it, read back into the app's model, nearest first. */
    @Test
    public void stationList() throws Exception {
        HomeListParams params = new HomeListParams();
        params.setLat("39.9105");
        params.setLng("116.3735");
        params.setCity("北京市");
        params.setSearchname("");
        params.setPage("1");
        params.setPage_size("10");
        HomeSiteListInfo info = NetworkUtils.createApi("http://api.example/").getHomeSiteList(params).execute().body();

        assertEquals(200, info.getCode());
        List<HomeSiteListInfo.DataBean> rows = info.getData();
        assertEquals(4, rows.size());
        assertEquals("西单大悦城充电站", rows.get(0).getStation_name());
        assertEquals("北京市西城区西单北大街131号地下车库", rows.get(0).getAddr());
        assertEquals("0.0km", rows.get(0).getJuli());
        assertTrue(rows.get(1).getJuli().compareTo("0.0km") > 0);
    }

    /**
     * With miaoxu.api set, a request the code sends to another host (https, default port) reaches the
     * loopback server with its path and query unchanged: the code goes to the phone in the query.
     */
    @Test
    public void interceptorSendsToTheSetServer() throws Exception {
        VerifyCodeInfo info = NetworkUtils.createApi("https://api.charging.example/")
                .sendVerifyCode("13811112222").execute().body();

        assertEquals(200, info.getCode());
        assertEquals(server.lastCode("13811112222"), info.getData().getCode());
        assertFalse(info.getData().getCodekey().isEmpty());
        assertEquals(-1, server.lastCode("13800000000"));
    }

    /**
     * Login by SMS code through the app's client, and the server rules the jobs rest on: a wrong code is
     * refused, the session's token opens the account, a stale (logged out) token answers 2001.
     */
    @Test
    public void loginBySmsCodeAndSession() throws Exception {
        ApiService api = NetworkUtils.createApi("https://api.charging.example/");
        String phone = "13922223333";
        VerifyCodeInfo sent = api.sendVerifyCode(phone).execute().body();

        LoginParams login = new LoginParams();
        login.setMobile(phone);
        login.setCodekey(sent.getData().getCodekey());
        login.setCode("000000");
        LoginIngo refused = api.login(login).execute().body();
        assertEquals(201, refused.getCode());
        assertEquals("验证码错误", refused.getMsg());
        assertEquals(null, refused.getToken());

        login.setCode(String.valueOf(server.lastCode(phone)));
        LoginIngo in = api.login(login).execute().body();
        assertEquals(200, in.getCode());
        assertNotNull(in.getData().getUid());

        GetUserinfoParams session = new GetUserinfoParams();
        session.setUid(in.getData().getUid());
        session.setToken(in.getToken());
        session.setPwd_hash(in.getPwd_hash());
        UserInfo user = api.getUser(session).execute().body();
        assertEquals(200, user.getCode());
        assertEquals(phone, user.getData().getUsername());

        assertEquals(200, api.logout(session).execute().body().getCode());
        UserInfo stale = api.getUser(session).execute().body();
        assertEquals(2001, stale.getCode());
        assertEquals("登录已失效，请重新登录", stale.getMsg());
        // A used code opens no second session.
        assertEquals(201, api.login(login).execute().body().getCode());
    }
}
