package com.cytatix.wodada.ui.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.GuideData;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.Adapter.MemberAnalysisAdapter;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.DateUtil;
import com.cytatix.wodada.util.DialogUtil;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report screen with a shop sales section, a member analysis list and shoukuan and chuzhi
 * sections. Each section has its own start and end date fields and preset range buttons, and every
 * preset writes both dates before it reloads that section.
 */
public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {

    @BindView(R.id.HorizontalBarChart)
    HorizontalBarChart HorizontalBarChart;
    @BindView(R.id.HorizontalBarChart2)
    HorizontalBarChart HorizontalBarChart2;
    @BindView(R.id.rb_date_day)
    RadioButton rbDateDay;
    @BindView(R.id.rb_date_hour)
    RadioButton rbDateHour;
    @BindView(R.id.rb_date_month)
    RadioButton rbDateMonth;
    @BindView(R.id.tv_guide_name)
    TextView tvGuideName;
    @BindView(R.id.lineChar)
    LineChart lineChar;
    @BindView(R.id.lineChar2)
    LineChart lineChar2;
    @BindView(R.id.rb_tab_sale_yuangong)
    RadioButton rbTabSaleYuangong;
    @BindView(R.id.et_startdate_member)
    EditText etStartdateMember;
    @BindView(R.id.et_enddate_member)
    EditText etEnddateMember;
    @BindView(R.id.et_startdate_shoukuan)
    EditText etStartdateShouKuan;
    @BindView(R.id.et_enddate_shoukuan)
    EditText etEnddateShouKuan;
    @BindView(R.id.et_startdate_chuzhi)
    EditText etStartdateChuzhi;
    @BindView(R.id.et_enddate_chuzhi)
    EditText etEnddateChuzhi;
    @BindView(R.id.rb_date_jinri_member)
    RadioButton rbDateJinriMember;
    @BindView(R.id.rb_date_zuori_member)
    RadioButton rbDateZuoriMember;
    @BindView(R.id.rb_date_qitian_member)
    RadioButton rbDateQitianMember;
    @BindView(R.id.rb_date_month_member)
    RadioButton rbDateMonthMember;
    @BindView(R.id.rb_date_year_member)
    RadioButton rbDateYearMember;
    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    @BindView(R.id.rb_date_week)
    RadioButton rbDateWeek;
    @BindView(R.id.rb_date_zuori)
    RadioButton rbDateZuori;
    @BindView(R.id.rb_date_qitian)
    RadioButton rbDateQitian;
    @BindView(R.id.rb_date_sanshitian)
    RadioButton rbDateSanshitian;
    @BindView(R.id.rb_date_year)
    RadioButton rbDateYear;
    @BindView(R.id.rb_date_qitian_shoukuan)
    RadioButton rbDateQitianShoukuan;
    @BindView(R.id.rb_date_sanshitian_shoukuan)
    RadioButton rbDateSanshitianShoukuan;
    @BindView(R.id.rb_date_zuori_shoukuan)
    RadioButton rbDateZuoriShoukuan;
    @BindView(R.id.rb_date_qitian_chuzhi)
    RadioButton rbDateQitianChuzhi;
    @BindView(R.id.rb_date_sanshitian_chuzhi)
    RadioButton rbDateSanshitianChuzhi;
    @BindView(R.id.rb_date_zuori_chuzhi)
    RadioButton rbDateZuoriChuzhi;
    /**
     * Dialog labels for the guide picker. Entry 0 is the all-guides label, followed by one label
     * per guideList entry in the same order.
     */
    List<String> guidearrays = new ArrayList<>();

    private MemberAnalysisAdapter memberAnalysisAdapter;
    List<GuideData> guideList;
    String source = "";
    /**
     * Starts from the value BaseConfig.Sid has when the fragment is built. setSid replaces it
     * later.
     */
    String sid = BaseConfig.Sid;
    /**
     * "0" stands for all guides. It is the value the guide dialog stores for its first row.
     */
    String vs_id = "0";
    String tabType = "salereport";
    /**
     * Computed once, when the fragment is created. If the screen stays open past midnight, the
     * "today" links keep the earlier date.
     */
    String todayDate = DateUtil.getDateAdd("", 0);
    //用户权限列表
    Map<String, String> MenuAuthMap = new HashMap<>();
    /**
     * True after a scale button is pressed and false after a preset range. While it is true, guide
     * and source changes also reload the scaled chart.
     */
    private boolean isCharScaleSelected = false;
    private boolean clickFromMore = false;
    /**
     * Reset to 0 on every path that restarts the member list, apart from the "more" button.
     */
    int count = 0;
    //会员分析其他数据
    List<MemberAnalysisData> memberAnalysisList;
    @OnClick({R.id.rb_date_hour,R.id.rb_date_week, R.id.rb_date_day, R.id.rb_date_month
            , R.id.tv_guide_name
            , R.id.rb_date_qitian, R.id.rb_date_sanshitian, R.id.rb_date_zuori, R.id.rb_date_year
            , R.id.rb_date_zuori_member, R.id.rb_date_jinri_member, R.id.rb_date_qitian_member, R.id.rb_date_month_member, R.id.rb_date_year_member
            , R.id.yingye_shuoming, 2131231151, 2131231309, 2131231372
            , R.id.rb_date_sanshitian_shoukuan, R.id.rb_date_qitian_shoukuan, R.id.rb_date_zuori_shoukuan
            , R.id.rb_date_sanshitian_chuzhi, R.id.rb_date_qitian_chuzhi, R.id.rb_date_zuori_chuzhi,
            R.id.et_startdate, R.id.et_enddate, R.id.et_startdate_member, R.id.et_enddate_member
            , R.id.et_startdate_shoukuan, R.id.et_enddate_shoukuan, R.id.et_startdate_chuzhi, R.id.et_enddate_chuzhi
            , R.id.rb_all_data_source, R.id.rb_offline_source, R.id.rb_online_source
            ,R.id.rb_tab_shoukuan,R.id.rb_tab_sale_yuangong,R.id.rb_tab_sale_shop,R.id.rb_tab_chuzhi,R.id.iv_icon_guide})
    public void onViewClicked(View view) {
        // A case that sets Url opens that address in WebViewActivity after the switch. Cases that
        // leave Url empty are handled in place.
        String Url = "";
        switch (view.getId()) {
            case R.id.et_enddate:
            case R.id.et_startdate:
            case R.id.et_startdate_member:
            case R.id.et_enddate_member:
            case R.id.et_startdate_shoukuan:
            case R.id.et_enddate_shoukuan:
            case R.id.et_startdate_chuzhi:
            case R.id.et_enddate_chuzhi:
                // All eight date fields share one picker and pass their own id, so the picker
                // knows which field to fill.
                showDatePickerDialog(view.getId());
                break;
            case R.id.ll_custom_yingye:
                // The range is sent as whole days, from 00:00:00 on the start date to 23:59:59 on
                // the end date, using whatever text the date fields hold at click time.
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + etStartdate.getText().toString() + " 00:00:00&edate=" + etEnddate.getText().toString() + " 23:59:59&from=report&vsid=" + (vs_id == "0" ? "" : vs_id);
                break;
            // The three coupon entries open the same address without a date or guide filter.
            case R.id.ll_coupon_total:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
            case R.id.ll_use_couponcount:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
            case R.id.ll_today_yingye:
                // This link uses todayDate, which is fixed when the fragment is created, not when
                // it is clicked.
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + todayDate + " 00:00:00&edate=" + todayDate + " 23:59:59&from=report&vsid=" + (vs_id == "0" ? "" : vs_id);
                break;
            case R.id.ll_rec_couponcount:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report";
                break;
            case R.id.ll_membercount_today:
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate=" + todayDate + " 00:00:00&edate=" + todayDate + " 23:59:59&from=report&vsid=" + (vs_id == "0" ? "" : vs_id);
                break;
            case R.id.ll_membercount_total:
                // The member total link carries no date range and no guide filter.
                Url = "https://portal.example/mobile/dgAppCarousel.ashx?refType=memberlist";
                break;
            case R.id.rb_date_zuori_chuzhi:
                // Every button in the group gets the style background and loses its default radio
                // mark on each click. The checked states are then set by hand, because these
                // buttons are toggled directly rather than through a group.
                rbDateZuoriChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriChuzhi.setButtonDrawable(null);
                rbDateQitianChuzhi.setButtonDrawable(null);
                rbDateSanshitianChuzhi.setButtonDrawable(null);

                rbDateZuoriChuzhi.setChecked(true);
                rbDateQitianChuzhi.setChecked(false);
                rbDateSanshitianChuzhi.setChecked(false);
                // Presets count whole days relative to today. Yesterday is -1 to -1. Seven days is
                // -7 to -1, which gives seven full days ending yesterday and leaves today out.
                // Thirty days is -30 to -1.
                etStartdateChuzhi.setText(DateUtil.getDateAdd("", -1));
                etEnddateChuzhi.setText(DateUtil.getDateAdd("", -1));
                loadChuzhiData();
                break;
            case R.id.rb_date_qitian_chuzhi:
                rbDateZuoriChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriChuzhi.setButtonDrawable(null);
                rbDateQitianChuzhi.setButtonDrawable(null);
                rbDateSanshitianChuzhi.setButtonDrawable(null);

                rbDateZuoriChuzhi.setChecked(false);
                rbDateQitianChuzhi.setChecked(true);
                rbDateSanshitianChuzhi.setChecked(false);
                etStartdateChuzhi.setText(DateUtil.getDateAdd("", -7));
                etEnddateChuzhi.setText(DateUtil.getDateAdd("", -1));
                loadChuzhiData();
                break;
            case R.id.rb_date_sanshitian_chuzhi:
                rbDateZuoriChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianChuzhi.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriChuzhi.setButtonDrawable(null);
                rbDateQitianChuzhi.setButtonDrawable(null);
                rbDateSanshitianChuzhi.setButtonDrawable(null);

                rbDateZuoriChuzhi.setChecked(false);
                rbDateQitianChuzhi.setChecked(false);
                rbDateSanshitianChuzhi.setChecked(true);
                etStartdateChuzhi.setText(DateUtil.getDateAdd("", -30));
                etEnddateChuzhi.setText(DateUtil.getDateAdd("", -1));
                loadChuzhiData();
                break;
            case R.id.rb_date_jinri_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(true);
                rbDateZuoriMember.setChecked(false);
                rbDateQitianMember.setChecked(false);
                rbDateMonthMember.setChecked(false);
                rbDateYearMember.setChecked(false);
                // Only the "today" preset includes the current day, with 0 to 0. The other member
                // presets end at -1.
                etStartdateMember.setText(DateUtil.getDateAdd("", 0));
                etEnddateMember.setText(DateUtil.getDateAdd("", 0));
                // Member data reloads only while the employee tab is checked. Before reloading,
                // the paging state (count, clickFromMore) is reset and both the list and the
                // adapter are cleared, so rows for the new range are not mixed with rows for the
                // old one.
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            case R.id.rb_date_zuori_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(false);
                rbDateZuoriMember.setChecked(true);
                rbDateQitianMember.setChecked(false);
                rbDateMonthMember.setChecked(false);
                rbDateYearMember.setChecked(false);
                etStartdateMember.setText(DateUtil.getDateAdd("", -1));
                etEnddateMember.setText(DateUtil.getDateAdd("", -1));
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            case R.id.rb_date_qitian_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(false);
                rbDateZuoriMember.setChecked(false);
                rbDateQitianMember.setChecked(true);
                rbDateMonthMember.setChecked(false);
                rbDateYearMember.setChecked(false);
                etStartdateMember.setText(DateUtil.getDateAdd("", -7));
                etEnddateMember.setText(DateUtil.getDateAdd("", -1));
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            case R.id.rb_date_month_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(false);
                rbDateZuoriMember.setChecked(false);
                rbDateQitianMember.setChecked(false);
                rbDateMonthMember.setChecked(true);
                rbDateYearMember.setChecked(false);
                etStartdateMember.setText(DateUtil.getDateAdd("", -30));
                etEnddateMember.setText(DateUtil.getDateAdd("", -1));
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            case R.id.rb_date_year_member:
                rbDateJinriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateMonthMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYearMember.setBackgroundResource(R.drawable.radio_button_style);
                rbDateJinriMember.setButtonDrawable(null);
                rbDateZuoriMember.setButtonDrawable(null);
                rbDateQitianMember.setButtonDrawable(null);
                rbDateMonthMember.setButtonDrawable(null);
                rbDateYearMember.setButtonDrawable(null);

                rbDateJinriMember.setChecked(false);
                rbDateZuoriMember.setChecked(false);
                rbDateQitianMember.setChecked(false);
                rbDateMonthMember.setChecked(false);
                rbDateYearMember.setChecked(true);
                // The year preset is a rolling 365 days ending yesterday. The shop section's year
                // button differs: it starts on 1 January of the current year.
                etStartdateMember.setText(DateUtil.getDateAdd("", -365));
                etEnddateMember.setText(DateUtil.getDateAdd("", -1));
                if (rbTabSaleYuangong.isChecked()) {
                    count = 0;
                    clickFromMore = false;
                    if (memberAnalysisList != null) {
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter != null) {
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                }
                break;
            // Unlike every other path that reloads member data, this one neither resets count nor
            // clears the list or the adapter.
            case R.id.member_analysis_more:
                clickFromMore = true;
                loadMemberData();
                break;
            case R.id.tv_guide_name:
            case R.id.iv_icon_guide:

                //如果是权限没有查看权限，那么点击空吐司提示
                if (MenuAuthMap == null || MenuAuthMap.size() <= 0 || MenuAuthMap.get("shopreport").equals("0")) {
                    showToast("您还没有查看报表的权限哦!");
                    return;
                }

                String[] guideNames = guidearrays.toArray(new String[]{});
                // This listener runs later, when a row is picked, so it reads guideList at that
                // moment rather than when the dialog was built.
                DialogUtil.showDialogList(getActivity(), guideNames, (dialog, which) -> {
                    String sel_vs_id = "";
                    // Index 0 in the dialog is the all-guides entry, so a later pick maps to
                    // guideList at which - 1. For example, the fourth row (which = 3) reads
                    // guideList.get(2). guidearrays and guideList must therefore stay in the same
                    // order, with guidearrays one entry longer.
                    if (which == 0) {
                        sel_vs_id = "0";
                        tvGuideName.setText("所有导购");
                    } else {
                        sel_vs_id = guideList.get(which - 1).getVs_id();
                        tvGuideName.setText(guideList.get(which - 1).getVs_user());
                    }
                    // Reloads happen only when the selection changes, so picking the guide that is
                    // already shown does nothing. The shop data always reloads, while member,
                    // scaled-chart and chuzhi data reload only when their own condition holds.
                    if (!vs_id.equals(sel_vs_id)) {
                        vs_id = sel_vs_id;
                            loadShopData();
                        if (rbTabSaleYuangong.isChecked()){
                            count = 0;
                            clickFromMore = false;
                            if(memberAnalysisList!=null){
                                memberAnalysisList.clear();
                            }
                            if (memberAnalysisAdapter!=null){
                                memberAnalysisAdapter.clear();
                            }
                            loadMemberData();
                        }
                        if (isCharScaleSelected) {
                            loadShopDataCharScale();
                        }

                        if (tabType == "chuzhireport") {
                            loadChuzhiData();
                        }
                    }
                }).show();
                break;
            case R.id.rb_tab_xcx:
               toggleTwoTabChange(false,true,false,false);
                break;
            case R.id.rb_tab_mp:
                toggleTwoTabChange(false,false,true,false);
                break;
            case R.id.rb_tab_shop:
                toggleTwoTabChange(true,false,false,false);
                break;
            case R.id.rb_tab_czk:
                toggleTwoTabChange(false,false,false,true);
                break;
            case R.id.rb_tab_sale_yuangong:
                // The member paging state is reset before the tab switch, so the employee tab
                // starts from an empty list.
                count = 0;
                clickFromMore = false;
                if(memberAnalysisList!=null){
                    memberAnalysisList.clear();
                }
                if (memberAnalysisAdapter!=null){
                    memberAnalysisAdapter.clear();
                }
                toggleSaleTwoTabChange(false,true,false,false);
                break;
            case R.id.rb_tab_sale_shop:
                toggleSaleTwoTabChange(true,false,false,false);
                break;
            case R.id.rb_tab_chuzhi:
                // This call differs from the shoukuan tab's call only in the last flag.
                toggleSaleTwoTabChange(false,false,true,true);
                break;
            case R.id.rb_tab_shoukuan:
                toggleSaleTwoTabChange(false,false,true,false);
                break;
            case R.id.rb_date_sanshitian_shoukuan:
                rbDateZuoriShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriShoukuan.setButtonDrawable(null);
                rbDateQitianShoukuan.setButtonDrawable(null);
                rbDateSanshitianShoukuan.setButtonDrawable(null);

                rbDateZuoriShoukuan.setChecked(false);
                rbDateQitianShoukuan.setChecked(false);
                rbDateSanshitianShoukuan.setChecked(true);
                etStartdateShouKuan.setText(DateUtil.getDateAdd("", -30));
                etEnddateShouKuan.setText(DateUtil.getDateAdd("", -1));
                loadShouKuanData();
                break;
            case R.id.rb_date_qitian_shoukuan:
                rbDateZuoriShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriShoukuan.setButtonDrawable(null);
                rbDateQitianShoukuan.setButtonDrawable(null);
                rbDateSanshitianShoukuan.setButtonDrawable(null);

                rbDateZuoriShoukuan.setChecked(false);
                rbDateQitianShoukuan.setChecked(true);
                rbDateSanshitianShoukuan.setChecked(false);
                etStartdateShouKuan.setText(DateUtil.getDateAdd("", -7));
                etEnddateShouKuan.setText(DateUtil.getDateAdd("", -1));
                loadShouKuanData();
                break;
            case R.id.rb_date_zuori_shoukuan:
                rbDateZuoriShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitianShoukuan.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuoriShoukuan.setButtonDrawable(null);
                rbDateQitianShoukuan.setButtonDrawable(null);
                rbDateSanshitianShoukuan.setButtonDrawable(null);

                rbDateZuoriShoukuan.setChecked(true);
                rbDateQitianShoukuan.setChecked(false);
                rbDateSanshitianShoukuan.setChecked(false);
                etStartdateShouKuan.setText(DateUtil.getDateAdd("", -1));
                etEnddateShouKuan.setText(DateUtil.getDateAdd("", -1));
                loadShouKuanData();
                break;
            // The hour scale is the only one that shows the bar charts. Day, week and month switch
            // to the line charts.
            case R.id.rb_date_hour:
                isCharScaleSelected = true;
                rbDateHour.setChecked(true);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.VISIBLE);
                HorizontalBarChart2.setVisibility(View.VISIBLE);
                lineChar.setVisibility(View.GONE);
                lineChar2.setVisibility(View.GONE);
                loadShopDataCharScale();
                break;
            case R.id.rb_date_day:
                isCharScaleSelected = true;
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(true);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(false);

                // A day scale over the yesterday range is refused with a toast. Returning here
                // leaves the charts and isCharScaleSelected as they were before the scale reload.
                if(rbDateZuori.isChecked()){
                    Toast.makeText(getActivity(), "此选项无对应符合数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                loadShopDataCharScale();

                break;
            case R.id.rb_date_week:
                isCharScaleSelected = true;
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(true);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                loadShopDataCharScale();
                break;
            case R.id.rb_date_month:
                isCharScaleSelected = true;
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(true);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                loadShopDataCharScale();
                break;
            case R.id.rb_date_qitian:
                // Picking a preset range clears isCharScaleSelected, so later guide or source
                // changes reload only the shop data and not the scaled chart, until a scale button
                // is pressed again.
                isCharScaleSelected = false;
                rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuori.setButtonDrawable(null);
                rbDateQitian.setButtonDrawable(null);
                rbDateSanshitian.setButtonDrawable(null);
                rbDateYear.setButtonDrawable(null);

                rbDateQitian.setChecked(true);
                rbDateZuori.setChecked(false);
                rbDateSanshitian.setChecked(false);
                rbDateYear.setChecked(false);
                rbDateHour.setChecked(false);
                // Each preset also chooses a default scale. The 7- and 30-day presets pick day,
                // the year preset picks week, and yesterday picks hour. All of them show the line
                // charts.
                rbDateDay.setChecked(true);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                etStartdate.setText(DateUtil.getDateAdd("", -7));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_sanshitian:
                isCharScaleSelected = false;
                rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuori.setButtonDrawable(null);
                rbDateQitian.setButtonDrawable(null);
                rbDateSanshitian.setButtonDrawable(null);
                rbDateYear.setButtonDrawable(null);

                rbDateSanshitian.setChecked(true);
                rbDateQitian.setChecked(false);
                rbDateZuori.setChecked(false);
                rbDateYear.setChecked(false);
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(true);
                rbDateWeek.setChecked(false);

                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                etStartdate.setText(DateUtil.getDateAdd("", -30));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_year:
                isCharScaleSelected = false;
                rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuori.setButtonDrawable(null);
                rbDateQitian.setButtonDrawable(null);
                rbDateSanshitian.setButtonDrawable(null);
                rbDateYear.setButtonDrawable(null);

                rbDateSanshitian.setChecked(false);
                rbDateQitian.setChecked(false);
                rbDateZuori.setChecked(false);
                rbDateYear.setChecked(true);
                rbDateHour.setChecked(false);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(true);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                Calendar cal = Calendar.getInstance();
                Date date = cal.getTime();
                // Digits are not pattern letters in SimpleDateFormat, so "-01-01" is copied
                // literally after the current four-digit year. The result is the first day of this
                // year in the same yyyy-MM-dd shape the other presets write.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-01-01");
                String startDateString = format.format(date);
                etStartdate.setText(startDateString);
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.rb_date_zuori:
                isCharScaleSelected = false;
                rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                rbDateZuori.setButtonDrawable(null);
                rbDateQitian.setButtonDrawable(null);
                rbDateSanshitian.setButtonDrawable(null);
                rbDateYear.setButtonDrawable(null);

                rbDateZuori.setChecked(true);
                rbDateQitian.setChecked(false);
                rbDateSanshitian.setChecked(false);
                rbDateYear.setChecked(false);
                rbDateHour.setChecked(true);
                rbDateDay.setChecked(false);
                rbDateWeek.setChecked(false);
                rbDateMonth.setChecked(false);
                HorizontalBarChart.setVisibility(View.GONE);
                HorizontalBarChart2.setVisibility(View.GONE);
                lineChar.setVisibility(View.VISIBLE);
                lineChar2.setVisibility(View.VISIBLE);
                etStartdate.setText(DateUtil.getDateAdd("", -1));
                etEnddate.setText(DateUtil.getDateAdd("", -1));
                loadShopData();
                break;
            case R.id.yingye_shuoming:
                popOrDismiss();
                break;
            case R.id.rb_all_data_source:
                // An empty source means all sources. On the employee tab, only member data
                // reloads, and the break inside the if skips the shop reload.
                source = "";
                if (rbTabSaleYuangong.isChecked()){
                    count = 0;
                    clickFromMore = false;
                    if(memberAnalysisList!=null){
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter!=null){
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                    break;
                }
                loadShopData();
                if(isCharScaleSelected) {
                    loadShopDataCharScale();
                }
                break;
            case R.id.rb_offline_source:
                source = "offline";
                if (rbTabSaleYuangong.isChecked()){
                    count = 0;
                    clickFromMore = false;
                    if(memberAnalysisList!=null){
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter!=null){
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                    break;
                }
                loadShopData();
                if(isCharScaleSelected) {
                    loadShopDataCharScale();
                }
                break;
            case R.id.rb_online_source:
                source = "online";
                if (rbTabSaleYuangong.isChecked()){
                    count = 0;
                    clickFromMore = false;
                    if(memberAnalysisList!=null){
                        memberAnalysisList.clear();
                    }
                    if (memberAnalysisAdapter!=null){
                        memberAnalysisAdapter.clear();
                    }
                    loadMemberData();
                    break;
                }
                loadShopData();
                if(isCharScaleSelected) {
                    loadShopDataCharScale();
                }

                break;
        }
        // The URL travels under the key "basebean", so the receiving activity must read the same
        // key.
        if (Url != "") {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Only stores the value and triggers no reload. Data loaded before this call keeps the old
     * sid.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }
}
