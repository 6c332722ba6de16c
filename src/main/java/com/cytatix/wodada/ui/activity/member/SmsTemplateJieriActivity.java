/*
 * Festival-greeting screen: a header shows today's date, weekday and lunar month and day, and
 * below it a list shows the sub-categories under parent id "1", which the presenter loads and
 * updateView puts into the adapter. Tapping a category opens the template list for its dasc_id.
 * What happens next depends on "frompage". When it is "templatelist", the list is started for
 * result with code 1001, and onActivityResult passes the returned "smscontent" to this screen's
 * caller and closes. Otherwise the list is only started and nothing comes back here.
 */
package com.cytatix.wodada.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.SmsTemplateClassData;
import com.cytatix.wodada.mvp.contract.SmsTemplatejieriContract;
import com.cytatix.wodada.mvp.model.SmsTemplatejieriModel;
import com.cytatix.wodada.mvp.presenter.SmsTemplatejieriPresenter;
import com.cytatix.wodada.ui.Adapter.SmsTemplateJieriAdapter;
import com.cytatix.wodada.util.DateUtil;
import com.cytatix.wodada.util.Lunar;

import java.util.Calendar;
import java.util.List;

public class SmsTemplateJieriActivity extends BaseActivity<SmsTemplatejieriPresenter> implements SmsTemplatejieriContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_todayday)
    TextView tvTodayday;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_today_nl)
    TextView tvTodayNl;
    @BindView(R.id.tv_today_jieri)
    TextView tvTodayJieri;
    @BindView(R.id.rv_jieri_recycler)
    RecyclerView rvJieriRecycler;

    SmsTemplatejieriModel smsTemplatejieriModel;
    SmsTemplatejieriPresenter smsTemplatejieriPresenter;
    SmsTemplateJieriAdapter smsTemplateJieriAdapter;

    /**
     * Read from the launching intent in initView. It is null when the extra is absent, and the
     * click handler treats null like any value other than "templatelist".
     */
    String frompage = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_template_jieri;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        frompage = getIntent().getStringExtra("frompage");

        tvTitle.setText("节日祝福");

        // The header is filled from DateUtil and from a Lunar built on the current Calendar, which
        // supplies the lunar month-and-day text.
        tvTodayday.setText(DateUtil.getDay(""));
        tvToday.setText(DateUtil.formatDatetime("",1)+" "+DateUtil.getWeek());
        Calendar today = Calendar.getInstance();
        Lunar lunar = new Lunar(today);
        tvTodayNl.setText(lunar.toMonthDayString());

        // 返回上一页
        toolbar.setNavigationOnClickListener(v -> finish());

        smsTemplatejieriModel = new SmsTemplatejieriModel();
        smsTemplatejieriPresenter = new SmsTemplatejieriPresenter(this);

        // 列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvJieriRecycler.setLayoutManager(linearLayoutManager);
        smsTemplateJieriAdapter = new SmsTemplateJieriAdapter(rvJieriRecycler);
        rvJieriRecycler.setAdapter(smsTemplateJieriAdapter);

        // The parent id is fixed at "1", the same id that SmsTemplateClassActivity routes here, so
        // this list does not depend on the intent's extras.
        smsTemplatejieriModel.setClasspid("1");
        smsTemplatejieriPresenter.setModel(smsTemplatejieriModel);
        smsTemplatejieriPresenter.getTemplateClasslist();

        smsTemplateJieriAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            SmsTemplateClassData item = smsTemplateJieriAdapter.getItem(position);
            // 是否有前页传值
            if(frompage != null && frompage.equals("templatelist"))
            {
                Intent intent = new Intent(SmsTemplateJieriActivity.this,SmsTemplateListActivity.class);
                intent.putExtra("frompage","templatelist");
                intent.putExtra("smsclassid",item.getDasc_id());
                startActivityForResult(intent, 1001);
            }
            else
            {
                // Without "frompage", the list works in its send mode, where 完成 opens
                // SendSmsActivity instead of returning text.
                Intent intent = new Intent(SmsTemplateJieriActivity.this,SmsTemplateListActivity.class);
                intent.putExtra("smsclassid",item.getDasc_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void updateView(List<SmsTemplateClassData> data) {
        smsTemplateJieriAdapter.setData(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // This is the same hand-back as on the category screen: data is null when the list was
        // left with back, so nothing happens and the user can pick again.
        if (data != null)
        {
            Bundle bundle = data.getExtras();
            if(bundle != null)
            {
                // The content is copied into a new bundle and returned with RESULT_OK, then this
                // screen closes, so the caller receives the text directly.
                if (requestCode == 1001)
                {
                    // 获取短信模板内容
                    String content = bundle.getString("smscontent");
                    // 返回上一页
                    Intent intent = new Intent();
                    Bundle bundleback = new Bundle();
                    bundleback.putString("smscontent",content);
                    intent.putExtras(bundleback);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }
    }
}
