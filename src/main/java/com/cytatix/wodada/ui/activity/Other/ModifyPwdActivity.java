/*
 * Lets a logged-in user change their password. initView reads the stored username from the
 * "logininfo" preferences into a ModifyPwdModel. The submit button checks the three password
 * fields, fills that same model and passes it to ModifyPwdPresenter. The presenter reports back
 * through submitUpdatePwdResult, and a success code closes the screen with result code 1001 and a
 * "result" extra of "1". The same result is returned when no username is stored, once the user
 * confirms a dialog.
 */
package com.cytatix.wodada.ui.activity.Other;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.mvp.contract.ModifyPwdContract;
import com.cytatix.wodada.mvp.model.ModifyPwdModel;
import com.cytatix.wodada.mvp.presenter.ModifyPwdPresenter;
import com.cytatix.wodada.util.DialogUtil;

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdContract.View{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.et_newpwd1)
    EditText etNewpwd1;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Holds the request data for the whole screen: the phone is set once in initView and the two
     * passwords are overwritten on each submit, so a retry reuses the same object.
     */
    ModifyPwdModel modifyPwdModel = new ModifyPwdModel();
    /**
     * Built with this activity as its view, so the outcome of submitUpdatePwd comes back to
     * submitUpdatePwdResult below.
     */
    ModifyPwdPresenter modifyPwdPresenter = new ModifyPwdPresenter(this);
    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改密码");

        toolbar.setNavigationOnClickListener(view->ModifyPwdActivity.this.finish());
        // A missing "username" key falls back to "", which the check below treats as "not logged
        // in"; the empty value is still stored as the phone before that check.
        SharedPreferences sp =  getSharedPreferences("logininfo", MODE_PRIVATE);
        String username = sp.getString("username","");
        modifyPwdModel.setPhone(username);
        if(username.equals("")){
            // The dialog has a single button, and only a BUTTON_POSITIVE click finishes with the
            // same 1001 result as a successful change; any other way of closing the dialog leaves
            // the screen open.
            DialogUtil.showDialogMessage(this, null, "请重新登录后再进行账号密码修改!", new String[]{"确定"}, (dialogInterface, i) -> {
                if(i== DialogInterface.BUTTON_POSITIVE){
                    Intent intent = new Intent();
                    intent.putExtra("result","1");
                    ModifyPwdActivity.this.setResult(1001,intent);
                    ModifyPwdActivity.this.finish();
                }
            });
        }

    }

    @Override
    public void submitUpdatePwdResult(int code, String message, Object info) {
        showLoading(null,null);
        showToast(message);

        // Only code 1 counts as success; any other code just shows the message and keeps the
        // screen and the typed passwords, so the user can try again.
        if(code==1){
            Intent intent = new Intent();
            intent.putExtra("result","1");
            this.setResult(1001,intent);
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's inflated
        // views.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                String pwd = etOldpwd.getText().toString();
                String newpwd = etNewpwd.getText().toString();
                String newpwd1 = etNewpwd1.getText().toString();
                // Checks run in order and the first one that fails shows its toast and breaks
                // without submitting. For example, old "abc", new "x1" and confirm "x2" pass the
                // two empty checks and stop at the mismatch. Only length is tested, so a single
                // space counts as a filled field.
                if(pwd.length()<=0){
                    showToast("请输入您当前登录的密码!");
                    break;
                }
                if(newpwd.length()<=0){
                    showToast("请输入新密码!");
                    break;
                }
                if(!newpwd.equals(newpwd1)){
                    showToast("前后两次输入的密码不一致,请重新输入!");
                    break;
                }
                // The model must be complete before setModel, because submitUpdatePwd sends
                // whatever model the presenter holds at that moment.
                modifyPwdModel.setOldpwd(pwd);
                modifyPwdModel.setNewpwd(newpwd);
                modifyPwdPresenter.setModel(modifyPwdModel);
                // The loading indicator is shown before the request starts.
                showLoading("提交中...",0);
                modifyPwdPresenter.submitUpdatePwd();
                break;
        }
    }
}
