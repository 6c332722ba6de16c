/*
 * Loads and updates live-room data for the view, taking each request's parameters from a
 * LiveCameraModel and handing replies back on the threads chosen by setThread(). The comment list,
 * the member list and the entry log each have their own busy flag. A second call made while one of
 * those is still running sends nothing, and the flag clears when that request completes or fails.
 * Room info, share image, the MyTj goods list and the two state updates have no such guard, so
 * each call starts its own request. setModel replaces the model for calls made afterwards.
 */
package com.cytatix.wodada.mvp.presenter;

import com.cytatix.wodada.base.BaseEntity;
import com.cytatix.wodada.base.BasePresenter;
import com.cytatix.wodada.bean.AliveRoomCommentData;
import com.cytatix.wodada.bean.AliveRoomInLogData;
import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.bean.AliveRoomMemberData;
import com.cytatix.wodada.bean.GoodsListData;
import com.cytatix.wodada.http.APIFunction;
import com.cytatix.wodada.http.RxService;
import com.cytatix.wodada.mvp.contract.LiveCameraContract;
import com.cytatix.wodada.mvp.model.LiveCameraModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LiveCameraPresenter extends BasePresenter<LiveCameraContract.View> implements LiveCameraContract.Presenter {
    /**
     * Each method reads this when it is called, so a model swapped in through setModel affects
     * only requests started after the swap.
     */
    LiveCameraModel liveCameraModel;
    /**
     * There is one flag per guarded request kind, so a comment load in flight does not block a
     * member-list load. Each flag is set before subscribing and reset only in onError or
     * onComplete; onNext leaves it set.
     */
    boolean loadingcomment=false,loadinginlog=false,loadingmemberlist=false;

    /**
     * The view is attached before any request can start, so getView() in the callbacks has a view
     * to return.
     */
    public LiveCameraPresenter(LiveCameraContract.View view){
        attachView(view);
        liveCameraModel=new LiveCameraModel();
    }

    @Override
    public void getRoomCommentList() {
        // Two calls made before the first reply arrives produce one request, not two; the second
        // call returns without doing anything.
        if(!loadingcomment) {
            loadingcomment=true;
            // This goes through the shop API, and the reply is the jsonobject wrapper, which
            // carries a second result besides the comment list.
            RxService.createApiShop(APIFunction.class)
                    .getAliveRoomCommentList(liveCameraModel.getRoomCommentListParam())
                    .compose(setThread())
                    .subscribe(new Observer<BaseEntity.jsonobject<List<AliveRoomCommentData>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity.jsonobject<List<AliveRoomCommentData>> listBaseEntity) {
                            // For the same reply, setConfigSet always runs before
                            // getRoomCommentListResult, so the view has the second result before
                            // it handles the list.
                            getView().setConfigSet(listBaseEntity.getResult2());
                            getView().getRoomCommentListResult(listBaseEntity.getResult());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Clearing the flag here lets the next call retry; otherwise one
                            // failure would block every later comment load.
                            loadingcomment=false;

                        }

                        @Override
                        public void onComplete() {
                            // The flag is cleared at stream end rather than in onNext, so it stays
                            // set until the request is fully done.
                            loadingcomment=false;

                        }
                    });
        }
    }

    @Override
    public void getRoomMemberList() {
        if(!loadingmemberlist) {
            loadingmemberlist=true;
            RxService.createApiShop(APIFunction.class)
                    .getAliveRoomMemberList(liveCameraModel.getRoomMemberListParam())
                    .compose(setThread())
                    .subscribe(new Observer<BaseEntity<List<AliveRoomMemberData>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity<List<AliveRoomMemberData>> listBaseEntity) {
                            // Only replies with a code of zero or above reach the view, together
                            // with the server message. A negative code sends nothing to the view,
                            // while onComplete still clears the flag.
                            if (listBaseEntity.getCode() >= 0)
                                getView().getRoomMemberListResult(listBaseEntity.getResult(), listBaseEntity.getMessage());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // As with comments, clearing the flag on error lets a later call
                            // retry.
                            loadingmemberlist=false;
                        }

                        @Override
                        public void onComplete() {
                            loadingmemberlist=false;
                        }
                    });
        }
    }

    @Override
    public void getAliveRoomInfo() {
        // With no busy flag, overlapping calls each reach the server, and the view gets one
        // getAliveRoomInfoResult per reply.
        RxService.createApiShop(APIFunction.class)
                .getAliveRoomInfo(liveCameraModel.getAliveRoomInfoParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<AliveRoomInfoData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<AliveRoomInfoData>> listBaseEntity) {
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
    public void getRoomMemberInLog() {
        // Guarded like the comment list, but with its own flag, so the two loads do not block each
        // other.
        if(!loadinginlog) {
            loadinginlog=true;
            RxService.createApiShop(APIFunction.class)
                    .getAliveRoomInLogList(liveCameraModel.getRoomMemberInLogParam())
                    .compose(setThread())
                    .subscribe(new Observer<BaseEntity<List<AliveRoomInLogData>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity<List<AliveRoomInLogData>> listBaseEntity) {
                            // The list goes to the view without any check of the reply code,
                            // unlike the member list.
                            getView().getRoomMemberInLogResult(listBaseEntity.getResult());
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadinginlog=false;
                        }

                        @Override
                        public void onComplete() {
                            loadinginlog=false;
                        }
                    });
        }
    }

    @Override
    public void updateRoomState() {
        // Sent through the generic shop submit call, which returns a plain BaseEntity; its code,
        // message and result reach the view unchanged.
        RxService.createApiShop(APIFunction.class)
                .submitBaseEntityShop(liveCameraModel.getUpdateRoomStateParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().updateRoomStateResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure reports code -1 with the exception message and a
                        // null result, so the view handles both outcomes through one callback.
                        getView().updateRoomStateResult(-1,e.getMessage(),null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getShareImg() {
        // Unlike the other requests in this class, this one goes through createApi rather than
        // createApiShop.
        RxService.createApi(APIFunction.class)
                .getShareImg(liveCameraModel.getShareImgParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        getView().getShareImgResult(baseEntity.getCode(),baseEntity.getMessage(),baseEntity.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same -1 and null-result form as updateRoomState, so the view
                        // needs one callback for both outcomes.
                        getView().getShareImgResult(-1,e.getMessage(),null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMyTjGoodsList() {
        // Reuses the general getGoodsList endpoint; which goods come back depends only on the
        // parameters built by getMyTjGoodsListParam.
        RxService.createApiShop(APIFunction.class)
                .getGoodsList(liveCameraModel.getMyTjGoodsListParam())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity<List<GoodsListData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<List<GoodsListData>> listBaseEntity) {
                        getView().getMyTjGoodsListResult(listBaseEntity.getResult());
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
    public void updatePushState() {
        // The reply and any error are both ignored, so the view gets no result from this call.
        RxService.createApiShop(APIFunction.class)
                .submitBaseEntityShop(liveCameraModel.updatePushStatePara())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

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
    public void CloseAliveChangeJiwei() {
        // Same shape as updatePushState: it takes parameters from CloseAliveChangeJiweiPara and
        // reports nothing to the view.
        RxService.createApiShop(APIFunction.class)
                .submitBaseEntityShop(liveCameraModel.CloseAliveChangeJiweiPara())
                .compose(setThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {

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
    public void setModel(LiveCameraModel model) {
        // Swapping the model does not reset the busy flags, so a load started with the old model
        // still blocks the same kind of load until it ends.
        liveCameraModel=model;
    }
}
