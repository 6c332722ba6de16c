/*
 * Submits a password change and reports every outcome through the view's single
 * submitUpdatePwdResult callback. Success and refusal both pass the server's code, message and
 * result. A transport failure passes code 0 with a fixed message. Parameters come from a
 * ModifyPwdModel, which setModel can replace.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseNObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.ModifyPwdContract;
import com.cytatix.wodada.mvp.model.ModifyPwdModel;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.View> implements ModifyPwdContract.Presenter {
    ModifyPwdModel modifyPwdModel;

    public ModifyPwdPresenter(ModifyPwdContract.View view){
        // Here the model is built before the view is attached; nothing uses either until
        // submitUpdatePwd runs, so this order has no effect.
        modifyPwdModel=new ModifyPwdModel();
        attachView(view);
    }

    @Override
    public void submitUpdatePwd() {
        RxService.createApi(APIFunction.class).
                submitBaseEntity(modifyPwdModel.submitUpdatePwdParam()).
                compose(setThread()).
                subscribe(new BaseNObserver(){
                    @Override
                    protected void onSuccess(BaseEntity t) throws Exception {
                        getView().submitUpdatePwdResult(t.getCode(),t.getMessage(),t.getResult());
                    }

                    @Override
                    protected void onCodeError(BaseEntity t) throws Exception {
                        // A refusal (wrong current password...) goes the same way: the view shows
                        // its message and closes the loading.
                        getView().submitUpdatePwdResult(t.getCode(),t.getMessage(),t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Code 0 and a null result are passed because there is no server reply;
                        // the network flag picks which of two fixed messages the view shows.
                        getView().submitUpdatePwdResult(0, isNetWorkError ? "网络异常,请稍后重试" : "修改失败,请重试", null);
                    }
                });
    }

    @Override
    public void setModel(ModifyPwdModel model) {
        this.modifyPwdModel=model;
    }
}
