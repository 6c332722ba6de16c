/*
 * Runs a full-screen voice-call screen for one call, whose data it takes from
 * MainFragment.mainFragment.voiceCallDataPub when created. setVoiceData turns the call's lvc_state
 * string into UI. "0" shows the incoming bar, and "1" shows the in-call bar. "-1", "2", "3" and
 * "4" each stop the call through MainActivity and MainFragment, then finish. The buttons and the
 * back key send state codes 1, 2 or 3 through updateVoiceCallState, and the mute and speaker
 * toggles are passed on to MainFragment. The activity publishes itself in a static field and in
 * MainFragment, and onDestroy clears both only while they still refer to this instance.
 */
package com.cytatix.wodada.ui.activity.Other;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.VoiceCallData;
import com.cytatix.wodada.ui.fragment.MainFragment;
import com.cytatix.wodada.util.DialogUtil;

public class VoiceCallActivity extends AppCompatActivity {
    /**
     * Set in onCreate. onDestroy clears it only while it still points here, so an older instance
     * being destroyed cannot wipe a newer one.
     */
    public static VoiceCallActivity voiceCallActivity;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_yaoqingtip)
    TextView tvYaoqingtip;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.ll_guaduan)
    LinearLayout llGuaduan;
    @BindView(R.id.ll_jieting)
    LinearLayout llJieting;
    @BindView(R.id.ll_jietingbar)
    LinearLayout llJietingbar;
    @BindView(R.id.iv_jingyin)
    ImageView ivJingyin;
    @BindView(R.id.ll_jingyin)
    LinearLayout llJingyin;
    @BindView(R.id.ll_over)
    LinearLayout llOver;
    @BindView(R.id.iv_yangshengqi)
    ImageView ivYangshengqi;
    @BindView(R.id.ll_mianti)
    LinearLayout llMianti;
    @BindView(R.id.ll_jietingbar_success)
    LinearLayout llJietingbarSuccess;
    /**
     * Local toggle states that mirror what was sent to MainFragment; every new instance starts
     * with both off.
     */
    boolean ismute=false;
    boolean ismianti=false;
    /**
     * Static, so it is shared by all instances; onCreate and every setVoiceData call overwrite it.
     */
    static VoiceCallData voiceCallData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marked open before anything else, because setVoiceData sets it again and the finishing
        // paths reset it through setvoicecall_isopen.
        MainFragment.mainFragment.voicecall_isopen=true;
        voiceCallActivity=this;
        MainFragment.mainFragment.voiceCallActivity=voiceCallActivity;
        // Android requires requestWindowFeature before setContentView and throws otherwise, so
        // this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_voice_call);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run after setContentView so the views exist; setVoiceData below writes to the bound
        // views.
        ButterKnife.bind(this);
        voiceCallData= MainFragment.mainFragment.voiceCallDataPub;
        setVoiceData(voiceCallData);
        PackageManager pkgManager = getPackageManager();
        // On API 23+ a missing RECORD_AUDIO grant triggers a runtime request with code 10001. The
        // answer button checks again, so answering does not depend on this request.
        boolean result = pkgManager.checkPermission(android.Manifest.permission.RECORD_AUDIO, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (android.os.Build.VERSION.SDK_INT >= 23 && !result) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 10001);
        }
    }
    @Override
    protected void onDestroy() {
        // The identity checks stop this instance from clearing references that a later
        // VoiceCallActivity has already installed.
        if (voiceCallActivity == this) {
            voiceCallActivity = null;
        }
        if (MainFragment.mainFragment != null && MainFragment.mainFragment.voiceCallActivity == this) {
            MainFragment.mainFragment.voiceCallActivity = null;
        }
        super.onDestroy();
    }
    /**
     * 弹出提示框
     */
    public void showLoading(String msg, Integer image){
        DialogUtil.showLoading(this, msg, image).show();
    }
    public void closeLoading(){
        DialogUtil.closeLoading();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys stop the call in MainActivity, and the key event is still passed on to
        // super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                //音量开
                MainActivity.mainActivity.stopvoicecall();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //音量关
                MainActivity.mainActivity.stopvoicecall();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // The state is captured when the dialog opens, so the listener acts on this value even if
        // setVoiceData changes the data while the dialog is showing.
        final String state = voiceCallData.getLvc_state();
        DialogUtil.showDialogMessage(this, "提示", state.equals("0") ? "是否拒接该通话?" : "是否结束通话?", new String[]{"取消", "确定"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                switch (i) {
                    // Only the positive button has a case: state "0" sends code 2, any other state
                    // sends code 3, and then the activity closes. Other buttons do nothing here.
                    case DialogInterface.BUTTON_POSITIVE:
                        //更新语音通话状态
                        if (state.equals("0")) {
                            MainFragment.mainFragment.updateVoiceCallState(2, voiceCallData.getLvc_id());
                        } else {
                            MainFragment.mainFragment.updateVoiceCallState(3, voiceCallData.getLvc_id());
                        }
                        MainFragment.mainFragment.setvoicecall_isopen();
                        finish();
                        break;
                }
            }
        }).show();
    }
    public void setVoiceData(VoiceCallData voiceCallData){
        // This assigns the static field shared by all instances.
        this.voiceCallData=voiceCallData;
        MainFragment.mainFragment.voicecall_isopen=true;
        // An empty header string falls back to the default image; a null string is not checked
        // here.
        if(!voiceCallData.getMi_userheader().isEmpty()){
            Glide.with(this).load(voiceCallData.getMi_userheader())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivTouxiang);
        }else{
            ivTouxiang.setImageResource(R.mipmap.defaultimg);
        }
        tvNickname.setText(voiceCallData.getMi_name());
        // The prompt is hidden for every state except "0"; case "1" below makes it visible again.
        if(!voiceCallData.getLvc_state().equals("0")){
            tvYaoqingtip.setVisibility(View.INVISIBLE);
        }
        switch (voiceCallData.getLvc_state()) {
            case "0":
                //主动发起
                if(llJietingbarSuccess.getVisibility()==View.GONE){
                    tvYaoqingtip.setVisibility(View.VISIBLE);
                    llJietingbar.setVisibility(View.VISIBLE);
                    tvYaoqingtip.setText("邀请你进行语音通话");
                }
                break;
            case "1":
                //接听
                llJietingbar.setVisibility(View.GONE);
                // Only the invitation text is replaced. If the speaker toggle has already set its
                // own text, that text is kept.
                if(tvYaoqingtip.getText().equals("邀请你进行语音通话")){
                    tvYaoqingtip.setText("听筒模式(请将手机靠近耳朵)");
                }
                tvYaoqingtip.setVisibility(View.VISIBLE);
                llJietingbarSuccess.setVisibility(View.VISIBLE);
                break;
            // "-1", "2", "3" and "4" share the same teardown order: stop in MainActivity, stop in
            // MainFragment, reset the open flag, then finish.
            case "-1":
                MainActivity.mainActivity.stopvoicecall();
                MainFragment.mainFragment.stopVoiceCall();
                MainFragment.mainFragment.setvoicecall_isopen();
                finish();
                break;
            case "2":
                //拒接
                MainActivity.mainActivity.stopvoicecall();
                MainFragment.mainFragment.stopVoiceCall();
                MainFragment.mainFragment.setvoicecall_isopen();
                finish();
                break;
            case "3":
                //挂断
                MainActivity.mainActivity.stopvoicecall();
                MainFragment.mainFragment.stopVoiceCall();
                MainFragment.mainFragment.setvoicecall_isopen();
                finish();
                break;
            case "4":
                MainActivity.mainActivity.stopvoicecall();
                MainFragment.mainFragment.stopVoiceCall();
                MainFragment.mainFragment.setvoicecall_isopen();
                finish();
                break;
        }
    }
    /**
     * One handler serves five views. The binder class installs it, and it branches on the clicked
     * view's ID.
     */
    @OnClick({R.id.ll_guaduan, R.id.ll_jieting, R.id.ll_jingyin, R.id.ll_over, R.id.ll_mianti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_guaduan:
                // Sends the same code 2 as a back-press rejection in state "0".
                MainFragment.mainFragment.updateVoiceCallState(2, voiceCallData.getLvc_id());
                MainFragment.mainFragment.setvoicecall_isopen();
                finish();
                break;
            case R.id.ll_jieting:
                PackageManager pkgManager = getPackageManager();
                boolean result = pkgManager.checkPermission(android.Manifest.permission.RECORD_AUDIO, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                if (android.os.Build.VERSION.SDK_INT >= 23 && !result) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 10001);
                }
                // Without the grant, only the permission request happens, so the user must tap
                // again after granting. With the grant, code 1 is sent and the bars are swapped
                // locally, without waiting for setVoiceData.
                if (result) {
                    //接听
                    MainFragment.mainFragment.updateVoiceCallState(1, voiceCallData.getLvc_id());
                    llJietingbar.setVisibility(View.GONE);
                    llJietingbarSuccess.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_jingyin:
                //静音
                if (!ismute) {
                    ismute = true;
                    MainFragment.mainFragment.setVoiceCallMute(true);
                    ivJingyin.setImageResource(R.mipmap.btn_jingyin_k);
                } else {
                    ismute = false;
                    MainFragment.mainFragment.setVoiceCallMute(false);
                    ivJingyin.setImageResource(R.mipmap.btn_jingyin);
                }
                break;
            case R.id.ll_over:
                // Sends code 3, the same code the back-press dialog uses for any state other than
                // "0".
                MainFragment.mainFragment.updateVoiceCallState(3, voiceCallData.getLvc_id());
                MainFragment.mainFragment.setvoicecall_isopen();
                finish();
                break;
            case R.id.ll_mianti:
                // Each tap flips the speaker flag, tells MainFragment, and rewrites the prompt so
                // it names the active audio route; the prompt is made visible even if it was
                // hidden earlier.
                if (!ismianti) {
                    ismianti = true;
                    MainFragment.mainFragment.setVoiceCallMianti(true);
                    ivYangshengqi.setImageResource(R.mipmap.btn_yanshengqi_k);
                    tvYaoqingtip.setText("扬声器模式");
                    tvYaoqingtip.setVisibility(View.VISIBLE);
                } else {
                    ismianti = false;
                    MainFragment.mainFragment.setVoiceCallMianti(false);
                    ivYangshengqi.setImageResource(R.mipmap.btn_yanshengqi);
                    tvYaoqingtip.setText("听筒模式(请将手机靠近耳朵)");
                    tvYaoqingtip.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
