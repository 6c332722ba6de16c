/*
 * Shows a store summary (today's and yesterday's takings and two member counts) above a set of
 * tiles that open member web pages or the SMS and stored-card screens. On view creation
 * finishCreateView calls loadShopData, which posts mRunnable to mHandler and shows or hides two
 * tiles from the menu permission map held by MainActivity.mainActivity. The runnable fills the
 * shared fragmentModel with BaseConfig.Sid and asks fragmentPresenter for shop data. The answer
 * comes back through getShopDataResult, which fills the four text views. Clicks all go through
 * onViewClicked, and the other FragmentContract.View callbacks do nothing here.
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

public class CouponFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {
    /**
     * Shared with mRunnable, which writes the current store id into it before every shop data
     * request.
     */
    FragmentModel fragmentModel = new FragmentModel();
    /**
     * Built with this fragment as its view, so the presenter's results arrive in the callbacks
     * below, such as getShopDataResult.
     */
    FragmentPresenter fragmentPresenter = new FragmentPresenter(this);
    @BindView(R.id.tv_todaymoney)
    TextView tvTodaymoney;
    @BindView(R.id.tv_yesterdaymoney)
    TextView tvYesterdaymoney;
    @BindView(R.id.tv_usercount)
    TextView tvUsercount;
    @BindView(R.id.tv_todayusercount)
    TextView tvTodayusercount;
    @BindView(R.id.ll_mymember)
    LinearLayout llMymember;
    @BindView(R.id.ll_czk)
    RelativeLayout llCzk;
    @BindView(R.id.ll_chongzhi)
    RelativeLayout llChongzhi;
    @BindView(R.id.ll_yingxiao)
    RelativeLayout llYingxiao;
    @BindView(R.id.ll_today_member)
    LinearLayout llTodayMember;
    @BindView(R.id.ll_shengri)
    RelativeLayout llShengri;
    @BindView(R.id.ll_jieri)
    RelativeLayout llJieri;
    @BindView(R.id.ll_duanxin)
    RelativeLayout llDuanxin;
    @BindView(R.id.ll_member_level)
    RelativeLayout llMemberLevel;
    @BindView(R.id.ll_member_list)
    RelativeLayout llMemberList;
    Unbinder unbinder;
    /**
     * Created with the looper of the thread that constructs the fragment; the posted runnable runs
     * there after the current message.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The id must be set and the model handed over before getShopData, so the request uses
            // the Sid current at run time rather than at post time.
            fragmentModel.setVs_id(BaseConfig.Sid);
            fragmentPresenter.setModel(fragmentModel);
            fragmentPresenter.getShopData();
            // Drops any copies of this runnable still queued: if loadShopData posted it twice
            // before it ran, the first run removes the second and only one request goes out.
            mHandler.removeCallbacks(mRunnable);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_coupon;
    }

    @Override
    public void finishCreateView(Bundle state) {
        loadShopData();
    }

    /**
     * Public, so it can be called again to refresh the figures and tile visibility.
     */
    public void loadShopData() {
        mHandler.post(mRunnable);

        // A null or empty map hides both permission-gated tiles.
        Map<String, String> MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();

        // Only the exact string "1" shows the tile; a missing key, "0" or any other value sets it
        // GONE.
        if (MenuAuthMap != null && MenuAuthMap.size() > 0 && "1".equals(MenuAuthMap.get("storedcard"))) {
            llCzk.setVisibility(View.VISIBLE);
        } else {
            llCzk.setVisibility(View.GONE);
        }

        if (MenuAuthMap != null && MenuAuthMap.size() > 0 && "1".equals(MenuAuthMap.get("memberlevel"))) {
            llMemberLevel.setVisibility(View.VISIBLE);
        } else {
            llMemberLevel.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields onto the root view returned by the base class; the unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references; the next onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * Callbacks required by FragmentContract.View that this screen has no use for are left empty,
     * here and below.
     */
    @Override
    public void submitUseCouponResult(int ret_code, String ret_msg, Object data) {

    }

    @Override
    public void getShopDataResult(List<StoreStaticData> list) {
        // Only the first element is read, so the list must hold at least one entry; the money
        // values get a "￥" prefix.
        tvTodaymoney.setText("￥" + list.get(0).getToday_money());
        tvYesterdaymoney.setText("昨日业绩:￥" + list.get(0).getYesterday_money());
        tvUsercount.setText(list.get(0).getTotal_usercount());
        // Called directly with equals, so the presenter must deliver a non-null today_usercount.
        String today_usercount = list.get(0).getToday_usercount();
        if (today_usercount.equals("0")) {
            tvTodayusercount.setText("0");
        } else {
            tvTodayusercount.setText(today_usercount);
        }
    }

    @Override
    public void setGuideList(List<GuideData> list) {

    }

    @Override
    public void getShopReportResult(List<ShopStaticReportData> list) {

    }

    @Override
    public void getShopReportDgResult(List<ShopStaticReportData> list) {

    }

    @Override
    public void getMemberInfoResult(MemberVipData info) {
    }

    @OnClick({R.id.ll_mymember, R.id.ll_chongzhi, R.id.ll_czk, R.id.ll_yingxiao, R.id.ll_today_member, R.id.ll_shengri, R.id.ll_jieri, R.id.ll_duanxin, R.id.ll_member_level, R.id.ll_member_list})
    public void onViewClicked(View view) {
        // Read for every click; where vs_id is missing, getString returns "" and the vsid
        // parameter is sent empty.
        SharedPreferences sp1 = getActivity().getSharedPreferences("logininfo", Context.MODE_PRIVATE);

        switch (view.getId()) {
            case R.id.ll_mymember:
                // 我的会员
                Intent activityIntent = new Intent(getActivity(), WebViewActivity.class);
                Bundle activityBundle = new Bundle();
                // WebViewActivity receives the page address under the "basebean" key; this one
                // adds the logged-in vs_id.
                activityBundle.putString("basebean", "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist&vsid=" + sp1.getString("vs_id", ""));
                activityIntent.putExtras(activityBundle);
                startActivity(activityIntent);

                break;

            case R.id.ll_member_level:
                // 会员等级
                activityIntent = new Intent(getActivity(), WebViewActivity.class);
                activityBundle = new Bundle();
                activityBundle.putString("basebean", "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlevel&vsid=" + sp1.getString("vs_id", ""));
                activityIntent.putExtras(activityBundle);
                startActivity(activityIntent);

                break;

            case R.id.ll_member_list:
                activityIntent = new Intent(getActivity(), WebViewActivity.class);
                activityBundle = new Bundle();
                // Same member list page as ll_mymember but without a vsid parameter.
                activityBundle.putString("basebean", "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist");
                activityIntent.putExtras(activityBundle);
                startActivity(activityIntent);

                break;

            case R.id.ll_chongzhi:
                Intent intent = new Intent(getActivity(), SmsRechargeActivity.class);
                startActivity(intent);


                break;
            case R.id.ll_czk:

                Intent intent2 = new Intent(getActivity(), StoredCardRecharge.class);
                startActivity(intent2);


                break;
            case R.id.ll_yingxiao:
                // commit writes synchronously, so "type" is "platform" in "sendsmsinfo" before
                // SendSmsActivity starts and reads it.
                SharedPreferences sp = getActivity().getSharedPreferences("sendsmsinfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("type", "platform");
                edit.commit();
                Intent intent1 = new Intent(getActivity(), SendSmsActivity.class);
                // An empty smscontent opens the send screen with no prefilled text.
                intent1.putExtra("frompage", "webview");
                intent1.putExtra("smscontent", "");
                startActivity(intent1);

                break;
            case R.id.ll_today_member:
                // 今日新增会员
                Intent intObj = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle= new Bundle();
                // Both sdate and edate are today's date from DateUtil.getTodayStr, so the list is
                // limited to members added today.
                bundle.putString("basebean", "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate=" + DateUtil.getTodayStr() + "&edate=" + DateUtil.getTodayStr()+ "&vsid=" +sp1.getString("vs_id", ""));
                intObj.putExtras(bundle);
                startActivity(intObj);
                break;
            case R.id.ll_jieri:
                // Same "platform" type write as the ll_yingxiao branch, done before the holiday
                // template screen starts.
                SharedPreferences sp2 = getActivity().getSharedPreferences("sendsmsinfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sp2.edit();
                edit2.putString("type", "platform");
                edit2.commit();
                Intent intent3 = new Intent(getActivity(), SmsTemplateJieriActivity.class);

                startActivity(intent3);
                break;
            case R.id.ll_duanxin:
                // 我的短信日志
                Intent intent6 = new Intent(getActivity(), SendSmsLogActivity.class);
                // Opens the SMS log with dwns_id "0" and sendtype "sms".
                intent6.putExtra("dwns_id", "0");
                intent6.putExtra("sendtype", "sms");
                startActivity(intent6);
                break;
            case R.id.ll_shengri:
                // Same "platform" type write, committed before BirthDayMemberActivity starts with
                // frompage "birthday".
                SharedPreferences sp3 = getActivity().getSharedPreferences("sendsmsinfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sp3.edit();
                edit3.putString("type", "platform");
                edit3.commit();
                Intent intent4 = new Intent(getActivity(), BirthDayMemberActivity.class);
                intent4.putExtra("frompage", "birthday");
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void getStoreOrderDataResult(int ret_code, String ret_msg, Object data) {

    }

    @Override
    public void getIndustryShopMallResult(int ret_code, String ret_msg, Object data) {

    }

    @Override
    public void getShopStoreStateResult(int ret_code, String ret_msg, Object data) {

    }

    @Override
    public void SubmitStoreRzPay(int ret_code, String ret_msg, Object data) {

    }

    @Override
    public void getNoticeListResult(List<HelpListData> list) {

    }

    @Override
    public void getStoreConfigResult(List<StoreConfigData> list) {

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
    public void getStoreNameResult(StoreListData sldata) {

    }
}
