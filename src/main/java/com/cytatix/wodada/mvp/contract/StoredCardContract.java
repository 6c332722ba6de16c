/*
 * Declares the roles for a stored-value card screen: rule list and rule detail, member lookup,
 * give price, pay methods, a paid-order check and a final submit. Each presenter call has a
 * matching model parameter map and a view callback. List results arrive as typed lists. The
 * give-price and submit results arrive as a code, a message and untyped data.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.MemberInfoData;
import com.cytatix.wodada.bean.PayWayData;
import com.cytatix.wodada.bean.StoredCardData;
import com.cytatix.wodada.bean.StoredCardDetailData;
import com.cytatix.wodada.bean.StoredCardRechargeData;
import com.cytatix.wodada.mvp.model.StoredCardModel;

import java.util.List;
import java.util.Map;

public interface StoredCardContract {
    interface View {
        void getRuleListResult(List<StoredCardData> data);

        void getRuleDetailResult(List<StoredCardDetailData> data);

        void getMemberInfoResult(List<MemberInfoData> data);

        void getGivePriceResult(int code, String msg, Object data);

        void getPayWayResult(List<PayWayData> datas);

        /**
         * The paid-order check reports back as a list of StoredCardRechargeData, not as a code and
         * message.
         */
        void checkOrderIsPayResult(List<StoredCardRechargeData> data);

        void submitResult(int code, String msg, Object data);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {

        Map<String, String> getRuleListParam();

        Map<String, String> getRuleDetailParam();

        Map<String, String> getMemberInfoParam();

        /**
         * Supplies the parameters for Presenter.getGivePrice; the doubled Get comes from adding
         * the get prefix to that name.
         */
        Map<String, String> getGetGivePriceParam();

        Map<String, String> getPayWayParam();

        Map<String, String> getIsPayParam();

        Map<String, String> getSubmitParam();
    }

    interface Presenter {
        void setModel(StoredCardModel model);

        void getRuleList();

        void getRuleDetail();

        void getMemberInfo();

        void getGivePrice();

        void getPayWay();

        void checkOrderIsPay();

        void submit();
    }
}
