/*
 * Declares the View, Model and Presenter roles of the SMS and push screen. Each Presenter action
 * has a Model method that returns its String-to-String request map. setModel takes the concrete
 * SendSmsModel.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.SmsInfoData;
import com.cytatix.wodada.bean.SmsLogData;
import com.cytatix.wodada.mvp.model.SendSmsModel;

import java.util.List;
import java.util.Map;

/**
 * Sending an SMS or push batch, changing a batch's state, the send log and the SMS account.
 */
public interface SendSmsContract {
    interface View {
        /**
         * Sending and changing a batch's state report a code, a message and an untyped result. The
         * log and the account report typed data.
         */
        void submitResult(int code, String message, Object result);

        void setData(List<SmsLogData> list);

        void getSmsInfoResult(SmsInfoData data);

        void updateSmsStateResult(int code, String message, Object result);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getSendSmsParam();

        Map<String, String> getSendSmsLogParam();

        Map<String, String> getSendSmsStateParam();

        Map<String, String> getSmsInfoParam();
    }

    interface Presenter {
        void sendSms();

        void sendSmsState();

        void getSmsLog();

        void getSmsInfo();

        void setModel(SendSmsModel model);
    }
}
