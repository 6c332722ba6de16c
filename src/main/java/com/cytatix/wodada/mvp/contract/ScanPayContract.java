/*
 * Splits the cashier screen into three roles: a View that receives results, a Model whose every
 * method returns a String-to-String parameter map for one request, and a Presenter with one method
 * per request plus setModel. In the pattern ForgetPwdPresenter follows, a presenter method reads
 * its model's map when it is called, sends it and reports the outcome through the matching View
 * method.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.ActivityListData;
import com.cytatix.wodada.bean.CouponData;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.MemberInfoData;
import com.cytatix.wodada.bean.PayWayData;
import com.cytatix.wodada.bean.SiData;
import com.cytatix.wodada.bean.StoreSetData;
import com.cytatix.wodada.bean.YouHaoData;
import com.cytatix.wodada.bean.YouQiangData;
import com.cytatix.wodada.mvp.model.ScanPayModel;

import java.util.List;
import java.util.Map;

/**
 * The cashier: staff, member, coupons, activities, payment ways, fuel grades, service items, store
 * settings, placing, paying, checking and cancelling an order.
 */
public interface ScanPayContract {
    interface View {
        void setPayWayInfo(List<PayWayData> list);

        /**
         * Order and payment outcomes arrive as a code, a message and an untyped result, so the
         * View decides success by the code and casts the result itself.
         */
        void submitOrderResult(int code, String message, Object result);

        void submitPayResult(int code, String message, Object result);

        void getActivityListResult(List<ActivityListData> listData);

        void getCouponListResult(List<CouponData> listData);

        void cancleOrderResult(String result);

        /**
         * Both lists arrive together in one call.
         */
        void getYouHaoListResult(List<YouHaoData> youHaoData, List<YouQiangData> youQiangData);

        void getStoreSetResult(StoreSetData data);

        void getServiceItemResult(List<SiData> listData);

        void setGuideList(List<GuideData> list);

        void setCashMoney(String money);

        void setMemberInfo(List<MemberInfoData> list);

        void showToast(String msg);

        /**
         * The meaning of the Integer state is left to the View implementation.
         */
        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getGuidePara();

        Map<String, String> getMemberInfoPara();

        Map<String, String> getCashPara();

        Map<String, String> getSubmitPayPara();

        Map<String, String> getPayWayPara();

        Map<String, String> getSubmitWechatPayPara();

        Map<String, String> getCheckOrderIsPayPara();

        /**
         * Unlike the other Model methods these two carry no Para suffix and share their names with
         * Presenter methods, yet they still return request maps.
         */
        Map<String, String> getActivityList();

        Map<String, String> getCouponList();

        Map<String, String> getCancleOrderPara();

        Map<String, String> getYouhaoPara();

        Map<String, String> getStoreSetPara();

        Map<String, String> getServiceItemPara();
    }

    interface Presenter {
        /**
         * Takes the concrete ScanPayModel, so another ScanPayContract.Model implementation cannot
         * be passed in here.
         */
        void setModel(ScanPayModel model);

        void cancleOrder();

        void getGuideList();

        void getMemberInfo();

        void getCashInfo();

        void getPayWay();

        void submitOrder();

        void submitPay();

        void checkOrderIsPay();

        void getActivityList();

        void getCouponList();

        void getYouHaoList();

        void getStoreSetData();

        void getServiceItem();
    }
}
