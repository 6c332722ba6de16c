/*
 * Drives LoginPresenter, ForgetPwdPresenter, BirthdayMemberPresenter and a bare BaseNObserver
 * against the backend and against a port where nothing listens. Every view callback appends a line
 * to Screen.got, and each test compares the whole ordered list. Answers come back on other
 * threads, so each step waits for the list to reach the size its callbacks add before it starts
 * the next request.
 */
package com.cytatix.wodada.base;

import static org.junit.Assert.assertEquals;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.bean.LoginData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.WechatInfoData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.BirthdayMemberContract;
import com.cytatix.wodada.mvp.contract.ForgetPwdContract;
import com.cytatix.wodada.mvp.contract.LoginContract;
import com.cytatix.wodada.mvp.model.ForgetPwdModel;
import com.cytatix.wodada.mvp.model.LoginModel;
import com.cytatix.wodada.mvp.presenter.BirthdayMemberPresenter;
import com.cytatix.wodada.mvp.presenter.ForgetPwdPresenter;
import com.cytatix.wodada.mvp.presenter.LoginPresenter;

import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The answers of the stand-in (and of a closed port) as the presenters hand them to their screens. */
public class BaseObserverTest extends AppTest {

    /** A screen that writes down what it is given. */
    static class Screen implements LoginContract.View, ForgetPwdContract.View, BirthdayMemberContract.View {
        /**
         * Synchronized, because callbacks can add from other threads while waitFor reads the size
         * on the test thread.
         */
        final List<String> got = Collections.synchronizedList(new ArrayList<>());

        public void setDatas(List<LoginData> list) {
            // Records the count and the first entry's store name and token; an empty list would
            // throw here.
            got.add("datas " + list.size() + " " + list.get(0).getVs_name() + " " + list.get(0).getValidtoken());
        }

        public void showToast(String msg) {
            got.add("toast " + msg);
        }

        public void showLoading(String msg, Integer state) {
            got.add("loading " + msg);
        }

        public void getSmsCodeResult(int code, String message, Object result) {
            // Drops the four digits just before a closing parenthesis, so a varying code never
            // enters the expected text: "code:1234)" becomes "code:)".
            got.add("sms " + code + " " + message.replaceAll("\\d{4}\\)", ")"));
        }

        /**
         * Callbacks the tests never expect are left empty, so a call to them adds nothing to got.
         */
        public void getWechatInfoResult(int result, String str, WechatInfoData bean) {
        }

        public void getOpenRegResult(int result) {
        }

        public void submitForgetPwdResult(int code, String message, Object result) {
        }

        public void updateView(List<MemberVipData> datas, String total) {
        }

        public void getAllMemberListResult(List<MemberVipData> datas, String total) {
        }
    }

    /**
     * Binds a free port and closes it, leaving an address where connections are refused, as with a
     * network that is down.
     */
    private static String closedPort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/api/";
        }
    }

    private static void login(Screen screen, String user, String pwd) {
        LoginPresenter presenter = new LoginPresenter(screen);
        LoginModel model = new LoginModel();
        model.setUsername(user);
        model.setPwd(pwd);
        presenter.setModel(model);
        // checkLogin sends the request; its callbacks arrive later on the screen.
        presenter.checkLogin();
    }

    @Test
    public void baseObserverRoutesAnswerRefusalAndNetworkError() throws IOException {
        Screen screen = new Screen();
        login(screen, "13800000002", "123456");
        // A good password gives two lines: the loading toast and the login data.
        waitFor(() -> screen.got.size() == 2);
        login(screen, "13800000002", "000000");
        // A wrong password also gives two: the loading toast and the refusal message.
        waitFor(() -> screen.got.size() == 4);
        ApiConstant.BASE_URL = closedPort();
        new BirthdayMemberPresenter(screen).getMemberList();
        // The failed member request adds three: loading, the failure toast, and a loading call
        // with a null message.
        waitFor(() -> screen.got.size() == 7);
        assertEquals("[toast 登录中,请稍候..., datas 1 沃达达旗舰店 vt-5002, toast 登录中,请稍候..., toast 密码错误,请重新输入, "
                + "loading 正在获取数据..., toast 加载失败,请重试!, loading null]", screen.got.toString());
    }

    @Test
    public void baseNObserverRoutesAnswerRefusalAndNetworkError() throws IOException {
        Screen screen = new Screen();
        for (String phone : new String[]{"13800000002", "13900000000"}) {
            ForgetPwdPresenter presenter = new ForgetPwdPresenter(screen);
            ForgetPwdModel model = new ForgetPwdModel();
            model.setPhone(phone);
            presenter.setModel(model);
            presenter.getSmsCode();
            // 138 is the registered phone and adds one line; the unregistered one adds the second.
            waitFor(() -> screen.got.size() == (phone.startsWith("138") ? 1 : 2));
        }
        // no caller of BaseNObserver acts on a network error: a plain one is given the closed port's failure
        ApiConstant.BASE_URL = closedPort();
        RxService.createApi(APIFunction.class).submitBaseEntity(Collections.singletonMap("method", "send.sms.code"))
                .subscribe(new BaseNObserver() {
                    @Override
                    protected void onSuccess(BaseEntity t) {
                        screen.got.add("success");
                    }

                    @Override
                    protected void onCodeError(BaseEntity t) {
                        screen.got.add("code error");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        screen.got.add("failure network=" + isNetWorkError);
                    }
                });
        // Only onFailure may run, and with isNetWorkError true, because the refused connection
        // never yields a body.
        waitFor(() -> screen.got.size() == 3);
        assertEquals("[sms 1 验证码已发送(测试环境,验证码:), sms -1 该手机号未注册, failure network=true]", screen.got.toString());
    }
}
