/*
 * Lets the user pick member tags, grouped as ShopTagData entries each holding TagData items, and
 * returns the choice. initView reads the tags already chosen (id to name) from the "taglist" extra
 * and asks the presenter for the tag list; setDatas ticks tags whose mta_id is in that map and
 * hands the groups to the adapter. The OK button rebuilds the map and a comma-ended id string from
 * the ticked tags and returns both as "tagsList" and "tagstr" with result code 1001.
 */
package com.cytatix.wodada.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.SerializableMap;
import com.cytatix.wodada.bean.ShopTagData;
import com.cytatix.wodada.bean.TagData;
import com.cytatix.wodada.mvp.contract.MemberTagFilterContract;
import com.cytatix.wodada.mvp.model.MemberTagFilterModel;
import com.cytatix.wodada.mvp.presenter.MemberTagFilterPresenter;
import com.cytatix.wodada.ui.Adapter.MemberTagFilterAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberTagFilterActivity extends BaseActivity<MemberTagFilterPresenter> implements MemberTagFilterContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.rl_view_tags)
    RecyclerView rlViewTags;
    @BindView(R.id.btn_ok)
    Button btnOk;


    MemberTagFilterModel memberTagFilterModel = new MemberTagFilterModel();
    /**
     * Built when the activity is created, with this activity as its view; the model field is not
     * handed to it in the code here.
     */
    MemberTagFilterPresenter memberTagFilterPresenter = new MemberTagFilterPresenter(this);

    MemberTagFilterAdapter memberTagFilterAdapter ;

    /**
     * Tag ids chosen so far, each mapped to its tag name; used first to pre-tick tags and then
     * rebuilt from the ticks on OK.
     */
    Map<String,Object> selTags = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_tag_filter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("标签筛选");
        toolbar.setNavigationOnClickListener(view -> finish());

       Intent intent = getIntent();
        SerializableMap myMap = (SerializableMap) intent.getSerializableExtra("taglist");
        if(myMap!=null){
            selTags = myMap.getMap();
        }


        // setDatas uses memberTagFilterAdapter, which is only assigned further down, so the tag
        // list has to arrive after this method returns.
        memberTagFilterPresenter.getTagList();


        // Vertical scrolling is turned off for this list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        rlViewTags.setLayoutManager(linearLayoutManager);
        memberTagFilterAdapter = new MemberTagFilterAdapter(rlViewTags);

        rlViewTags.setAdapter(memberTagFilterAdapter);

    }

    @Override
    public void setDatas(List<ShopTagData> datas) {

        // Each tag whose mta_id is a key in selTags is marked ticked before the data reaches the
        // adapter.
        if(selTags.size()>0){
            for(int i = 0; i< datas.size(); i++){
                for(int j = 0; j< datas.get(i).getTagData().size(); j++){
                    if(selTags.containsKey(((TagData) datas.get(i).getTagData().get(j)).getMta_id())){
                        ((TagData) datas.get(i).getTagData().get(j)).setIscheck(true);
                    }
                }
            }
        }

        memberTagFilterAdapter.setData(datas);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                List<ShopTagData> datas = memberTagFilterAdapter.getData();
                // Clearing first means tags unticked on this screen drop out of the returned map.
                selTags.clear();
                String selTagStr="";
                for(int i = 0; i< datas.size(); i++){
                    for(int j = 0; j< datas.get(i).getTagData().size(); j++){
                        if(((TagData) datas.get(i).getTagData().get(j)).isIscheck()){
                            // Each ticked id is followed by a comma, so ids "3" and "7" give
                            // "3,7," and no tags give an empty string.
                            selTagStr += ((TagData) datas.get(i).getTagData().get(j)).getMta_id()+",";
                            selTags.put(((TagData) datas.get(i).getTagData().get(j)).getMta_id(),((TagData) datas.get(i).getTagData().get(j)).getMta_name());
                        }
                    }
                }

                SerializableMap  myMap = new SerializableMap();
                myMap.setMap(selTags);
                Intent resultIntent = new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("tagsList",myMap);
                bundle.putString("tagstr",selTagStr);
                resultIntent.putExtras(bundle);
                // The caller matches this reply by its request code 1001.
                setResult(1001, resultIntent);
                finish();

                break;
        }
    }
}
