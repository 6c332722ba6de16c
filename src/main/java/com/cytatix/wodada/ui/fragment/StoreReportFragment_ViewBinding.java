/*
 * Binds the views of a store report screen from an inflated layout into the fields of the
 * StoreReportFragment passed in, and sends clicks on thirty-three of those views to that
 * fragment's single onViewClicked(View) method. The constructor looks up each id under the source
 * view, checks its class, assigns the fragment field and, for clickable views, also keeps the raw
 * View in a private field of this binder. unbind undoes all of that: it nulls the fragment's bound
 * fields, detaches each of the thirty-three click listeners, and clears the binder's own
 * references. The order of calls it needs is construct once, then unbind once; the target
 * reference is the state that enforces this, because unbind clears it and a second call then
 * fails.
 */
package com.cytatix.wodada.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements ButterKnife's Unbinder, so whoever builds this binder can hold it as an Unbinder and
 * call unbind when the fragment's view is torn down, without knowing the fragment's field list.
 */
public class StoreReportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind; unbind uses its null state to reject a
   * second call.
   */
  private StoreReportFragment target;

  /**
   * Each of these holds the same object as the matching typed fragment field, kept as a plain View
   * because unbind only needs setOnClickListener(null) on it, and the fragment field will already
   * be null by then.
   */
  private View rbSaleView;
  private View rbMemberView;
  private View rbDateQitianView;
  private View rbDateSanshitianView;
  private View etStartdateView;
  private View etEnddateView;
  private View tvGuideNameView;
  private View rbCouponView;
  private View ivIconGuideView;
  private View ivIconSdateView;
  private View ivIconEdateView;
  private View llCouponTotalView;
  private View llRecCouponcountView;
  private View llUseCouponcountView;
  private View llSalemoneyView;
  private View llSalemoneyTodayView;
  private View llSalecountView;
  private View llSalecountTodayView;
  private View llMembercountTotalView;
  private View llMembercountTodayView;
  private View tvTopRightBtnView;
  private View tvDialogCancleView;
  private View tvDialogOkView;
  private View rbTabShopView;
  private View rbTabCzkView;
  private View rbTabXcxView;
  private View rbTabMpView;
  private View rbTabSaleShopView;
  private View rbTabSaleYuangongView;
  private View rbTabShoukuanView;
  private View rbDateZuoriView;
  private View tvDialogCancleNodeView;
  private View tvDialogOkNodeView;

  /**
   * Must run on the UI thread and needs source to be a root that contains every id below. A
   * missing id, or a view of the wrong class, throws IllegalStateException with the quoted
   * description, so removing or retyping a view in the layout fails here at bind time instead of
   * later at first use.
   */
  @UiThread
  public StoreReportFragment_ViewBinding(final StoreReportFragment target, View source) {
    // Assigned first so the binder is tied to this fragment before any lookup can throw; if a
    // lookup throws, the binder is never returned and unbind can never be reached.
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast together; the string is used only to
    // build the error message and does not affect which view is found.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single local is reused for every clickable view: look it up, cast it into the fragment
    // field, save it for unbind, then attach the listener.
    View view;
    // The description names both the field and the click method, so a missing id points a
    // maintainer at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.rb_sale, "field 'rbSale' and method 'onViewClicked'");
    // castView casts the view already found rather than searching again; the id is passed only so
    // a failed cast can report which view it was.
    target.rbSale = Utils.castView(view, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
    // Saved here because unbind clears target.rbSale before it detaches listeners, so it cannot
    // reach the view through the fragment field.
    rbSaleView = view;
    // ButterKnife's debouncing listener calls doClick instead of onClick and filters out a click
    // that arrives too soon after another one, so a fast double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter target, not this.target, so the call still reaches the
        // fragment after unbind clears this.target; unbind detaches the listener, which is what
        // actually ends that link.
        target.onViewClicked(p0);
      }
    });
    // Found as a plain View with no cast, so the layout may use any view class for ve_sale.
    target.veSale = Utils.findRequiredView(source, R.id.ve_sale, "field 'veSale'");
    target.flSale = Utils.findRequiredViewAsType(source, R.id.fl_sale, "field 'flSale'", FrameLayout.class);
    // Same find, cast, save and listen steps as rb_sale; all of these listeners call the one
    // handler with the clicked view, so any branching has to be done on the view it receives.
    view = Utils.findRequiredView(source, R.id.rb_member, "field 'rbMember' and method 'onViewClicked'");
    target.rbMember = Utils.castView(view, R.id.rb_member, "field 'rbMember'", RadioButton.class);
    rbMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.veMember = Utils.findRequiredView(source, R.id.ve_member, "field 'veMember'");
    target.flMember = Utils.findRequiredViewAsType(source, R.id.fl_member, "field 'flMember'", FrameLayout.class);
    // From here down to the member block, the views are bound for display only and get no click
    // listener from this binder.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.rlTabbar = Utils.findRequiredViewAsType(source, R.id.rl_tabbar, "field 'rlTabbar'", RelativeLayout.class);
    // Total and today figures for money and count, each a TextView the fragment writes into.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'tvTodayCount'", TextView.class);
    target.llStaticSale = Utils.findRequiredViewAsType(source, R.id.ll_static_sale, "field 'llStaticSale'", LinearLayout.class);
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    target.tvTodayMember = Utils.findRequiredViewAsType(source, R.id.tv_today_member, "field 'tvTodayMember'", TextView.class);
    target.llStaticMember = Utils.findRequiredViewAsType(source, R.id.ll_static_member, "field 'llStaticMember'", LinearLayout.class);
    // Date range radio buttons; each one is clickable and routed to onViewClicked, and yesterday's
    // button is bound much further down at rb_date_zuori.
    view = Utils.findRequiredView(source, R.id.rb_date_qitian, "field 'rbDateQitian' and method 'onViewClicked'");
    target.rbDateQitian = Utils.castView(view, R.id.rb_date_qitian, "field 'rbDateQitian'", RadioButton.class);
    rbDateQitianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_sanshitian, "field 'rbDateSanshitian' and method 'onViewClicked'");
    target.rbDateSanshitian = Utils.castView(view, R.id.rb_date_sanshitian, "field 'rbDateSanshitian'", RadioButton.class);
    rbDateSanshitianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text views and containers with no listener; only their type is checked.
    target.tvUpdatetip = Utils.findRequiredViewAsType(source, R.id.tv_updatetip, "field 'tvUpdatetip'", TextView.class);
    // The id casing differs from the snake_case ids around it; the cast requires a charting
    // LineChart or a subclass, so a layout that declares another chart class fails here.
    target.lineChar = Utils.findRequiredViewAsType(source, R.id.lineChar, "field 'lineChar'", LineChart.class);
    target.llSaledata = Utils.findRequiredViewAsType(source, R.id.ll_saledata, "field 'llSaledata'", LinearLayout.class);
    // The date fields get click listeners like the buttons do, so a tap on either EditText also
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_startdate, "field 'etStartdate' and method 'onViewClicked'");
    target.etStartdate = Utils.castView(view, R.id.et_startdate, "field 'etStartdate'", EditText.class);
    etStartdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_enddate, "field 'etEnddate' and method 'onViewClicked'");
    target.etEnddate = Utils.castView(view, R.id.et_enddate, "field 'etEnddate'", EditText.class);
    etEnddateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text view is clickable too, and shares the same handler as the guide icon bound
    // below.
    view = Utils.findRequiredView(source, R.id.tv_guide_name, "field 'tvGuideName' and method 'onViewClicked'");
    target.tvGuideName = Utils.castView(view, R.id.tv_guide_name, "field 'tvGuideName'", TextView.class);
    tvGuideNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Detail lists come in pairs, a RecyclerView and the LinearLayout around it, and each is
    // looked up on its own.
    target.rvDataDetailSaleRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_sale_recycler, "field 'rvDataDetailSaleRecycler'", RecyclerView.class);
    target.llDataDetailSale = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_sale, "field 'llDataDetailSale'", LinearLayout.class);
    target.rvDataDetailMemberRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_member_recycler, "field 'rvDataDetailMemberRecycler'", RecyclerView.class);
    target.llDataDetailMember = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_member, "field 'llDataDetailMember'", LinearLayout.class);
    // Coupon tab radio button, bound with a listener in the same way as the sale and member tabs;
    // its marker view and frame follow without listeners.
    view = Utils.findRequiredView(source, R.id.rb_coupon, "field 'rbCoupon' and method 'onViewClicked'");
    target.rbCoupon = Utils.castView(view, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    rbCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.veCoupon = Utils.findRequiredView(source, R.id.ve_coupon, "field 'veCoupon'");
    target.flCoupon = Utils.findRequiredViewAsType(source, R.id.fl_coupon, "field 'flCoupon'", FrameLayout.class);
    // The guide, start date and end date icons each get their own listener, so a tap on an icon
    // and a tap on its neighbouring field both call the same handler with different views.
    view = Utils.findRequiredView(source, R.id.iv_icon_guide, "field 'ivIconGuide' and method 'onViewClicked'");
    target.ivIconGuide = Utils.castView(view, R.id.iv_icon_guide, "field 'ivIconGuide'", ImageView.class);
    ivIconGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_sdate, "field 'ivIconSdate' and method 'onViewClicked'");
    target.ivIconSdate = Utils.castView(view, R.id.iv_icon_sdate, "field 'ivIconSdate'", ImageView.class);
    ivIconSdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_edate, "field 'ivIconEdate' and method 'onViewClicked'");
    target.ivIconEdate = Utils.castView(view, R.id.iv_icon_edate, "field 'ivIconEdate'", ImageView.class);
    ivIconEdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Coupon figures and containers are display-only here; the clickable coupon rows are the
    // LinearLayouts bound after them.
    target.tvTotalCoupon = Utils.findRequiredViewAsType(source, R.id.tv_total_coupon, "field 'tvTotalCoupon'", TextView.class);
    target.tvCouponRecCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rec_count, "field 'tvCouponRecCount'", TextView.class);
    target.tvCouponUseCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_count, "field 'tvCouponUseCount'", TextView.class);
    target.llStaticCoupon = Utils.findRequiredViewAsType(source, R.id.ll_static_coupon, "field 'llStaticCoupon'", LinearLayout.class);
    // llGkDefault and tvGkTitle have no listener; only their presence and type are checked.
    target.llGkDefault = Utils.findRequiredViewAsType(source, R.id.ll_gk_default, "field 'llGkDefault'", LinearLayout.class);
    target.rvDataDetailCouponRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_coupon_recycler, "field 'rvDataDetailCouponRecycler'", RecyclerView.class);
    target.llDataDetailCoupon = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_coupon, "field 'llDataDetailCoupon'", LinearLayout.class);
    target.tvGkTitle = Utils.findRequiredViewAsType(source, R.id.tv_gk_title, "field 'tvGkTitle'", TextView.class);
    // Whole LinearLayout rows are made clickable here, so the handler receives the row, not the
    // TextView inside it that shows the number.
    view = Utils.findRequiredView(source, R.id.ll_coupon_total, "field 'llCouponTotal' and method 'onViewClicked'");
    target.llCouponTotal = Utils.castView(view, R.id.ll_coupon_total, "field 'llCouponTotal'", LinearLayout.class);
    llCouponTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rec_couponcount, "field 'llRecCouponcount' and method 'onViewClicked'");
    target.llRecCouponcount = Utils.castView(view, R.id.ll_rec_couponcount, "field 'llRecCouponcount'", LinearLayout.class);
    llRecCouponcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_couponcount, "field 'llUseCouponcount' and method 'onViewClicked'");
    target.llUseCouponcount = Utils.castView(view, R.id.ll_use_couponcount, "field 'llUseCouponcount'", LinearLayout.class);
    llUseCouponcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sale money and sale count rows, both total and today, each routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_salemoney, "field 'llSalemoney' and method 'onViewClicked'");
    target.llSalemoney = Utils.castView(view, R.id.ll_salemoney, "field 'llSalemoney'", LinearLayout.class);
    llSalemoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salemoney_today, "field 'llSalemoneyToday' and method 'onViewClicked'");
    target.llSalemoneyToday = Utils.castView(view, R.id.ll_salemoney_today, "field 'llSalemoneyToday'", LinearLayout.class);
    llSalemoneyTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salecount, "field 'llSalecount' and method 'onViewClicked'");
    target.llSalecount = Utils.castView(view, R.id.ll_salecount, "field 'llSalecount'", LinearLayout.class);
    llSalecountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salecount_today, "field 'llSalecountToday' and method 'onViewClicked'");
    target.llSalecountToday = Utils.castView(view, R.id.ll_salecount_today, "field 'llSalecountToday'", LinearLayout.class);
    llSalecountTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Member count rows follow the same pattern as the sale rows above.
    view = Utils.findRequiredView(source, R.id.ll_membercount_total, "field 'llMembercountTotal' and method 'onViewClicked'");
    target.llMembercountTotal = Utils.castView(view, R.id.ll_membercount_total, "field 'llMembercountTotal'", LinearLayout.class);
    llMembercountTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_membercount_today, "field 'llMembercountToday' and method 'onViewClicked'");
    target.llMembercountToday = Utils.castView(view, R.id.ll_membercount_today, "field 'llMembercountToday'", LinearLayout.class);
    llMembercountTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top right button is a TextView with a click listener; it gets no special handling here.
    view = Utils.findRequiredView(source, R.id.tv_top_right_btn, "field 'tvTopRightBtn' and method 'onViewClicked'");
    target.tvTopRightBtn = Utils.castView(view, R.id.tv_top_right_btn, "field 'tvTopRightBtn'", TextView.class);
    tvTopRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires the support library Toolbar, so a layout using the framework Toolbar fails
    // at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Despite the rl prefix, the cast requires a RecyclerView, not a RelativeLayout.
    target.rlViewStore = Utils.findRequiredViewAsType(source, R.id.rl_view_store, "field 'rlViewStore'", RecyclerView.class);
    // Same charting library as lineChar; the id again uses camel case instead of underscores.
    target.barChar = Utils.findRequiredViewAsType(source, R.id.barChar, "field 'barChar'", BarChart.class);
    // Cancel and OK inside the store dialog; both are routed to the shared handler, and the dialog
    // container is bound right after them.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancle, "field 'tvDialogCancle' and method 'onViewClicked'");
    target.tvDialogCancle = Utils.castView(view, R.id.tv_dialog_cancle, "field 'tvDialogCancle'", TextView.class);
    tvDialogCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "field 'tvDialogOk' and method 'onViewClicked'");
    target.tvDialogOk = Utils.castView(view, R.id.tv_dialog_ok, "field 'tvDialogOk'", TextView.class);
    tvDialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStoreDialog = Utils.findRequiredViewAsType(source, R.id.rl_store_dialog, "field 'rlStoreDialog'", RelativeLayout.class);
    // Unlike rb_sale, rb_member and rb_coupon, this radio button gets no listener here, so a tap
    // on it does not reach onViewClicked through this binder.
    target.rbXcx = Utils.findRequiredViewAsType(source, R.id.rb_xcx, "field 'rbXcx'", RadioButton.class);
    target.veXcx = Utils.findRequiredView(source, R.id.ve_xcx, "field 'veXcx'");
    target.flXcx = Utils.findRequiredViewAsType(source, R.id.fl_xcx, "field 'flXcx'", FrameLayout.class);
    // Visit figures are bound as pairs, a TextView for the number and a LinearLayout row for it,
    // none of them clickable.
    target.tvVisitTotal = Utils.findRequiredViewAsType(source, R.id.tv_visit_total, "field 'tvVisitTotal'", TextView.class);
    target.llVisitTotal = Utils.findRequiredViewAsType(source, R.id.ll_visit_total, "field 'llVisitTotal'", LinearLayout.class);
    target.tvVisitUv = Utils.findRequiredViewAsType(source, R.id.tv_visit_uv, "field 'tvVisitUv'", TextView.class);
    target.llVisitUv = Utils.findRequiredViewAsType(source, R.id.ll_visit_uv, "field 'llVisitUv'", LinearLayout.class);
    target.tvVisitUvNew = Utils.findRequiredViewAsType(source, R.id.tv_visit_uv_new, "field 'tvVisitUvNew'", TextView.class);
    target.llVisitUvNew = Utils.findRequiredViewAsType(source, R.id.ll_visit_uv_new, "field 'llVisitUvNew'", LinearLayout.class);
    target.llStaticXcx = Utils.findRequiredViewAsType(source, R.id.ll_static_xcx, "field 'llStaticXcx'", LinearLayout.class);
    target.rvDataDetailXcxRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_xcx_recycler, "field 'rvDataDetailXcxRecycler'", RecyclerView.class);
    target.llDataDetailXcx = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_xcx, "field 'llDataDetailXcx'", LinearLayout.class);
    target.llBarChar = Utils.findRequiredViewAsType(source, R.id.llBarChar, "field 'llBarChar'", LinearLayout.class);
    // Four tab radio buttons, each with its own debouncing listener and saved View so unbind can
    // detach all four.
    view = Utils.findRequiredView(source, R.id.rb_tab_shop, "field 'rbTabShop' and method 'onViewClicked'");
    target.rbTabShop = Utils.castView(view, R.id.rb_tab_shop, "field 'rbTabShop'", RadioButton.class);
    rbTabShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_czk, "field 'rbTabCzk' and method 'onViewClicked'");
    target.rbTabCzk = Utils.castView(view, R.id.rb_tab_czk, "field 'rbTabCzk'", RadioButton.class);
    rbTabCzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_xcx, "field 'rbTabXcx' and method 'onViewClicked'");
    target.rbTabXcx = Utils.castView(view, R.id.rb_tab_xcx, "field 'rbTabXcx'", RadioButton.class);
    rbTabXcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_mp, "field 'rbTabMp' and method 'onViewClicked'");
    target.rbTabMp = Utils.castView(view, R.id.rb_tab_mp, "field 'rbTabMp'", RadioButton.class);
    rbTabMpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views for the second tab row; the tab buttons above are the only clickable
    // views in this group.
    target.llTwoTab = Utils.findRequiredViewAsType(source, R.id.ll_two_tab, "field 'llTwoTab'", LinearLayout.class);
    target.tvVisitTotalMp = Utils.findRequiredViewAsType(source, R.id.tv_visit_total_mp, "field 'tvVisitTotalMp'", TextView.class);
    target.llVisitTotalMp = Utils.findRequiredViewAsType(source, R.id.ll_visit_total_mp, "field 'llVisitTotalMp'", LinearLayout.class);
    target.tvVisitUvNewMp = Utils.findRequiredViewAsType(source, R.id.tv_visit_uv_new_mp, "field 'tvVisitUvNewMp'", TextView.class);
    target.llVisitUvNewMp = Utils.findRequiredViewAsType(source, R.id.ll_visit_uv_new_mp, "field 'llVisitUvNewMp'", LinearLayout.class);
    target.llStaticMp = Utils.findRequiredViewAsType(source, R.id.ll_static_mp, "field 'llStaticMp'", LinearLayout.class);
    // Two text views and one container for the stored-value card figures, with no listeners.
    target.tvUserTotalCzk = Utils.findRequiredViewAsType(source, R.id.tv_user_total_czk, "field 'tvUserTotalCzk'", TextView.class);
    target.tvUserTodayCzk = Utils.findRequiredViewAsType(source, R.id.tv_user_today_czk, "field 'tvUserTodayCzk'", TextView.class);
    target.llStaticCzk = Utils.findRequiredViewAsType(source, R.id.ll_static_czk, "field 'llStaticCzk'", LinearLayout.class);
    // More RecyclerView and container pairs; they are independent lookups, so each id must exist
    // even when its list is never shown.
    target.rvDataDetailMpRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_mp_recycler, "field 'rvDataDetailMpRecycler'", RecyclerView.class);
    target.llDataDetailMp = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_mp, "field 'llDataDetailMp'", LinearLayout.class);
    target.rvDataDetailCzkRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_czk_recycler, "field 'rvDataDetailCzkRecycler'", RecyclerView.class);
    target.llDataDetailCzk = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_czk, "field 'llDataDetailCzk'", LinearLayout.class);
    // Three sale sub-tab radio buttons, each saved and given its own listener.
    view = Utils.findRequiredView(source, R.id.rb_tab_sale_shop, "field 'rbTabSaleShop' and method 'onViewClicked'");
    target.rbTabSaleShop = Utils.castView(view, R.id.rb_tab_sale_shop, "field 'rbTabSaleShop'", RadioButton.class);
    rbTabSaleShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_sale_yuangong, "field 'rbTabSaleYuangong' and method 'onViewClicked'");
    target.rbTabSaleYuangong = Utils.castView(view, R.id.rb_tab_sale_yuangong, "field 'rbTabSaleYuangong'", RadioButton.class);
    rbTabSaleYuangongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_shoukuan, "field 'rbTabShoukuan' and method 'onViewClicked'");
    target.rbTabShoukuan = Utils.castView(view, R.id.rb_tab_shoukuan, "field 'rbTabShoukuan'", RadioButton.class);
    rbTabShoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Payment breakdown views: one TextView per payment kind plus a total, all display-only.
    target.llTwoTabSale = Utils.findRequiredViewAsType(source, R.id.ll_two_tab_sale, "field 'llTwoTabSale'", LinearLayout.class);
    target.tvTabShoukuanHeji = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_heji, "field 'tvTabShoukuanHeji'", TextView.class);
    target.tvTabShoukuanWeixin = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_weixin, "field 'tvTabShoukuanWeixin'", TextView.class);
    target.tvTabShoukuanAlipay = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_alipay, "field 'tvTabShoukuanAlipay'", TextView.class);
    target.tvTabShoukuanXianjin = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_xianjin, "field 'tvTabShoukuanXianjin'", TextView.class);
    target.tvTabShoukuanShuaka = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_shuaka, "field 'tvTabShoukuanShuaka'", TextView.class);
    target.tvTabShoukuanKaquan = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_kaquan, "field 'tvTabShoukuanKaquan'", TextView.class);
    target.tvTabShoukuanChuzhika = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_chuzhika, "field 'tvTabShoukuanChuzhika'", TextView.class);
    target.tvTabShoukuanInter = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoukuan_inter, "field 'tvTabShoukuanInter'", TextView.class);
    // Container, list and detail layout for the payment breakdown, bound without listeners.
    target.llStaticShoukuan = Utils.findRequiredViewAsType(source, R.id.ll_static_shoukuan, "field 'llStaticShoukuan'", LinearLayout.class);
    target.rvDataDetailShoukuanRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_shoukuan_recycler, "field 'rvDataDetailShoukuanRecycler'", RecyclerView.class);
    target.llDataDetailShoukuan = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_shoukuan, "field 'llDataDetailShoukuan'", LinearLayout.class);
    // Bound apart from the seven and thirty day buttons, but handled the same way.
    view = Utils.findRequiredView(source, R.id.rb_date_zuori, "field 'rbDateZuori' and method 'onViewClicked'");
    target.rbDateZuori = Utils.castView(view, R.id.rb_date_zuori, "field 'rbDateZuori'", RadioButton.class);
    rbDateZuoriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and OK for the second dialog, given listeners and saved the same as the store
    // dialog's pair.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancle_node, "field 'tvDialogCancleNode' and method 'onViewClicked'");
    target.tvDialogCancleNode = Utils.castView(view, R.id.tv_dialog_cancle_node, "field 'tvDialogCancleNode'", TextView.class);
    tvDialogCancleNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok_node, "field 'tvDialogOkNode' and method 'onViewClicked'");
    target.tvDialogOkNode = Utils.castView(view, R.id.tv_dialog_ok_node, "field 'tvDialogOkNode'", TextView.class);
    tvDialogOkNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and container for that second dialog; these are the last lookups, so they must also
    // exist in the source.
    target.rcNodelist = Utils.findRequiredViewAsType(source, R.id.rc_nodelist, "field 'rcNodelist'", RecyclerView.class);
    target.rlNodeDialog = Utils.findRequiredViewAsType(source, R.id.rl_node_dialog, "field 'rlNodeDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target has been nulled.
    StoreReportFragment target = this.target;
    // A second call, or a call after this binder has been cleared, throws instead of failing
    // silently with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binder counts as unbound from this point on.
    this.target = null;

    // Nulling each bound field drops the fragment's references to the old views, so that view tree
    // can be released while the fragment object lives on; fragment code that reads these fields
    // afterwards gets null.
    target.tvTitle = null;
    target.rbSale = null;
    target.veSale = null;
    target.flSale = null;
    target.rbMember = null;
    target.veMember = null;
    target.flMember = null;
    target.llTab = null;
    target.rlTabbar = null;
    target.tvTotalMoney = null;
    target.tvTodayMoney = null;
    target.tvTotalCount = null;
    target.tvTodayCount = null;
    target.llStaticSale = null;
    target.tvTotalMember = null;
    target.tvTodayMember = null;
    target.llStaticMember = null;
    target.rbDateQitian = null;
    target.rbDateSanshitian = null;
    target.tvUpdatetip = null;
    target.lineChar = null;
    target.llSaledata = null;
    target.etStartdate = null;
    target.etEnddate = null;
    target.tvGuideName = null;
    target.rvDataDetailSaleRecycler = null;
    target.llDataDetailSale = null;
    target.rvDataDetailMemberRecycler = null;
    target.llDataDetailMember = null;
    target.rbCoupon = null;
    target.veCoupon = null;
    target.flCoupon = null;
    target.ivIconGuide = null;
    target.ivIconSdate = null;
    target.ivIconEdate = null;
    target.tvTotalCoupon = null;
    target.tvCouponRecCount = null;
    target.tvCouponUseCount = null;
    target.llStaticCoupon = null;
    target.llGkDefault = null;
    target.rvDataDetailCouponRecycler = null;
    target.llDataDetailCoupon = null;
    target.tvGkTitle = null;
    target.llCouponTotal = null;
    target.llRecCouponcount = null;
    target.llUseCouponcount = null;
    target.llSalemoney = null;
    target.llSalemoneyToday = null;
    target.llSalecount = null;
    target.llSalecountToday = null;
    target.llMembercountTotal = null;
    target.llMembercountToday = null;
    target.tvTopRightBtn = null;
    target.toolbar = null;
    target.rlViewStore = null;
    target.barChar = null;
    target.tvDialogCancle = null;
    target.tvDialogOk = null;
    target.rlStoreDialog = null;
    // rbXcx is nulled like every other field, though it has no saved View and no listener to
    // detach.
    target.rbXcx = null;
    target.veXcx = null;
    target.flXcx = null;
    target.tvVisitTotal = null;
    target.llVisitTotal = null;
    target.tvVisitUv = null;
    target.llVisitUv = null;
    target.tvVisitUvNew = null;
    target.llVisitUvNew = null;
    target.llStaticXcx = null;
    target.rvDataDetailXcxRecycler = null;
    target.llDataDetailXcx = null;
    target.llBarChar = null;
    target.rbTabShop = null;
    target.rbTabCzk = null;
    target.rbTabXcx = null;
    target.rbTabMp = null;
    target.llTwoTab = null;
    target.tvVisitTotalMp = null;
    target.llVisitTotalMp = null;
    target.tvVisitUvNewMp = null;
    target.llVisitUvNewMp = null;
    target.llStaticMp = null;
    target.tvUserTotalCzk = null;
    target.tvUserTodayCzk = null;
    target.llStaticCzk = null;
    target.rvDataDetailMpRecycler = null;
    target.llDataDetailMp = null;
    target.rvDataDetailCzkRecycler = null;
    target.llDataDetailCzk = null;
    target.rbTabSaleShop = null;
    target.rbTabSaleYuangong = null;
    target.rbTabShoukuan = null;
    target.llTwoTabSale = null;
    target.tvTabShoukuanHeji = null;
    target.tvTabShoukuanWeixin = null;
    target.tvTabShoukuanAlipay = null;
    target.tvTabShoukuanXianjin = null;
    target.tvTabShoukuanShuaka = null;
    target.tvTabShoukuanKaquan = null;
    target.tvTabShoukuanChuzhika = null;
    target.tvTabShoukuanInter = null;
    target.llStaticShoukuan = null;
    target.rvDataDetailShoukuanRecycler = null;
    target.llDataDetailShoukuan = null;
    target.rbDateZuori = null;
    target.tvDialogCancleNode = null;
    target.tvDialogOkNode = null;
    target.rcNodelist = null;
    // Last fragment field to clear; the listener removal below works only on this binder's saved
    // Views.
    target.rlNodeDialog = null;

    // Each listener captures the fragment, so detaching it breaks the link from the view back to
    // the fragment; the saved View is then nulled so this binder stops holding the view.
    rbSaleView.setOnClickListener(null);
    rbSaleView = null;
    rbMemberView.setOnClickListener(null);
    rbMemberView = null;
    rbDateQitianView.setOnClickListener(null);
    rbDateQitianView = null;
    rbDateSanshitianView.setOnClickListener(null);
    rbDateSanshitianView = null;
    etStartdateView.setOnClickListener(null);
    etStartdateView = null;
    etEnddateView.setOnClickListener(null);
    etEnddateView = null;
    tvGuideNameView.setOnClickListener(null);
    tvGuideNameView = null;
    rbCouponView.setOnClickListener(null);
    rbCouponView = null;
    ivIconGuideView.setOnClickListener(null);
    ivIconGuideView = null;
    ivIconSdateView.setOnClickListener(null);
    ivIconSdateView = null;
    ivIconEdateView.setOnClickListener(null);
    ivIconEdateView = null;
    // The clickable rows are detached in the same order they were bound; the order does not
    // matter, since each pair only touches its own view.
    llCouponTotalView.setOnClickListener(null);
    llCouponTotalView = null;
    llRecCouponcountView.setOnClickListener(null);
    llRecCouponcountView = null;
    llUseCouponcountView.setOnClickListener(null);
    llUseCouponcountView = null;
    llSalemoneyView.setOnClickListener(null);
    llSalemoneyView = null;
    llSalemoneyTodayView.setOnClickListener(null);
    llSalemoneyTodayView = null;
    llSalecountView.setOnClickListener(null);
    llSalecountView = null;
    llSalecountTodayView.setOnClickListener(null);
    llSalecountTodayView = null;
    llMembercountTotalView.setOnClickListener(null);
    llMembercountTotalView = null;
    llMembercountTodayView.setOnClickListener(null);
    llMembercountTodayView = null;
    tvTopRightBtnView.setOnClickListener(null);
    tvTopRightBtnView = null;
    tvDialogCancleView.setOnClickListener(null);
    tvDialogCancleView = null;
    tvDialogOkView.setOnClickListener(null);
    tvDialogOkView = null;
    // Tab buttons, then sale sub-tabs, as in the constructor; after this none of them will call
    // onViewClicked.
    rbTabShopView.setOnClickListener(null);
    rbTabShopView = null;
    rbTabCzkView.setOnClickListener(null);
    rbTabCzkView = null;
    rbTabXcxView.setOnClickListener(null);
    rbTabXcxView = null;
    rbTabMpView.setOnClickListener(null);
    rbTabMpView = null;
    rbTabSaleShopView.setOnClickListener(null);
    rbTabSaleShopView = null;
    rbTabSaleYuangongView.setOnClickListener(null);
    rbTabSaleYuangongView = null;
    rbTabShoukuanView.setOnClickListener(null);
    rbTabShoukuanView = null;
    rbDateZuoriView.setOnClickListener(null);
    rbDateZuoriView = null;
    // The node dialog buttons are the last two detached; after this line the binder holds no view
    // and no fragment.
    tvDialogCancleNodeView.setOnClickListener(null);
    tvDialogCancleNodeView = null;
    tvDialogOkNodeView.setOnClickListener(null);
    tvDialogOkNodeView = null;
  }
}
