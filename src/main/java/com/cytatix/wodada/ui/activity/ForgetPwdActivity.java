/*
 * Lets a user reset a password by phone number and SMS code, with a 60-second resend countdown on
 * the code button. A click validates the input fields, copies them into a ForgetPwdModel, hands
 * that model to the presenter and asks it to send a code or submit the reset. The presenter
 * reports back through getSmsCodeResult and submitForgetPwdResult. The time field and the Timer
 * are shared by those callbacks, the countdown task and onDestroy. After a successful reset the
 * phone number goes back to the caller with RESULT_OK.
 */
package com.cytatix.wodada.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.AndroidBug5497Workaround;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.mvp.contract.ForgetPwdContract;
import com.cytatix.wodada.mvp.model.ForgetPwdModel;
import com.cytatix.wodada.mvp.presenter.ForgetPwdPresenter;
import com.cytatix.wodada.util.DialogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

    @BindView(R.id.btn_getsmscode)
    Button btnGetsmscode;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_smscode)
    EditText loginSmscode;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.login_OK)
    Button loginOK;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.login_pwd1)
    EditText loginPwd1;

    /**
     * One model instance serves both requests, and each click overwrites its fields before handing
     * it to the presenter.
     */
    ForgetPwdModel forgetPwdModel = new ForgetPwdModel();
    ForgetPwdPresenter forgetPwdPresenter = new ForgetPwdPresenter(this);

    /**
     * Seconds left on the resend countdown. Both the tick that reaches zero and the submit dialog
     * set it back to 60.
     */
    int time = 60;
    private Timer timer = new Timer();

    /**
     * A new countdown task for each code sent: a TimerTask can be scheduled only once.
     */
    TimerTask newTask() {
        return new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The count drops before it is shown, so the first tick shows 59S. The
                        // 60th tick shows 0S just before the reset below restores the button label
                        // and cancels the timer.
                        time--;
                        btnGetsmscode.setText("已发送(" + String.valueOf(time) + "S)");
                        btnGetsmscode.setEnabled(false);
                        if (time <= 0) {
                            time = 60;
                            btnGetsmscode.setEnabled(true);
                            btnGetsmscode.setText("获取验证码");
                            timer.cancel();
                        }
                        Log.e("倒计时", time + "S");
                    }
                });
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        tvTitle.setText("找回密码");
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // Fills in the phone field only when the caller passed a non-empty phone extra.
        if (bundle.get("phone") != null && !bundle.get("phone").equals("")) {
            loginPhone.setText(bundle.get("phone").toString());
        }
    }

    @Override
    public void getSmsCodeResult(int code, String message, Object result) {
        // The message dialog appears for any result code, but only a non-negative code starts the
        // countdown below.
        DialogUtil.showDialogMessage(this, "提示", message, new String[]{"确定"}, null).show();
        if (code >= 0) {
            // The first run waits `time` milliseconds (60 ms with the initial value), then repeats
            // every 1000 ms. A cancelled Timer takes no more tasks, so each code sent gets a new one.
            timer.cancel();
            timer = new Timer();
            timer.schedule(newTask(), time, 1000);
        }
    }

    @Override
    public void submitForgetPwdResult(int code, String message, Object result) {


        // Pressing the dialog button always stops the countdown and resets it, so another code can be
        // requested. Only a non-negative code sends the phone back with RESULT_OK and closes the screen.
        DialogUtil.showDialogMessage(this, "提示", message, new String[]{"确定"}, (dialog, which) -> {
            timer.cancel();
            time = 60;
            btnGetsmscode.setEnabled(true);
            btnGetsmscode.setText("获取验证码");
            if (code >= 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Returns the phone last stored in the model, which is the one taken from the
                // submit click.
                bundle.putString("result", forgetPwdModel.getPhone());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no further ticks post updates to this screen's views after
        // it is destroyed.
        timer.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.btn_getsmscode, R.id.login_OK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getsmscode:
                String phone = loginPhone.getText().toString();
                // The phone number must be exactly 11 characters; no other format check is made
                // here.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                } else {
                    forgetPwdModel.setPhone(phone);
                    forgetPwdPresenter.setModel(forgetPwdModel);
                    forgetPwdPresenter.getSmsCode();
                }
                break;
            case R.id.login_OK:
                String phone1 = loginPhone.getText().toString();
                String smscode = loginSmscode.getText().toString();
                String pwd = loginPwd.getText().toString();
                String pwd1 = loginPwd1.getText().toString();
                // The checks run in order and only the first failure is reported. For example, an
                // 11-character phone with the code 123 gives the verification-code toast, whatever
                // the passwords are.
                if (phone1.length() != 11) {
                    showToast("请输入正确的手机号!");
                } else if (smscode.length() != 4) {
                    showToast("请输入正确的验证码!");
                } else if (pwd.length() < 6) {
                    showToast("密码至少6位数!");
                } else if (!pwd.equals(pwd1)) {
                    showToast("前后两次密码输入不一致!");
                } else {
                    // Both password fields go into the model, and the model is handed to the
                    // presenter before the submit call.
                    forgetPwdModel.setPhone(phone1);
                    forgetPwdModel.setSmscode(smscode);
                    forgetPwdModel.setPwd(pwd);
                    forgetPwdModel.setPwd1(pwd1);
                    forgetPwdPresenter.setModel(forgetPwdModel);
                    forgetPwdPresenter.submitForgetPwd();
                }

                break;
        }
    }

}
