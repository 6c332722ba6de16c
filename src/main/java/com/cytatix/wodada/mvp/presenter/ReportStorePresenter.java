/*
 * Loads store report data for a report view: shop statistics, the guide list, the shop report, the
 * store report, the store list and a second shop report. Each request takes its parameters from a
 * ReportStoreModel and passes its result to a matching view callback, all through the general API.
 * Five of the requests use BaseObserver and act only on success. getGuideList uses a plain
 * Observer because its endpoint is typed to return a bare list. getShopReport and getShopReportDg
 * share one endpoint and differ only in their parameters and in the callback they report to.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.StoreReportData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.ReportStoreContract;
import com.cytatix.wodada.mvp.model.ReportStoreModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReportStorePresenter extends BasePresenter<ReportStoreContract.View> implements ReportStoreContract.Presenter {

    /**
     * Created in the constructor and replaced through setModel; each method reads its parameters
     * from whichever model is set at call time.
     */
    ReportStoreModel reportStoreModel;

    public ReportStorePresenter(ReportStoreContract.View view){
        attachView(view);
        reportStoreModel=new ReportStoreModel();
    }

    @Override
    public void getShopData() {
        RxService.createApi(APIFunction.class)
                .getStoreStaticData(reportStoreModel.getShopDataParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<StoreStaticData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<StoreStaticData>> t) throws Exception {
                        // The loading indicator is closed with a null message and 0 before the
                        // data is handed over. This is the only request here that touches the
                        // indicator, and a failure does not close it.
                        getView().showLoading(null, 0);
                        getView().getShopDataResult(t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getGuideList() {
        // Not wrapped in BaseObserver because the reply is typed as a bare List<GuideData>, so
        // there is no code or message to check.
        RxService.createApi(APIFunction.class)
                .getGuideList(reportStoreModel.getGuidePara())
                .compose(setThread())
                .subscribe(new Observer<List<GuideData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GuideData> guideData) {
                        // The list goes straight to the view; an error ends the stream without any
                        // callback.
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
    public void getShopReport() {
        // Uses the same endpoint as getShopReportDg; the parameters from getShopReportPara decide
        // which report comes back.
        RxService.createApi(APIFunction.class)
                .getStoreStaticReportData(reportStoreModel.getShopReportPara())
                .compose(setThread())
                .subscribe(new BaseObserver<List<ShopStaticReportData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ShopStaticReportData>> t) throws Exception {
                        getView().getShopReportResult(t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getStoreReport() {
        // On success the result goes to getStoreReportResult; on failure onFailure does nothing,
        // so the view gets no callback.
        RxService.createApi(APIFunction.class)
                .getStoreReportData(reportStoreModel.getStoreReportPara())
                .compose(setThread())
                .subscribe(new BaseObserver<List<StoreReportData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<StoreReportData>> t) throws Exception {
                        getView().getStoreReportResult(t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getStoreList() {
        // The store list is passed to the view unchanged; a failure reaches the view as nothing.
        RxService.createApi(APIFunction.class)
                .getStoreListData(reportStoreModel.getStoreListPara())
                .compose(setThread())
                .subscribe(new BaseObserver<List<StoreListData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<StoreListData>> t) throws Exception {
                        getView().getStoreListResult(t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void getShopReportDg() {
        // Shares getStoreStaticReportData with getShopReport, but the separate callback lets the
        // view tell the two replies apart even when both are in flight.
        RxService.createApi(APIFunction.class)
                .getStoreStaticReportData(reportStoreModel.getShopReportDgPara())
                .compose(setThread())
                .subscribe(new BaseObserver<List<ShopStaticReportData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ShopStaticReportData>> t) throws Exception {
                        getView().getShopReportDgResult(t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void setModel(ReportStoreModel model) {
        // Replacing the model affects only requests started afterwards; a reply already in flight
        // still goes to its own callback.
        this.reportStoreModel=model;
    }
}
