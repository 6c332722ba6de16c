package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.mvp.model.ForgetPwdModel;

import java.util.Map;

/**
 * Resetting a forgotten password: an SMS code is sent to the phone, then the code and the new
 * password are submitted.
 */
public interface ForgetPwdContract {
    interface View {
        void getSmsCodeResult(int code, String message, Object result);

        void submitForgetPwdResult(int code, String message, Object result);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getSmsCodeParam();

        Map<String, String> submitForgetPwdParam();
    }

    interface Presenter {
        void setModel(ForgetPwdModel model);

        void getSmsCode();

        void submitForgetPwd();
    }
}
