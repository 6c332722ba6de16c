/*
 * Adds a new staff member, or edits an existing one when an "ssuid" extra is present. In edit mode
 * initView asks the presenter for the record, which arrives in setDatas, and shows a resign button
 * in the top bar. Save checks the three input fields, copies them together with the store id and
 * name read from the "logininfo" preferences into the model, and submits. When submit or removal
 * returns a nonzero code, the screen closes with result 1001, which the staff list uses as its
 * signal to reload.
 */
package com.cytatix.wodada.ui.activity.store;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.StaffInfoData;
import com.cytatix.wodada.mvp.contract.StoreStaffEditContract;
import com.cytatix.wodada.mvp.model.StoreStaffEditModel;
import com.cytatix.wodada.mvp.presenter.StoreStaffEditPresenter;
import com.cytatix.wodada.util.DialogUtil;

/***
 * 新增或编辑员工信息界面
 */
public class StoreStaffEditActivity extends BaseActivity<StoreStaffEditPresenter> implements StoreStaffEditContract.View {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;

    StoreStaffEditModel storeStaffEditModel = new StoreStaffEditModel();
    StoreStaffEditPresenter storeStaffEditPresenter = new StoreStaffEditPresenter(this);

    /**
     * Both start empty and are filled from preferences in initView. They stay empty if the login
     * info lacks these keys.
     */
    String store_id = "";
    String store_name = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_staff_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加员工");
        toolbar.setNavigationOnClickListener(view->{
            finish();
        });

        Intent intent = getIntent();
        // Edit mode is chosen only when the intent carries an "ssuid" string. Without it the
        // screen stays in add mode.
        if(intent != null && intent.getStringExtra("ssuid") != null){
            String ssuid = intent.getStringExtra("ssuid");
            tvTitle.setText("编辑员工信息");
            storeStaffEditModel.setSsuid(ssuid);
            storeStaffEditPresenter.setModel(storeStaffEditModel);
            storeStaffEditPresenter.getStaffInfo();
            tvTopRightBtn.setText("离职");
            tvTopRightBtn.setVisibility(View.VISIBLE);
        }else{
            // "0" is the ssuid sent with the submit when a new staff member is being added.
            storeStaffEditModel.setSsuid("0");
        }

        SharedPreferences sp = this.getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        store_id = sp.getString("store_id","");
        store_name = sp.getString("store_name","");
    }

    @Override
    public void setDatas(StaffInfoData data) {
        // The phone number fills the username field, matching save, which sends that one text as
        // both username and phone.
        etName.setText(data.getSsu_name());
        etUsername.setText(data.getSsu_phone());
        etPwd.setText(data.getSsu_password());
    }

    @Override
    public void removeStaffInfoResult(int code, String message, Object result) {
        // Code 0 counts as failure: the message is shown and the screen stays open. Any other code
        // closes it.
        if(code == 0){
            showToast(message);
        }else{
            showToast(message);
            Intent resultIntent = new Intent();
            // 1001 is the resultCode StoreStaffListActivity checks in onActivityResult to refresh
            // its list.
            setResult(1001, resultIntent);
            finish(); //返回intent和回传值
        }
    }

    @Override
    public void submitStaffInfoResult(int code, String message, Object result) {
        if(code == 0){
            showToast(message);
        }else{
            showToast(message);
            Intent resultIntent = new Intent();
            setResult(1001, resultIntent);
            finish(); //返回intent和回传值
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_save,R.id.tv_top_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                //保存数据前先验证
                String name = etName.getText().toString();
                String username = etUsername.getText().toString();
                String pwd = etPwd.getText().toString();
                // The checks run in order: empty name, then a phone shorter than 11 characters,
                // then a password shorter than 6. The first failure shows a toast and breaks out
                // of the switch without submitting. Only length is checked, so a 12-character
                // entry also passes the phone check.
                if(name.equals("")){
                    showToast("请填写导购姓名!");
                    break;
                }else if(username.length() < 11){
                    showToast("请填写导购手机号!");
                    break;
                }
                else if(pwd.length() < 6){
                    showToast("密码不能少于6位数!");
                    break;
                }
                storeStaffEditModel.setUser(name);
                storeStaffEditModel.setUsername(username);
                // The same input is sent as both username and phone.
                storeStaffEditModel.setTel(username);
                storeStaffEditModel.setPwd(pwd);
                storeStaffEditModel.setStore_id(store_id);
                storeStaffEditModel.setStore_name(store_name);
                storeStaffEditPresenter.setModel(storeStaffEditModel);
                storeStaffEditPresenter.submitStaffInfo();

                // The soft keyboard is hidden after the submit request is sent, using the name
                // field's window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                break;
            case R.id.tv_top_right_btn:
                DialogUtil.showDialogMessage(this, "提示", "是否将该员工标记为离职?",
                        new String[]{"取消", "确定"}, (dialogInterface, i) -> {
                            // Only BUTTON_POSITIVE triggers the removal. Any other choice just
                            // closes the dialog.
                            if (i == DialogInterface.BUTTON_POSITIVE) {
                                // Removal reuses the model whose ssuid was set in initView, so it
                                // acts on the staff member this screen was opened for.
                                storeStaffEditPresenter.setModel(storeStaffEditModel);
                                storeStaffEditPresenter.removeStaffInfo();
                            }
                        }).show();
                break;
        }
    }
}
