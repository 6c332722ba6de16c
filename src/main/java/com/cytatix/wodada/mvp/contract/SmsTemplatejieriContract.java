/*
 * Declares the view, model and presenter roles for loading SMS template classes: the presenter
 * gets its request map from a model and passes a list of SmsTemplateClassData to the view.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.SmsTemplateClassData;
import com.cytatix.wodada.mvp.model.SmsTemplatejieriModel;

import java.util.List;
import java.util.Map;

public interface SmsTemplatejieriContract {

    interface View{
        void updateView(List<SmsTemplateClassData> list);
        public void showToast(String msg);
        void showLoading(String msg, Integer state);
    }

    interface Model{
        Map<String, String> getSmsTemplateClassParam();
    }
    interface Presenter{
        void setModel(SmsTemplatejieriModel model);
        void getTemplateClasslist();
    }
}
