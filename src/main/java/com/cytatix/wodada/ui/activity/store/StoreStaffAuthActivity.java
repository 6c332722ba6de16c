/*
 * Shows the menu permissions of one staff member, identified by the "vs_id" extra, as a list of
 * switches. initView loads the list through the presenter, which hands it back through setDatas.
 * Flipping a switch writes the new state into that row and into the shared model, then asks the
 * presenter to submit it. The same model instance serves the load and every submit, so fields set
 * for one toggle stay in it until the next toggle overwrites them.
 */
package com.cytatix.wodada.ui.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.MenuAuthData;
import com.cytatix.wodada.mvp.contract.StoreStaffAuthContract;
import com.cytatix.wodada.mvp.model.StoreStaffAuthModel;
import com.cytatix.wodada.mvp.presenter.StoreStaffAuthPresenter;
import com.cytatix.wodada.ui.Adapter.StoreStaffAuthAdapter;

import java.util.List;

/**
 * 导购权限分配界面
 */
public class StoreStaffAuthActivity extends BaseActivity<StoreStaffAuthPresenter> implements StoreStaffAuthContract.View{

    @BindView(R.id.rl_menu_auth_list)
    RecyclerView rlMenuAuthList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;

    StoreStaffAuthPresenter storeStaffAuthPresenter = new StoreStaffAuthPresenter(this);
    StoreStaffAuthAdapter storeStaffAuthAdapter;
    StoreStaffAuthModel storeStaffAuthModel = new StoreStaffAuthModel();

    @Override
    public void setDatas(List<MenuAuthData> t) {
        storeStaffAuthAdapter.setData(t);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_staff_auth;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("权限授权");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        Intent intent = getIntent();
        // The staff id comes from the authorize button on the staff list screen and stays in the
        // model for every later submit.
        storeStaffAuthModel.setVs_id(intent.getStringExtra("vs_id"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlMenuAuthList.setLayoutManager(linearLayoutManager);
        // The adapter must exist before getMenuAuthList is called two lines below, because
        // setDatas writes the result straight into it.
        rlMenuAuthList.setAdapter(storeStaffAuthAdapter = new StoreStaffAuthAdapter(rlMenuAuthList));
        storeStaffAuthPresenter.setModel(storeStaffAuthModel);
        storeStaffAuthPresenter.getMenuAuthList();

        storeStaffAuthAdapter.setOnItemChildClickListener((parent, childView, position) ->{
            // childView is cast to SwitchView, so the switch must be the only child view that
            // reports clicks. Its opened state becomes the requested state, "1" for on and "0" for
            // off.
            boolean isopen = ((SwitchView)childView).isOpened(); 
            MenuAuthData data = storeStaffAuthAdapter.getItem(position);
            // Updating the row's own state keeps the item in step with the switch, so the redraw
            // at the end shows the new value.
            data.setMsma_state(isopen?"1":"0");
            storeStaffAuthModel.setMsm_code(data.getMsm_code());
            storeStaffAuthModel.setMsm_id(data.getMsm_id());
            storeStaffAuthModel.setState(isopen?"1":"0");
            storeStaffAuthPresenter.setModel(storeStaffAuthModel);
            storeStaffAuthPresenter.submitMenuAuth();
            storeStaffAuthAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
