package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.AliveRoomInfoData;
import com.cytatix.wodada.mvp.model.AliveCameraFinishModel;

import java.util.List;
import java.util.Map;

/**
 * The screen shown after a live show ends: it loads the room's final figures and the share
 * picture.
 */
public interface AliveCameraFinishContract {
    interface View {
        void getAliveRoomInfoResult(List<AliveRoomInfoData> list);

        void getShareImgResult(int code, String message, Object result);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getAliveRoomInfoParam();

        Map<String, String> getShareImgParam();
    }

    interface Presenter {
        void setModel(AliveCameraFinishModel model);

        void getAliveRoomInfo();

        void getShareImg();
    }
}
