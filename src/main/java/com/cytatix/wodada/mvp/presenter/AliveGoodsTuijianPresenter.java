/*
 * Drives a screen that picks recommended goods for a live session. It loads goods categories, a
 * goods list and the current user's recommended list, and it adds or removes a recommendation.
 * Each method takes its parameters from the model at call time, sends them through createApiShop,
 * composes the stream with setThread(), and reports to a view callback of the same name plus
 * "Result". The list loads report only the result payload. The two write calls report code,
 * message and result, and on a transport error they report a fixed code and message.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.GoodsClassData;
import com.cytatix.wodada.bean.GoodsListData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.AliveGoodsTuijianContract;
import com.cytatix.wodada.mvp.model.AliveGoodsTuijianModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AliveGoodsTuijianPresenter extends BasePresenter<AliveGoodsTuijianContract.View> implements AliveGoodsTuijianContract.Presenter {
    /**
     * Holds the parameter builders for every request here. Any change made through setModel is
     * seen by the requests issued after it.
     */
    AliveGoodsTuijianModel aliveGoodsTuijianModel;

    /**
     * The view is attached before any request can run, because each observer calls getView() when
     * a response arrives.
     */
    public AliveGoodsTuijianPresenter(AliveGoodsTuijianContract.View view) {
        attachView(view);
        aliveGoodsTuijianModel=new AliveGoodsTuijianModel();
    }


    @Override
    public void setModel(AliveGoodsTuijianModel tmodel) {
        aliveGoodsTuijianModel=tmodel;
    }

    @Override
    public void getGoodsClassList() {
        // The parameters are evaluated when this method is called, so the model must already hold
        // the wanted state.
        RxService.createApiShop(APIFunction.class)
                .getGoodsClassList(aliveGoodsTuijianModel.getGoodsClassListParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<GoodsClassData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<GoodsClassData>> listBaseEntity) {
                        // Only the category list is forwarded. A failed request leaves this
                        // callback uncalled.
                        getView().getGoodsClassListResult(listBaseEntity.getResult());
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
    public void getGoodsList() {
        // getMyTjGoodsList uses the same getGoodsList endpoint, and the model's parameters decide
        // which list comes back.
        RxService.createApiShop(APIFunction.class)
                .getGoodsList(aliveGoodsTuijianModel.getGoodsListParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<GoodsListData>>>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<GoodsListData>> listBaseEntity) {
                        getView().getGoodsListResult(listBaseEntity.getResult());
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
    public void updateGoodsTj() {
        // Goes through the generic submitBaseEntityShop endpoint, and the model's
        // getSetGoodsTjParam decides that this is an add-recommendation call.
        RxService.createApiShop(APIFunction.class)
                .submitBaseEntityShop(aliveGoodsTuijianModel.getSetGoodsTjParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Passes the server's code, message and result as they arrive, so the view
                        // handles both accepted and rejected responses.
                        getView().updateGoodsTjResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Folds a transport error into the same callback with code -1, a network
                        // error message and a null result. If the request times out, the view gets
                        // (-1, "网络异常,请稍后重试", null) and can treat it like a server rejection.
                        getView().updateGoodsTjResult(-1,"网络异常,请稍后重试",null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void delGoodsTj() {
        // Uses the same generic endpoint as updateGoodsTj, and only the parameters from
        // getDelGoodsTjParam differ.
        RxService.createApiShop(APIFunction.class)
                .submitBaseEntityShop(aliveGoodsTuijianModel.getDelGoodsTjParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().delGoodsTjResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same error mapping as updateGoodsTj: code -1, the network message and a
                        // null result.
                        getView().delGoodsTjResult(-1,"网络异常,请稍后重试",null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMyTjGoodsList() {
        // Reuses getGoodsList with parameters for the user's own recommended goods. The result
        // goes to a separate callback, so it does not overwrite the general list.
        RxService.createApiShop(APIFunction.class)
                .getGoodsList(aliveGoodsTuijianModel.getMyTjGoodsListParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<GoodsListData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<GoodsListData>> listBaseEntity) {
                        // Only the result list is passed on, with no code or message.
                        getView().getMyTjGoodsListResult(listBaseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
