/*
 * Edits a tag group's name, sort value and tags, or creates a group when the "mtg_id" extra is
 * "0". initView loads the group's tags through the presenter into setTagDatas. Rows can be added
 * with id "0" or removed, and removed rows are kept in delTagList. Save reads each displayed row's
 * text field and builds a JSON array of "update" entries for these rows and "del" entries for the
 * removed ones. It submits that array with the group name and sort value. A result code of 1
 * returns RESULT_OK with "issave" to the caller.
 */
package com.cytatix.wodada.ui.activity.store;

import android.content.DialogInterface;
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
import com.cytatix.wodada.bean.TagData;
import com.cytatix.wodada.bean.TagGroupData;
import com.cytatix.wodada.mvp.contract.StoreMemberTagContract;
import com.cytatix.wodada.mvp.model.StoreMemberTagModel;
import com.cytatix.wodada.mvp.presenter.StoreMemberTagPresenter;
import com.cytatix.wodada.ui.Adapter.StoreTagEditAdapter;
import com.cytatix.wodada.util.DialogUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/***
 * 标签分组编辑界面
 */
public class StoreTagEditActivity extends BaseActivity<StoreMemberTagPresenter> implements StoreMemberTagContract.View {

    @BindView(R.id.rl_view_tags)
    RecyclerView rlViewTags;
    @BindView(R.id.bt_save)
    Button btSave;

    StoreMemberTagModel storeMemberTagModel = new StoreMemberTagModel();
    StoreMemberTagPresenter storeMemberTagPresenter = new StoreMemberTagPresenter(this);
    StoreTagEditAdapter storeTagEditAdapter;
    /**
     * Holds the loaded list. On save, visible row i is matched to tagList.get(i) by position.
     */
    List<TagData> tagList = new ArrayList<>();
    /**
     * Collects every row removed since the screen opened. All of them are sent as "del" entries on
     * save.
     */
    List<TagData> delTagList = new ArrayList<>();

    @BindView(R.id.et_groupname)
    EditText etGroupname;
    @BindView(R.id.iv_tag_add)
    ImageView ivTagAdd;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_tags_list)
    LinearLayout llTagsList;
    @BindView(R.id.et_groupsort)
    EditText etGroupsort;

    /**
     * Replaced from the extras in initView. The caller must supply "mtg_id", because equals is
     * called on it right away.
     */
    String mtg_id = "0";
    String mtg_name = "";

    @Override
    public void setGroupDatas(List<TagGroupData> t) {

    }

    @Override
    public void setTagDatas(List<TagData> t) {
        // An empty result gets one blank row with id "0", so a new group always shows one input
        // for a first tag. Note that this adds to the list the presenter passed in.
        if(t.size() == 0){
            TagData data = new TagData();
            data.setMta_id("0");
            t.add(data);
        }
        // The same list reference is kept so save can look up each row's TagData by position.
        tagList = t;
        storeTagEditAdapter.setData(t);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_tag_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //获取分组的名称
        Intent intent = getIntent();
        mtg_id = intent.getStringExtra("mtg_id");
        mtg_name = intent.getStringExtra("mtg_name");
        String mta_display = intent.getStringExtra("mta_display");
        etGroupname.setText(mtg_name);
        etGroupsort.setText(intent.getStringExtra("mtg_sort"));
        if(mtg_id.equals("0")){
            tvTitle.setText("新增分组标签");
        }else {
            tvTitle.setText("修改标签");
        }
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // Vertical scrolling is turned off for the tag list. Save walks the rows through
        // getChildCount, which counts only child views currently attached to the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlViewTags.setLayoutManager(linearLayoutManager);
        rlViewTags.setAdapter(storeTagEditAdapter = new StoreTagEditAdapter(rlViewTags));

        //获取该分组的标签数据
        storeMemberTagModel.setMtg_id(mtg_id);
        storeMemberTagModel.setMta_display(mta_display);
        storeMemberTagPresenter.setModel(storeMemberTagModel);
        storeMemberTagPresenter.getTagList();

        // Deleting marks the row with isdel and remembers it for the "del" part of the JSON. When
        // it is the last row, the adapter data is set to null instead of removing one item.
        storeTagEditAdapter.setOnItemChildClickListener((parent, childView, position) ->{
            TagData data = storeTagEditAdapter.getItem(position);
            data.setIsdel(true);
            delTagList.add(data);
            if(storeTagEditAdapter.getItemCount() == 1){
                storeTagEditAdapter.setData(null);
            }else {
                storeTagEditAdapter.removeItem(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @OnClick({R.id.bt_save, R.id.iv_tag_add,R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                //保存分组名称和分组标签的名称
                boolean canSave = true;
                String groupname = etGroupname.getText().toString();
                if(groupname.equals("")){
                    showToast("请输入标签分组名称!");
                    etGroupname.setFocusable(true);
                    etGroupname.setFocusableInTouchMode(true);
                    etGroupname.requestFocus();
                    break;
                }
                String json = "";
                // This finds the same RecyclerView as rlViewTags. Each child is read as a
                // LinearLayout holding an et_tagname field.
                RecyclerView list = (RecyclerView)findViewById(R.id.rl_view_tags);
                for(int i = 0;i < list.getChildCount();i ++){
                    LinearLayout itemView = (LinearLayout)list.getChildAt(i);
                    EditText et = (EditText)itemView.findViewById(R.id.et_tagname);
                    String text = et.getText().toString();
                    if(!text.equals("")){
                        TagData data = tagList.get(i);
                        data.setMta_name(text);
                        // The name goes through JSONObject.quote, which escapes it and adds the
                        // quotes. For example, id "0" and name ab become
                        // {"mta_id":"0","mta_name":"ab","type":"update"}, with a trailing comma.
                        json += "{\"mta_id\":\""+data.getMta_id()+"\",\"mta_name\":"+JSONObject.quote(data.getMta_name())+",\"type\":\"update\"},";
                    }else{
                        showToast("请输入标签名称");
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        canSave = false;
                        break;
                    }
                }
                if(canSave){
                    for(int i = 0;i < delTagList.size();i ++){
                        // Deleted rows use the same entry shape with type "del", but here the name
                        // is placed between literal quotes as it stands.
                        json+= "{\"mta_id\":\""+delTagList.get(i).getMta_id()+"\",\"mta_name\":\""+delTagList.get(i).getMta_name()+"\",\"type\":\"del\"},";
                    }
                    // The trailing comma is dropped and the entries are wrapped in brackets.
                    // "{a},{b}," becomes "[{a},{b}]", and no entries gives "[]".
                    json = "["+ (json.length() > 0?json.substring(0,json.length() -1):"")+"]";
                    storeMemberTagModel.setMtg_id(mtg_id);
                    storeMemberTagModel.setMtg_name(groupname);
                    storeMemberTagModel.setMtg_sort(etGroupsort.getText().toString());
                    storeMemberTagModel.setMtg_json(json);
                    storeMemberTagPresenter.setModel(storeMemberTagModel);
                    storeMemberTagPresenter.submitGroupTags();
                }
                break;
            case R.id.iv_tag_add:
                TagData data = new TagData();
                // A new row gets id "0", the same marker setTagDatas uses for its blank row. Its
                // name is filled from its text field on save.
                data.setMta_id("0");
                data.setMta_name("");
                List<TagData> t = new ArrayList<>();
                t.add(data);
                storeTagEditAdapter.addMoreData(t);
                break;
            case R.id.tv_del:
                //删除当前分组及分组下的标签数据
                DialogUtil.showDialogMessage(this, "警告", "确定将删除该分组?将同步删除分组下的标签，是否继续?",
                        new String[]{"取消", "删除"}, (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // deleteGroup relies on the model set in initView, which carries
                                // this group's mtg_id.
                                storeMemberTagPresenter.deleteGroup();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void submitGroupTagsResult(int code, String message, Object result) {
        // Here only code 1 counts as success, unlike StoreStaffEditActivity, where any nonzero
        // code closes. On failure a dialog is shown and the screen stays open so the user can
        // retry.
        if(code == 1){
            showToast(message);
            Intent intent = new Intent();
            intent.putExtra("issave","1");
            setResult(RESULT_OK, intent);
            finish();
        }else{
            DialogUtil.showDialogMessage(this, null, "数据保存失败,请重试！",
                    new String[]{"确定"}, null).show();
        }
    }
}
