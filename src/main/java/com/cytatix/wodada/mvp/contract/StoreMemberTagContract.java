/*
 * Declares the roles for listing member tag groups and tags, saving tags and deleting a group. The
 * presenter gets a request map from the model for each call and passes lists or the save outcome
 * to the view.
 */
package com.cytatix.wodada.mvp.contract;

import com.cytatix.wodada.bean.TagData;
import com.cytatix.wodada.bean.TagGroupData;
import com.cytatix.wodada.mvp.model.StoreMemberTagModel;

import java.util.List;
import java.util.Map;

public interface StoreMemberTagContract {
    interface View {
        void showToast(String msg);

        void showLoading(String msg, Integer state);

        void setGroupDatas(List<TagGroupData> datas);

        void setTagDatas(List<TagData> datas);

        void submitGroupTagsResult(int code, String msg, Object data);
    }

    interface Model {
        Map<String, String> getTagGroupParam();

        Map<String, String> getTagParam();

        Map<String, String> getSaveTagsParam();

        /**
         * Pairs with Presenter.deleteGroup by name; the View declares no callback for the result
         * of a deletion.
         */
        Map<String, String> getDelGroupParam();
    }

    interface Presenter {
        void setModel(StoreMemberTagModel model);

        void getTagGroupList();

        void getTagList();

        void submitGroupTags();

        void deleteGroup();
    }
}
