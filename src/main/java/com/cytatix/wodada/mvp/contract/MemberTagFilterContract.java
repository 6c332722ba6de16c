/*
 * One request, one result: the presenter's getTagList takes no arguments, and the view receives
 * the tag groups as a list of ShopTagData, with toast and loading hooks for feedback.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.ShopTagData;
import com.cytatix.wodada.mvp.model.MemberTagFilterModel;

import java.util.List;
import java.util.Map;

/**
 * The member tag filter: tag groups with their tags.
 */
public interface MemberTagFilterContract {
    interface View {
        void setDatas(List<ShopTagData> datas);

        void showToast(String msg);

        void showLoading(String msg, Integer state);
    }

    interface Model {
        Map<String, String> getTagsParam();
    }

    interface Presenter {
        void getTagList();

        void setModel(MemberTagFilterModel model);
    }
}
