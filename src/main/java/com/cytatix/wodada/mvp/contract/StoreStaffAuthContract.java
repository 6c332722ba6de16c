/*
 * Declares the roles for loading a staff member's menu permissions as MenuAuthData and submitting
 * changes.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.MenuAuthData;
import com.cytatix.wodada.mvp.model.StoreStaffAuthModel;

import java.util.List;
import java.util.Map;

public interface StoreStaffAuthContract {
    interface View {
        void showToast(String msg);

        void showLoading(String msg, Integer state);

        void setDatas(List<MenuAuthData> datas);
    }

    interface Model {
        Map<String, String> getMenuAuthParam();

        /**
         * Submit parameters; the View has no result callback for a submit, only showToast and
         * showLoading.
         */
        Map<String, String> getSubmitMenuAuthParam();
    }

    interface Presenter {
        void setModel(StoreStaffAuthModel model);

        void getMenuAuthList();

        void submitMenuAuth();
    }
}
