/*
 * Loads SMS templates using parameters from SmsTemplateListModel and hands the unwrapped list to
 * updateView. A failed request produces no view call.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.SmsTemplateData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.SmsTemplateListContract;
import com.cytatix.wodada.mvp.model.SmsTemplateListModel;

import java.util.List;

public class SmsTemplateListPresenter extends BasePresenter<SmsTemplateListContract.View>
        implements SmsTemplateListContract.Presenter {

    /**
     * Holds the request parameters; setModel replaces it, and the next getTemplateList call sends
     * the replacement's parameters.
     */
    SmsTemplateListModel smsTemplateListModel;

    public SmsTemplateListPresenter(SmsTemplateListContract.View view) {
        attachView(view);
        smsTemplateListModel = new SmsTemplateListModel();
    }

    @Override
    public void getTemplateList() {
        RxService.createApi(APIFunction.class).getSmsTemplateList(smsTemplateListModel.getSmsTemplateListParam())
                .compose(setThread()).subscribe(new BaseObserver<List<SmsTemplateData>>() {
            @Override
            protected void onSuccess(BaseEntity<List<SmsTemplateData>> t) throws Exception {
                // Whatever getResult() returns, including null or an empty list, reaches
                // updateView unchanged.
                getView().updateView(t.getResult());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    @Override
    public void setModel(SmsTemplateListModel model) {
           smsTemplateListModel = model;
    }
}
