/*
 * Runs the SMS recharge screen. It loads the account's SMS info, the packages on offer and the
 * recharge history, submits a recharge and checks a WeChat payment, passing each result to
 * SmsRechargeContract.View. Request parameters are read from SmsRechargeModel at call time. The
 * three loads use BaseObserver and ignore failures. The two submissions use a plain Observer and
 * pass on the server's code, message and result.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.SmsInfoData;
import com.cytatix.wodada.bean.SmsPackAgeData;
import com.cytatix.wodada.bean.SmsRechargeLogData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.SmsRechargeContract;
import com.cytatix.wodada.mvp.model.SmsRechargeModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SmsRechargePresenter extends BasePresenter<SmsRechargeContract.View>
        implements SmsRechargeContract.Presenter {

    /**
     * Parameter source for all five requests; setModel replaces it.
     */
    SmsRechargeModel smsRechargeModel;

    public SmsRechargePresenter(SmsRechargeContract.View view) {
        attachView(view);
        smsRechargeModel = new SmsRechargeModel();
    }

    @Override
    public void getSmsInfo() {
        // Same endpoint as SendSmsPresenter.getSmsInfo but with this screen's model; only the
        // unwrapped result reaches the view.
        RxService.createApi(APIFunction.class).getSmsInfo(smsRechargeModel.getSmsInfoParam())
                .compose(setThread()).subscribe(new BaseObserver<SmsInfoData>() {
            @Override
            protected void onSuccess(BaseEntity<SmsInfoData> t) throws Exception {
                  getView().getSmsInfoResult(t.getResult());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    @Override
    public void getSmsPackage() {
        // Package list is unwrapped from the BaseEntity before setPackAgeData; a failure makes no
        // view call.
        RxService.createApi(APIFunction.class).getSmsPackage(smsRechargeModel.getSmsPackParam())
                .compose(setThread()).subscribe(new BaseObserver<List<SmsPackAgeData>>() {
            @Override
            protected void onSuccess(BaseEntity<List<SmsPackAgeData>> t) throws Exception {
                getView().setPackAgeData(t.getResult());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    @Override
    public void getSmsRechargeLog() {
        // Only getResult() of the history response is passed on; a failure produces no callback.
        RxService.createApi(APIFunction.class).getSmsRechargeLog(smsRechargeModel.getSmsRechargeLogParam())
                .compose(setThread()).subscribe(new BaseObserver<List<SmsRechargeLogData>>() {
            @Override
            protected void onSuccess(BaseEntity<List<SmsRechargeLogData>> t) throws Exception {

                getView().getRechargeLogResult(t.getResult());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    @Override
    public void submitRecharge() {
        RxService.createApi(APIFunction.class).submitBaseEntity(smsRechargeModel.getSubmitRechargeParam())
                .compose(setThread()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                getView().submitRechargeResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is reported through the same callback as a server answer, with
                // code 0, a network error message and a null result, so the view always hears back
                // from submitRecharge.
                getView().submitRechargeResult(0,"网络异常,请稍后重试",null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void setModel(SmsRechargeModel model) {
        smsRechargeModel = model;
    }

    @Override
    public void checkWechatPay() {
        // Checks the WeChat payment with the model's check parameters; unlike submitRecharge, a
        // failed request calls nothing on the view, so any retry has to come from the caller.
        RxService.createApi(APIFunction.class).submitBaseEntity(smsRechargeModel.getCheckWechatPayParam())
                .compose(setThread()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                getView().checkWechatPayResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
