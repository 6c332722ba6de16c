/*
 * Lists guide-evaluation tag groups in one RecyclerView and the tags of the checked group in
 * another, loading both through StoreGuideTagPresenter. The shared storeGuideTagModel holds the
 * checked group's level and name, and it is handed to the presenter with setModel before every
 * getTagList call, so each request uses the current group. The presenter reports back through
 * setGroupDatas and setTagDatas. The top-right button opens StoreGuideTagEditActivity for the
 * checked group, and a result carrying issave "1" reloads the group list.
 */
package com.cytatix.wodada.ui.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.GuideTagData;
import com.cytatix.wodada.bean.GuideTagGroupData;
import com.cytatix.wodada.mvp.contract.StoreGuideTagContract;
import com.cytatix.wodada.mvp.model.StoreGuideTagModel;
import com.cytatix.wodada.mvp.presenter.StoreGuideTagPresenter;
import com.cytatix.wodada.ui.Adapter.StoreGuideTagAdapter;
import com.cytatix.wodada.ui.Adapter.StoreGuideTagGroupAdapter;

import java.util.List;

public class StoreGuideTagActivity extends BaseActivity<StoreGuideTagPresenter> implements StoreGuideTagContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.rl_view_group)
    RecyclerView rlViewGroup;
    @BindView(R.id.rl_view_tags)
    RecyclerView rlViewTags;
    @BindView(R.id.tv_editgroup)
    TextView tvEditgroup;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_tag_tip)
    LinearLayout llTagTip;
    @BindView(R.id.tv_tag_tip)
    TextView tvTagTip;

    StoreGuideTagGroupAdapter storeGuideTagGroupAdapter;
    StoreGuideTagAdapter storeGuideTagAdapter;

    /**
     * setGroupDatas treats an empty vgt_level here as "no group chosen yet"; after the first
     * selection it holds the checked group's level.
     */
    StoreGuideTagModel storeGuideTagModel = new StoreGuideTagModel();
    StoreGuideTagPresenter storeGuideTagPresenter = new StoreGuideTagPresenter(this);

    /**
     * Index of the group row currently checked. It lets a tap uncheck the previous row directly
     * without scanning the list.
     */
    int lastGroupPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_guide_tag;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("导购评价设置");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTopRightBtn.setText("修改标签");
        tvTopRightBtn.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlViewGroup.setLayoutManager(linearLayoutManager);
        storeGuideTagGroupAdapter = new StoreGuideTagGroupAdapter(rlViewGroup);
        rlViewGroup.setAdapter(storeGuideTagGroupAdapter);

        rlViewTags.setLayoutManager(new LinearLayoutManager(this));
        storeGuideTagAdapter = new StoreGuideTagAdapter(rlViewTags);
        rlViewTags.setAdapter(storeGuideTagAdapter);

        // Starts the first load; the list arrives in setGroupDatas, which also picks a group and
        // requests its tags.
        storeGuideTagPresenter.getTagGroupList();

        // Unchecks the previous row, checks the tapped one, redraws the list, and then reloads the
        // tags for the new group through the model.
        storeGuideTagGroupAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            storeGuideTagGroupAdapter.getItem(lastGroupPosition).setIschecked(false);
            GuideTagGroupData data = storeGuideTagGroupAdapter.getItem(position);
            data.setIschecked(true);
            lastGroupPosition = position;
            storeGuideTagGroupAdapter.notifyDataSetChanged();

            storeGuideTagModel.setVgt_level(data.getLevel());
            storeGuideTagModel.setVgt_level_name(data.getName());
            storeGuideTagPresenter.setModel(storeGuideTagModel);
            storeGuideTagPresenter.getTagList();
        });

    }

    @Override
    public void setGroupDatas(List<GuideTagGroupData> t) {

        // With an empty list nothing is checked and no tag request is made, but the adapter is
        // still given the empty list.
        if (t.size() > 0) {
            // First load: the first group is checked and its tags are requested.
            if (storeGuideTagModel.getVgt_level().equals("")) {
                t.get(0).setIschecked(true);
                storeGuideTagModel.setVgt_level(t.get(0).getLevel());
                storeGuideTagModel.setVgt_level_name(t.get(0).getName());
                storeGuideTagPresenter.setModel(storeGuideTagModel);
                storeGuideTagPresenter.getTagList();
            } else {
                // Reload: keeps the previously checked index, and falls back to 0 when the list
                // has shrunk. For example, index 3 with 3 groups gives 3 + 1 > 3, so row 0 is used
                // instead.
                int postion = lastGroupPosition;
                if (postion + 1 > t.size()) {
                    postion = 0;
                    lastGroupPosition = postion;
                }

                t.get(postion).setIschecked(true);
                storeGuideTagModel.setVgt_level(t.get(postion).getLevel());
                storeGuideTagModel.setVgt_level_name(t.get(postion).getName());
                storeGuideTagPresenter.setModel(storeGuideTagModel);
                storeGuideTagPresenter.getTagList();
            }
        }
        // Runs after the ischecked flag is set, so the adapter shows the checked row.
        storeGuideTagGroupAdapter.setData(t);
    }

    @Override
    public void setTagDatas(List<GuideTagData> t) {
        storeGuideTagAdapter.setData(t);
        // The tip shows how many tags the group has.
        tvTip.setText("共" + t.size() + "个标签");
    }

    /**
     * This screen submits nothing, so the submit callback has no work.
     */
    @Override
    public void submitGroupTagsResult(int code, String message, Object result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Reloads groups only when the edit screen reports a save; a plain back press returns
            // no data.
            if (data.getStringExtra("issave").equals("1")) {
                storeGuideTagPresenter.getTagGroupList();
            }
        }
    }

    @OnClick(R.id.tv_top_right_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right_btn:
                Intent intent = new Intent(this, StoreGuideTagEditActivity.class);
                // The edit screen reads these "level" and "name" extras to know which group to
                // load.
                intent.putExtra("level", storeGuideTagModel.getVgt_level());
                intent.putExtra("name", storeGuideTagModel.getVgt_level_name());
                // The request code 1002 is not checked in onActivityResult; any result with data
                // is handled there.
                startActivityForResult(intent, 1002);
                break;
        }
    }
}
