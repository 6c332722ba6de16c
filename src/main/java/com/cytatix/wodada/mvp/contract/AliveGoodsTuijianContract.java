/*
 * Splits the recommended-goods picker into a view that receives results, a model that only builds
 * string-keyed parameter maps, and a presenter whose request methods take no arguments, so the
 * contract gives those requests no input besides the model handed to setModel.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.GoodsClassData;
import com.cytatix.wodada.bean.GoodsListData;
import com.cytatix.wodada.mvp.model.AliveGoodsTuijianModel;

import java.util.List;
import java.util.Map;

/**
 * Picking the goods recommended in a live room: goods classes, goods of a class, the room's
 * recommended goods, and adding or removing one.
 */
public interface AliveGoodsTuijianContract {
    interface View {
        void getGoodsClassListResult(List<GoodsClassData> list);

        void getGoodsListResult(List<GoodsListData> list);

        void getMyTjGoodsListResult(List<GoodsListData> list);

        /**
         * Write calls report a raw outcome of code, message and an untyped result rather than a
         * parsed list, leaving the view to judge success from the code.
         */
        void updateGoodsTjResult(int code, String message, Object result);

        void delGoodsTjResult(int code, String message, Object result);

        void showToast(String msg);
    }

    interface Model {
        Map<String, String> getGoodsClassListParam();

        Map<String, String> getGoodsListParam();

        Map<String, String> getSetGoodsTjParam();

        Map<String, String> getDelGoodsTjParam();

        Map<String, String> getMyTjGoodsListParam();
    }

    interface Presenter {
        void setModel(AliveGoodsTuijianModel model);

        void getGoodsClassList();

        void getGoodsList();

        void updateGoodsTj();

        void delGoodsTj();

        void getMyTjGoodsList();
    }
}
