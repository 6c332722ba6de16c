/*
 * Loads template categories through the same getSmsTemplateClassList endpoint as
 * SmsTemplateClassPresenter, taking its parameters from SmsTemplatejieriModel. The unwrapped list
 * goes to updateView, and failures are ignored.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.SmsTemplateClassData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.SmsTemplatejieriContract;
import com.cytatix.wodada.mvp.model.SmsTemplatejieriModel;

import java.util.List;

public class SmsTemplatejieriPresenter extends BasePresenter<SmsTemplatejieriContract.View>
        implements SmsTemplatejieriContract.Presenter {

    /**
     * Holds the request parameters; setModel replaces it, and later calls use the replacement.
     */
    SmsTemplatejieriModel smsTemplatejieriModel;

    public SmsTemplatejieriPresenter(SmsTemplatejieriContract.View view) {
        attachView(view);
        smsTemplatejieriModel = new SmsTemplatejieriModel();
    }

    @Override
    public void getTemplateClasslist() {
        RxService.createApi(APIFunction.class).getSmsTemplateClassList(smsTemplatejieriModel.getSmsTemplateClassParam())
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
    public void setModel(SmsTemplatejieriModel model) {
        smsTemplatejieriModel = model;
    }
}
