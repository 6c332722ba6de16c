/*
 * Single-choice list of the SMS templates in one category. initView loads the templates for the
 * "smsclassid" extra through the presenter, and updateView puts them into the adapter. Each tap
 * moves the checked flag to the tapped item and stores its text in smscon. The 完成 button then
 * either returns smscon as "smscontent" to the caller, when "frompage" is "templatelist", or, if a
 * template was chosen, opens SendSmsActivity with it.
 */
package com.cytatix.wodada.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.SmsTemplateData;
import com.cytatix.wodada.mvp.contract.SmsTemplateListContract;
import com.cytatix.wodada.mvp.model.SmsTemplateListModel;
import com.cytatix.wodada.mvp.presenter.SmsTemplateListPresenter;
import com.cytatix.wodada.ui.Adapter.SmsTemplateListAdapter;

import java.util.List;

public class SmsTemplateListActivity extends BaseActivity<SmsTemplateListPresenter> implements SmsTemplateListContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.rv_template_recycler)
    RecyclerView rvTemplateRecycler;

    SmsTemplateListModel smsTemplateListModel;
    SmsTemplateListPresenter smsTemplateListPresenter;
    SmsTemplateListAdapter smsTemplatelistdapter;

    /**
     * Adapter index of the checked item. It is -1 until the first tap, which tells the handler
     * that there is no earlier item to uncheck.
     */
    int lastSelectPosition = -1;
    /**
     * Text of the checked template. It stays "" until a tap, and the send branch uses that to
     * detect that nothing was chosen.
     */
    String smscon = "";
    String frompage = "";

    @Override
    public void updateView(List<SmsTemplateData> data) {
        smsTemplatelistdapter.setData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_template_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();

        frompage = intent.getStringExtra("frompage");

        // 标题
        tvTitle.setText("短信模板");
        tvTopRightBtn.setText("完成");
        tvTopRightBtn.setVisibility(View.VISIBLE);
        // 返回上一页
        toolbar.setNavigationOnClickListener(v -> finish());

        smsTemplateListModel = new SmsTemplateListModel();
        smsTemplateListPresenter = new SmsTemplateListPresenter(this);

        // 列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTemplateRecycler.setLayoutManager(linearLayoutManager);
        smsTemplatelistdapter = new SmsTemplateListAdapter(rvTemplateRecycler);
        rvTemplateRecycler.setAdapter(smsTemplatelistdapter);

        // The category id from the intent is stored on the model before the model is handed to the
        // presenter and the load starts.
        smsTemplateListModel.setSmsclassid(intent.getStringExtra("smsclassid"));
        smsTemplateListPresenter.setModel(smsTemplateListModel);
        smsTemplateListPresenter.getTemplateList();

        smsTemplatelistdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Unchecking the previous item first keeps exactly one item checked. For example,
            // tapping 2 and then 5 unchecks 2, checks 5 and sets lastSelectPosition to 5; tapping
            // the same item again leaves it checked.
            if(lastSelectPosition >= 0)
            {
                // 之前选中的置为不选中
                smsTemplatelistdapter.getItem(lastSelectPosition).setIschecked(false);

            }
            // 设置当前选中项为下标位置
            SmsTemplateData item = smsTemplatelistdapter.getItem(position);
            item.setIschecked(true);
            smscon = item.getDast_con();
            lastSelectPosition = position;
            // notifyDataSetChanged redraws every row, so both the old and the new check state
            // appear on screen.
            smsTemplatelistdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_top_right_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right_btn:
                // In "templatelist" mode, the text is returned even when nothing was picked;
                // smscon is then "".
                if(frompage != null && frompage.equals("templatelist"))
                {
                    // 返回上一页
                    Intent intent = new Intent();
                    Bundle bundleback = new Bundle();
                    bundleback.putString("smscontent",smscon);
                    intent.putExtras(bundleback);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                else
                {
                    // In send mode, an empty selection only shows a toast. Otherwise
                    // SendSmsActivity receives the text, with "frompage" = "smscode" and request
                    // code 1000.
                    if(!smscon.equals(""))
                    {
                        Intent intent = new Intent(SmsTemplateListActivity.this, SendSmsActivity.class);
                        intent.putExtra("frompage","smscode");
                        intent.putExtra("smscontent",smscon);
                        startActivityForResult(intent, 1000);
                    }
                    else
                    {
                        showToast("请选择要发送的短信内容!");
                    }
                }
                break;
        }
    }
}
