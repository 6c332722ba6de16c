/*
 * Loads one staff member's details into an edit form, submits edits and removes the staff member,
 * with parameters built from the current StoreStaffEditModel each time. Every request shows a
 * loading message first. The message is hidden in onComplete after a normal end, or in onError
 * after a failure, so onNext runs while it is still visible. The results of submit and remove go
 * to the view as the raw code, message and result.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.StaffInfoData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.StoreStaffEditContract;
import com.cytatix.wodada.mvp.model.StoreStaffEditModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoreStaffEditPresenter extends BasePresenter<StoreStaffEditContract.View> implements StoreStaffEditContract.Presenter {

    /**
     * Created in the constructor and replaced by setModel; the staff info, submit and remove
     * parameters are all read from the current instance when each method runs.
     */
    StoreStaffEditModel storeStaffEditModel;

    public StoreStaffEditPresenter(StoreStaffEditContract.View view) {
        attachView(view);
        storeStaffEditModel = new StoreStaffEditModel();
    }

    @Override
    public void getStaffInfo() {
        // This loading message is cleared in onComplete, or in onError when the request fails.
        // RxJava calls onComplete after onNext when the stream ends normally, and not after onError.
        getView().showLoading("加载中...", 0);
        RxService.createApi(APIFunction.class)
                .getStaffList(storeStaffEditModel.getStaffInfoParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<StaffInfoData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<StaffInfoData>> staffInfoDataBaseEntity) {
                        // The request returns a list, and only element 0 is shown; an empty or
                        // missing list leaves the form as it is.
                        List<StaffInfoData> list = staffInfoDataBaseEntity.getResult();
                        if (list != null && !list.isEmpty()) {
                            getView().setDatas(list.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showLoading(null, null);
                    }

                    @Override
                    public void onComplete() {
                        getView().showLoading(null, null);
                    }
                });
    }

    @Override
    public void submitStaffInfo() {
        // Hidden in onComplete after the response, or in onError on failure.
        getView().showLoading("提交中...", 0);
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(storeStaffEditModel.submitStaffInfoParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // The view gets the result while the loading message is still shown; on a
                        // normal end, RxJava calls onComplete right after this onNext, which hides
                        // it.
                        getView().submitStaffInfoResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure hides the message without calling submitStaffInfoResult, so
                        // the view receives no code for it.
                        getView().showLoading(null, null);
                    }

                    @Override
                    public void onComplete() {
                        getView().showLoading(null, null);
                    }
                });
    }

    @Override
    public void removeStaffInfo() {
        // Follows the same loading pattern as submitStaffInfo, with parameters from
        // removeStaffInfoParam.
        getView().showLoading("请稍候...", 0);
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(storeStaffEditModel.removeStaffInfoParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Removal reports through its own removeStaffInfoResult callback, so the
                        // view can tell it apart from a submit.
                        getView().removeStaffInfoResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed removal only hides the loading message.
                        getView().showLoading(null, null);
                    }

                    @Override
                    public void onComplete() {
                        getView().showLoading(null, null);
                    }
                });
    }

    @Override
    public void setModel(StoreStaffEditModel model) {
        storeStaffEditModel = model;
    }
}
