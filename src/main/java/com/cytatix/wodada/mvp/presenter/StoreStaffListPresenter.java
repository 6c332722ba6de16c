/*
 * Loads the store's staff list and hands it to the view, showing a loading message while the
 * request runs. The request parameters come from the StoreStaffListModel built in the constructor.
 * The view must be attached before getStaffList is called, since its first step calls getView().
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.StoreStaffListContract;
import com.cytatix.wodada.mvp.model.LoginModel;
import com.cytatix.wodada.mvp.model.StoreStaffListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoreStaffListPresenter extends BasePresenter<StoreStaffListContract.View> implements StoreStaffListContract.Presenter {

    /**
     * Built once in the constructor; setModel does not replace it, so every list request uses this
     * instance.
     */
    StoreStaffListModel storeStaffListModel;

    public StoreStaffListPresenter(StoreStaffListContract.View view){
        attachView(view);
        storeStaffListModel = new StoreStaffListModel();
    }

    @Override
    public void getStaffList() {
        getView().showLoading("加载中...", 0);

        RxService.createApi(APIFunction.class)
                .getGuideList(storeStaffListModel.getStaffListParam())
                .compose(setThread())
                .subscribe(new Observer<List<GuideData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GuideData> guideData) {
                        getView().setDatas(guideData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so the message is hidden
                        // here for the failure path.
                        getView().showLoading(null, 0);
                    }

                    @Override
                    public void onComplete() {
                        // The loading message is hidden once the stream has ended, whether
                        // normally or with an error.
                        getView().showLoading(null, 0);
                    }
                });
    }

    /**
     * The LoginModel argument is not stored, and nothing in this presenter reads it.
     */
    @Override
    public void setModel(LoginModel model) {

    }
}
