/*
 * Declares the roles of the SMS template class list. getTemplateList uses the single Model
 * parameter map, and the View receives the classes through updateView. setModel takes the concrete
 * SmsTemplateClassModel.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.SmsTemplateClassData;
import com.cytatix.wodada.mvp.model.SmsTemplateClassModel;

import java.util.List;
import java.util.Map;

/**
 * The SMS template classes.
 */
public interface SmsTemplateClassContract {
    interface View {
        void updateView(List<SmsTemplateClassData> data);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getSmsTemplateClassParam();
    }

    interface Presenter {
        void getTemplateList();

        void setModel(SmsTemplateClassModel model);
    }
}
