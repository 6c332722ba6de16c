/*
 * Loads member tag groups and their tags for a store, saves the tag selection and deletes a group,
 * passing the results to the attached view. Each method reads its request parameters from the
 * current StoreMemberTagModel when it runs, so the model must be filled or swapped in through
 * setModel beforehand. The loads update the view only on success. Saving and deleting show a
 * loading message, clear it when a response or an error arrives, and both report through the same
 * submitGroupTagsResult callback.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.TagData;
import com.cytatix.wodada.bean.TagGroupData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.StoreMemberTagContract;
import com.cytatix.wodada.mvp.model.StoreMemberTagModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoreMemberTagPresenter extends BasePresenter<StoreMemberTagContract.View> implements StoreMemberTagContract.Presenter {

    /**
     * Source of every request's parameters. It is created in the constructor and replaced by
     * setModel; later calls read whichever instance is current.
     */
    StoreMemberTagModel storeMemberTagModel;

    public StoreMemberTagPresenter(StoreMemberTagContract.View view) {
        attachView(view);
        storeMemberTagModel = new StoreMemberTagModel();
    }

    @Override
    public void getTagGroupList() {
        // The group list is shown only on BaseObserver success; a failure leaves the view
        // unchanged.
        RxService.createApi(APIFunction.class)
                .getTagGroupList(storeMemberTagModel.getTagGroupParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<TagGroupData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<TagGroupData>> baseEntity) throws Exception {
                        getView().setGroupDatas(baseEntity.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean b) throws Exception {
                    }
                });
    }

    @Override
    public void getTagList() {
        // Same flow as the group load, but with parameters from getTagParam, and the list goes to
        // setTagDatas.
        RxService.createApi(APIFunction.class)
                .getGroupTagList(storeMemberTagModel.getTagParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<TagData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<TagData>> baseEntity) throws Exception {
                        getView().setTagDatas(baseEntity.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean b) throws Exception {
                    }
                });
    }

    @Override
    public void submitGroupTags() {
        // Cleared again with a null message in onNext or onError, whichever ends the request.
        getView().showLoading("提交中...", 0);
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(storeMemberTagModel.getSaveTagsParam())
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
                        // An error clears the loading message and makes no result call, so the
                        // view gets no code or message for a failed request.
                        getView().showLoading(null, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteGroup() {
        // Same shape as submitGroupTagsResult's save request, but with the parameters from
        // getDelGroupParam sent through submitBaseEntity.
        getView().showLoading("删除中...", 0);
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(storeMemberTagModel.getDelGroupParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().showLoading(null, 0);
                        // Deletion reports through submitGroupTagsResult, the same callback a save
                        // uses, so the view cannot tell the two apart from the call itself and
                        // must track which action it started.
                        getView().submitGroupTagsResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete only hides the loading message.
                        getView().showLoading(null, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setModel(StoreMemberTagModel model) {
        storeMemberTagModel = model;
    }
}
