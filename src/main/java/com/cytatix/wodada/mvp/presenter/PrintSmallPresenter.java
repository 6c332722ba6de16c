/*
 * Reads and saves a store's print settings through the general API, with parameters from a
 * PrintSmallModel. GetPrintSet hands the fetched StoreSetData to the view. SubmitPrintSet sends
 * the settings and ignores both the reply and any error, so the view gets no confirmation from it.
 * setModel swaps the model for calls made afterwards.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.StoreSetData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.PrintSmallContract;
import com.cytatix.wodada.mvp.model.PrintSmallModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PrintSmallPresenter extends BasePresenter<PrintSmallContract.View> implements PrintSmallContract.Presenter{
    /**
     * Built in the constructor and replaceable through setModel; each request reads its parameters
     * from whichever model is set when it is called.
     */
    PrintSmallModel model;

    public PrintSmallPresenter(PrintSmallContract.View view){
        attachView(view);
        model=new PrintSmallModel();
    }

    @Override
    public void setModel(PrintSmallModel tmodel) {
        this.model=tmodel;
    }

    @Override
    public void SubmitPrintSet() {
        // Uses the generic submit call, whose reply is a plain BaseEntity; nothing from it reaches
        // the view.
        RxService.createApi(APIFunction.class).
                submitBaseEntity(model.getSubmitPrintSetPara()).
                compose(setThread()).
                subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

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
    public void GetPrintSet() {
        // The reply is a BaseEntity wrapping a single StoreSetData, not a list.
        RxService.createApi(APIFunction.class).
                getStoreSetData(model.getStoreSetPara()).
                compose(setThread()).
                subscribe(new Observer<BaseEntity<StoreSetData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<StoreSetData> storeSetDataBaseEntity) {
                        // Only the result reaches the view, whatever the reply code.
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
}
