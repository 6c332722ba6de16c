/*
 * Shows a paged list of sent SMS or push records, filtered by a status tab, a push-type choice and
 * a date range, and lets the user open a record's member page or withdraw a pending record. One
 * SendSmsModel instance holds every filter plus the page number. Each handler changes its fields,
 * hands the model to the presenter with setModel and then calls getSmsLog, so setModel comes
 * before every request. setData takes a page of records and either replaces or extends the
 * adapter, depending on the model's current page. Choices in the filter panel only change the
 * model until OK is pressed, which resets to page 1 and reloads.
 */
package com.cytatix.wodada.ui.activity.member;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.SmsInfoData;
import com.cytatix.wodada.bean.SmsLogData;
import com.cytatix.wodada.mvp.contract.SendSmsContract;
import com.cytatix.wodada.mvp.model.SendSmsModel;
import com.cytatix.wodada.mvp.presenter.SendSmsPresenter;
import com.cytatix.wodada.ui.Adapter.SendSmsLogAdapter;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SendSmsLogActivity extends BaseActivity<SendSmsPresenter> implements SendSmsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.ve_today)
    View veToday;
    @BindView(R.id.fl_today)
    FrameLayout flToday;
    @BindView(R.id.rb_jinqi)
    RadioButton rbJinqi;
    @BindView(R.id.ve_jinqi)
    View veJinqi;
    @BindView(R.id.fl_jinqi)
    FrameLayout flJinqi;
    @BindView(R.id.rb_ywc)
    RadioButton rbYwc;
    @BindView(R.id.ve_ywc)
    View veYwc;
    @BindView(R.id.fl_ywc)
    FrameLayout flYwc;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_mp)
    RadioButton rbMp;
    @BindView(R.id.rb_sms)
    RadioButton rbSms;
    @BindView(R.id.rb_mp_sms)
    RadioButton rbMpSms;
    @BindView(R.id.ll_pushtype)
    LinearLayout llPushtype;
    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.rl_tabbar)
    RelativeLayout rlTabbar;
    @BindView(R.id.main_id_recview)
    RecyclerView mainIdRecview;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;

    /**
     * Shared request state: send type, member id, status, page, push type, dates and the record id
     * for withdrawal all live here and are passed whole with every request.
     */
    SendSmsModel sendSmsModel;
    SendSmsPresenter sendSmsPresenter;
    SendSmsLogAdapter sendSmsLogAdapter;
    /**
     * Stays empty when the starting intent carries no mnt_id extra.
     */
    String mnt_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_sms_log;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(view -> finish());
        sendSmsModel = new SendSmsModel();
        //默认显示短信
        Intent getintent = getIntent();
        // A dwns_state of "1" opens on the pending tab; any other or missing value falls through
        // to the send-type default chosen at the end of initView.
        String dwns_state = getintent.getStringExtra("dwns_state");
        String sendtype = getintent.getStringExtra("sendtype");
        if (getintent.getStringExtra("mnt_id") != null) {
            mnt_id = getintent.getStringExtra("mnt_id");
        }
        tvTopRightBtn.setText("筛选");
        tvTopRightBtn.setVisibility(View.VISIBLE);
        // A missing sendtype is treated as SMS; any value other than "sms" selects push mode.
        if (sendtype == null) sendtype = "sms";

        // SMS mode sends type "2" and hides the push-type filter row; push mode sends "0", hides
        // the first status tab and shows the push-type row.
        if (sendtype.equals("sms")) {
            tvTitle.setText("短信记录");
            sendSmsModel.setSendtype("2");
            llPushtype.setVisibility(View.GONE);
        } else {
            tvTitle.setText("推送记录");
            sendSmsModel.setSendtype("0");
            flToday.setVisibility(View.GONE);
            llPushtype.setVisibility(View.VISIBLE);
        }
        sendSmsModel.setMnt_id(mnt_id);
        // Prefills only the end date field's text with DateUtil.getDateAdd at offset 0; the
        // model's edate is written only in the date picker callback.
        etEnddate.setText(DateUtil.getDateAdd("", 0));
        // Created after the model is configured and before any listener can fire, since every
        // handler below calls it.
        sendSmsPresenter = new SendSmsPresenter(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mainIdRecview.setLayoutManager(linearLayoutManager);
        mainIdRecview.setAdapter(sendSmsLogAdapter = new SendSmsLogAdapter(mainIdRecview));

        // Pull-to-refresh restarts at page 1, so setData replaces the list rather than appending.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            sendSmsModel.setPage(1);
            sendSmsPresenter.setModel(sendSmsModel);
            sendSmsPresenter.getSmsLog();
        });
        // Load-more raises the page before requesting, so with page 2 or higher setData appends to
        // the current list.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            sendSmsModel.setPage(sendSmsModel.getPage() + 1);
            sendSmsPresenter.setModel(sendSmsModel);
            sendSmsPresenter.getSmsLog();
        });

        sendSmsLogAdapter.setOnItemChildClickListener((parent, childView, position) -> {

            // The position indexes the adapter's current data; the record's dwns_id drives both
            // actions below.
            SmsLogData data = sendSmsLogAdapter.getItem(position);
            String dwns_id = data.getDwns_id();
            switch (childView.getId()) {
                    case R.id.tv_member:
                        // Builds the member-list address from dwns_id and passes it to
                        // WebViewActivity under the "basebean" key.
                        String Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=smslogmember&dwns_id=" + dwns_id;
                        Intent intent = new Intent(SendSmsLogActivity.this, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("basebean", Url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    //撤销未发
                    case R.id.tv_button:
                        // Asks for confirmation before withdrawing; the negative button only
                        // dismisses the dialog.
                        Dialog dialog = new AlertDialog.Builder(this)
                                .setMessage("是否取消审核并删除该条短信?删除后不可恢复!")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // dwns_id stays set on the shared model after this, so it
                                        // also goes out with later log requests;
                                        // updateSmsStateResult reloads page 1 when the code is 1.
                                        sendSmsModel.setDwns_id(dwns_id);
                                        sendSmsPresenter.setModel(sendSmsModel);
                                        sendSmsPresenter.sendSmsState();
                                    }
                                })
                                .create();
                        dialog.show();
                        break;
                }
        });

        // Initial load: the pending tab when dwns_state is "1", the first tab (status "0") in SMS
        // mode, otherwise the pending tab, because push mode hides the first tab.
        if (dwns_state != null && dwns_state.equals("1")) {
            showSending();
        } else if (sendtype.equals("sms")) {
            sendSmsModel.setSendstate("0");
            sendSmsPresenter.setModel(sendSmsModel);
            sendSmsPresenter.getSmsLog();
        } else {
            showSending();
        }
    }

    /**
     * 显示未发送
     */
    private void showSending() {
        // Status "1" at page 1; the three tab buttons and their underline views are set by hand so
        // only the pending one shows as selected.
        sendSmsModel.setSendstate("1");
        sendSmsModel.setPage(1);
        rbToday.setChecked(false);
        rbJinqi.setChecked(true);
        rbYwc.setChecked(false);
        veToday.setVisibility(View.INVISIBLE);
        veJinqi.setVisibility(View.VISIBLE);
        veYwc.setVisibility(View.INVISIBLE);
        sendSmsPresenter.setModel(sendSmsModel);
        sendSmsPresenter.getSmsLog();
    }

    @Override
    public void setData(List<SmsLogData> list) {
        // The tip is hidden first so an earlier empty result does not linger.
        llTip.setVisibility(View.GONE);
        // Page 1 or below replaces the adapter data and shows the empty tip when nothing came
        // back; later pages are appended. Example: after two load-mores the page is 3, so an empty
        // list appends nothing and the tip stays hidden.
        if (sendSmsModel.getPage() <= 1) {
            if (list.size() <= 0) {
                tvTip.setText("没有记录~");
                llTip.setVisibility(View.VISIBLE);
            }
            sendSmsLogAdapter.setData(list);
        } else {
            sendSmsLogAdapter.addMoreData(list);
        }
        // Both finish calls run whichever gesture started the request, so either spinner stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @OnClick({R.id.rb_today, R.id.rb_jinqi, R.id.rb_ywc, R.id.tv_top_right_btn, R.id.rb_all, R.id.rb_mp, R.id.rb_sms, R.id.rb_mp_sms, R.id.et_startdate, R.id.et_enddate, R.id.btn_cancle, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only reveals the filter panel; nothing is requested until btn_ok is pressed.
            case R.id.tv_top_right_btn:
                rlFilter.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_today:
                // Each status tab resets to page 1, because a new status replaces the whole result
                // set.
                sendSmsModel.setSendstate("0");
                sendSmsModel.setPage(1);
                rbToday.setChecked(true);
                rbJinqi.setChecked(false);
                rbYwc.setChecked(false);
                veToday.setVisibility(View.VISIBLE);
                veJinqi.setVisibility(View.INVISIBLE);
                veYwc.setVisibility(View.INVISIBLE);
                sendSmsPresenter.setModel(sendSmsModel);
                sendSmsPresenter.getSmsLog();
                break;
            case R.id.rb_jinqi:
                showSending();
                break;
            case R.id.rb_ywc:
                // The third tab sends status "4".
                sendSmsModel.setSendstate("4");
                sendSmsModel.setPage(1);
                rbToday.setChecked(false);
                rbJinqi.setChecked(false);
                rbYwc.setChecked(true);
                veToday.setVisibility(View.INVISIBLE);
                veJinqi.setVisibility(View.INVISIBLE);
                veYwc.setVisibility(View.VISIBLE);
                sendSmsPresenter.setModel(sendSmsModel);
                sendSmsPresenter.getSmsLog();
                break;
            case R.id.rb_all:
                // Push-type buttons only update the model, and the list reloads on btn_ok; rb_all
                // sends an empty push type.
                rbAll.setChecked(true);
                rbMp.setChecked(false);
                rbSms.setChecked(false);
                rbMpSms.setChecked(false);
                sendSmsModel.setPushtype("");
                break;
            case R.id.rb_mp:
                rbAll.setChecked(false);
                rbMp.setChecked(true);
                rbSms.setChecked(false);
                rbMpSms.setChecked(false);
                sendSmsModel.setPushtype("mp");
                break;
            case R.id.rb_sms:
                rbAll.setChecked(false);
                rbMp.setChecked(false);
                rbSms.setChecked(true);
                rbMpSms.setChecked(false);
                sendSmsModel.setPushtype("sms");
                break;
            case R.id.rb_mp_sms:
                rbAll.setChecked(false);
                rbMp.setChecked(false);
                rbSms.setChecked(false);
                rbMpSms.setChecked(true);
                sendSmsModel.setPushtype("mpsms");
                break;
            case R.id.et_startdate:
                // Both date fields open the picker with their own id, so the callback knows which
                // field and which model date to write.
                showDatePickerDialog(view.getId());
                break;
            case R.id.et_enddate:
                showDatePickerDialog(view.getId());
                break;
            case R.id.btn_cancle:
                // Cancel hides the panel but keeps any push type or dates already written to the
                // model, so they still apply to the next request.
                rlFilter.setVisibility(View.GONE);
                break;
            case R.id.btn_ok:
                rlFilter.setVisibility(View.GONE);
                // The page resets to 1 so the filtered result replaces the list.
                sendSmsModel.setPage(1);
                sendSmsPresenter.setModel(sendSmsModel);
                sendSmsPresenter.getSmsLog();
                break;
        }
    }


    @Override
    public void getSmsInfoResult(SmsInfoData data) {
    }

    @Override
    public void submitResult(int code, String message, Object result) {
    }

    @Override
    public void updateSmsStateResult(int code, String message, Object result) {
        // Code 1 counts as success. The list reloads from page 1 with the filters the model
        // holds.
        if (code == 1) {
            showToast("删除成功!");
            sendSmsModel.setPage(1);
            sendSmsPresenter.setModel(sendSmsModel);
            sendSmsPresenter.getSmsLog();
        } else {
            showToast(message);
        }
    }
    
    private void showDatePickerDialog(int id) {
        // Starts from the current date; the matching field's yyyy-MM-dd text overrides it when it
        // parses.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        switch (id) {
            case R.id.et_startdate:
                Date mydate = null;
                try {
                    mydate = sdf.parse(etStartdate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // an empty or unparsable field keeps today's date
                if (mydate != null) {
                    c.setTime(mydate);
                }
                break;
            case R.id.et_enddate:
                Date mydate1 = null;
                try {
                    mydate1 = sdf.parse(etEnddate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (mydate1 != null) {
                    c.setTime(mydate1);
                }
                break;
        }

        // Calendar months are 0-based, so the picker gets c's month index directly and the
        // callback adds one.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String dateStr = "";
                monthOfYear += 1;
                // Example: month index 2 becomes 3 and is padded to "03", and day 5 becomes "05",
                // giving the same yyyy-MM-dd shape that the parser reads back.
                dateStr = year + "-" + (monthOfYear >= 10 ? monthOfYear + "" : "0" + monthOfYear) + "-" + (dayOfMonth >= 10 ? dayOfMonth + "" : "0" + dayOfMonth);
                switch (id) {
                    case R.id.et_startdate:
                        // Writes both the visible text and the model's sdate, which the next
                        // request carries.
                        etStartdate.setText(dateStr);
                        sendSmsModel.setSdate(dateStr);
                        break;
                    case R.id.et_enddate:
                        etEnddate.setText(dateStr);
                        sendSmsModel.setEdate(dateStr);
                        break;

                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
