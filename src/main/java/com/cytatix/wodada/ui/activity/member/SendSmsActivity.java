/*
 * Lets the user write an SMS to a set of chosen members and send it either through the phone's own
 * messaging app or as a server-side bulk send. The member selection arrives as a SerializableMap
 * of member id to JSON text, taken from the launching intent or from the member picker's result.
 * showMemberList turns that map into comma-joined id and phone strings and display names, and
 * onTextChanges turns the text length and member count into the billed message count. The "type"
 * saved in the "sendsmsinfo" preferences sets up the screen: "system" personalises templates and
 * appends the store name, while "platform" shows the remaining balance. The switch state at send
 * time picks the path, and both paths hand a SendSmsModel to the presenter, which reports back
 * through submitResult.
 */
package com.cytatix.wodada.ui.activity.member;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ch.ielse.view.SwitchView;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.SerializableMap;
import com.cytatix.wodada.bean.SmsInfoData;
import com.cytatix.wodada.bean.SmsLogData;
import com.cytatix.wodada.mvp.contract.SendSmsContract;
import com.cytatix.wodada.mvp.model.SendSmsModel;
import com.cytatix.wodada.mvp.presenter.SendSmsPresenter;
import com.cytatix.wodada.util.DialogUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSmsActivity extends BaseActivity<SendSmsPresenter> implements SendSmsContract.View {


    SendSmsModel sendSmsModel;
    SendSmsPresenter sendSmsPresenter;

    /**
     * Keyed by member id; each value's toString() is parsed as JSON carrying mi_respectfully_name,
     * mi_sex, mi_name and mi_phone.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Comma-separated lists that keep a trailing comma, rebuilt from map on every showMemberList
     * call.
     */
    String send_mi_ids = "", send_mi_phones = "";
    String frompage = "";
    /**
     * Set in onTextChanges as member count times segments per member, and sent to the server with
     * each send.
     */
    int sendnum = 0; //发送条数
    String sendType = "";
    /**
     * Holds the raw template with its "{姓名}" placeholder, so re-personalising after the members
     * change starts from the placeholder rather than from already substituted text.
     */
    String sendSmsContent = "";
    /**
     * mi_sex and mi_respectfully_name hold the last member parsed in showMemberList and alone
     * decide the salutation; store_name comes from the login preferences.
     */
    String mi_sex = "", mi_respectfully_name = "", store_name = "";


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_nicknames)
    TextView tvNicknames;
    @BindView(R.id.tv_usercount)
    TextView tvUsercount;
    @BindView(R.id.iv_adduser)
    ImageView ivAdduser;
    @BindView(R.id.et_smscontent)
    EditText etSmscontent;
    @BindView(R.id.tv_inputsize_tip)
    TextView tvInputsizeTip;
    @BindView(R.id.tv_total_tip)
    TextView tvTotalTip;
    @BindView(R.id.bt_sendsms)
    Button btSendsms;
    @BindView(R.id.tv_sel_template)
    TextView tvSelTemplate;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.switchView)
    SwitchView switchView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_sms;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        sendSmsModel = new SendSmsModel();
        sendSmsPresenter = new SendSmsPresenter(this);
        // An empty or unknown type matches neither case below, so the title, switch and tips keep
        // their layout defaults.
        sendType = getSharedPreferences("sendsmsinfo", Context.MODE_PRIVATE).getString("type", "");
        store_name = getSharedPreferences("logininfo", Context.MODE_PRIVATE).getString("store_name", "");
        switch (sendType) {
            case "system":
                tvTitle.setText("发送短信");
                switchView.setOpened(true);
                tvTotalTip.setVisibility(View.GONE);
                break;
            case "platform":
                switchView.setOpened(false);
                tvTitle.setText("发送短信");
                tvTopRightBtn.setText("去充值");
                tvTopRightBtn.setVisibility(View.VISIBLE);
                // Fetches the SMS balance; the title is filled in later by getSmsInfoResult.
                sendSmsPresenter.getSmsInfo();
                break;
        }
        // Going back returns the current text to the caller as the activity result before closing.
        toolbar.setNavigationOnClickListener((v) -> {
            //点击后退按钮
            SaveSmsContentToCache();
            finish();
        });
        Intent mintent = getIntent();
        frompage = mintent.getStringExtra("frompage");
        String smscontent = mintent.getStringExtra("smscontent");//短信内容
        // When the extra is absent, map stays the empty HashMap it was created as.
        SerializableMap myMap = (SerializableMap) mintent.getSerializableExtra("sendSmsMemberList");
        if (myMap != null) {
            map = myMap.getMap();
        }
        // Must run before the template handling below, because it fills tvNicknames, mi_sex and
        // mi_respectfully_name, which that handling reads.
        showMemberList();
        if (smscontent != null) {
            this.sendSmsContent = smscontent;
            // With names A,B and mi_sex "1", the template "{姓名}先生/女士" becomes "A,B先生"; with mi_sex
            // "0" it becomes "A,B女士".
            if (sendType.equals("system") && !tvNicknames.getText().equals("")) {
                smscontent = sendSmsContent.replace("{姓名}", tvNicknames.getText());
                // A respectful name of two or more characters already stands for the salutation,
                // so every salutation word is removed; an mi_sex of "2" or empty leaves the text
                // unchanged.
                if (mi_respectfully_name.length() > 1) {
                    smscontent = smscontent.replace("先生女士", "").replace("先生/女士", "").replace("先生", "").replace("女士", "");
                } else if (!mi_sex.equals("") && !mi_sex.equals("2")) {
                    String sex = "先生";
                    if (mi_sex.equals("0")) {
                        sex = "女士";
                    }
                    smscontent = smscontent.replace("先生女士", sex).replace("先生/女士", sex).replace("先生", sex).replace("女士", sex);
                }
                if (!smscontent.equals("") && !store_name.equals("")) {
                    // The store name goes at the end in 【】 brackets as a signature, and only when
                    // there is some text to sign.
                    smscontent = smscontent + "【" + store_name + "】";
                }
            } else {
                // In system mode without member names, only the signature is added; platform text
                // is never changed.
                if (sendType.equals("system") && !smscontent.equals("") && !store_name.equals("")) {
                    smscontent = smscontent + "【" + store_name + "】";
                }
            }
            etSmscontent.setText(smscontent);
        }
        // Refreshes the length and count tips for the starting text, including when no content was
        // passed in.
        onTextChanges();
    }

    //展示会员信息
    private void showMemberList() {
        // Only the first six members (forcount 0..5) are named. "等" is added once the count is
        // over six.
        int forcount = 0;
        String mi_names = "";
        send_mi_ids = "";
        send_mi_phones = "";
        // The id is added before the JSON is parsed, so an entry whose JSON fails to parse still
        // counts among the ids but adds no phone and does not advance forcount.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String json = entry.getValue().toString();
            try {
                send_mi_ids += entry.getKey() + ",";
                JSONObject jsonobj = new JSONObject(json);
                // Overwritten on every pass, so after the loop these hold whichever member the
                // HashMap happened to yield last.
                mi_respectfully_name = jsonobj.getString("mi_respectfully_name").toString();
                mi_sex = jsonobj.getString("mi_sex").toString();
                if (forcount <= 5) {
                    // A respectful name longer than one character is shown in place of the plain
                    // mi_name.
                    if (jsonobj.getString("mi_respectfully_name").toString().length() > 1) {
                        mi_names += jsonobj.getString("mi_respectfully_name").toString() + ",";
                    } else {
                        mi_names += jsonobj.getString("mi_name").toString() + ",";
                    }
                }
                send_mi_phones += jsonobj.getString("mi_phone").toString() + ",";
                forcount++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Removes the trailing comma left by the loop, e.g. "A,B," becomes "A,B".
        if (!mi_names.equals("") && mi_names.substring(mi_names.length() - 1).equals(",")) {
            mi_names = mi_names.substring(0, mi_names.length() - 1);
        }
        tvNicknames.setText(mi_names + (map.size() > 6 ? "等" : ""));
        tvUsercount.setText(map.size() + "人");

    }

    /**
     * Puts the current text under "smscontent" with RESULT_OK; each caller finishes right after,
     * so the previous screen receives it.
     */
    private void SaveSmsContentToCache() {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("smscontent", etSmscontent.getText().toString());
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnTextChanged(R.id.et_smscontent)
    public void onTextChanges() {
        String textcon = etSmscontent.getText().toString();
        tvInputsizeTip.setText("当前已输入" + textcon.length() + "个字");
        // Each message segment holds 63 characters, and empty text is counted as one character so
        // at least one segment is always billed.
        Double tiaoshu = Double.valueOf(textcon.length() == 0 ? 1 : textcon.length()) / 63;
        DecimalFormat df = new DecimalFormat("#");
        String tiaoshu1 = df.format(tiaoshu);
        // DecimalFormat "#" rounds to the nearest whole number, and adding one when that falls
        // below the exact quotient gives the ceiling: 130 characters give 2.06, shown as "2",
        // hence 3 segments; 100 characters give 1.59, rounded to 2, so 2 segments.
        int totalCount = tiaoshu > Double.valueOf(tiaoshu1) ? Integer.valueOf(tiaoshu1) + 1 : Integer.valueOf(tiaoshu1);
        int size = 0;
        if (map != null) {
            size = map.size();
        }
        // Three members and 130 characters show and bill 9 messages.
        tvTotalTip.setText("按每人1条计费 合计发送" + (size * totalCount) + "条");
        sendnum = size * totalCount;

    }

    @OnClick({R.id.bt_sendsms, R.id.tv_sel_template, R.id.iv_adduser, R.id.tv_top_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sendsms:

                // Both an empty selection and empty text stop the send before any model is built.
                if (map.size() <= 0) {
                    showToast("请选择要发送的会员!");
                    return;
                } else if (etSmscontent.getText().toString().equals("")) {
                    showToast("请输入要发送短信的内容!");
                    return;
                }
                if (switchView.isOpened()) {
                    // Drops the trailing comma and switches to semicolons so the smsto URI lists
                    // several recipients, e.g. "111,222," becomes "smsto:111;222".
                    send_mi_phones = send_mi_phones.substring(send_mi_phones.length() - 1).equals(",") ? send_mi_phones.substring(0, send_mi_phones.length() - 1) : send_mi_phones;
                    Intent callIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + send_mi_phones.replace(",", ";")));
                    callIntent.putExtra("sms_body", etSmscontent.getText().toString());
                    // The phone-app send is still recorded with the server as type "3" before the
                    // messaging app opens with the text prefilled.
                    sendSmsModel.setSendnum(sendnum);
                    sendSmsModel.setMi_ids(send_mi_ids);
                    sendSmsModel.setSmsmcontent(etSmscontent.getText().toString());
                    sendSmsModel.setSendtype("3");
                    sendSmsPresenter.setModel(sendSmsModel);
                    sendSmsPresenter.sendSms();
                    startActivity(callIntent);

                } else {
                    // Bulk sending through the platform needs the "sendsms" menu right set to "1"
                    // in MainActivity's static instance; the send goes out as type "2".
                    Map<String, String> MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
                    if (MenuAuthMap != null && MenuAuthMap.size() > 0 && "1".equals(MenuAuthMap.get("sendsms"))) {
                        sendSmsModel.setSendnum(sendnum);
                        sendSmsModel.setMi_ids(send_mi_ids);
                        sendSmsModel.setSmsmcontent(etSmscontent.getText().toString());
                        sendSmsModel.setSendtype("2");
                        sendSmsPresenter.setModel(sendSmsModel);
                        sendSmsPresenter.sendSms();
                    } else {
                        showToast("您无权限进行群发短信!");
                    }
                }
                break;
            case R.id.iv_adduser:
                // When opened from the birthday page, adding members returns there with the
                // current text instead of opening another picker.
                if (frompage != null && frompage.equals("birthday")) {
                    SaveSmsContentToCache();
                    finish();
                } else {
                    // Passes the current selection so the picker starts from it; the new selection
                    // comes back under request code 1002.
                    Intent ac2memintent = new Intent(this, BirthDayMemberActivity.class);
                    SerializableMap myMap = new SerializableMap();
                    myMap.setMap(map);//将map数据添加到对象中
                    ac2memintent.putExtra("frompage", "sendsms");
                    ac2memintent.putExtra("sendSmsMemberList", myMap);
                    startActivityForResult(ac2memintent, 1002);
                }
                break;
            case R.id.tv_sel_template:
                Intent ac2classintent = new Intent(this, SmsTemplateClassActivity.class);
                startActivityForResult(ac2classintent, 1001);
                break;
            //去充值
            case R.id.tv_top_right_btn:
                Intent ac2rechargeintent = new Intent(this, SmsRechargeActivity.class);
                // Recharge uses request code 1001 like the template picker, so any "smscontent" it
                // returns goes through the template branch of onActivityResult.
                startActivityForResult(ac2rechargeintent, 1001);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked: any returned bundle is handled, including the one a back
        // press produces.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                //获取短信模板
                String smscon = "";
                if (requestCode == 1001) {
                    smscon = bundle.getString("smscontent");
                    // The raw template is kept before substitution so a later member change can
                    // personalise it again.
                    this.sendSmsContent = smscon;
                    if (sendType.equals("system") && !tvNicknames.getText().equals("")) {
                        smscon = sendSmsContent.replace("{姓名}", tvNicknames.getText());
                        if (mi_respectfully_name.length() > 1) {
                            smscon = smscon.replace("先生女士", "").replace("先生/女士", "").replace("先生", "").replace("女士", "");
                        } else if (!mi_sex.equals("") && !mi_sex.equals("2")) {
                            String sex = "先生";
                            if (mi_sex.equals("0")) {
                                sex = "女士";
                            }
                            smscon = smscon.replace("先生女士", sex).replace("先生/女士", sex).replace("先生", sex).replace("女士", sex);
                        }
                        if (!smscon.equals("") && !store_name.equals("")) {
                            smscon = smscon + "【" + store_name + "】";
                        }
                    }
                    etSmscontent.setText(smscon);
                    // Recounts segments for the new text.
                    onTextChanges();
                }

                if (requestCode == 1002) {
                    SerializableMap myMap = (SerializableMap) bundle.getSerializable("sendSmsMemberList");

                    if (myMap != null) {
                        // A missing selection keeps the previous map, and the list and names are
                        // still rebuilt from it.
                        map = myMap.getMap();
                    }
                    showMemberList();
                    smscon = etSmscontent.getText().toString();
                    if (sendType.equals("system") && !tvNicknames.getText().equals("")) {
                        // In system mode the text is rebuilt from the raw template, not from the
                        // editor, so the new names replace the old ones and edits made in the
                        // editor since the template was chosen are dropped; other modes keep the
                        // editor text as it is.
                        smscon = sendSmsContent.replace("{姓名}", tvNicknames.getText());
                        if (mi_respectfully_name.length() > 1) {
                            smscon = smscon.replace("先生女士", "").replace("先生/女士", "").replace("先生", "").replace("女士", "");
                        } else if (!mi_sex.equals("") && !mi_sex.equals("2")) {
                            String sex = "先生";
                            if (mi_sex.equals("0")) {
                                sex = "女士";
                            }
                            smscon = smscon.replace("先生女士", sex).replace("先生/女士", sex).replace("先生", sex).replace("女士", sex);
                        }
                        if (!smscon.equals("") && !store_name.equals("")) {
                            smscon = smscon + "【" + store_name + "】";
                        }
                        etSmscontent.setText(smscon);
                    }
                    // The member count has changed, so the billed total must be recomputed even
                    // when the text stays the same.
                    onTextChanges();
                }
            }
        }
    }

    @Override
    public void submitResult(int code, String message, Object result) {

        // Type "3" sends have already been handed to the messaging app, so only platform sends are
        // answered here.
        if (!sendSmsModel.getSendtype().equals("3")) {
            if (code == 0) {
                // indexOf > 0 needs "前往充值" after the first character; such a failure message
                // offers the recharge screen on confirm.
                if (message.indexOf("前往充值") > 0) {
                    DialogUtil.showDialogMessage(this, null, message, new String[]{"取消", "确定"}, (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Intent ac2rechargeintent = new Intent(this, SmsRechargeActivity.class);
                            startActivityForResult(ac2rechargeintent, 1001);
                        }
                    }).show();
                } else {
                    showToast(message);
                }
            } else {
                showToast(message);
                // A success result is read as a Gson LinkedTreeMap holding the new send job's
                // dwns_id, which the log screen opens on after the dialog is confirmed.
                String dwns_id = ((LinkedTreeMap) result).get("dwns_id").toString();
                Intent intent = new Intent(this, SendSmsLogActivity.class);
                intent.putExtra("dwns_id", dwns_id);
                intent.putExtra("dwns_state", "1");

                new AlertDialog.Builder(this).setMessage("提交成功,稍后将自动发送,请耐心等待。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(intent);
                                finish();

                            }
                        }).create().show();

            }
        }
    }

    @Override
    public void setData(List<SmsLogData> list) {

    }

    @Override
    public void getSmsInfoResult(SmsInfoData data) {
        // The remaining balance is ms_sms_count minus dj_sms_count, both parsed from strings; 500
        // and 20 show "发送短信(剩余480条)".
        Integer count = Integer.valueOf(data.getMs_sms_count()) - Integer.valueOf(data.getDj_sms_count());
        tvTitle.setText("发送短信(剩余" + count + "条)");
    }

    @Override
    public void updateSmsStateResult(int code, String message, Object result) {
        // Code 1 opens the send log for the model's dwns_id and closes this screen; any other code
        // only shows the message.
        if (code == 1) {
            Intent intent = new Intent(this, SendSmsLogActivity.class);
            intent.putExtra("dwns_id", sendSmsModel.getDwns_id());
            intent.putExtra("dwns_state", "1");
            startActivity(intent);
            this.finish();
        } else {
            this.showToast(message);
        }
    }
}
