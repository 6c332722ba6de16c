/*
 * Runs the two requests of the password reset. Each method asks the current ForgetPwdModel for its
 * parameter map and sends it through APIFunction.submitBaseEntity on the threads set by setThread.
 * It then hands the outcome to the view's matching callback. The model's fields must be filled
 * through its setters before a call, because the map is built at call time.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseNObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.ForgetPwdContract;
import com.cytatix.wodada.mvp.model.ForgetPwdModel;

/**
 * Presenter for the password reset screen. Code, message and result go to the view as they are,
 * for success and code errors alike: the view decides by the code.
 */
public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {
    ForgetPwdModel forgetPwdModel;

    /**
     * A fresh ForgetPwdModel with empty-string fields is created before the view is attached, so
     * the presenter works even if setModel is never called.
     */
    public ForgetPwdPresenter(ForgetPwdContract.View view) {
        forgetPwdModel = new ForgetPwdModel();
        attachView(view);
    }

    @Override
    public void setModel(ForgetPwdModel model) {
        // Replacing the model affects only requests started afterwards. A request already sent
        // keeps the map it was built from.
        this.forgetPwdModel = model;
    }

    @Override
    public void getSmsCode() {
        RxService.createApi(APIFunction.class).
                submitBaseEntity(forgetPwdModel.getSmsCodeParam()).
                compose(setThread()).
                subscribe(new BaseNObserver() {
                    @Override
                    protected void onSuccess(BaseEntity t) throws Exception {
                        getView().getSmsCodeResult(t.getCode(), t.getMessage(), t.getResult());
                    }

                    @Override
                    protected void onCodeError(BaseEntity t) throws Exception {
                        getView().getSmsCodeResult(t.getCode(), t.getMessage(), t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A transport failure has no server reply, so the view gets code -1 and a
                        // null result. The message depends on whether BaseNObserver flagged the
                        // failure as a network error.
                        getView().getSmsCodeResult(-1, isNetWorkError ? "网络异常,请稍后重试" : "请求失败,请重试", null);
                    }
                });
    }

    @Override
    public void submitForgetPwd() {
        RxService.createApi(APIFunction.class).
                submitBaseEntity(forgetPwdModel.submitForgetPwdParam()).
                compose(setThread()).
                subscribe(new BaseNObserver() {
                    @Override
                    protected void onSuccess(BaseEntity t) throws Exception {
                        getView().submitForgetPwdResult(t.getCode(), t.getMessage(), t.getResult());
                    }

                    @Override
                    protected void onCodeError(BaseEntity t) throws Exception {
                        getView().submitForgetPwdResult(t.getCode(), t.getMessage(), t.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures are reported as for the SMS code, but through
                        // submitForgetPwdResult.
                        getView().submitForgetPwdResult(-1, isNetWorkError ? "网络异常,请稍后重试" : "请求失败,请重试", null);
                    }
                });
    }
}
