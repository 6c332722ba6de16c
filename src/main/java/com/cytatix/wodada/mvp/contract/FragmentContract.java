/*
 * One contract serves several tabs, so a single view receives every result and a single presenter
 * starts every request. The model supplies one parameter map per request, and the presenter's
 * methods take no arguments, so the contract's only route for request inputs is the model passed
 * to setModel. Results arrive either as typed beans or lists, or as a code, a message and an
 * untyped result.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.CharScaleData;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.HelpListData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.StoreConfigData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.cytatix.wodada.mvp.model.FragmentModel;

import java.util.List;
import java.util.Map;

/**
 * The home, member, coupon, my and report tabs: store figures, staff list, daily reports, member
 * info, permissions, orders, notices, store config, sales analysis and the store name.
 */
public interface FragmentContract {
    interface View {
        void submitUseCouponResult(int code, String message, Object result);

        void getShopDataResult(List<StoreStaticData> result);

        void setGuideList(List<GuideData> result);

        void getShopReportResult(List<ShopStaticReportData> result);

        void getShopReportDgResult(List<ShopStaticReportData> result);

        /**
         * Single-bean callbacks such as this one and getStoreNameResult hand over one object
         * instead of a list.
         */
        void getMemberInfoResult(MemberVipData result);

        /**
         * The code, message, result callbacks leave decoding to the view; result is typed Object,
         * so the view has to cast it.
         */
        void getStoreOrderDataResult(int code, String message, Object result);

        void getIndustryShopMallResult(int code, String message, Object result);

        void getShopStoreStateResult(int code, String message, Object result);

        /**
         * Shares its name with the presenter's SubmitStoreRzPay, but the parameter lists differ,
         * so a class implementing both interfaces gets two overloads rather than a clash.
         */
        void SubmitStoreRzPay(int code, String message, Object result);

        void getNoticeListResult(List<HelpListData> result);

        void getStoreConfigResult(List<StoreConfigData> result);

        /**
         * The five sales-analysis callbacks have identical signatures and element types, so the
         * view tells the periods apart only by which method is called.
         */
        void getCustomYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData);

        void getTodayYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData);

        void getMonthYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData);

        void getYearYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData);

        void getTotalYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData);

        void getCustomYingYeCharScaleList(List<CharScaleData> customYingYeCharScaleData);

        void getMemberAnalysisList(List<MemberAnalysisData> memberAnalysisData);

        void getStoreNameResult(StoreListData result);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        /**
         * Getter names mix the Para and Param endings; both return the same type, so the ending
         * carries no meaning.
         */
        Map<String, String> getYunyingAnalysisPara();

        Map<String, String> getMemberAnalysisPara();

        Map<String, String> getCustomCharScalePara();

        Map<String, String> getGuidePara();

        Map<String, String> getShopReportPara();

        Map<String, String> getShopReportDgPara();

        Map<String, String> getMemberInfoPara();

        Map<String, String> getSubmitUseCouponParam();

        Map<String, String> getShopDataParam();

        Map<String, String> getMenuAuthParam();

        Map<String, String> getStoreOrderDataParam();

        Map<String, String> getIndustryShopMallPara();

        Map<String, String> getShopStoreStatePara();

        Map<String, String> getSubmitStoreRzPayPara();

        Map<String, String> getNoticeListPara();

        Map<String, String> getStoreConfigPara();

        Map<String, String> getStoreNamePara();
    }

    interface Presenter {
        /**
         * Presenter methods return void, so results reach the caller only through the view
         * callbacks above.
         */
        void submitUseCoupon();

        void getShopData();

        void getGuideList();

        void getShopReport();

        void getShopReportDg();

        void setModel(FragmentModel model);

        void getMemberInfo();

        void getMenuAuthInfo();

        void getStoreOrderData();

        void getIndustryShopMall();

        void getShopStoreState();

        void SubmitStoreRzPay();

        void getNoticeList();

        void getStoreConfig();

        void getCustomYingYeAnalysisList();

        void getCustomYingYeCharScaleList();

        void getMemberAnalysis();
    }
}
