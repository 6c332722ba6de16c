/*
 * The view receives login results as a list and other outcomes as an int code, sometimes with a
 * message and a WechatInfoData bean. The presenter's request methods take no arguments, leaving
 * the model from setModel as their declared input.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.LoginData;
import com.cytatix.wodada.bean.WechatInfoData;
import com.cytatix.wodada.mvp.model.LoginModel;

import java.util.List;
import java.util.Map;

/**
 * Login and logout, the WeChat user behind a login code, and whether registration is open.
 */
public interface LoginContract {
    interface View {
        void setDatas(List<LoginData> list);

        void getWechatInfoResult(int result, String str, WechatInfoData bean);

        /**
         * Only an int comes back here, with no message.
         */
        void getOpenRegResult(int result);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getLoginParam();

        Map<String, String> getWechatUserInfoParam();

        Map<String, String> getOpenReg();

        Map<String, String> getOutLoginParam();
    }

    interface Presenter {
        void checkLogin();

        void outLogin();

        void setModel(LoginModel model);

        void getWechatUserInfo();

        void getOpenReg();
    }
}
