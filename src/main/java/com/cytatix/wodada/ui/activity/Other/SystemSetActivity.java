/*
 * A settings screen that reads stored login data from the "logininfo" preferences to decide which
 * entries to show, then routes each tap. Taps open a web page, start password change, save the
 * voice-notice switch in "systemSetSp", log out, or switch to another account bound to the same
 * login. Switching re-checks the login through LoginPresenter, which calls back setDatas. If
 * several records come back, they are grouped by identity into three lists inside a popup. Picking
 * one, or getting only one record, goes to saveLoginInfo, which rewrites the stored login, sets
 * RESULT_OK and finishes. The popup may be set to null after it closes, and popOrDismiss rebuilds
 * it around the same inflated view.
 */
package com.cytatix.wodada.ui.activity.Other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import cn.jpush.android.api.JPushInterface;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.bean.LoginData;
import com.cytatix.wodada.bean.WechatInfoData;
import com.cytatix.wodada.mvp.contract.LoginContract;
import com.cytatix.wodada.mvp.model.LoginModel;
import com.cytatix.wodada.mvp.presenter.LoginPresenter;
import com.cytatix.wodada.ui.Adapter.LoginDataAdapter;
import com.cytatix.wodada.ui.activity.LoginActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.DES;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the LoginContract view for its presenters, and listens for the popup's dismissal so it
 * can undo the background dimming.
 */
public class SystemSetActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, PopupWindow.OnDismissListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;

    @BindView(R.id.ll_myinfo)
    LinearLayout llMyinfo;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_modifypwd)
    LinearLayout llModifypwd;
    @BindView(R.id.ll_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_fuwuxieyi)
    LinearLayout llFuwuxieyi;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.bt_loginout)
    Button btLoginout;
    /**
     * Used as the request code when starting LoginActivity, and returned unchanged as the result
     * code once that activity answers.
     */
    int LOGINRESULTCODE = 10001;

    /**
     * Filled with the current mi_id and the JPush registration ID each time logout is tapped, and
     * handed to the presenter only if the user confirms.
     */
    LoginModel loginModel = new LoginModel();

    /*切换门店*/
    @BindView(R.id.btn_changeusercount)
    Button btnChangeusercount;

    // 弹窗
    private View popwindow;
    /**
     * Null before initView and after any dismissal by the back key or popOrDismiss; popOrDismiss
     * creates a new one in that case.
     */
    private PopupWindow popwindowdialog;
    TextView tvDialogCancle;
    TextView tvDialogOk;

    // 数据
    List<LoginData> bossListData = new ArrayList<>();    //  boss列表数据
    List<LoginData> shopListData = new ArrayList<>();    //  店铺列表数据
    List<LoginData> salesListData = new ArrayList<>();   //  导购列表数据
    /**
     * Set by setDatas; saveLoginInfo stores its size as "usercount", so it must be filled before
     * any row is chosen.
     */
    List<LoginData> Alllist;     //  登录后服务器返回的所有列表数据

    LoginDataAdapter loginDataAdapterBoss;  // boss列表适配器
    LoginDataAdapter loginDataAdapterShop;  // 店铺列表适配器
    LoginDataAdapter loginDataAdapterSales;  // 导购列表 适配器
    RecyclerView rlViewBoss;
    LinearLayout llBossArea;   // boss 区域
    RecyclerView rlViewShop;
    LinearLayout llShopArea;   // 店铺 区域
    RecyclerView rlViewSales;
    LinearLayout llSalesArea;   // 导购 区域
    LinearLayout llDialogContent;   // 弹窗列表线性布局
    /*配置文件*/
    SharedPreferences systemSetSp;
    /**
     * Created once in initView; the switch handler writes through it and commits at once.
     */
    SharedPreferences.Editor spedit;

    @BindView(R.id.switchViewControl)
    SwitchView switchViewControl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_set;
    }

    /**
     * Only when the activity is really finishing, it closes a popup that is still showing so it
     * does not outlive its window.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(isFinishing()){
            if(popwindowdialog!=null&&popwindowdialog.isShowing()){   // activity 销毁时，关闭弹窗
                popwindowdialog.dismiss();
                popwindowdialog=null;
            }
        }
    }

    /**
     * Runs after the layout is bound. It sets up entry visibility from stored login data, inflates
     * the account popup once, looks up the popup's views and wires three adapters whose row taps
     * all end in saveLoginInfo.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("系统设置");

        //返回键回调
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SharedPreferences sp = getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        systemSetSp=getSharedPreferences("systemSetSp",MODE_PRIVATE);
        spedit = systemSetSp.edit();
        String mi_id=sp.getString("mi_id","");
        // A stored "0" hides both personal entries; a missing key gives "" and hides nothing here.
        if (sp.getString("ismy","").equals("0")){  // ismy 为 0 时隐藏我的资料和修改密码
            llMyinfo.setVisibility(View.GONE);
            llModifypwd.setVisibility(View.GONE);
        }
        // Even when ismy allows it, an empty or "0" mi_id still hides the profile entry.
        if(mi_id.equals("")||mi_id.equals("0")){
            llMyinfo.setVisibility(View.GONE);
        }
        /*切换门店按钮*/
        String usercount=sp.getString("usercount","0");

        // The switch-account button shows only for two or more stored accounts, e.g. "3" shows it
        // while "1" or the default "0" hides it.
        if(Integer.valueOf(usercount)>1){
            btnChangeusercount.setVisibility(View.VISIBLE);
        }else{
            btnChangeusercount.setVisibility(View.GONE);
        }
        String voicenotice=systemSetSp.getString("voicenotice","");
        // A missing value or "1" turns the switch on; only a stored "0" leaves it in its layout
        // default.
        if(systemSetSp==null||voicenotice==null||voicenotice.equals("")||voicenotice.equals("1")){
            switchViewControl.setOpened(true);
        }
        popwindow=getLayoutInflater().inflate(R.layout.dialog_login,null);
        if(popwindowdialog==null){
            // The last argument makes the popup focusable, so it receives touches and keys while
            // it is open.
            popwindowdialog=new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
            popwindow.setBackgroundDrawable(new ColorDrawable(0));         //透明背景
            popwindowdialog.setOutsideTouchable(true);          //允许点击外部区域
            popwindowdialog.setOnDismissListener(this);
        }
        tvDialogCancle=popwindow.findViewById(R.id.tv_dialog_cancle);
        tvDialogOk=popwindow.findViewById(R.id.tv_dialog_ok);
        rlViewBoss=popwindow.findViewById(R.id.rl_view_boss);          // boss列表
        llBossArea=popwindow.findViewById(R.id.ll_boss_area);     // boss 区域
        rlViewShop=popwindow.findViewById(R.id.rl_view_shop);          // 店铺列表
        llShopArea=popwindow.findViewById(R.id.ll_shop_area);     // 店铺 区域
        rlViewSales=popwindow.findViewById(R.id.rl_view_sales);          // 导购列表
        llSalesArea=popwindow.findViewById(R.id.ll_sales_area);     // 导购 区域
        llDialogContent=popwindow.findViewById(R.id.ll_dialog_content);     // 弹窗列表内容布局
        // The popup is showing when this button can be tapped, so popOrDismiss takes its dismiss
        // branch.
        tvDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popOrDismiss();
            }
        });

        // 设置LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };   // 禁止列表自身纵向滚动
        rlViewBoss.setLayoutManager(linearLayoutManager);
        // 设置适配器
        loginDataAdapterBoss = new LoginDataAdapter(rlViewBoss);
        rlViewBoss.setAdapter(loginDataAdapterBoss);

        // 设置LayoutManager
        LinearLayoutManager linearLayoutManagerShop = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };   // 禁止列表自身纵向滚动
        rlViewShop.setLayoutManager(linearLayoutManagerShop);
        // 设置适配器
        loginDataAdapterShop = new LoginDataAdapter(rlViewShop);
        rlViewShop.setAdapter(loginDataAdapterShop);

        // 设置LayoutManager
        LinearLayoutManager linearLayoutManagerSales = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };   // 禁止列表自身纵向滚动
        rlViewSales.setLayoutManager(linearLayoutManagerSales);
        // 设置适配器
        loginDataAdapterSales = new LoginDataAdapter(rlViewSales);
        rlViewSales.setAdapter(loginDataAdapterSales);

        // The tapped record is wrapped alone in a new list and passed with index 0; the stored
        // account count still comes from Alllist.
        loginDataAdapterBoss.setOnRVItemClickListener((parent, itemView, position) -> {    // BOSS列表
            List<LoginData> list=new ArrayList<>();
            list.add(loginDataAdapterBoss.getItem(position));
            saveLoginInfo(list,0);
        });

        loginDataAdapterShop.setOnRVItemClickListener((parent, itemView, position) -> {   // 店铺列表
            List<LoginData> list=new ArrayList<>();
            list.add(loginDataAdapterShop.getItem(position));
            saveLoginInfo(list,0);
        });

        loginDataAdapterSales.setOnRVItemClickListener((parent, itemView, position) -> {  // 导购列表
            List<LoginData> list=new ArrayList<>();
            list.add(loginDataAdapterSales.getItem(position));
            saveLoginInfo(list,0);
        });

    }

    /**
     * Back closes an open popup, or else finishes the screen, and the method reports false in both
     * cases. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isOnPress=false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(popwindowdialog!=null&&popwindowdialog.isShowing()){
                popwindowdialog.dismiss();
                popwindowdialog=null;
            }else {
                finish();
            }
        } else {
            isOnPress=super.onKeyDown(keyCode, event);
        }
        return isOnPress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Does nothing unless the returning activity supplied data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data!=null){
            // After a new login, passes result "1" back to the caller under the same code and
            // closes this screen.
            if (requestCode == LOGINRESULTCODE) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", "1");
                intent.putExtras(bundle);
                setResult(requestCode, intent);      //以requestCode作为结果码返回
                finish();
            }else if(requestCode==1001){
                SharedPreferences sp = getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
                Intent intent = new Intent(SystemSetActivity.this, LoginActivity.class);
                startActivityForResult(intent, LOGINRESULTCODE);
            }
        }
    }


    /**
     * Web entries only set Url. After the switch, a non-empty Url opens WebViewActivity with the
     * address under the "basebean" key. The password, switch, logout and account entries leave Url
     * empty.
     */
    @OnClick({R.id.btn_changeusercount,R.id.ll_myinfo, R.id.ll_about, R.id.ll_modifypwd, R.id.bt_loginout,R.id.ll_yinsi, R.id.ll_fuwuxieyi, R.id.ll_feedback,R.id.switchViewControl})
    public void onViewClicked(View view) {
        String Url = "";
        switch (view.getId()) {
            // Repeats the mi_id test from initView at click time, because the stored value may
            // have changed since the screen was built.
            case R.id.ll_myinfo:    // 我的资料：mi_id 为空或 0 时不可访问
                String mi_id=getSharedPreferences("logininfo",Context.MODE_PRIVATE).getString("mi_id","");
                if(!mi_id.equals("")&&!mi_id.equals("0")){
                    Url = "https://eshop.portal.example/mobile/dgAppCarousel.ashx?refType=memberinfo";
                }else{
                    Url="";
                    showToast("无此功能!");
                }
                break;
            case R.id.ll_about:
                Url = "https://eshop.portal.example/mobile/shoppingguide/appwebimage.aspx?type=about&apptype=demoapp";
                break;
            case R.id.ll_modifypwd:
                Intent intent = new Intent(this, ModifyPwdActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_yinsi:
                Url = "https://eshop.portal.example/mobile/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html";
                break;
            case R.id.ll_fuwuxieyi:
                Url = "https://eshop.portal.example/mobile/%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html";
                break;
            case R.id.ll_feedback:
                Url = "https://eshop.portal.example/mobile/dgAppCarousel.ashx?refType=feedback";
                break;
            case R.id.switchViewControl:
                if(switchViewControl.isOpened()){
                    // Saved as "1" or "0" so initView can restore the switch next time.
                    spedit.putString("voicenotice","1");
                }else{
                    spedit.putString("voicenotice","0");
                }
                spedit.commit();
                break;
            // Collects the logout data now, but nothing is sent until the dialog's positive button
            // is pressed.
            case R.id.bt_loginout:
                SharedPreferences sp = getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                String mi_id_out=sp.getString("mi_id","");
                String jpushtoken= JPushInterface.getRegistrationID(this); // 获取 JPush ID
                loginModel.setMi_id(mi_id_out);
                loginModel.setJpushtoken(jpushtoken);
                AlertDialog alertDialog = new AlertDialog.Builder(SystemSetActivity.this)
                        .setMessage(getResources().getString(R.string.loginout_now))
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LoginPresenter loginPresenter = new LoginPresenter(SystemSetActivity.this);
                                loginPresenter.setModel(loginModel);
                                // The stored login is cleared right after outLogin is called,
                                // without waiting for its result, and the login screen opens for a
                                // result.
                                loginPresenter.outLogin();
                                SharedPreferences sp = getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sp.edit();
                                edit.clear();
                                edit.commit();
                                Intent intent = new Intent(SystemSetActivity.this, LoginActivity.class);
                                startActivityForResult(intent, LOGINRESULTCODE);
                            }
                        }).create();
                alertDialog.show();
                break;
            // Uses the stored username and the decrypted stored "usercode" as the password; the
            // account list from checkLogin arrives later through setDatas.
            case R.id.btn_changeusercount:

                LoginPresenter loginPresenter=new LoginPresenter(this);

                SharedPreferences sp1 = getSharedPreferences("logininfo", Context.MODE_PRIVATE);
                String username=sp1.getString("username","");
                String pwd=DES.Decrypt(sp1.getString("usercode",""),"DES_KEY_PLACEHOLDER");
                LoginModel checkLoginModel = new LoginModel();
                checkLoginModel.setUsername(username);
                checkLoginModel.setPwd(pwd);
                loginPresenter.setModel(checkLoginModel);
                loginPresenter.checkLogin();
                break;
        }
        if (Url != "") {
            Intent basebean = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            basebean.putExtras(bundle);
            startActivity(basebean);
        }
    }

    /**
     * Caches the full list and rebuilds the three groups from scratch. For example, identities
     * manage, shopnode and salesman show all three areas, each with one row, and open the popup.
     * Identities matching no case join no group. A single record is saved directly.
     */
    @Override
    public void setDatas(List<LoginData> list) {
        Alllist=list;
        shopListData.clear();
        bossListData.clear();
        salesListData.clear();
        // With more than one record the user must choose, so the popup opens instead of saving.
        if(list.size()>1) {    // 当前号绑定多个用户，弹出用户信息
            List<String> arrays = new ArrayList<>();
            for(int i=0;i<list.size();i++){
                arrays.add(list.get(i).getVs_name());
                switch (list.get(i).getLoginidentity()){
                    case "manage":   // BOSS
                        bossListData.add(list.get(i));
                        break;
                    case "shop":    // 店铺
                    case "shopmanage":
                    case "shopnode":
                        shopListData.add(list.get(i));
                        break;
                    case "salesman":     // 导购
                        salesListData.add(list.get(i));
                        break;
                }
            }
            if (bossListData.size()>0) {
                llBossArea.setVisibility(View.VISIBLE);
            } else {
                llBossArea.setVisibility(View.GONE);
            }
            if (shopListData.size()>0) {
                llShopArea.setVisibility(View.VISIBLE);
            } else {
                llShopArea.setVisibility(View.GONE);
            }
            if (salesListData.size()>0) {
                llSalesArea.setVisibility(View.VISIBLE);
            } else {
                llSalesArea.setVisibility(View.GONE);
            }
            loginDataAdapterBoss.setData(bossListData);
            loginDataAdapterShop.setData(shopListData);
            loginDataAdapterSales.setData(salesListData);
            popOrDismiss();
        }else{  //  单个用户直接登录第一个账号
            saveLoginInfo(list,0);
        }

    }
    /**
     * Copies every login field of list[which] into "logininfo", stores Alllist's size as usercount
     * and updates BaseConfig's ids and token. It then shows a toast and sets RESULT_OK with
     * "loginsuccess". finish runs after a one-second sleep on a new thread.
     */
    private void saveLoginInfo(List<LoginData> list,int which){
        SharedPreferences sp = getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("store_id", list.get(which).getStore_id());
        edit.putString("mid", list.get(which).getMid());
        edit.putString("store_name", list.get(which).getStore_name());
        edit.putString("mi_id", list.get(which).getMi_id());
        edit.putString("mi_name", list.get(which).getMi_name());
        edit.putString("vs_id", list.get(which).getVs_id());
        edit.putString("logintoken", list.get(which).getLogintoken());
        edit.putString("logindate", list.get(which).getLogindate());
        edit.putString("userheader", list.get(which).getMi_userheader());
        edit.putString("mi_phone", list.get(which).getMi_phone());
        edit.putString("vs_name", list.get(which).getVs_name());
        edit.putString("store_address", list.get(which).getStore_address());
        edit.putString("loginidentity", list.get(which).getLoginidentity());    // 登录身份
        edit.putString("ismy", list.get(which).getIsmy());
        // Counts all accounts from the last server answer, not the one-item list a row tap passes
        // in.
        edit.putString("usercount",String.valueOf(Alllist.size()));//用户数
        edit.putString("store_ssid", list.get(which).getStore_ssid());
        edit.putString("ss_id", list.get(which).getSs_id());
        edit.putString("wddtoken", list.get(which).getWddtoken());
        edit.putString("alivetoken", list.get(which).getAlivetoken());
        edit.putString("validtoken", list.get(which).getValidtoken());
        edit.putString("wxid", list.get(which).getWxid());
        edit.commit();
        BaseConfig.setMid(list.get(which).getMid());
        BaseConfig.setSid(list.get(which).getVs_id());
        BaseConfig.setMiid(list.get(which).getMi_id());
        BaseConfig.setLoginToken(list.get(which).getLogintoken());
        /*登录成功*/
        Toast.makeText(this,"登录"+list.get(which).getVs_name()+"成功!",Toast.LENGTH_SHORT).show();
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", "loginsuccess");
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finish();
            }
        }.start();
    }
    /**
     * Required by LoginContract.View; this screen has no use for the WeChat result.
     */
    @Override
    public void getWechatInfoResult(int code, String msg, WechatInfoData wechatInfoData) {

    }

    /**
     * Required by LoginContract.View; left empty here.
     */
    @Override
    public void getOpenRegResult(int backCode) {

    }
    /*弹出或关闭PopupWindow弹窗*/
    private void popOrDismiss() {
        // Three cases: a showing popup is closed and nulled; an existing hidden one is shown at
        // the bottom over the toolbar; a null one is rebuilt with the same settings and shown.
        // Showing dims the activity window to alpha 0.3 with FLAG_DIM_BEHIND.
        if (popwindowdialog != null && popwindowdialog.isShowing()){
            popwindowdialog.dismiss();
            popwindowdialog=null;
        }
        else if (popwindowdialog != null && !popwindowdialog.isShowing()) {
            popwindowdialog.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
            WindowManager.LayoutParams lp=getWindow().getAttributes();
            lp.alpha=0.3f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }else if (popwindowdialog == null) {
            popwindowdialog=new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
            popwindow.setBackgroundDrawable(new ColorDrawable(0));         //透明背景
            popwindowdialog.setOutsideTouchable(true);          //允许点击外部区域
            popwindowdialog.setOnDismissListener(this);
            popwindowdialog.showAtLocation(toolbar,Gravity.BOTTOM,0,0);
            WindowManager.LayoutParams lp=getWindow().getAttributes();
            lp.alpha=0.3f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }
    }
    //	Pop窗口关闭，背景恢复
    @Override
    public void onDismiss() {
        // Every popup is created with this listener, so any way of closing it resets the alpha to
        // 1 and clears the dim flag that popOrDismiss added.
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
