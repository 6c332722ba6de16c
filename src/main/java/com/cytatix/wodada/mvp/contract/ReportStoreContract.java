/*
 * Each report request appears three times: as a presenter method with no arguments, as a model
 * getter returning its parameter map, and as a view callback receiving a typed list. The
 * presenter's methods return void, so results arrive only through the view.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.StoreReportData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.mvp.model.ReportStoreModel;

import java.util.List;
import java.util.Map;

/**
 * The multi-store report: store figures, staff list, daily reports, per-store report and the store
 * list.
 */
public interface ReportStoreContract {
    interface View {
        void getShopDataResult(List<StoreStaticData> list);

        /**
         * getShopReportDgResult and getShopReportResult share the element type
         * ShopStaticReportData, so the view tells them apart only by which method is called.
         */
        void getShopReportDgResult(List<ShopStaticReportData> list);

        void setGuideList(List<GuideData> list);

        void getShopReportResult(List<ShopStaticReportData> list);

        void getStoreReportResult(List<StoreReportData> list);

        void getStoreListResult(List<StoreListData> list);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getGuidePara();

        Map<String, String> getShopReportPara();

        Map<String, String> getStoreReportPara();

        Map<String, String> getShopDataParam();

        Map<String, String> getStoreListPara();

        Map<String, String> getShopReportDgPara();
    }

    interface Presenter {
        void getShopData();

        void getGuideList();

        void getShopReport();

        void getStoreReport();

        void getStoreList();

        void getShopReportDg();

        void setModel(ReportStoreModel model);
    }
}
