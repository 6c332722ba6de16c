/*
 * Loads SMS template categories using parameters from SmsTemplateClassModel and passes the
 * unwrapped list to the view's updateView. Failures make no view call.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.SmsTemplateClassData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.SmsTemplateClassContract;
import com.cytatix.wodada.mvp.model.SmsTemplateClassModel;

import java.util.List;

public class SmsTemplateClassPresenter extends BasePresenter<SmsTemplateClassContract.View>
        implements SmsTemplateClassContract.Presenter {

    /**
     * Holds the request parameters; setModel replaces it, and the next getTemplateList call uses
     * the replacement.
     */
    SmsTemplateClassModel smsTemplateClassModel;

    public SmsTemplateClassPresenter(SmsTemplateClassContract.View view) {
        attachView(view);
        smsTemplateClassModel = new SmsTemplateClassModel();
    }

    @Override
    public void getTemplateList() {
        RxService.createApi(APIFunction.class).getSmsTemplateClassList(smsTemplateClassModel.getSmsTemplateClassParam())
                .compose(setThread()).subscribe(new BaseObserver<List<SmsTemplateClassData>>() {
            @Override
            protected void onSuccess(BaseEntity<List<SmsTemplateClassData>> t) throws Exception {
                // Whatever getResult() returns, including null or an empty list, is passed to
                // updateView unchanged.
                getView().updateView(t.getResult());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    @Override
    public void setModel(SmsTemplateClassModel model) {
        smsTemplateClassModel = model;
    }
}
