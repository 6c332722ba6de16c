/*
 * Contract for the live show screen: a view that receives results, a model that returns one
 * parameter map per request, and a presenter of void, argument-free request methods whose only
 * declared source of inputs is the model passed to setModel.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.AliveRoomCommentData;
import com.cytatix.wodada.bean.AliveRoomInLogData;
import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.bean.AliveRoomMemberData;
import com.cytatix.wodada.bean.GoodsListData;
import com.cytatix.wodada.mvp.model.LiveCameraModel;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The live show screen: room info, comments, audience, entry log, room state, recommended goods,
 * share picture, push state and the end of the show.
 */
public interface LiveCameraContract {
    interface View {
        void getAliveRoomInfoResult(List<AliveRoomInfoData> list);

        void getRoomCommentListResult(List<AliveRoomCommentData> list);

        /**
         * The audience list comes with its total as a String, not a number, so the view receives
         * it unparsed.
         */
        void getRoomMemberListResult(List<AliveRoomMemberData> list, String totalcount);

        void getRoomMemberInLogResult(List<AliveRoomInLogData> list);

        /**
         * The three Complete callbacks carry no data and are separate from the matching result
         * callbacks, so a view can act on the end of a request without being handed a list.
         */
        void getRoomCommentListComplete();

        void getRoomMemberListComplete();

        void getRoomMemberInLogComplete();

        void updateRoomStateResult(int code, String message, Object result);

        void getMyTjGoodsListResult(List<GoodsListData> list);

        void getShareImgResult(int code, String message, Object result);

        /**
         * Receives a raw Gson JsonObject rather than a bean, so reading its fields is up to the
         * view.
         */
        void setConfigSet(JsonObject playDataList);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getRoomCommentListParam();

        Map<String, String> getRoomMemberListParam();

        Map<String, String> getRoomMemberInLogParam();

        Map<String, String> getUpdateRoomStateParam();

        Map<String, String> getMyTjGoodsListParam();

        Map<String, String> getAliveRoomInfoParam();

        Map<String, String> getShareImgParam();

        Map<String, String> updatePushStatePara();

        Map<String, String> CloseAliveChangeJiweiPara();
    }

    interface Presenter {
        void getRoomCommentList();

        void getRoomMemberList();

        void getAliveRoomInfo();

        void getRoomMemberInLog();

        void updateRoomState();

        void getShareImg();

        void getMyTjGoodsList();

        void updatePushState();

        void CloseAliveChangeJiwei();

        void setModel(LiveCameraModel model);
    }
}
