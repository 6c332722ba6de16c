/*
 * The presenter submits with no arguments, so within this contract the new password reaches the
 * request only through the model's parameter map; the view gets back a code, a message and an
 * untyped result.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.mvp.model.ModifyPwdModel;

import java.util.Map;

/**
 * Changing the password of the stored login.
 */
public interface ModifyPwdContract {
    interface View {
        void submitUpdatePwdResult(int code, String message, Object result);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> submitUpdatePwdParam();
    }

    interface Presenter {
        void submitUpdatePwd();

        void setModel(ModifyPwdModel model);
    }
}
