/*
 * Loads member lists for a birthday member screen. getMemberList shows a loading indicator,
 * fetches the filtered list and updates the view. getAllMemberList fetches the full list with no
 * indicator. Both use the onSuccess and onFailure hooks of BaseObserver in place of the raw
 * Observer callbacks.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.BirthdayMemberContract;
import com.cytatix.wodada.mvp.model.BirthdayMemberModel;

import java.util.List;

public class BirthdayMemberPresenter extends BasePresenter<BirthdayMemberContract.View> implements BirthdayMemberContract.Presenter {

    /**
     * Builds the parameters for both list requests and can be replaced through setModel.
     */
    BirthdayMemberModel model;

    public BirthdayMemberPresenter(BirthdayMemberContract.View view) {
        attachView(view);
        model = new BirthdayMemberModel();
    }

    @Override
    public void getMemberList() {
        // Shows the loading indicator with a message. Both outcomes below call showLoading(null,
        // null), which the view takes as a request to hide it.
        getView().showLoading("正在获取数据...", null);
        RxService.createApi(APIFunction.class)
                .getMemberList(model.getMemberListPara())
                .compose(setThread())
                .subscribe(new BaseObserver<List<MemberVipData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<MemberVipData>> t) throws Exception {
                        // The view is updated before the indicator is hidden, so the list is
                        // already in place when the loading state clears.
                        getView().updateView(t.getResult(), t.getMessage());
                        getView().showLoading(null, null);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getView().showToast("加载失败,请重试!");
                        // The indicator is also cleared on failure, after the toast, so it does
                        // not stay on screen.
                        getView().showLoading(null, null);
                    }
                });
    }

    @Override
    public void getAllMemberList() {
        // Sends to the same getMemberList endpoint, with parameters from getAllMemberListPara, and
        // shows no loading state.
        RxService.createApi(APIFunction.class)
                .getMemberList(model.getAllMemberListPara())
                .compose(setThread())
                .subscribe(new BaseObserver<List<MemberVipData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<MemberVipData>> t) throws Exception {
                        // The result goes to a separate callback, so the view can tell the full
                        // list from the filtered one.
                        getView().getAllMemberListResult(t.getResult(), t.getMessage());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getView().showToast("加载失败,请重试!");
                    }
                });
    }

    @Override
    public void setModel(BirthdayMemberModel tmodel) {
        model = tmodel;
    }

}
