/*
 * Serves a stored card screen. It loads rule activity lists, rule details, a give price, pay ways
 * and member info, submits through submitChuZhi, and checks order state through
 * checkStoredCardState. Every request takes its parameters from the current StoredCardModel at the
 * moment its method is called, so the view must set the relevant model fields first. Results go
 * straight from onNext to the matching view callback. Only submit shows and hides a loading
 * message. The other requests make no view call when they fail, so the view hears nothing on an
 * error.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.MemberInfoData;
import com.cytatix.wodada.bean.PayWayData;
import com.cytatix.wodada.bean.StoredCardData;
import com.cytatix.wodada.bean.StoredCardDetailData;
import com.cytatix.wodada.bean.StoredCardRechargeData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.StoredCardContract;
import com.cytatix.wodada.mvp.model.StoredCardModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoredCardPresenter extends BasePresenter<StoredCardContract.View> implements StoredCardContract.Presenter {

    /**
     * Created in the constructor and replaced by setModel. Each request reads its parameters from
     * whichever instance is current when its method runs.
     */
    StoredCardModel storedCardModel;

    public StoredCardPresenter(StoredCardContract.View view) {
        attachView(view);
        storedCardModel = new StoredCardModel();
    }

    @Override
    public void getRuleList() {
        // The API emits the list itself, not a BaseEntity, so it goes to getRuleListResult
        // unchecked, whatever its size.
        RxService.createApi(APIFunction.class)
                .getRuleActivityList(storedCardModel.getRuleListParam())
                .compose(setThread())
                .subscribe(new Observer<List<StoredCardData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<StoredCardData> list) {
                        getView().getRuleListResult(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getGivePrice() {
        // The raw BaseEntity's code, message and result are all forwarded, leaving the view to
        // judge success. A failed request calls nothing on the view.
        RxService.createApi(APIFunction.class)
                .getStoredCardGive(storedCardModel.getGetGivePriceParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().getGivePriceResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPayWay() {
        // Emits the pay way list directly, and the whole list is passed to getPayWayResult.
        RxService.createApi(APIFunction.class)
                .getPayWayList(storedCardModel.getPayWayParam())
                .compose(setThread())
                .subscribe(new Observer<List<PayWayData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PayWayData> PayWayData) {
                        getView().getPayWayResult(PayWayData);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Replaces the model that every later request reads its parameters from; requests already sent
     * keep the parameters they were built with.
     */
    @Override
    public void setModel(StoredCardModel model) {
        storedCardModel = model;
    }

    @Override
    public void submit() {
        // Hidden in onComplete after the response arrives, or in onError if the request fails.
        getView().showLoading("二维码生成中...", null);
        RxService.createApi(APIFunction.class)
                .submitChuZhi(storedCardModel.getSubmitParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Runs while the loading message is still shown; on a normal end,
                        // onComplete follows immediately and hides it.
                        getView().submitResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed submit hides the message but calls no result method, so the
                        // view gets no code or message.
                        getView().showLoading(null, null);
                    }

                    @Override
                    public void onComplete() {
                        getView().showLoading(null, null);
                    }
                });
    }

    @Override
    public void checkOrderIsPay() {
        // Unlike submit, this shows no loading message. Each emitted list of state records is
        // passed to checkOrderIsPayResult unchanged, and an error produces no view call.
        RxService.createApi(APIFunction.class)
                .checkStoredCardState(storedCardModel.getIsPayParam())
                .compose(setThread())
                .subscribe(new Observer<List<StoredCardRechargeData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<StoredCardRechargeData> storedCardRechargeData) {
                        getView().checkOrderIsPayResult(storedCardRechargeData);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRuleDetail() {
        // Detail records come back as a list and are forwarded whole. The view picks what to show,
        // including when the list is empty.
        RxService.createApi(APIFunction.class)
                .getRuleDetail(storedCardModel.getRuleDetailParam())
                .compose(setThread())
                .subscribe(new Observer<List<StoredCardDetailData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<StoredCardDetailData> list) {
                        getView().getRuleDetailResult(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMemberInfo() {
        // Member info arrives as a list from getMemberInfoForCode and is forwarded as is, so the
        // view must handle an empty list when no member matches.
        RxService.createApi(APIFunction.class)
                .getMemberInfoForCode(storedCardModel.getMemberInfoParam())
                .compose(setThread())
                .subscribe(new Observer<List<MemberInfoData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MemberInfoData> memberInfoData) {
                        getView().getMemberInfoResult(memberInfoData);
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
