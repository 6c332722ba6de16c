package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.mvp.model.BirthdayMemberModel;

import java.util.List;
import java.util.Map;

/**
 * The member list of the birthday / SMS member picker: one page, or all members at once, each with
 * the total count.
 */
public interface BirthdayMemberContract {
    interface View {
        void updateView(List<MemberVipData> datas, String total);

        void getAllMemberListResult(List<MemberVipData> datas, String total);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getMemberListPara();

        Map<String, String> getAllMemberListPara();
    }

    interface Presenter {
        void getMemberList();

        void getAllMemberList();

        void setModel(BirthdayMemberModel model);
    }
}
