/*
 * Declares the roles for listing guide tag groups and tags and saving a chosen set of tags. The
 * presenter gets a request map from the model for each call and hands the results or the save
 * outcome to the view.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.GuideTagData;
import com.cytatix.wodada.bean.GuideTagGroupData;
import com.cytatix.wodada.mvp.model.StoreGuideTagModel;

import java.util.List;
import java.util.Map;

public interface StoreGuideTagContract {
    interface View {
        void showToast(String msg);

        void showLoading(String msg, Integer state);

        void setGroupDatas(List<GuideTagGroupData> datas);

        void setTagDatas(List<GuideTagData> datas);

        /**
         * Reports the save outcome as a code, a message and an untyped payload, not as a typed
         * list.
         */
        void submitGroupTagsResult(int code, String msg, Object data);
    }

    interface Model {
        Map<String, String> getTagGroupParam();

        Map<String, String> getTagParam();

        Map<String, String> getSaveTagsParam();
    }

    interface Presenter {
        void setModel(StoreGuideTagModel model);

        void getTagGroupList();

        void getTagList();

        void submitGroupTags();
    }
}
