/*
 * Fetches the live room info and a share image after a camera session and passes each server
 * result to the attached view. Each request reads its parameters from the model when the method
 * runs and sends them through an APIFunction proxy made by RxService. The stream is composed with
 * setThread() from BasePresenter, and the value from onNext goes to one matching view callback.
 * Only onNext reaches the view.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.AliveCameraFinishContract;
import com.cytatix.wodada.mvp.model.AliveCameraFinishModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AliveCameraFinishPresenter extends BasePresenter<AliveCameraFinishContract.View> implements AliveCameraFinishContract.Presenter {
    /**
     * Supplies the request parameters. setModel replaces it, and each request reads it again, so a
     * swap affects only the calls made after it.
     */
    AliveCameraFinishModel aliveCameraFinishModel;

    /**
     * Attaches the view first, because every onNext calls getView(), then installs a default model
     * that setModel may replace.
     */
    public AliveCameraFinishPresenter(AliveCameraFinishContract.View view) {
        attachView(view);
        aliveCameraFinishModel=new AliveCameraFinishModel();
    }

    @Override
    public void setModel(AliveCameraFinishModel tmodel) {
this.aliveCameraFinishModel=tmodel;
    }

    @Override
    public void getAliveRoomInfo() {
        // Built with createApiShop, unlike getShareImg below. The parameters are evaluated once,
        // when this method is called.
        RxService.createApiShop(APIFunction.class)
                .getAliveRoomInfo(aliveCameraFinishModel.getAliveRoomInfoParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<AliveRoomInfoData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<AliveRoomInfoData>> listBaseEntity) {
                        // Passes only the result list on; the envelope's code and message are not
                        // forwarded.
                        getView().getAliveRoomInfoResult(listBaseEntity.getResult());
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
    public void getShareImg() {
        // Built with createApi rather than createApiShop.
        RxService.createApi(APIFunction.class)
                .getShareImg(aliveCameraFinishModel.getShareImgParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Hands over the whole envelope as code, message and result, so the view
                        // judges success from the code.
                        getView().getShareImgResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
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
