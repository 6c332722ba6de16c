/*
 * Declares the roles of one class's SMS template list. getTemplateList uses the single Model
 * parameter map, and updateView receives SmsTemplateData items. setModel takes the concrete
 * SmsTemplateListModel.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.SmsTemplateData;
import com.cytatix.wodada.mvp.model.SmsTemplateListModel;

import java.util.List;
import java.util.Map;

/**
 * The SMS templates of a class.
 */
public interface SmsTemplateListContract {
    interface View {
        void updateView(List<SmsTemplateData> data);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getSmsTemplateListParam();
    }

    interface Presenter {
        void getTemplateList();

        void setModel(SmsTemplateListModel model);
    }
}
