/*
 * Drives a scan-to-pay screen. Each public method builds one HTTP request from the ScanPayModel's
 * parameters and sends it through RxService's APIFunction with the base presenter's setThread
 * transformer. It then passes the response to a matching ScanPayContract.View callback. Lookups
 * (guides, members, coupons, pay ways, activities, store settings, service items) forward data on
 * success and drop errors. The payment calls chain: when submitPay's request fails it falls back
 * to checkOrderIsPay, and both end in submitPayResult, so the view handles a direct answer and a
 * status check through one method.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.ActivityListData;
import com.cytatix.wodada.bean.CouponData;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.MemberInfoData;
import com.cytatix.wodada.bean.PayWayData;
import com.cytatix.wodada.bean.SiData;
import com.cytatix.wodada.bean.StoreSetData;
import com.cytatix.wodada.bean.YouHaoYouQiangData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.ScanPayContract;
import com.cytatix.wodada.mvp.model.MainModel;
import com.cytatix.wodada.mvp.model.ScanPayModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ScanPayPresenter extends BasePresenter<ScanPayContract.View>
        implements ScanPayContract.Presenter {

    /**
     * Source of every request's parameters, read at call time; it is public and can be replaced
     * through setModel, so whichever instance is in place when a method runs decides what is sent.
     */
    public ScanPayModel scanPayModel;
    MainModel mainModel;

    /**
     * The view is attached first so getView() inside the async callbacks below returns it; fresh
     * models are created afterwards and setModel may later replace the pay model.
     */
    public ScanPayPresenter(ScanPayContract.View view) {
        attachView(view);
        scanPayModel = new ScanPayModel();
        mainModel = new MainModel();
    }

    @Override
    public void setModel(ScanPayModel model) {
        scanPayModel = model;
    }

    @Override
    public void cancleOrder() {
        // The raw String body goes to cancleOrderResult unchanged; a failed request makes no view
        // call, so the view hears nothing when cancellation fails.
        RxService.createApi(APIFunction.class).postData(scanPayModel.getCancleOrderPara())
                .compose(setThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                getView().cancleOrderResult(s);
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
    public void getGuideList() {
        // Guides arrive as a bare list rather than inside a BaseEntity, so they are passed
        // straight to the view.
        RxService.createApi(APIFunction.class).getGuideList(scanPayModel.getGuidePara())
                .compose(setThread()).subscribe(new Observer<List<GuideData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GuideData> guideData) {
                getView().setGuideList(guideData);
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
        // The whole member list goes to setMemberInfo, whether empty or not; a failure makes no
        // view call.
        RxService.createApi(APIFunction.class).getMemberInfoForCode(scanPayModel.getMemberInfoPara())
                .compose(setThread()).subscribe(new Observer<List<MemberInfoData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<MemberInfoData> memberInfoData) {
                getView().setMemberInfo(memberInfoData);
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
    public void getCashInfo() {
        // Sends the same coupon request as getCouponList and reports through the same
        // getCouponListResult callback, so either method refreshes the coupons.
        RxService.createApi(APIFunction.class).getCouponList(scanPayModel.getCouponList())
                .compose(setThread()).subscribe(new Observer<List<CouponData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CouponData> listBaseEntity) {
                getView().getCouponListResult(listBaseEntity);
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
        // Payment methods are forwarded as one list; errors are dropped.
        RxService.createApi(APIFunction.class).getPayWayList(scanPayModel.getPayWayPara())
                .compose(setThread()).subscribe(new Observer<List<PayWayData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PayWayData> PayWayData) {
                getView().setPayWayInfo(PayWayData);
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
    public void submitOrder() {
        // The toast is shown before the request is sent, so it appears even when the request then
        // fails.
        getView().showToast("订单提交中,请稍候...");
        RxService.createApi(APIFunction.class).submitPayOrder(scanPayModel.getSubmitPayPara())
                .compose(setThread()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // Code, message and result are unpacked from the BaseEntity, so the view can
                // branch on the server's code without handling the wrapper.
                getView().submitOrderResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a retry toast instead of calling submitOrderResult, so
                // that callback only ever receives a server answer.
                getView().showToast("提交失败,请稍候重试!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void submitPay() {
        // The loading message stays up while the request waits; both exit paths below clear it
        // with showLoading(null, 0).
        getView().showLoading("等待用户确认支付,请稍候...",0);
        RxService.createApi(APIFunction.class).submitPayOrder(scanPayModel.getSubmitWechatPayPara())
                .compose(setThread()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                getView().showLoading(null,0);
                // Loading is cleared before the result is handed over, so submitPayResult runs
                // with no progress message showing.
                getView().submitPayResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
            }

            @Override
            public void onError(Throwable e) {
                getView().showLoading(null,0);
                // Instead of reporting the error, the order's status is queried through
                // checkOrderIsPay, whose answer also reaches submitPayResult; that method shows
                // its own message unless the pay type is qrcode.
                checkOrderIsPay();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void checkOrderIsPay() {
        // For the qrcode pay type the status check runs without a loading message, and any other
        // type shows one. getPaytype() must not be null, since equals is called on it.
        if (!scanPayModel.getPaytype().equals("qrcode")) {
            getView().showLoading("支付确认中...",0);
        }
        RxService.createApi(APIFunction.class).submitBaseEntity(scanPayModel.getCheckOrderIsPayPara())
                .compose(setThread()).subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // Both view calls sit in a try block with an empty catch, so an exception from the
                // view is swallowed rather than passed back to RxJava.
                try {
                    getView().showLoading(null,0);
                    getView().submitPayResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                }catch (Exception e){

                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    getView().showLoading(null,0);
                    // A failed check still produces a result callback, marked by code -1, an empty
                    // message and a null result.
                    getView().submitPayResult(-1, "", null);
                }catch (Exception e1){

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getActivityList() {
        // Activities come wrapped in a BaseEntity, so only getResult() is passed on, null
        // included.
        RxService.createApi(APIFunction.class).getActivityList(scanPayModel.getActivityList())
                .compose(setThread()).subscribe(new Observer<BaseEntity<List<ActivityListData>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<List<ActivityListData>> listBaseEntity) {
                getView().getActivityListResult(listBaseEntity.getResult());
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
    public void getCouponList() {
        // Fetches coupons with the model's coupon parameters; failures make no view call.
        RxService.createApi(APIFunction.class).getCouponList(scanPayModel.getCouponList())
                .compose(setThread()).subscribe(new Observer<List<CouponData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CouponData> listBaseEntity) {
                getView().getCouponListResult(listBaseEntity);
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
    public void getYouHaoList() {
        // One response carries two lists, which getYouhao and getYouqiang split out and pass
        // together in a single getYouHaoListResult call.
        RxService.createApi(APIFunction.class).getYouHao(scanPayModel.getYouhaoPara())
                .compose(setThread()).subscribe(new Observer<YouHaoYouQiangData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YouHaoYouQiangData youHaoYouQiangData) {
                getView().getYouHaoListResult(youHaoYouQiangData.getYouhao(), youHaoYouQiangData.getYouqiang());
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
    public void getStoreSetData() {
        // Store settings are unwrapped from the BaseEntity before reaching the view.
        RxService.createApi(APIFunction.class).getStoreSetData(scanPayModel.getStoreSetPara())
                .compose(setThread()).subscribe(new Observer<BaseEntity<StoreSetData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<StoreSetData> storeSetDataBaseEntity) {
                getView().getStoreSetResult(storeSetDataBaseEntity.getResult());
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
    public void getServiceItem() {
        // Service items arrive as a bare list and are forwarded as they are; errors are dropped.
        RxService.createApi(APIFunction.class).getServiceItem(scanPayModel.getServiceItemPara())
                .compose(setThread()).subscribe(new Observer<List<SiData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<SiData> SiDataEntity) {
                getView().getServiceItemResult(SiDataEntity);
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
