/*
 * Loads store guide tag groups and the tags in them from the server, saves the chosen tags, and
 * passes each result to the attached view. Every request builds its parameters from the current
 * StoreGuideTagModel at the moment the method runs, so the view must fill in or swap the model
 * through setModel before calling. The two loads go through BaseObserver and update the view only
 * on success. The save uses a plain Observer and shows a loading message that its callbacks clear.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.GuideTagData;
import com.cytatix.wodada.bean.GuideTagGroupData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.StoreGuideTagContract;
import com.cytatix.wodada.mvp.model.StoreGuideTagModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoreGuideTagPresenter extends BasePresenter<StoreGuideTagContract.View> implements StoreGuideTagContract.Presenter {

    /**
     * Holds the request parameters. It is created in the constructor and replaced whole by
     * setModel, after which only the new instance is read.
     */
    StoreGuideTagModel storeGuideTagModel;

    /**
     * The view is attached before any request can run, since every callback reaches it through
     * getView().
     */
    public StoreGuideTagPresenter(StoreGuideTagContract.View view) {
        attachView(view);
        storeGuideTagModel = new StoreGuideTagModel();
    }

    @Override
    public void getTagGroupList() {
        // The group list reaches setGroupDatas only when BaseObserver reports success; onFailure
        // leaves the view's current groups as they are.
        RxService.createApi(APIFunction.class)
                .getGuideTagGroupList(storeGuideTagModel.getTagGroupParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<GuideTagGroupData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<GuideTagGroupData>> baseEntity) throws Exception {
                        getView().setGroupDatas(baseEntity.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean b) throws Exception {
                    }
                });
    }

    @Override
    public void getTagList() {
        // Same flow as getTagGroupList, with parameters from getTagParam and the result going to
        // setTagDatas.
        RxService.createApi(APIFunction.class)
                .getGuideGroupTagList(storeGuideTagModel.getTagParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<GuideTagData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<GuideTagData>> baseEntity) throws Exception {
                        getView().setTagDatas(baseEntity.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean b) throws Exception {
                    }
                });
    }

    @Override
    public void submitGroupTags() {
        // The callbacks below end this loading state by calling showLoading with a null message,
        // once a response or an error arrives.
        getView().showLoading("提交中...", 0);
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(storeGuideTagModel.getSaveTagsParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().showLoading(null, 0);
                        getView().submitGroupTagsResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request only the loading message is cleared;
                        // submitGroupTagsResult is not called.
                        getView().showLoading(null, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setModel(StoreGuideTagModel model) {
        storeGuideTagModel = model;
    }
}
