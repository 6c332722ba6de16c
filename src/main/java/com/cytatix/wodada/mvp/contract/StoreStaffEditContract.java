/*
 * Declares the roles for showing, removing and saving one staff member. The presenter reads a
 * request map from the model for each action and reports back to the view. Removing and saving
 * each report a code, a message and an untyped payload.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.StaffInfoData;
import com.cytatix.wodada.mvp.model.StoreStaffEditModel;

import java.util.Map;

public interface StoreStaffEditContract {
    interface View {
        void showToast(String msg);

        void showLoading(String msg, Integer state);

        /**
         * Receives a single StaffInfoData rather than a list.
         */
        void setDatas(StaffInfoData data);

        /**
         * 删除员工结果
         */
        void removeStaffInfoResult(int code, String msg, Object data);

        /**
         * 提交修改员工结果
         */
        void submitStaffInfoResult(int code, String msg, Object data);
    }

    interface Model {
        Map<String, String> getStaffInfoParam();

        Map<String, String> removeStaffInfoParam();

        /**
         * 员工设置提交参数
         */
        Map<String, String> submitStaffInfoParam();
    }

    interface Presenter {
        void setModel(StoreStaffEditModel model);

        void getStaffInfo();

        void removeStaffInfo();

        void submitStaffInfo();
    }
}
