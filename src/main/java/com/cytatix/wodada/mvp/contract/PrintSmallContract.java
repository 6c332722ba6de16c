/*
 * Declares the printer-settings view, a model of parameter-map getters, and a presenter whose save
 * and load methods take no arguments; the view gets loaded settings as a StoreSetData bean.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.StoreSetData;
import com.cytatix.wodada.mvp.model.PrintSmallModel;

import java.util.List;
import java.util.Map;

/**
 * The receipt printer settings: saving and loading the print settings of the store.
 */
public interface PrintSmallContract {
    interface View {
        /**
         * The member-list callbacks pass the total count as a String alongside the list.
         */
        void updateView(List<MemberVipData> list, String total);

        void getBtListResult(List<MemberVipData> list, String total);

        void getStoreSetResult(StoreSetData data);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getMemberListPara();

        Map<String, String> getAllMemberListPara();

        Map<String, String> getSubmitPrintSetPara();

        Map<String, String> getStoreSetPara();
    }

    interface Presenter {
        void setModel(PrintSmallModel model);

        void SubmitPrintSet();

        void GetPrintSet();
    }
}
