/*
 * Binds the views of a sales-report screen to fields of a ReportSalasFragment and routes their
 * clicks to it. The constructor looks up each view by id under a given root view, casts it to the
 * declared type and stores it in the matching target field. For views that take clicks, it also
 * keeps its own reference and attaches a debounced listener that forwards the click to
 * target.onViewClicked. unbind() reverses this: it clears every target field, detaches each stored
 * listener, and refuses a second call. Call unbind() exactly once, after the constructor has
 * finished.
 */
package com.cytatix.wodada.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;
import com.cytatix.wodada.widget.MyScrollView;
import com.cytatix.wodada.widget.custom.RoundProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * Implements Butterknife's Unbinder, so the owner keeps this object from binding time and calls
 * unbind() once when the bound view hierarchy is no longer used.
 */
public class ReportSalasFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and a null value is how a second unbind()
   * call is detected and rejected.
   */
  private ReportSalasFragment target;

  /**
   * This field and the other View fields below each hold one view that got a click listener in the
   * constructor. They exist only so unbind() can detach those listeners later. The numeric names
   * are used as they stand, and each is paired with one lookup below: this one is set at the
   * rb_date_zuori binding.
   */
  private View view2131231498;

  private View view2131231488;

  private View view2131231492;

  private View view2131231496;

  private View view2131231484;

  private View view2131231483;

  private View view2131231495;

  private View view2131231486;

  /**
   * Set at the et_startdate binding. That EditText is clicked rather than only read, so its
   * listener must also be detached on unbind.
   */
  private View view2131230941;

  private View view2131230918;

  private View view2131231480;

  private View view2131231509;

  private View view2131231508;

  private View view2131231794;

  private View view2131231056;

  private View view2131231996;

  private View view2131231517;

  private View view2131231518;

  private View view2131231520;

  private View view2131231514;

  private View view2131230921;

  private View view2131230944;

  private View view2131230920;

  private View view2131230943;

  private View view2131231494;

  private View view2131231491;

  private View view2131231501;

  private View view2131231485;

  private View view2131231500;

  private View view2131231490;

  private View view2131231487;

  private View view2131231497;

  private View view2131231499;

  private View view2131231489;

  private View view2131231493;

  private View view2131230942;

  private View view2131230919;

  /**
   * Set at the member_analysis_more binding, which is the only Button among the clickable views.
   */
  private View view2131231372;

  private View view2131231309;

  private View view2131231151;

  /**
   * Must run on the main thread because it reads and modifies views. source is the root whose
   * subtree is searched for every id. A missing id or a view of the wrong class throws
   * IllegalStateException. The caller then never receives a binding, so unbind() can only ever run
   * on a fully built instance.
   */
  @UiThread
  public ReportSalasFragment_ViewBinding(final ReportSalasFragment target, View source) {
    // Stored first so unbind() can later reach every field assigned below. The anonymous listeners
    // do not read this field; they capture the constructor parameter.
    this.target = target;

    // One local is reused for every clickable view. It holds the uncast View just long enough to
    // attach the listener and copy it into that view's own field.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text only names
    // the field in the exception message if the id is absent or the class does not match.
    target.rgYingYeThisYear = Utils.findRequiredViewAsType(source, R.id.rg_yingye_this_year, "field 'rgYingYeThisYear'", RadioGroup.class);
    target.llYearYingye = Utils.findRequiredViewAsType(source, R.id.ll_year_yingye, "field 'llYearYingye'", LinearLayout.class);
    target.llTotalYingye = Utils.findRequiredViewAsType(source, R.id.ll_total_yingye, "field 'llTotalYingye'", LinearLayout.class);
    target.rgDateRange = Utils.findRequiredViewAsType(source, R.id.rg_date_range, "field 'rgDateRange'", RadioGroup.class);
    // Clickable views take two steps instead of one: findRequiredView returns the plain View for
    // the listener, then castView checks and narrows the type for the target field. Both calls use
    // the same id.
    view = Utils.findRequiredView(source, R.id.rb_date_zuori, "field 'rbDateZuori' and method 'onViewClicked'");
    target.rbDateZuori = Utils.castView(view, R.id.rb_date_zuori, "field 'rbDateZuori'", RadioButton.class);
    // Kept in this binding's own field because unbind() runs after the target's field has been
    // nulled and still needs this view to remove its listener.
    view2131231498 = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a quick double tap reaches the fragment only once. The listener
    // captures the final constructor parameter target, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class forwards to this single method with itself as p0. The
        // fragment must therefore tell the clicks apart by which view it receives.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen sequence as above, this time for rb_date_qitian. Only the
    // id, the target field and the holding field change between these blocks.
    view = Utils.findRequiredView(source, R.id.rb_date_qitian, "field 'rbDateQitian' and method 'onViewClicked'");
    target.rbDateQitian = Utils.castView(view, R.id.rb_date_qitian, "field 'rbDateQitian'", RadioButton.class);
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_sanshitian, "field 'rbDateSanshitian' and method 'onViewClicked'");
    target.rbDateSanshitian = Utils.castView(view, R.id.rb_date_sanshitian, "field 'rbDateSanshitian'", RadioButton.class);
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rb_date_year is the last of the four buttons bound right after rg_date_range. Their clicks
    // are handled one by one, and the group itself gets no listener here.
    view = Utils.findRequiredView(source, R.id.rb_date_year, "field 'rbDateYear' and method 'onViewClicked'");
    target.rbDateYear = Utils.castView(view, R.id.rb_date_year, "field 'rbDateYear'", RadioButton.class);
    view2131231496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named rbCharScale but is typed and cast as a RadioGroup and bound from
    // rg_char_scale. Code treating it as a RadioButton would not compile against this binding.
    target.rbCharScale = Utils.findRequiredViewAsType(source, R.id.rg_char_scale, "field 'rbCharScale'", RadioGroup.class);
    // Begins the run of hour, day, week and month buttons that follows rg_char_scale. Each gets
    // its own forwarding listener, and none of them is linked to the group here.
    view = Utils.findRequiredView(source, R.id.rb_date_hour, "field 'rbDateHour' and method 'onViewClicked'");
    target.rbDateHour = Utils.castView(view, R.id.rb_date_hour, "field 'rbDateHour'", RadioButton.class);
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_day, "field 'rbDateDay' and method 'onViewClicked'");
    target.rbDateDay = Utils.castView(view, R.id.rb_date_day, "field 'rbDateDay'", RadioButton.class);
    view2131231483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_week, "field 'rbDateWeek' and method 'onViewClicked'");
    target.rbDateWeek = Utils.castView(view, R.id.rb_date_week, "field 'rbDateWeek'", RadioButton.class);
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rb_date_month is the last button of that run, and its holding field is the one unbind()
    // clears eighth.
    view = Utils.findRequiredView(source, R.id.rb_date_month, "field 'rbDateMonth' and method 'onViewClicked'");
    target.rbDateMonth = Utils.castView(view, R.id.rb_date_month, "field 'rbDateMonth'", RadioButton.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds a text view and then the two primary MPAndroidChart LineChart views. Only the
    // references are set here; no data, axis or style is applied.
    target.tvUpdatetip = Utils.findRequiredViewAsType(source, R.id.tv_updatetip, "field 'tvUpdatetip'", TextView.class);
    target.lineChar = Utils.findRequiredViewAsType(source, R.id.lineChar, "field 'lineChar'", LineChart.class);
    target.lineChar2 = Utils.findRequiredViewAsType(source, R.id.lineChar2, "field 'lineChar2'", LineChart.class);
    target.llSaledata = Utils.findRequiredViewAsType(source, R.id.ll_saledata, "field 'llSaledata'", LinearLayout.class);
    target.llCharScale = Utils.findRequiredViewAsType(source, R.id.ll_char_scale, "field 'llCharScale'", LinearLayout.class);
    // A tap on this EditText goes to onViewClicked. Whether the first tap on a focusable EditText
    // reaches a click listener depends on its focus settings in the layout, which this code does
    // not change.
    view = Utils.findRequiredView(source, R.id.et_startdate, "field 'etStartdate' and method 'onViewClicked'");
    target.etStartdate = Utils.castView(view, R.id.et_startdate, "field 'etStartdate'", EditText.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the end-date partner of the EditText above, with an identical listener.
    view = Utils.findRequiredView(source, R.id.et_enddate, "field 'etEnddate' and method 'onViewClicked'");
    target.etEnddate = Utils.castView(view, R.id.et_enddate, "field 'etEnddate'", EditText.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from its id data_source, so search by the id when matching this field
    // to the layout.
    target.tvdataSource = Utils.findRequiredViewAsType(source, R.id.data_source, "field 'tvdataSource'", TextView.class);
    target.rgDataSource = Utils.findRequiredViewAsType(source, R.id.rg_data_source, "field 'rgDataSource'", RadioGroup.class);
    // The three data-source buttons each take clicks, while rg_data_source above is bound without
    // a listener.
    view = Utils.findRequiredView(source, R.id.rb_all_data_source, "field 'rbAllDataSource' and method 'onViewClicked'");
    target.rbAllDataSource = Utils.castView(view, R.id.rb_all_data_source, "field 'rbAllDataSource'", RadioButton.class);
    view2131231480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field dataOnlineSource is bound from rb_online_source, and dataOfflineSource below from
    // rb_offline_source. The field and id names do not share a prefix.
    view = Utils.findRequiredView(source, R.id.rb_online_source, "field 'dataOnlineSource' and method 'onViewClicked'");
    target.dataOnlineSource = Utils.castView(view, R.id.rb_online_source, "field 'dataOnlineSource'", RadioButton.class);
    view2131231509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_offline_source, "field 'dataOfflineSource' and method 'onViewClicked'");
    target.dataOfflineSource = Utils.castView(view, R.id.rb_offline_source, "field 'dataOfflineSource'", RadioButton.class);
    view2131231508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView that receives clicks, so it is looked up uncast first like the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_guide_name, "field 'tvGuideName' and method 'onViewClicked'");
    target.tvGuideName = Utils.castView(view, R.id.tv_guide_name, "field 'tvGuideName'", TextView.class);
    view2131231794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds only the RecyclerView reference. No adapter or layout manager is attached here, so
    // anything shown in it must be set up by the fragment.
    target.rvDataDetailSaleRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_sale_recycler, "field 'rvDataDetailSaleRecycler'", RecyclerView.class);
    target.llDataDetailSale = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_sale, "field 'llDataDetailSale'", LinearLayout.class);
    // An ImageView that takes clicks, forwarded the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.iv_icon_guide, "field 'ivIconGuide' and method 'onViewClicked'");
    target.ivIconGuide = Utils.castView(view, R.id.iv_icon_guide, "field 'ivIconGuide'", ImageView.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGkDefault = Utils.findRequiredViewAsType(source, R.id.ll_gk_default, "field 'llGkDefault'", LinearLayout.class);
    target.tvGkTitle = Utils.findRequiredViewAsType(source, R.id.tv_gk_title, "field 'tvGkTitle'", TextView.class);
    // Bound from yingye_shuoming into the field ivYingye_shuoming, an ImageView that takes clicks.
    view = Utils.findRequiredView(source, R.id.yingye_shuoming, "field 'ivYingye_shuoming' and method 'onViewClicked'");
    target.ivYingye_shuoming = Utils.castView(view, R.id.yingye_shuoming, "field 'ivYingye_shuoming'", ImageView.class);
    view2131231996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds two views as the project's RoundProgressBar and one as MyScrollView. The cast fails at
    // binding time if the layout declares any other class for these ids.
    target.pbDacheng = Utils.findRequiredViewAsType(source, R.id.pb_dacheng, "field 'pbDacheng'", RoundProgressBar.class);
    target.customPbDacheng = Utils.findRequiredViewAsType(source, R.id.custom_pb_dacheng, "field 'customPbDacheng'", RoundProgressBar.class);
    target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", MyScrollView.class);
    // The four tab buttons bound next (sale shop, sale yuangong, shoukuan, chuzhi) all forward to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_tab_sale_shop, "field 'rbTabSaleShop' and method 'onViewClicked'");
    target.rbTabSaleShop = Utils.castView(view, R.id.rb_tab_sale_shop, "field 'rbTabSaleShop'", RadioButton.class);
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_sale_yuangong, "field 'rbTabSaleYuangong' and method 'onViewClicked'");
    target.rbTabSaleYuangong = Utils.castView(view, R.id.rb_tab_sale_yuangong, "field 'rbTabSaleYuangong'", RadioButton.class);
    view2131231518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_shoukuan, "field 'rbTabShoukuan' and method 'onViewClicked'");
    target.rbTabShoukuan = Utils.castView(view, R.id.rb_tab_shoukuan, "field 'rbTabShoukuan'", RadioButton.class);
    view2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_chuzhi, "field 'rbTabChuzhi' and method 'onViewClicked'");
    target.rbTabChuzhi = Utils.castView(view, R.id.rb_tab_chuzhi, "field 'rbTabChuzhi'", RadioButton.class);
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the container and the text views of the shoukuan tab without listeners; these views
    // are only assigned.
    target.llTwoTabSale = Utils.findRequiredViewAsType(source, R.id.ll_two_tab_sale, "field 'llTwoTabSale'", LinearLayout.class);
    target.tvTabShoukuanWeixin = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_weixin, "field 'tvTabShoukuanWeixin'", TextView.class);
    target.tvTabShoukuanAlipay = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_alipay, "field 'tvTabShoukuanAlipay'", TextView.class);
    target.tvTabShoukuanXianjin = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_xianjin, "field 'tvTabShoukuanXianjin'", TextView.class);
    target.tvTabShoukuanShuaka = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_shuaka, "field 'tvTabShoukuanShuaka'", TextView.class);
    target.tvTabShoukuanKaquan = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_kaquan, "field 'tvTabShoukuanKaquan'", TextView.class);
    target.tvTabShoukuanChuzhika = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_chuzhika, "field 'tvTabShoukuanChuzhika'", TextView.class);
    target.llStaticShoukuan = Utils.findRequiredViewAsType(source, R.id.ll_static_shoukuan, "field 'llStaticShoukuan'", LinearLayout.class);
    target.llDataDetailShoukuan = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_shoukuan, "field 'llDataDetailShoukuan'", LinearLayout.class);
    // Binds a RecyclerView and an MPAndroidChart LineChart as plain references, like the other
    // charts and lists.
    target.shoukuanRecycleView = Utils.findRequiredViewAsType(source, R.id.shoukuan_recycleview, "field 'shoukuanRecycleView'", RecyclerView.class);
    target.lineCharShoukuan = Utils.findRequiredViewAsType(source, R.id.lineChar_shoukuan, "field 'lineCharShoukuan'", LineChart.class);
    // The end-date field is bound before its start-date partner here. Lookups are independent, so
    // the order only changes which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.et_enddate_shoukuan, "field 'etEnddateShouKuan' and method 'onViewClicked'");
    target.etEnddateShouKuan = Utils.castView(view, R.id.et_enddate_shoukuan, "field 'etEnddateShouKuan'", EditText.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_startdate_shoukuan, "field 'etStartdateShouKuan' and method 'onViewClicked'");
    target.etStartdateShouKuan = Utils.castView(view, R.id.et_startdate_shoukuan, "field 'etStartdateShouKuan'", EditText.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member date pair is bound in the middle of the shoukuan views. Its EditTexts also
    // forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_enddate_member, "field 'etEnddateMember' and method 'onViewClicked'");
    target.etEnddateMember = Utils.castView(view, R.id.et_enddate_member, "field 'etEnddateMember'", EditText.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_startdate_member, "field 'etStartdateMember' and method 'onViewClicked'");
    target.etStartdateMember = Utils.castView(view, R.id.et_startdate_member, "field 'etStartdateMember'", EditText.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field spelling tvUpdatetipShoukan differs from its id tv_updatetip_shoukuan. Keep both
    // as they are when editing.
    target.tvUpdatetipShoukan = Utils.findRequiredViewAsType(source, R.id.tv_updatetip_shoukuan, "field 'tvUpdatetipShoukan'", TextView.class);
    // The three shoukuan range buttons bound next each get their own listener and holding field.
    view = Utils.findRequiredView(source, R.id.rb_date_sanshitian_shoukuan, "field 'rbDateSanshitianShoukuan' and method 'onViewClicked'");
    target.rbDateSanshitianShoukuan = Utils.castView(view, R.id.rb_date_sanshitian_shoukuan, "field 'rbDateSanshitianShoukuan'", RadioButton.class);
    view2131231494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_qitian_shoukuan, "field 'rbDateQitianShoukuan' and method 'onViewClicked'");
    target.rbDateQitianShoukuan = Utils.castView(view, R.id.rb_date_qitian_shoukuan, "field 'rbDateQitianShoukuan'", RadioButton.class);
    view2131231491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_zuori_shoukuan, "field 'rbDateZuoriShoukuan' and method 'onViewClicked'");
    target.rbDateZuoriShoukuan = Utils.castView(view, R.id.rb_date_zuori_shoukuan, "field 'rbDateZuoriShoukuan'", RadioButton.class);
    view2131231501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds four text views of the shoukuan and chuzhi tabs as plain references.
    target.tvTabShoukuanHeji = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_heji, "field 'tvTabShoukuanHeji'", TextView.class);
    target.tvTabShoukuanInter = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_inter, "field 'tvTabShoukuanInter'", TextView.class);
    target.tvTabChuzhiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tab_chuzhi_money, "field 'tvTabChuzhiMoney'", TextView.class);
    target.tvTabChuzhiBishu = Utils.findRequiredViewAsType(source, R.id.tv_tab_chuzhi_bishu, "field 'tvTabChuzhiBishu'", TextView.class);
    // Starts the five member range buttons (jinri, zuori, qitian, month, year). Each forwards to
    // onViewClicked and has its own holding field for unbind().
    view = Utils.findRequiredView(source, R.id.rb_date_jinri_member, "field 'rbDateJinriMember' and method 'onViewClicked'");
    target.rbDateJinriMember = Utils.castView(view, R.id.rb_date_jinri_member, "field 'rbDateJinriMember'", RadioButton.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_zuori_member, "field 'rbDateZuoriMember' and method 'onViewClicked'");
    target.rbDateZuoriMember = Utils.castView(view, R.id.rb_date_zuori_member, "field 'rbDateZuoriMember'", RadioButton.class);
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_qitian_member, "field 'rbDateQitianMember' and method 'onViewClicked'");
    target.rbDateQitianMember = Utils.castView(view, R.id.rb_date_qitian_member, "field 'rbDateQitianMember'", RadioButton.class);
    view2131231490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_month_member, "field 'rbDateMonthMember' and method 'onViewClicked'");
    target.rbDateMonthMember = Utils.castView(view, R.id.rb_date_month_member, "field 'rbDateMonthMember'", RadioButton.class);
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the member range buttons; its holding field is the one cleared right after the
    // member month button in unbind().
    view = Utils.findRequiredView(source, R.id.rb_date_year_member, "field 'rbDateYearMember' and method 'onViewClicked'");
    target.rbDateYearMember = Utils.castView(view, R.id.rb_date_year_member, "field 'rbDateYearMember'", RadioButton.class);
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Starts the three chuzhi range buttons, bound the same way as the shoukuan ones.
    view = Utils.findRequiredView(source, R.id.rb_date_zuori_chuzhi, "field 'rbDateZuoriChuzhi' and method 'onViewClicked'");
    target.rbDateZuoriChuzhi = Utils.castView(view, R.id.rb_date_zuori_chuzhi, "field 'rbDateZuoriChuzhi'", RadioButton.class);
    view2131231499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_qitian_chuzhi, "field 'rbDateQitianChuzhi' and method 'onViewClicked'");
    target.rbDateQitianChuzhi = Utils.castView(view, R.id.rb_date_qitian_chuzhi, "field 'rbDateQitianChuzhi'", RadioButton.class);
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_sanshitian_chuzhi, "field 'rbDateSanshitianChuzhi' and method 'onViewClicked'");
    target.rbDateSanshitianChuzhi = Utils.castView(view, R.id.rb_date_sanshitian_chuzhi, "field 'rbDateSanshitianChuzhi'", RadioButton.class);
    view2131231493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the chuzhi update text, followed by its start and end date EditTexts, which take
    // clicks.
    target.tvUpdatetipChuzhi = Utils.findRequiredViewAsType(source, R.id.tv_updatetip_chuzhi, "field 'tvUpdatetipChuzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_startdate_chuzhi, "field 'etStartdateChuzhi' and method 'onViewClicked'");
    target.etStartdateChuzhi = Utils.castView(view, R.id.et_startdate_chuzhi, "field 'etStartdateChuzhi'", EditText.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_enddate_chuzhi, "field 'etEnddateChuzhi' and method 'onViewClicked'");
    target.etEnddateChuzhi = Utils.castView(view, R.id.et_enddate_chuzhi, "field 'etEnddateChuzhi'", EditText.class);
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the chuzhi charts, a RecyclerView and the bar, horizontal bar and radar charts as
    // MPAndroidChart types. The class check happens here, so a layout change of chart type fails
    // at binding time rather than at first use.
    target.lineCharChuzhi = Utils.findRequiredViewAsType(source, R.id.lineChar_chuzhi, "field 'lineCharChuzhi'", LineChart.class);
    target.lineCharChuzhi2 = Utils.findRequiredViewAsType(source, R.id.lineChar2_chuzhi, "field 'lineCharChuzhi2'", LineChart.class);
    target.chuzhiecycleview = Utils.findRequiredViewAsType(source, R.id.chuzhi_recycleview, "field 'chuzhiecycleview'", RecyclerView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    // The field is named HorizontalBarChart, the same as its class. The type argument after it
    // still refers to the class.
    target.HorizontalBarChart = Utils.findRequiredViewAsType(source, R.id.HorizontalBarChart, "field 'HorizontalBarChart'", HorizontalBarChart.class);
    target.HorizontalBarChart2 = Utils.findRequiredViewAsType(source, R.id.HorizontalBarChart2, "field 'HorizontalBarChart2'", HorizontalBarChart.class);
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RadarChart.class);
    target.customRadarChart = Utils.findRequiredViewAsType(source, R.id.customRadarChart, "field 'customRadarChart'", RadarChart.class);
    // Binds the text views and containers for the monthly, yearly and total figures without
    // listeners.
    target.llYingye = Utils.findRequiredViewAsType(source, R.id.ll_yingye, "field 'llYingye'", LinearLayout.class);
    target.tvNumberYingyeMonth = Utils.findRequiredViewAsType(source, R.id.number_yingye_month, "field 'tvNumberYingyeMonth'", TextView.class);
    target.tvTotalYingyeMonth = Utils.findRequiredViewAsType(source, R.id.total_yingye_month, "field 'tvTotalYingyeMonth'", TextView.class);
    target.tvAverageYingyeMonth = Utils.findRequiredViewAsType(source, R.id.average_yingye_month, "field 'tvAverageYingyeMonth'", TextView.class);
    target.tvNumberYingyeYear = Utils.findRequiredViewAsType(source, R.id.number_yingye_this_year, "field 'tvNumberYingyeYear'", TextView.class);
    target.tvTotalYingyeYear = Utils.findRequiredViewAsType(source, R.id.count_total_yingye_this_year, "field 'tvTotalYingyeYear'", TextView.class);
    target.tvAverageYingyeYear = Utils.findRequiredViewAsType(source, R.id.total_average_yingye_money_this_year, "field 'tvAverageYingyeYear'", TextView.class);
    target.tvNumberYingye = Utils.findRequiredViewAsType(source, R.id.number_yingye, "field 'tvNumberYingye'", TextView.class);
    target.tvTotalNumberYingye = Utils.findRequiredViewAsType(source, R.id.count_total_yingye, "field 'tvTotalNumberYingye'", TextView.class);
    target.tvTotalAverageYingyeMoney = Utils.findRequiredViewAsType(source, R.id.total_average_yingye_money, "field 'tvTotalAverageYingyeMoney'", TextView.class);
    target.llSalesYingyeAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_sales_yingye_analysis, "field 'llSalesYingyeAnalysis'", LinearLayout.class);
    target.llSalesMemberAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_sales_member_analysis, "field 'llSalesMemberAnalysis'", LinearLayout.class);
    target.recycleviewMemberAnalysis = Utils.findRequiredViewAsType(source, R.id.recycleview_member_analysis, "field 'recycleviewMemberAnalysis'", RecyclerView.class);
    // A Button that takes clicks. It is cast to Button, so the layout must declare a Button or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.member_analysis_more, "field 'memberAnalysisMore' and method 'onViewClicked'");
    target.memberAnalysisMore = Utils.castView(view, R.id.member_analysis_more, "field 'memberAnalysisMore'", Button.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSalesShoukuanAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_sales_shoukuan_analysis, "field 'llSalesShoukuanAnalysis'", LinearLayout.class);
    target.llSalesChuZhiAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_sales_chuzhi_analysis, "field 'llSalesChuZhiAnalysis'", LinearLayout.class);
    // Two LinearLayout containers take clicks themselves. A tap inside them reaches onViewClicked
    // only if no child consumes it first.
    view = Utils.findRequiredView(source, R.id.ll_today_yingye, "field 'llTodayYingye' and method 'onViewClicked'");
    target.llTodayYingye = Utils.castView(view, R.id.ll_today_yingye, "field 'llTodayYingye'", LinearLayout.class);
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_yingye, "field 'llCustomYingye' and method 'onViewClicked'");
    target.llCustomYingye = Utils.castView(view, R.id.ll_custom_yingye, "field 'llCustomYingye'", LinearLayout.class);
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the today and custom figure text views as plain TextView references. Their contents
    // are left as the layout defines them.
    target.tvTodaySaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_salemoney, "field 'tvTodaySaleMoney'", TextView.class);
    target.tvTodayTongbi = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_tongbi, "field 'tvTodayTongbi'", TextView.class);
    target.tvTodayHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_huanbi, "field 'tvTodayHuanbi'", TextView.class);
    target.tvTodayVipZhanbi = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_vipzhanbi, "field 'tvTodayVipZhanbi'", TextView.class);
    target.tvTodayStoredCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_storedcardmoney, "field 'tvTodayStoredCardMoney'", TextView.class);
    target.tvTodayStoredCardPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_storedcardpaymoney, "field 'tvTodayStoredCardPayMoney'", TextView.class);
    target.tvTodayStoredZhanbi = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_storedcardzhanbi, "field 'tvTodayStoredZhanbi'", TextView.class);
    target.tvTodayYushu = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_yushou, "field 'tvTodayYushu'", TextView.class);
    target.tvTodayDacheng = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_dacheng, "field 'tvTodayDacheng'", TextView.class);
    target.tvTodayMubiao = Utils.findRequiredViewAsType(source, R.id.tv_today_yingye_mubiao, "field 'tvTodayMubiao'", TextView.class);
    target.tvCustomSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_salemoney, "field 'tvCustomSaleMoney'", TextView.class);
    target.tvCustomTongbi = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_tongbi, "field 'tvCustomTongbi'", TextView.class);
    target.tvCustomHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_huanbi, "field 'tvCustomHuanbi'", TextView.class);
    target.tvCustomVipZhanbi = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_vipzhanbi, "field 'tvCustomVipZhanbi'", TextView.class);
    target.tvCustomStoredCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_storedcardmoney, "field 'tvCustomStoredCardMoney'", TextView.class);
    target.tvCustomStoredCardPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_storedcardpaymoney, "field 'tvCustomStoredCardPayMoney'", TextView.class);
    target.tvCustomStoredZhanbi = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_storedcardzhanbi, "field 'tvCustomStoredZhanbi'", TextView.class);
    target.tvCustomYushu = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_yushou, "field 'tvCustomYushu'", TextView.class);
    target.tvCustomDacheng = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_dacheng, "field 'tvCustomDacheng'", TextView.class);
    target.tvCustomMubiao = Utils.findRequiredViewAsType(source, R.id.tv_custom_yingye_mubiao, "field 'tvCustomMubiao'", TextView.class);
    // Binds the two radar background images and the fixed-bar containers; these are the last
    // lookups, and none of them takes clicks.
    target.ivBgRader = Utils.findRequiredViewAsType(source, R.id.iv_bg_rader, "field 'ivBgRader'", ImageView.class);
    target.ivBgCustomRader = Utils.findRequiredViewAsType(source, R.id.iv_bg_customRader, "field 'ivBgCustomRader'", ImageView.class);
    target.llFixed = Utils.findRequiredViewAsType(source, R.id.ll_fixed_parent, "field 'llFixed'", LinearLayout.class);
    target.insideFixedBarParentHead = Utils.findRequiredViewAsType(source, R.id.inside_fixed_bar_parent_head, "field 'insideFixedBarParentHead'", LinearLayout.class);
    target.insideFixedBarParent = Utils.findRequiredViewAsType(source, R.id.inside_fixed_bar_parent, "field 'insideFixedBarParent'", LinearLayout.class);
    // Last lookup. Reaching the end means every required view was found with the right class, so
    // every holding field is non-null when unbind() runs.
    target.llCustomnalysisingye = Utils.findRequiredViewAsType(source, R.id.ll_custom_analysis_yingye, "field 'llCustomnalysisingye'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the fields can still be reached after this.target is set to null. A
    // second call finds null and throws IllegalStateException instead of clearing anything again.
    ReportSalasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference lets the fragment drop its views while the fragment object itself
    // lives on. Any fragment code that reads these fields after this point gets null.
    target.rgYingYeThisYear = null;
    target.llYearYingye = null;
    target.llTotalYingye = null;
    target.rgDateRange = null;
    target.rbDateZuori = null;
    target.rbDateQitian = null;
    target.rbDateSanshitian = null;
    target.rbDateYear = null;
    // The RadioGroup field named rbCharScale is cleared together with the button fields near it,
    // in the order they were bound.
    target.rbCharScale = null;
    target.rbDateHour = null;
    target.rbDateDay = null;
    target.rbDateWeek = null;
    target.rbDateMonth = null;
    target.tvUpdatetip = null;
    target.lineChar = null;
    target.lineChar2 = null;
    target.llSaledata = null;
    target.llCharScale = null;
    target.etStartdate = null;
    target.etEnddate = null;
    target.tvdataSource = null;
    target.rgDataSource = null;
    target.rbAllDataSource = null;
    target.dataOnlineSource = null;
    target.dataOfflineSource = null;
    target.tvGuideName = null;
    target.rvDataDetailSaleRecycler = null;
    target.llDataDetailSale = null;
    target.ivIconGuide = null;
    target.llGkDefault = null;
    target.tvGkTitle = null;
    target.ivYingye_shuoming = null;
    target.pbDacheng = null;
    target.customPbDacheng = null;
    // Clears the MyScrollView reference along with the two progress bars before it.
    target.svScrollview = null;
    target.rbTabSaleShop = null;
    target.rbTabSaleYuangong = null;
    target.rbTabShoukuan = null;
    target.rbTabChuzhi = null;
    target.llTwoTabSale = null;
    target.tvTabShoukuanWeixin = null;
    target.tvTabShoukuanAlipay = null;
    target.tvTabShoukuanXianjin = null;
    target.tvTabShoukuanShuaka = null;
    target.tvTabShoukuanKaquan = null;
    target.tvTabShoukuanChuzhika = null;
    target.llStaticShoukuan = null;
    target.llDataDetailShoukuan = null;
    target.shoukuanRecycleView = null;
    target.lineCharShoukuan = null;
    target.etEnddateShouKuan = null;
    target.etStartdateShouKuan = null;
    target.etEnddateMember = null;
    target.etStartdateMember = null;
    target.tvUpdatetipShoukan = null;
    target.rbDateSanshitianShoukuan = null;
    target.rbDateQitianShoukuan = null;
    target.rbDateZuoriShoukuan = null;
    target.tvTabShoukuanHeji = null;
    target.tvTabShoukuanInter = null;
    target.tvTabChuzhiMoney = null;
    target.tvTabChuzhiBishu = null;
    target.rbDateJinriMember = null;
    target.rbDateZuoriMember = null;
    target.rbDateQitianMember = null;
    target.rbDateMonthMember = null;
    target.rbDateYearMember = null;
    target.rbDateZuoriChuzhi = null;
    target.rbDateQitianChuzhi = null;
    target.rbDateSanshitianChuzhi = null;
    target.tvUpdatetipChuzhi = null;
    target.etStartdateChuzhi = null;
    target.etEnddateChuzhi = null;
    target.lineCharChuzhi = null;
    target.lineCharChuzhi2 = null;
    target.chuzhiecycleview = null;
    // The chart references are cleared like any other field. Their data stays with the chart
    // objects until those are collected.
    target.barChart = null;
    target.HorizontalBarChart = null;
    target.HorizontalBarChart2 = null;
    target.radarChart = null;
    target.customRadarChart = null;
    target.llYingye = null;
    target.tvNumberYingyeMonth = null;
    target.tvTotalYingyeMonth = null;
    target.tvAverageYingyeMonth = null;
    target.tvNumberYingyeYear = null;
    target.tvTotalYingyeYear = null;
    target.tvAverageYingyeYear = null;
    target.tvNumberYingye = null;
    target.tvTotalNumberYingye = null;
    target.tvTotalAverageYingyeMoney = null;
    target.llSalesYingyeAnalysis = null;
    target.llSalesMemberAnalysis = null;
    target.recycleviewMemberAnalysis = null;
    target.memberAnalysisMore = null;
    target.llSalesShoukuanAnalysis = null;
    target.llSalesChuZhiAnalysis = null;
    target.llTodayYingye = null;
    target.llCustomYingye = null;
    target.tvTodaySaleMoney = null;
    target.tvTodayTongbi = null;
    target.tvTodayHuanbi = null;
    target.tvTodayVipZhanbi = null;
    target.tvTodayStoredCardMoney = null;
    target.tvTodayStoredCardPayMoney = null;
    target.tvTodayStoredZhanbi = null;
    target.tvTodayYushu = null;
    target.tvTodayDacheng = null;
    target.tvTodayMubiao = null;
    target.tvCustomSaleMoney = null;
    target.tvCustomTongbi = null;
    target.tvCustomHuanbi = null;
    target.tvCustomVipZhanbi = null;
    target.tvCustomStoredCardMoney = null;
    target.tvCustomStoredCardPayMoney = null;
    target.tvCustomStoredZhanbi = null;
    target.tvCustomYushu = null;
    target.tvCustomDacheng = null;
    target.tvCustomMubiao = null;
    target.ivBgRader = null;
    target.ivBgCustomRader = null;
    target.llFixed = null;
    target.insideFixedBarParentHead = null;
    target.insideFixedBarParent = null;
    // After this line the fragment has no reference to any view bound here; only the listener
    // cleanup below remains.
    target.llCustomnalysisingye = null;

    // Each stored view's listener still captures the fragment through the constructor parameter.
    // Setting it to null breaks that link for a view that outlives this binding, and nulling the
    // field then drops this binding's own reference.
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131231496.setOnClickListener(null);
    view2131231496 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    // Detaches the start-date EditText's listener. After this, taps on it no longer reach the
    // fragment even if the view is still on screen.
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231509.setOnClickListener(null);
    view2131231509 = null;
    view2131231508.setOnClickListener(null);
    view2131231508 = null;
    view2131231794.setOnClickListener(null);
    view2131231794 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231996.setOnClickListener(null);
    view2131231996 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
    view2131231491.setOnClickListener(null);
    view2131231491 = null;
    view2131231501.setOnClickListener(null);
    view2131231501 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131231499.setOnClickListener(null);
    view2131231499 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131231493.setOnClickListener(null);
    view2131231493 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    // The Button's listener is removed the same way as the others. Clicks after unbind() do
    // nothing through this binding.
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    // Last cleanup step. Every holding field is now null and every listener set in the constructor
    // has been removed.
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
  }
}
