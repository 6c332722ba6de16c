/*
 * Fetches the menu permissions for a staff member and submits changes to them. Both requests read
 * their parameters from the current StoreStaffAuthModel at call time, so the model must be set up
 * before either is called. The fetched list goes to the view through setDatas on success. The
 * submit shows no loading message and passes nothing back to the view.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseNObserver;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.MenuAuthData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.StoreStaffAuthContract;
import com.cytatix.wodada.mvp.model.StoreStaffAuthModel;

import java.util.List;

public class StoreStaffAuthPresenter extends BasePresenter<StoreStaffAuthContract.View> implements StoreStaffAuthContract.Presenter {

    /**
     * Created in the constructor and replaced by setModel; both requests read from whichever
     * instance is current.
     */
    StoreStaffAuthModel storeStaffAuthModel;

    public StoreStaffAuthPresenter(StoreStaffAuthContract.View view) {
        attachView(view);
        storeStaffAuthModel = new StoreStaffAuthModel();
    }

    @Override
    public void getMenuAuthList() {
        RxService.createApi(APIFunction.class)
                .getMenuAuth(storeStaffAuthModel.getMenuAuthParam())
                .compose(setThread())
                .subscribe(new BaseObserver<List<MenuAuthData>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<MenuAuthData>> baseEntity) throws Exception {
                        getView().setDatas(baseEntity.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean b) throws Exception {
                    }
                });
    }

    @Override
    public void submitMenuAuth() {
        RxService.createApi(APIFunction.class)
                .submitBaseEntity(storeStaffAuthModel.getSubmitMenuAuthParam())
                .compose(setThread())
                .subscribe(new BaseNObserver() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean b) throws Exception {

                    }
                });
    }

    @Override
    public void setModel(StoreStaffAuthModel model) {
        storeStaffAuthModel = model;
    }
}
