/*
 * Lists tag groups in one RecyclerView and the tags of the checked group in another, for either
 * member tags or guide tags. It also opens StoreTagEditActivity to add a group or edit the checked
 * one. Group and tag results come back through setGroupDatas and setTagDatas. One
 * StoreMemberTagModel is shared by every path: tapping a group, switching tabs or restoring a
 * selection copies the group's id, name and sort plus the display type into it, hands it over with
 * setModel, then calls getTagList. lastGroupPosition and mtg_mid remember the checked group, so a
 * group reload can keep it and the edit menu can refuse default groups.
 */
package com.cytatix.wodada.ui.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.TagData;
import com.cytatix.wodada.bean.TagGroupData;
import com.cytatix.wodada.mvp.contract.StoreMemberTagContract;
import com.cytatix.wodada.mvp.model.StoreMemberTagModel;
import com.cytatix.wodada.mvp.presenter.StoreMemberTagPresenter;
import com.cytatix.wodada.ui.Adapter.StoreMemberTagAdapter;
import com.cytatix.wodada.ui.Adapter.StoreMemberTagGroupAdapter;
import com.cytatix.wodada.util.DialogUtil;

import java.util.List;

public class StoreMemberTagActivity extends BaseActivity<StoreMemberTagPresenter> implements StoreMemberTagContract.View {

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
    @BindView(R.id.ll_group_add)
    LinearLayout llGroupAdd;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_editgroup)
    TextView tvEditgroup;
    @BindView(R.id.ve_guide)
    View veGuide;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    @BindView(R.id.rb_member)
    RadioButton rbMember;
    @BindView(R.id.ve_member)
    View veMember;
    @BindView(R.id.fl_member)
    FrameLayout flMember;
    @BindView(R.id.rb_guide)
    RadioButton rbGuide;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.rl_tabbar)
    RelativeLayout rlTabbar;
    @BindView(R.id.ll_tag_tip)
    LinearLayout llTagTip;
    @BindView(R.id.tv_tag_tip)
    TextView tvTagTip;

    /**
     * Both adapters are created in initView, so the item listener and the result callbacks below
     * depend on initView having run first.
     */
    StoreMemberTagAdapter storeMemberTagAdapter;
    StoreMemberTagGroupAdapter storeMemberTagGroupAdapter;
    /**
     * Request state shared with the presenter: the checked group's id, name and sort, plus
     * mta_display, where "1" selects member tags and "2" guide tags.
     */
    StoreMemberTagModel storeMemberTagModel = new StoreMemberTagModel();

    /**
     * Built in the field initializer with this activity as its view, so it exists before initView
     * makes the first getTagGroupList call.
     */
    StoreMemberTagPresenter storeMemberTagPresenter = new StoreMemberTagPresenter(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_member_tag;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("标签管理");
        toolbar.setNavigationOnClickListener(v -> finish());

        tvTopRightBtn.setText("新增/编辑");

        tvTopRightBtn.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//这里用线性显示 类似于listview

        rlViewGroup.setLayoutManager(linearLayoutManager);
        rlViewGroup.setAdapter(storeMemberTagGroupAdapter = new StoreMemberTagGroupAdapter(rlViewGroup));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        rlViewTags.setLayoutManager(linearLayoutManager2);
        rlViewTags.setAdapter(storeMemberTagAdapter = new StoreMemberTagAdapter(rlViewTags));

        // Only the group list is requested here; the first tag list request follows from
        // setGroupDatas once groups arrive.
        storeMemberTagPresenter.getTagGroupList();

        //item的监听
        storeMemberTagGroupAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Unchecks the previously checked group before checking the tapped one. For example,
            // with lastGroupPosition 0, tapping row 2 clears row 0, checks row 2 and stores 2, and
            // notifyDataSetChanged then redraws both rows.
            storeMemberTagGroupAdapter.getItem(lastGroupPosition).setIschecked(false);
            TagGroupData data = storeMemberTagGroupAdapter.getItem(position);
            data.setIschecked(true);
            lastGroupPosition =position;
            mtg_mid = data.getMtg_mid();
            storeMemberTagGroupAdapter.notifyDataSetChanged();
            // The model must be updated before setModel and getTagList; otherwise the tag list
            // would be fetched for the previously checked group.
            storeMemberTagModel.setMtg_id(data.getMtg_id());
            storeMemberTagModel.setMtg_name(data.getMtg_name());
            storeMemberTagModel.setMtg_sort(data.getMtg_sort());
            storeMemberTagPresenter.setModel(storeMemberTagModel);
            storeMemberTagPresenter.getTagList();
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setTagDatas(List<TagData> tagDatas) {
        storeMemberTagAdapter.setData(tagDatas);

        // The count reflects the list just handed to the adapter; an empty list shows 0 and
        // reveals the placeholder below.
        tvTip.setText("共" + tagDatas.size() + "个标签");

        if (tagDatas.size() > 0) {
            llTagTip.setVisibility(View.GONE);
        } else {

            // The placeholder wording follows the current tab: mta_display "2" names guide tags,
            // and any other value names member tags.
            tvTagTip.setText("此分组还未添加" + (storeMemberTagModel.getMta_display().equals("2") ? "导购" : "会员") + "标签哦~");
            llTagTip.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Index of the checked group in the group adapter. It is kept across group reloads and clamped
     * in setGroupDatas when the list shrinks.
     */
    int lastGroupPosition = 0;
    /**
     * Copied from the checked group. An empty or "0" value makes the edit entry of the top-right
     * menu show a refusal instead of opening the editor.
     */
    String mtg_mid = "0";

    @Override
    public void setGroupDatas(List<TagGroupData> tagGroupDatas) {

        // For an empty group list, nothing is checked and no tag request is made, though the
        // adapter still receives the empty list below.
        if (tagGroupDatas.size() > 0) {
            // A model group id of "0" is taken as no selection yet, so the first group becomes the
            // selection; otherwise the earlier position is restored.
            if (storeMemberTagModel.getMtg_id().equals("0")) {

                tagGroupDatas.get(0).setIschecked(true); //因为会调用刷新

                mtg_mid = tagGroupDatas.get(0).getMtg_mid();

                storeMemberTagModel.setMtg_id(tagGroupDatas.get(0).getMtg_id());
                storeMemberTagModel.setMtg_name(tagGroupDatas.get(0).getMtg_name());
                storeMemberTagModel.setMtg_sort(tagGroupDatas.get(0).getMtg_sort());

                storeMemberTagPresenter.setModel(storeMemberTagModel);
                storeMemberTagPresenter.getTagList();

            } else {

                int postion = lastGroupPosition;//从0开始


                // Clamps a stale position. With lastGroupPosition 3 and a reloaded list of 3
                // groups (indices 0 to 2), 3 + 1 > 3, so the selection falls back to group 0.
                if ((postion + 1 ) > tagGroupDatas.size()) {
                    postion = 0;
                }
                lastGroupPosition = postion;

                mtg_mid = tagGroupDatas.get(postion).getMtg_mid();

                // Set before setData below so the adapter draws the restored group as checked.
                tagGroupDatas.get(postion).setIschecked(true); //因为会调用刷新

                storeMemberTagModel.setMtg_id(tagGroupDatas.get(postion).getMtg_id());
                storeMemberTagModel.setMtg_name(tagGroupDatas.get(postion).getMtg_name());
                storeMemberTagModel.setMtg_sort(tagGroupDatas.get(postion).getMtg_sort());

                storeMemberTagPresenter.setModel(storeMemberTagModel);
                storeMemberTagPresenter.getTagList();
            }
        }

        // The list is handed over only after the selection flag is set and the tag request is
        // issued.
        storeMemberTagGroupAdapter.setData(tagGroupDatas);

    }

    @Override
    public void submitGroupTagsResult(int code, String message, Object data) {

    }


    @OnClick({R.id.ll_group_add, R.id.tv_editgroup, R.id.fl_guide, R.id.fl_member, R.id.tv_top_right_btn})
    public void onViewClicked(View view) {
        // ll_group_add and tv_editgroup are routed to this method but have no case, so taps on
        // them do nothing.
        switch (view.getId()) {

            // Switching tabs sets both radio buttons and both underline views by hand, stores the
            // display type, then reloads tags for the currently checked group without reloading
            // the group list.
            case R.id.fl_guide:
                rbGuide.setChecked(true);
                rbMember.setChecked(false);
                veGuide.setVisibility(View.VISIBLE);
                veMember.setVisibility(View.GONE);
                storeMemberTagModel.setMta_display("2");
                storeMemberTagPresenter.setModel(storeMemberTagModel);
                storeMemberTagPresenter.getTagList();
                break;
            case R.id.fl_member:
                rbGuide.setChecked(false);
                rbMember.setChecked(true);
                veGuide.setVisibility(View.GONE);
                veMember.setVisibility(View.VISIBLE);
                storeMemberTagModel.setMta_display("1");
                storeMemberTagPresenter.setModel(storeMemberTagModel);
                storeMemberTagPresenter.getTagList();
                break;

            case R.id.tv_top_right_btn:
                // Index 0 of the two-item menu creates a group; index 1 edits the checked group.
                DialogUtil.showDialogList(this, new String[]{"新增分组", "新增/修改标签"}, (dialog1, which) -> {

                    switch (which) {

                        case 0:
                            // A new group is sent as mtg_id "0" with an empty name and sort,
                            // carrying the current tab's display type, under request code 1001.
                            Intent intent = new Intent(this, StoreTagEditActivity.class);
                            intent.putExtra("mtg_id", "0");
                            intent.putExtra("mtg_name", "");
                            intent.putExtra("mtg_sort", "");
                            intent.putExtra("mta_display", storeMemberTagModel.getMta_display());

                            startActivityForResult(intent, 1001);

                            break;
                        case 1:

                            // mtg_mid为空或0时是系统默认分组,不允许修改

                            if (mtg_mid.equals("") || mtg_mid.equals("0")) {

                                DialogUtil.showDialogMessage(this, null, "系统默认标签组不允许修改,请创建新标签分组进行管理。", new String[]{" 确定"}, (dialog, which1) -> {

                                }).show();
                                return;
                            }

                            // Edits the checked group using the values last copied into the model,
                            // under request code 1002.
                            intent = new Intent(this, StoreTagEditActivity.class);
                            intent.putExtra("mtg_id", storeMemberTagModel.getMtg_id());
                            intent.putExtra("mtg_name", storeMemberTagModel.getMtg_name());
                            intent.putExtra("mtg_sort", storeMemberTagModel.getMtg_sort());

                            intent.putExtra("mta_display", storeMemberTagModel.getMta_display());
                            startActivityForResult(intent, 1002);

                            break;
                    }


                }).show();

                break;

        }
    }


    /**
     * Request and result codes are not checked. Any returned Intent whose "issave" extra is "1"
     * reloads the group list, and setGroupDatas then restores the checked position.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {

            if (data.getStringExtra("issave").equals("1")) {  //是否有过保存,再后退。
                storeMemberTagPresenter.getTagGroupList();
            }
        }
    }

}
