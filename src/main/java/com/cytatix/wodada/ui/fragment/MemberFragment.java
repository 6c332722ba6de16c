/*
 * Shows a store's member figures and opens the member, stored-card, birthday and SMS screens. Once
 * the view is ready, loadShopData posts a runnable that sets the store id on the shared model and
 * asks the presenter for shop data. The first record of the reply is shown by getShopDataResult,
 * one of the View callbacks; the others do nothing here. Each tap goes through onViewClicked,
 * which switches on the view id. Some taps save an SMS sending type in preferences before starting
 * an activity. Others pass a web address to WebViewActivity, some with the stored store id added.
 */
package com.cytatix.wodada.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.CharScaleData;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.HelpListData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.ShopStaticReportData;
import com.cytatix.wodada.bean.StoreConfigData;
import com.cytatix.wodada.bean.StoreListData;
import com.cytatix.wodada.bean.StoreStaticData;
import com.cytatix.wodada.bean.YungYingAnalysisData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.model.FragmentModel;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.ui.activity.member.BirthDayMemberActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsActivity;
import com.cytatix.wodada.ui.activity.member.SendSmsLogActivity;
import com.cytatix.wodada.ui.activity.member.SmsRechargeActivity;
import com.cytatix.wodada.ui.activity.member.SmsTemplateJieriActivity;
import com.cytatix.wodada.ui.activity.member.StoredCardRecharge;
import com.cytatix.wodada.util.DateUtil;

import java.util.List;
import java.util.Map;

public class MemberFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {


    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields below are only
     * usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_todayusercount)
    TextView tvTodayusercount;
    @BindView(R.id.tv_todaymoney)
    TextView tvTodaymoney;
    @BindView(R.id.tv_yesterdaymoney)
    TextView tvYesterdaymoney;
    @BindView(R.id.tv_usercount)
    TextView tvUsercount;
    @BindView(R.id.ll_today_member)
    LinearLayout llTodayMember;
    @BindView(R.id.ll_mymember)
    LinearLayout llMymember;
    @BindView(R.id.ll_member_list)
    RelativeLayout llMemberList;
    @BindView(R.id.ll_czk)
    RelativeLayout llCzk;
    @BindView(R.id.ll_shengri)
    RelativeLayout llShengri;
    @BindView(R.id.ll_yingxiao)
    RelativeLayout llYingxiao;
    @BindView(R.id.ll_duanxin)
    RelativeLayout llDuanxin;
    @BindView(R.id.ll_jieri)
    RelativeLayout llJieri;
    @BindView(R.id.ll_member_level)
    RelativeLayout llMemberLevel;
    @BindView(R.id.ll_chongzhi)
    RelativeLayout llChongzhi;
    /**
     * The model carries the store id for requests, and the presenter is built with this fragment
     * as its View, so results come back through the callbacks below.
     */
    FragmentModel fragmentModel = new FragmentModel();
    FragmentPresenter fragmentPresenter = new FragmentPresenter(this);

    /**
     * A no-argument Handler uses the Looper of the thread that creates the fragment, so the posted
     * runnable runs on that same thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            //加载店铺数据
            fragmentModel.setVs_id(BaseConfig.Sid);
            // The model is set on the presenter on every run, so the next request picks up
            // whatever BaseConfig.Sid holds at that moment.
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getShopData();

            //移除当前的回调
            mHandler.removeCallbacks(mRunnable);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Runs the data request and the menu visibility rules as soon as the layout exists.
        loadShopData();
    }


    public void loadShopData() {
        // Posting instead of calling directly delays the request to a later pass of the message
        // loop, after this method has finished setting visibility.
        mHandler.post(mRunnable);
        // Each optional row is shown only when its key maps to exactly "1". A null map, an empty
        // map, a missing key or any other value hides it. For example,
        // {"storedcard":"1","memberlevel":"0"} shows the stored-card row and hides the
        // member-level row.
        Map<String, String> MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();
        if (MenuAuthMap != null && MenuAuthMap.size() > 0 && "1".equals(MenuAuthMap.get("storedcard"))) {
            llCzk.setVisibility(View.VISIBLE);
        }else{
            llCzk.setVisibility(View.GONE);
        }

        if(MenuAuthMap != null && MenuAuthMap.size() > 0 && "1".equals(MenuAuthMap.get("memberlevel"))){
            llMemberLevel.setVisibility(View.VISIBLE);
        }else{
            llMemberLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId. Binding must come after that so the
        // @BindView fields and @OnClick handlers attach to this root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);//绑定视图
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields and listeners, so the fragment no longer holds views
        // that have been destroyed.
        unbinder.unbind();
    }
    /**
     * This and the other empty contract callbacks ignore their results, because this screen only
     * shows the shop data figures.
     */
    @Override
    public void submitUseCouponResult(int code, String msg, Object backData) {

    }

    @Override
    public void getIndustryShopMallResult(int code, String msg, Object backData) {

    }

    @Override
    public void getShopReportDgResult(List<ShopStaticReportData> shopStaticReportDataList) {

    }

    @Override
    public void getShopStoreStateResult(int code, String msg, Object backData) {

    }

    @Override
    public void SubmitStoreRzPay(int code, String msg, Object backData) {

    }

    @Override
    public void getNoticeListResult(List<HelpListData> data) {

    }

    @Override
    public void getStoreConfigResult(List<StoreConfigData> data) {

    }

    @Override
    public void getShopDataResult(List<StoreStaticData> shopStaticDatas) {
        // Only the first record is read, so the list must hold at least one element or get(0)
        // throws. The money values get a currency prefix, and yesterday's value also gets a text
        // label; the counts are shown as received.
        tvTodaymoney.setText("￥" + shopStaticDatas.get(0).getToday_money());
        tvYesterdaymoney.setText("昨日业绩:￥" + shopStaticDatas.get(0).getYesterday_money());
        tvUsercount.setText(shopStaticDatas.get(0).getTotal_usercount());
        String todayusercount = shopStaticDatas.get(0).getToday_usercount();
        if(todayusercount.equals("0")){
            tvTodayusercount.setText("0");
        }else{
            tvTodayusercount.setText(todayusercount);
        }
    }

    @Override
    public void getMemberInfoResult(MemberVipData memberVipData) {

    }

    @Override
    public void getShopReportResult(List<ShopStaticReportData> shopStaticReportDataList) {

    }

    @Override
    public void setGuideList(List<GuideData> guideListData) {

    }

    @Override
    public void getCustomYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getTodayYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getMonthYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getYearYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getTotalYingYeAnalysisList(List<YungYingAnalysisData> yungYingAnalysisData) {

    }

    @Override
    public void getCustomYingYeCharScaleList(List<CharScaleData> customYingYeCharScaleData) {

    }

    @Override
    public void getMemberAnalysisList(List<MemberAnalysisData> memberAnalysisData) {

    }

    @Override
    public void getStoreOrderDataResult(int code, String msg, Object backData) {

    }

    @Override
    public void getStoreNameResult(StoreListData result) {

    }

    @OnClick({R.id.ll_czk, R.id.ll_shengri, R.id.ll_yingxiao,R.id.ll_duanxin,R.id.ll_jieri,R.id.ll_member_level,R.id.ll_member_list,R.id.ll_today_member,R.id.ll_mymember,R.id.ll_chongzhi})
    public void onViewClicked(View view) {
        // The store id is read once for every tap but is only used by the web-page cases; it falls
        // back to an empty string when it is absent.
        SharedPreferences sp1 = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        switch (view.getId()) {
            case R.id.ll_czk:
                Intent intent = new Intent(getActivity(), StoredCardRecharge.class);
                startActivity(intent);
                break;
            case R.id.ll_shengri:
                // The sending type is written and committed synchronously before the activity
                // starts, so the value is saved when the next screen opens. The holiday and
                // marketing cases write the same value in the same way.
                SharedPreferences sp = getActivity().getSharedPreferences("sendsmsinfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("type","platform");
                edit.commit();
                Intent shengrintent = new Intent(getActivity(), BirthDayMemberActivity.class);
                shengrintent.putExtra("frompage", "birthday");
                startActivity(shengrintent);
                break;

            case R.id.ll_duanxin:
                Intent msgintent = new Intent(getActivity(), SendSmsLogActivity.class);
                // The SMS log screen is opened with dwns_id "0" and sendtype "sms".
                msgintent.putExtra("dwns_id","0");
                msgintent.putExtra("sendtype","sms");
                startActivity(msgintent);
                break;

            case R.id.ll_jieri:
                SharedPreferences sp2 = getActivity().getSharedPreferences("sendsmsinfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sp2.edit();
                edit2.putString("type","platform");
                edit2.commit();
                Intent intentjieri = new Intent(getActivity(), SmsTemplateJieriActivity.class);
                startActivity(intentjieri);
                break;

            case R.id.ll_yingxiao:
                SharedPreferences smsSp = getActivity().getSharedPreferences("sendsmsinfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1 = smsSp.edit();
                edit1.putString("type","platform");
                edit1.commit();
                Intent intentSms = new Intent(getActivity(), SendSmsActivity.class);
                // The SMS screen is opened with its source page marked as webview and empty
                // message content.
                intentSms.putExtra("frompage","webview");
                intentSms.putExtra("smscontent","");
                startActivity(intentSms);
                break;

            case R.id.ll_member_level:
                //跳转到webview 会员等级
                Intent levelintent = new Intent(getActivity(), WebViewActivity.class);
                Bundle levelbundle = new Bundle();
                // The page address is passed under the "basebean" key, with the saved store id
                // added as the vsid parameter.
                levelbundle.putString("basebean", "https://shop.example/mobile/dgAppCarousel.ashx?refType=memberlevel&vsid="+sp1.getString("vs_id",""));
                levelintent.putExtras(levelbundle);
                startActivity(levelintent);
                break;

            case R.id.ll_member_list:
                //跳转到webview 会员列表
                Intent memberintent = new Intent(getActivity(), WebViewActivity.class);
                Bundle memberbundle = new Bundle();
                // Unlike the other member-list pages, this address carries no store id parameter.
                memberbundle.putString("basebean", "https://shop.example/mobile/dgAppCarousel.ashx?refType=memberlist");
                memberintent.putExtras(memberbundle);
                startActivity(memberintent);
                break;

            case R.id.ll_chongzhi:
                //短信充值
                Intent chongzhiintent = new Intent(getActivity(), SmsRechargeActivity.class);
                startActivity(chongzhiintent);
                break;

            case R.id.ll_today_member:
                Intent todayintent = new Intent(getActivity(), WebViewActivity.class);
                Bundle todaybundle = new Bundle();
                // Today's date is used as both the start and the end date, so the list covers
                // members from a single day for this store.
                todaybundle.putString("basebean", "https://shop.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate="+ DateUtil.getTodayStr()+"&edate="+DateUtil.getTodayStr() +"&vsid="+sp1.getString("vs_id",""));
                todayintent.putExtras(todaybundle);
                startActivity(todayintent);
                break;

            case R.id.ll_mymember:
                Intent mymemberintent = new Intent(getActivity(), WebViewActivity.class);
                Bundle mymemberbundle = new Bundle();
                mymemberbundle.putString("basebean", "https://shop.example/mobile/dgAppCarousel.ashx?refType=memberlist&vsid="+sp1.getString("vs_id",""));
                mymemberintent.putExtras(mymemberbundle);
                startActivity(mymemberintent);
                break;
        }
    }


}
