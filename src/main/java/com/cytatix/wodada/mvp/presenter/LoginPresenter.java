/*
 * Runs the login-screen requests: checking a login, logging out, fetching a WeChat user profile
 * and asking whether registration is open. Each request reads its parameters from a LoginModel and
 * reports to the view. checkLogin uses the project's BaseObserver, with separate success,
 * code-error and failure hooks, and outLogin uses BaseNObserver. The other two subscribe with
 * plain Observers and decide for themselves what to pass on. checkLogin and getWechatUserInfo show
 * a toast before subscribing, so the message appears while the request runs.
 */
package com.cytatix.wodada.mvp.presenter;

import android.widget.Toast;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BaseNObserver;
import com.cytatix.wodada.base.BaseObserver;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.LoginData;
import com.cytatix.wodada.bean.WechatInfoData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.LoginContract;
import com.cytatix.wodada.mvp.model.LoginModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Created in the constructor; setModel replaces it for requests made afterwards.
     */
    LoginModel loginModel;

    public LoginPresenter(LoginContract.View view){
        attachView(view);
        loginModel=new LoginModel();
    }

    @Override
    public void checkLogin() {
        getView().showToast("登录中,请稍候...");

        RxService.createApi(APIFunction.class).
                getLoginInfo(loginModel.getLoginParam()).
                compose(setThread()).
                subscribe(new BaseObserver<List<LoginData>>(){
                    @Override
                    protected void onSuccess(BaseEntity<List<LoginData>> t) throws Exception {
                        // Success is checked again inside onSuccess. A reply that lands here
                        // without success is shown as a short Toast built on mContext, not through
                        // the view.
                        if(t.isSuccess()) {
                            List<LoginData> result=t.getResult();
                            getView().setDatas(result);
                        }else{
                            Toast.makeText(mContext,t.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The network flag chooses between two fixed messages, so the user can
                        // tell a connection problem from any other failure.
                        getView().showToast(isNetWorkError ? "网络异常,请稍后重试" : "登录失败,请重试");
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<LoginData>> t) throws Exception {
                        // Only unsuccessful replies produce a toast here, and it shows the
                        // server's own message.
                        if(!t.isSuccess()){
                            getView().showToast(t.getMessage());
                        }
                    }
                });

    }

    @Override
    public void outLogin() {
        // Sends the logout parameters through the generic submit call; the view is not told the
        // outcome either way.
        RxService.createApi(APIFunction.class).
                submitBaseEntity(loginModel.getOutLoginParam()).
                compose(setThread()).
                subscribe(new BaseNObserver(){
                    @Override
                    protected void onSuccess(BaseEntity t) throws Exception {
                        int code=t.getCode();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public void setModel(LoginModel model) {
        this.loginModel=model;
    }

    @Override
    public void getWechatUserInfo() {
        getView().showToast("请稍候...");
        // A plain Observer passes every reply to onNext whatever its code, leaving the view to
        // judge the result.
        RxService.createApi(APIFunction.class)
                .getWechatUserInfo(loginModel.getWechatUserInfoParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<WechatInfoData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<WechatInfoData> wechatInfoDataBaseEntity) {
                        // Code, message and profile are passed together, so the view can tell a
                        // success from a refusal.
                        getView().getWechatInfoResult(wechatInfoDataBaseEntity.getCode(),wechatInfoDataBaseEntity.getMessage(),wechatInfoDataBaseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a fixed toast; getWechatInfoResult is not
                        // called, so the view gets no result callback in that case.
                        getView().showToast("获取用户信息失败,请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getOpenReg() {
        RxService.createApi(APIFunction.class).
                getIsOpenReg(loginModel.getOpenReg()).
                compose(setThread()).
                subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Only the reply code reaches the view; the message and the result are not
                        // passed on.
                        getView().getOpenRegResult(baseEntity.getCode());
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
