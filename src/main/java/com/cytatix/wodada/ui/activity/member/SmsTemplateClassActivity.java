/*
 * Shows one level of the SMS template category tree and lets the user walk down it, then passes
 * the chosen template text back to whoever started it. initView builds the list and asks the
 * presenter for the children of the parent id passed in as "smsclassid", or of "0" when that extra
 * is absent. updateView fills the adapter when the data arrives. A tap opens a deeper copy of this
 * screen, the festival screen, or the template list, always with request code 1001. When a result
 * carrying "smscontent" comes back, onActivityResult forwards it and closes, so the text travels
 * up through every open level.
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
import com.cytatix.wodada.mvp.contract.SmsTemplateClassContract;
import com.cytatix.wodada.mvp.model.SmsTemplateClassModel;
import com.cytatix.wodada.mvp.presenter.SmsTemplateClassPresenter;
import com.cytatix.wodada.ui.Adapter.SmsTemplateClassAdapter;

import java.util.List;

public class SmsTemplateClassActivity extends BaseActivity<SmsTemplateClassPresenter> implements SmsTemplateClassContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.rv_template_recycler)
    RecyclerView rvTemplateRecycler;

    /**
     * initView creates the model, presenter and adapter; updateView writes into the adapter, so it
     * has to exist before the presenter delivers data.
     */
    SmsTemplateClassModel smsTemplateClassModel;
    SmsTemplateClassPresenter smsTemplateClassPresenter;
    SmsTemplateClassAdapter smsTemplateClassAdapter;

    @Override
    public void updateView(List<SmsTemplateClassData> data) {
        smsTemplateClassAdapter.setData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_template_class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 标题
        tvTitle.setText("请选择模板");
        // 返回上一页
        toolbar.setNavigationOnClickListener(v -> finish());

        // The model gets its parent id set completely before setModel hands it to the presenter
        // and the load starts.
        smsTemplateClassModel = new SmsTemplateClassModel();
        smsTemplateClassPresenter = new SmsTemplateClassPresenter(this);

        // 列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTemplateRecycler.setLayoutManager(linearLayoutManager);
        // The adapter is created before getTemplateList is called below, because updateView writes
        // into it.
        smsTemplateClassAdapter = new SmsTemplateClassAdapter(rvTemplateRecycler);
        rvTemplateRecycler.setAdapter(smsTemplateClassAdapter);

        // 获取父节点id
        String pid = getIntent().getStringExtra("smsclassid");
        // 判断父节点id是否为null
        if(pid != null)
        {
            smsTemplateClassModel.setClasspid(pid);
        }
        else
        {
            // A missing "smsclassid" extra means this is the top of the tree, so parent id "0" is
            // used; a nested copy of this screen receives its parent's dasc_id instead.
            smsTemplateClassModel.setClasspid("0");
        }
        smsTemplateClassPresenter.setModel(smsTemplateClassModel);
        smsTemplateClassPresenter.getTemplateList();

        // 列表点击事件
        smsTemplateClassAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            SmsTemplateClassData item = smsTemplateClassAdapter.getItem(position);
            // 判断该分类是否有子节点
            if(!(item.getSubCount()).equals("") && !(item.getSubCount()).equals("0"))
            {
                // 判断是否是节日祝福
                if((item.getDasc_id()).equals("1"))
                {
                    Intent intent = new Intent(SmsTemplateClassActivity.this,SmsTemplateJieriActivity.class);
                    intent.putExtra("frompage","templatelist");
                    startActivityForResult(intent, 1001);
                }
                else
                {
                    // Opening this same activity with the item's id as the new parent goes one
                    // level deeper. Each level stays on the back stack, waiting for the result.
                    Intent intent = new Intent(SmsTemplateClassActivity.this,SmsTemplateClassActivity.class);
                    intent.putExtra("smsclassid",item.getDasc_id());
                    startActivityForResult(intent, 1001);
                }
            }
            else
            {
                // For a leaf category, the template list opens in "templatelist" mode, so its 完成
                // button returns the selection through setResult instead of moving on to sending.
                Intent intent = new Intent(SmsTemplateClassActivity.this,SmsTemplateListActivity.class);
                intent.putExtra("frompage","templatelist");
                intent.putExtra("smsclassid",item.getDasc_id());
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the presence of data and extras decides what happens. When the child screen was
        // left with back, data is null, nothing is done, and this screen stays open.
        if (data != null)
        {
            Bundle bundle = data.getExtras();
            if(bundle != null)
            {
                // Any request 1001 result is forwarded: "smscontent" is copied into a new bundle
                // and returned with RESULT_OK, then this level finishes. A chain of nested screens
                // therefore closes one level at a time until the original caller receives the
                // text.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the current content view; before this
        // call they are null.
        ButterKnife.bind(this);
    }
}
