/*
 * Declares the create-and-open-live screen as three parts: a view of result callbacks, a model of
 * parameter getters that each return a Map<String, String>, and a presenter of argument-free
 * request methods whose only declared input is the model given to setModel. Outcomes come back
 * either as typed lists or as a code, a message and an untyped result.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.bean.LeiBieData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.TuiSongData;
import com.cytatix.wodada.mvp.model.CreateOpenLiveModel;

import java.util.List;
import java.util.Map;

/**
 * Creating and opening a live room: room info, opening and state changes, room settings, managers,
 * push tasks, classes and the share picture.
 */
public interface CreateOpenLiveContract {
    interface View {
        void submitOpenLiveResult(int code, String message, Object result);

        void getOpenLiveInfoResult(List<AliveRoomInfoData> mAliveRoomInfo);

        void updateRoomStateResult(int code, String message, Object result);

        void liveSheZhiGuanLiResult(List<MemberVipData> list);

        void setLiveManagerParaResult(int code, String message, Object result);

        void getTuiSongResult(List<TuiSongData> mtuisonglist);

        void getLeiBieResult(List<LeiBieData> mleibielist);

        void updateRoomSetResult(int code, String message, Object result);

        void createLiveRoomResult(int code, String message, Object result);

        void setMemberInfo(List<MemberVipData> list);

        void getShareImgResult(int code, String message, Object result);

        void showToast(String msg);

        /**
         * state is a boxed Integer, so a caller may pass null as well as a number.
         */
        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getSubmitOpenLivePara();

        Map<String, String> getGetOpenLiveInfoPara();

        Map<String, String> getUpdateRoomStateParam();

        Map<String, String> getLiveSheZhiGuanLiParam();

        Map<String, String> getMemberInfoPara();

        /**
         * Unlike its neighbours this getter's name starts with set, but like them it only returns
         * a parameter map and takes no value.
         */
        Map<String, String> setLiveManagerPara();

        Map<String, String> getTuiSongPara();

        Map<String, String> getLeiBiePara();

        Map<String, String> updateRoomSetParam();

        Map<String, String> getShareImgParam();
    }

    interface Presenter {
        void getOpenLiveInfo();

        void submitOpenLive();

        void updateRoomState();

        void setModel(CreateOpenLiveModel model);

        void getMemberInfo();

        void getShareImg();
    }
}
