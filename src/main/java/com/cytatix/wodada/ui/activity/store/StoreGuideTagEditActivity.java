/*
 * Edits the tags of one group: it reads the group's level and name from the intent, loads the
 * group's tags through StoreGuideTagPresenter with the model type set to "edit", and lets the user
 * add blank rows or delete rows. On save it builds one JSON array with an "update" entry for each
 * shown tag and a "del" entry for each removed tag, and sends it with the group name through
 * submitGroupTags. When the callback reports code 1, it returns issave "1" to the caller and
 * finishes; otherwise it shows a failure dialog and stays open.
 */
package com.cytatix.wodada.ui.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.AndroidBug5497Workaround;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.GuideTagData;
import com.cytatix.wodada.bean.GuideTagGroupData;
import com.cytatix.wodada.mvp.contract.StoreGuideTagContract;
import com.cytatix.wodada.mvp.model.StoreGuideTagModel;
import com.cytatix.wodada.mvp.presenter.StoreGuideTagPresenter;
import com.cytatix.wodada.ui.Adapter.StoreGuideTagEditAdapter;
import com.cytatix.wodada.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreGuideTagEditActivity extends BaseActivity<StoreGuideTagPresenter> implements StoreGuideTagContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.et_groupname)
    EditText etGroupname;
    @BindView(R.id.iv_tag_add)
    ImageView ivTagAdd;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ll_tags_list)
    LinearLayout llTagsList;
    @BindView(R.id.rl_view_tags)
    RecyclerView rlViewTags;


    StoreGuideTagEditAdapter storeGuideTagEditAdapter;
    StoreGuideTagModel storeGuideTagModel = new StoreGuideTagModel();
    StoreGuideTagPresenter storeGuideTagPresenter = new StoreGuideTagPresenter(this);
    /**
     * Replaced in initView by the "level" intent extra.
     */
    String level = "0";
    String level_name = "";
    /**
     * Tags removed from the list are kept here so that save can send them as "del" entries.
     */
    List<GuideTagData> delTagList = new ArrayList<>();
    /**
     * Set in setTagDatas to the list the adapter was given.
     */
    List<GuideTagData> tagList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_guide_tag_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        level = intent.getStringExtra("level");
        level_name = intent.getStringExtra("name");
        etGroupname.setText(level_name);

        tvTitle.setText("编辑标签");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlViewTags.setLayoutManager(new LinearLayoutManager(this));
        storeGuideTagEditAdapter = new StoreGuideTagEditAdapter(rlViewTags);
        rlViewTags.setAdapter(storeGuideTagEditAdapter);

        storeGuideTagModel.setVgt_level(level);
        storeGuideTagModel.setVgt_level_name(level_name);
        // The "edit" type goes to the presenter with the level for the getTagList request.
        storeGuideTagModel.setType("edit");

        storeGuideTagPresenter.setModel(storeGuideTagModel);
        storeGuideTagPresenter.getTagList();

        // Deleting a row marks the item isdel, records it in delTagList and removes it from the
        // adapter. Rows added locally with id "0" are recorded too.
        storeGuideTagEditAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            GuideTagData data = storeGuideTagEditAdapter.getItem(position);
            data.setIsdel(true);
            delTagList.add(data);
            storeGuideTagEditAdapter.removeItem(position);
        });
    }

    @Override
    public void setGroupDatas(List<GuideTagGroupData> t) {

    }

    @Override
    public void setTagDatas(List<GuideTagData> t) {
        // An empty group still gets one blank row with vgt_id "0", so there is always an input row
        // to fill in.
        if (t.size() == 0) {
            GuideTagData data = new GuideTagData();
            data.setVgt_id("0");
            t.add(data);
        }
        // This is the same list the adapter shows.
        tagList = t;
        storeGuideTagEditAdapter.setData(t);
    }

    @Override
    public void submitGroupTagsResult(int code, String message, Object result) {
        // Only code 1 counts as success; the result extra lets StoreGuideTagActivity reload its
        // groups.
        if (code == 1) {
            showToast(message);
            Intent intent = new Intent();
            intent.putExtra("issave", "1");
            setResult(RESULT_OK, intent);
            finish();
        } else {
            DialogUtil.showDialogMessage(this, null, "数据保存失败,请重试！", new String[]{"确定"}, null).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
    }

    // Escapes backslashes and quotes so the value can be placed inside a JSON string
    private static String escapeJson(String value) {
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled. For example, a"b\c becomes a\"b\\c. String.valueOf turns a null value into the
        // text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }


    @OnClick({R.id.iv_tag_add, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tag_add:

                // A new tag has id "0" and an empty name; save sends it as an "update" entry with
                // that id.
                GuideTagData data = new GuideTagData();
                data.setVgt_id("0");
                data.setVgt_name("");
                List<GuideTagData> t = new ArrayList<>();
                t.add(data);
                storeGuideTagEditAdapter.addMoreData(t);
                break;
            case R.id.bt_save:
                boolean canSave = true;
                // A blank group name blocks saving and moves focus to the name field.
                if (etGroupname.getText().toString().equals("")) {
                    showToast("请输入标签分组名称!");
                    etGroupname.setFocusable(true);
                    etGroupname.setFocusableInTouchMode(true);
                    etGroupname.requestFocus();
                } else {
                    String json = "";
                    RecyclerView list = (RecyclerView) findViewById(R.id.rl_view_tags);
                    // Walks every adapter item. Rows laid out on screen give their typed name;
                    // other rows give the name held in their item.
                    for (int i = 0; i < storeGuideTagEditAdapter.getItemCount(); i++) {
                        GuideTagData d = storeGuideTagEditAdapter.getItem(i);
                        // Returns null for rows that are not laid out, which is why the name then
                        // comes from the item itself.
                        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                        EditText et = holder == null ? null : (EditText) holder.itemView.findViewById(R.id.et_tagname);
                        String vg_name = et != null ? et.getText().toString() : d.getVgt_name();
                        // The first row with an empty name stops the loop. The row is focused if
                        // it is on screen, or scrolled into view otherwise, and canSave blocks the
                        // request.
                        if (vg_name != null && !vg_name.equals("")) {
                            d.setVgt_name(vg_name);
                            // Each entry ends with a comma; the trailing one is cut off when the
                            // array is closed.
                            json += "{\"vgt_id\":\"" + escapeJson(d.getVgt_id()) + "\",\"vgt_name\":\"" + escapeJson(d.getVgt_name()) + "\",\"type\":\"update\"},";
                        } else {
                            showToast("请输入标签名称");
                            if (et != null) {
                                et.setFocusable(true);
                                et.setFocusableInTouchMode(true);
                                et.requestFocus();
                            } else {
                                list.scrollToPosition(i);
                            }
                            canSave = false;
                            break;
                        }
                    }

                    if (canSave) {
                        // "del" entries are added after all "update" entries in the same array.
                        for (int i = 0; i < delTagList.size(); i++) {
                            json += "{\"vgt_id\":\"" + escapeJson(delTagList.get(i).getVgt_id()) + "\",\"vgt_name\":\"" + escapeJson(delTagList.get(i).getVgt_name()) + "\",\"type\":\"del\"},";
                        }
                        // Drops the last comma and wraps the entries in brackets. For example,
                        // "{a},{b}," becomes "[{a},{b}]", and no entries at all give "[]".
                        json = "[" + (json.length() > 0
                                ? json.substring(0, json.length() - 1) : "") +
                                "]";

                        storeGuideTagModel.setVgt_level(level);
                        // The group name comes from the edit box, so a rename is sent in the same
                        // request as the tag changes.
                        storeGuideTagModel.setVgt_level_name(etGroupname.getText().toString());
                        storeGuideTagModel.setVgt_json(json);
                        storeGuideTagPresenter.setModel(storeGuideTagModel);
                        // The outcome comes back in submitGroupTagsResult.
                        storeGuideTagPresenter.submitGroupTags();
                    }
                }


                break;
        }
    }
}
