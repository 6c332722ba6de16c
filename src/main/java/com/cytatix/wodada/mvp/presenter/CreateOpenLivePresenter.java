/*
 * Backs the screen that creates, opens and configures a live room. It loads room info, creates or
 * updates rooms, sets room state and settings, manages live managers and members, and loads push
 * and category data and a share image. Every method reads its parameters from the model when it
 * runs and sends them through an APIFunction proxy. All methods except getShareImg use
 * createApiShop. Each stream is composed with setThread(), and onNext is routed to one view
 * callback. Most methods map a transport error to a single network toast, and getOpenLiveInfo also
 * turns a negative server code into a null result.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.bean.LeiBieData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.TuiSongData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.CreateOpenLiveContract;
import com.cytatix.wodada.mvp.model.CreateOpenLiveModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CreateOpenLivePresenter extends BasePresenter<CreateOpenLiveContract.View> implements CreateOpenLiveContract.Presenter {
    /**
     * Parameter source for all requests. It is swapped by setModel and read fresh on each call.
     */
    CreateOpenLiveModel createOpenLiveModel;

    /**
     * The view must be attached before any request, because each response handler calls getView().
     */
    public CreateOpenLivePresenter(CreateOpenLiveContract.View view) {
        attachView(view);
        createOpenLiveModel = new CreateOpenLiveModel();
    }

    @Override
    public void getOpenLiveInfo() {
        // Reuses the getAliveRoomInfo endpoint with this model's open-live parameters.
        RxService.createApiShop(APIFunction.class)
                .getAliveRoomInfo(createOpenLiveModel.getGetOpenLiveInfoPara())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<AliveRoomInfoData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<AliveRoomInfoData>> listBaseEntity) {
                        // A non-negative code passes the list through, and a negative code sends
                        // null, so the view gets one callback for both cases. For example, a code
                        // of 0 delivers the room list, and a code of -1 delivers null whatever the
                        // result field holds.
                        if (listBaseEntity.getCode() >= 0)
                            getView().getOpenLiveInfoResult(listBaseEntity.getResult());
                        else
                            getView().getOpenLiveInfoResult(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors only show a toast, so getOpenLiveInfoResult is not
                        // called in that case.
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitOpenLive() {
        // The "please wait" toast is shown before the request is sent. It is the only feedback
        // until a response or an error arrives.
        getView().showToast("请稍候...");
        // Sent through the generic submitBaseEntityShop endpoint, and the model's
        // getSubmitOpenLivePara decides what is submitted.
        RxService.createApiShop(APIFunction.class)
                .submitBaseEntityShop(createOpenLiveModel.getSubmitOpenLivePara())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Code, message and result are passed as received, and the view decides
                        // success from the code.
                        getView().submitOpenLiveResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateRoomState() {
        // Same generic endpoint as submitOpenLive, with parameters from getUpdateRoomStateParam.
        RxService.createApiShop(APIFunction.class)
                .submitBaseEntityShop(createOpenLiveModel.getUpdateRoomStateParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().updateRoomStateResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setModel(CreateOpenLiveModel tmodel) {
        this.createOpenLiveModel = tmodel;
    }

    public void getLiveSheZhiGuanLi() {
        // Fetches member entries through getLiveSheZhiGuanLi and passes only the result list to
        // the view.
        RxService.createApiShop(APIFunction.class)
                .getLiveSheZhiGuanLi(createOpenLiveModel.getLiveSheZhiGuanLiParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<MemberVipData>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<MemberVipData>> listBaseEntity) {
                        getView().liveSheZhiGuanLiResult(listBaseEntity.getResult());

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void createLiveRoom() {
        // Sends the same getSubmitOpenLivePara parameters as submitOpenLive, but shows no toast
        // and reports to createLiveRoomResult.
        RxService.createApiShop(APIFunction.class)
                .submitBaseEntityShop(createOpenLiveModel.getSubmitOpenLivePara())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().createLiveRoomResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMemberInfo() {
        // Calls the getMember endpoint. The member list is given to setMemberInfo, and a network
        // error gives the common toast.
        RxService.createApiShop(APIFunction.class)
                .getMember(createOpenLiveModel.getMemberInfoPara())
                .compose(setThread())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<MemberVipData>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<MemberVipData>> listBaseEntity) {
                        getView().setMemberInfo(listBaseEntity.getResult());

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setLiveMamager() {
        // Submits through the dedicated setLiveManager endpoint with the model's
        // setLiveManagerPara, then reports code, message and result to the view.
        RxService.createApiShop(APIFunction.class)
                .setLiveManager(createOpenLiveModel.setLiveManagerPara())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().setLiveManagerParaResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getTuiSong() {
        // Loads push entries as TuiSongData. Only the result list reaches getTuiSongResult.
        RxService.createApiShop(APIFunction.class)
                .getTuiSong(createOpenLiveModel.getTuiSongPara())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<TuiSongData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<TuiSongData>> listBaseEntity) {
                        getView().getTuiSongResult(listBaseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void getLeiBie() {
        // Loads category entries as LeiBieData for getLeiBieResult. The envelope's code and
        // message are not passed on.
        RxService.createApiShop(APIFunction.class)
                .getLeiBie(createOpenLiveModel.getLeiBiePara())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<LeiBieData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<LeiBieData>> listBaseEntity) {
                        getView().getLeiBieResult(listBaseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void updateRoomSet() {
        // Uses its own updateRoomSet endpoint and not the generic submit one, with parameters from
        // updateRoomSetParam.
        RxService.createApiShop(APIFunction.class)
                .updateRoomSet(createOpenLiveModel.updateRoomSetParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Passes code, message and result unchanged, so a rejected update reaches
                        // the view with the server's code and message.
                        getView().updateRoomSetResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getShareImg() {
        // The only request here built with createApi rather than createApiShop. Its parameters
        // come from getShareImgParam.
        RxService.createApi(APIFunction.class)
                .getShareImg(createOpenLiveModel.getShareImgParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().getShareImgResult(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("网络请求异常,请稍候重试...");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
