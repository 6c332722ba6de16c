/*
 * Declares the roles of the SMS package purchase screen. Each of the five Presenter actions other
 * than setModel matches one Model parameter map and one View callback. Reads return typed data.
 * Placing the order and checking the payment return a code, a message and a result.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.SmsInfoData;
import com.cytatix.wodada.bean.SmsPackAgeData;
import com.cytatix.wodada.bean.SmsRechargeLogData;
import com.cytatix.wodada.mvp.model.SmsRechargeModel;

import java.util.List;
import java.util.Map;

/**
 * Buying SMS packages: the account, packages, purchase log, placing the order and checking the
 * WeChat payment.
 */
public interface SmsRechargeContract {
    interface View {
        void setPackAgeData(List<SmsPackAgeData> list);

        void getRechargeLogResult(List<SmsRechargeLogData> list);

        void submitRechargeResult(int code, String message, Object result);

        void getSmsInfoResult(SmsInfoData data);

        void checkWechatPayResult(int code, String message, Object result);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getSmsPackParam();

        Map<String, String> getSmsInfoParam();

        Map<String, String> getSmsRechargeLogParam();

        Map<String, String> getSubmitRechargeParam();

        Map<String, String> getCheckWechatPayParam();
    }

    interface Presenter {
        void getSmsInfo();

        void getSmsPackage();

        void getSmsRechargeLog();

        void submitRecharge();

        void setModel(SmsRechargeModel model);

        /**
         * This is a separate action from submitRecharge. Nothing in this contract runs it after
         * the order, so the caller decides when to check.
         */
        void checkWechatPay();
    }
}
