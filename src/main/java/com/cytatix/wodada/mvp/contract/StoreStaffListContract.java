/*
 * Declares the roles for loading a staff list as GuideData items. Presenter.setModel takes a
 * LoginModel, not a model type named for this screen.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.mvp.model.LoginModel;

import java.util.List;
import java.util.Map;

public interface StoreStaffListContract {
    interface View {
        void showToast(String msg);

        void showLoading(String msg, Integer state);

        void setDatas(List<GuideData> data);
    }

    interface Model {
        Map<String, String> getStaffListParam();
    }

    interface Presenter {
        void setModel(LoginModel model);

        void getStaffList();
    }
}
