/*
 * Runs the SMS sending screen's requests: sending a message, changing a message's state, loading
 * the send log and loading SMS account info. Each request is built from SendSmsModel parameters
 * and its result is reported to SendSmsContract.View. The first three show a loading message first
 * and clear it whether the request succeeds or fails, while getSmsInfo shows none. sendSms and
 * sendSmsState share the submitSendSms endpoint and differ only in the model parameters and view
 * callback they use.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.SmsInfoData;
import com.cytatix.wodada.bean.SmsLogData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.SendSmsContract;
import com.cytatix.wodada.mvp.model.SendSmsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SendSmsPresenter extends BasePresenter<SendSmsContract.View>
        implements SendSmsContract.Presenter {

    /**
     * Holds the parameters for every request; setModel swaps it, and later calls use the new
     * instance.
     */
    SendSmsModel sendSmsModel;

    public SendSmsPresenter(SendSmsContract.View view) {
        // Attached before any request so getView() works inside the callbacks.
        attachView(view);
        sendSmsModel = new SendSmsModel();
    }

    @Override
    public void sendSms() {
        getView().showLoading("提交中，请稍候...",0);
        RxService.createApi(APIFunction.class).submitSendSms(sendSmsModel.getSendSmsParam())
                .compose(setThread()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                getView().showLoading(null,0);
               // The server's code, message and result are passed through unchanged; the view
               // interprets the code.
               getView().submitResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
            }

            // On error the loading message is cleared and a toast is shown. submitResult is not called.
            @Override
            public void onError(Throwable e) {
                getView().showLoading(null,0);
                getView().showToast("提交异常，请重试!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void sendSmsState() {
        // Uses the same endpoint as sendSms but with the state parameters, and reports through
        // updateSmsStateResult instead of submitResult; errors get the same toast as sendSms.
        getView().showLoading("删除中，请稍候...",0);
        RxService.createApi(APIFunction.class).submitSendSms(sendSmsModel.getSendSmsStateParam())
                .compose(setThread()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                getView().showLoading(null,0);
                getView().updateSmsStateResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
            }

            @Override
            public void onError(Throwable e) {
                getView().showLoading(null,0);
                getView().showToast("提交异常，请重试!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getSmsLog() {
        getView().showLoading("加载中...",0);
        // BaseObserver splits the outcome into onSuccess and onFailure; only the unwrapped result
        // list reaches setData, and a failure just clears the loading message.
        RxService.createApi(APIFunction.class).getSmsLog(sendSmsModel.getSendSmsLogParam())
                .compose(setThread()).subscribe(new BaseObserver<List<SmsLogData>>() {
            @Override
            protected void onSuccess(BaseEntity<List<SmsLogData>> t) throws Exception {
                getView().showLoading(null,0);
                getView().setData(t.getResult());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                getView().showLoading(null,0);
            }
        });
    }

    @Override
    public void getSmsInfo() {
        // No loading message is shown here, and a failure leaves the view without a callback.
        RxService.createApi(APIFunction.class).getSmsInfo(sendSmsModel.getSmsInfoParam())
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
    public void setModel(SendSmsModel model) {
        sendSmsModel = model;
    }
}
