/*
 * Lists the store's staff. Each row has buttons that open the permission screen or the edit
 * screen, and the top bar has a button to add staff. initView has the presenter load the list,
 * which arrives through setDatas into the adapter. Edit and add both open StoreStaffEditActivity
 * for a result. A result code of 1001 triggers a reload, so the list reflects the change.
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
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.mvp.contract.StoreStaffListContract;
import com.cytatix.wodada.mvp.model.StoreStaffListModel;
import com.cytatix.wodada.mvp.presenter.StoreStaffListPresenter;
import com.cytatix.wodada.ui.Adapter.StoreStaffListAdapter;

import java.util.List;

/***
 * 员工管理列表界面
 */
public class StoreStaffListActivity extends BaseActivity<StoreStaffListPresenter> implements StoreStaffListContract.View {

    @BindView(R.id.rv_data_detail_member_recycler)
    RecyclerView rvDataDetailMemberRecycler;
    @BindView(R.id.ll_data_detail_member)
    LinearLayout llDataDetailMember;

    /**
     * Created in initView instead of at declaration. onActivityResult reuses it to reload.
     */
    StoreStaffListPresenter storeStaffListPresenter;
    StoreStaffListAdapter storeStaffListAdapter;
    StoreStaffListModel storeStaffListModel = new StoreStaffListModel();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_staff_list;
    }

    /**
     * 初始化界面,通常调用findViewById的方法和TextView设置text值的方法
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("员工管理");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        tvTopRightBtn.setText("添加员工");
        tvTopRightBtn.setVisibility(View.VISIBLE);

        storeStaffListPresenter = new StoreStaffListPresenter(this);
        storeStaffListPresenter.getStaffList();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvDataDetailMemberRecycler.setLayoutManager(linearLayoutManager);
        rvDataDetailMemberRecycler.setAdapter(storeStaffListAdapter = new StoreStaffListAdapter(rvDataDetailMemberRecycler));
        storeStaffListAdapter.setOnItemChildClickListener((parent, childView, position) ->{
            switch (childView.getId()) {
                case R.id.btn_auth:
                    Intent intentAuth = new Intent(this, StoreStaffAuthActivity.class);
                    // The row's vs_id becomes the extra that StoreStaffAuthActivity stores in its
                    // model.
                    intentAuth.putExtra("vs_id",storeStaffListAdapter.getItem(position).getVs_id());
                    startActivity(intentAuth);
                    break;
                case R.id.btn_edit:
                    // Passing "ssuid" is what switches the edit screen into edit mode and makes it
                    // fetch this person's record.
                    Intent intent = new Intent(this, StoreStaffEditActivity.class);
                    intent.putExtra("ssuid",storeStaffListAdapter.getItem(position).getSsu_id());
                    startActivityForResult(intent,1001);
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is compared, not requestCode. Any finished child that returns 1001
        // reloads the list, while other codes, such as the cancel produced by leaving with back,
        // leave it unchanged.
        if(resultCode == 1001) {
            storeStaffListPresenter.getStaffList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setDatas(List<GuideData> t) {
        storeStaffListAdapter.setData(t);
    }

    @OnClick(R.id.tv_top_right_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right_btn:
                // No "ssuid" extra is passed, so the edit screen opens in add mode and submits
                // ssuid "0".
                Intent intent = new Intent(this, StoreStaffEditActivity.class);
                startActivityForResult(intent,1001);
                break;
        }
    }
}
