/*
 * Connects ReportCouponFragment's fields and click handling to the views of a given root view. The
 * constructor finds each view by id, casts it to its field's type and assigns it to the fragment.
 * Ten views also get a listener that sends every click to the fragment's single onViewClicked
 * method. Those ten views are also stored here, so that unbind can later clear every field, detach
 * every listener, and refuse a second call.
 */
package com.cytatix.wodada.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class ReportCouponFragment_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and that null value is what stops a second unbind.
   */
  private ReportCouponFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View rbDateQitianView;
  private View rbDateSanshitianView;
  private View etStartdateView;
  private View etEnddateView;
  private View tvGuideNameView;
  private View ivIconGuideView;
  private View llCouponTotalView;
  private View llRecCouponcountView;
  private View llUseCouponcountView;
  private View rbDateZuoriView;

  /**
   * Must run on the UI thread. It throws if any of the required ids is missing from the root view.
   */
  @UiThread
  public ReportCouponFragment_ViewBinding(final ReportCouponFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string names the field
    // and handler in that error message. castView then checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.rb_date_qitian, "field 'rbDateQitian' and method 'onViewClicked'");
    target.rbDateQitian = Utils.castView(view, R.id.rb_date_qitian, "field 'rbDateQitian'", RadioButton.class);
    rbDateQitianView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession. Every
    // clickable view sends its clicks to the same onViewClicked, so the fragment must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_date_sanshitian, "field 'rbDateSanshitian' and method 'onViewClicked'");
    target.rbDateSanshitian = Utils.castView(view, R.id.rb_date_sanshitian, "field 'rbDateSanshitian'", RadioButton.class);
    rbDateSanshitianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that have no click handler are found and cast in a single call and are not kept here,
    // because there is no listener to remove later.
    target.tvUpdatetip = Utils.findRequiredViewAsType(source, R.id.tv_updatetip, "field 'tvUpdatetip'", TextView.class);
    target.lineChar = Utils.findRequiredViewAsType(source, R.id.lineChar, "field 'lineChar'", LineChart.class);
    target.llSaledata = Utils.findRequiredViewAsType(source, R.id.ll_saledata, "field 'llSaledata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_startdate, "field 'etStartdate' and method 'onViewClicked'");
    target.etStartdate = Utils.castView(view, R.id.et_startdate, "field 'etStartdate'", EditText.class);
    etStartdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_enddate, "field 'etEnddate' and method 'onViewClicked'");
    target.etEnddate = Utils.castView(view, R.id.et_enddate, "field 'etEnddate'", EditText.class);
    etEnddateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_name, "field 'tvGuideName' and method 'onViewClicked'");
    target.tvGuideName = Utils.castView(view, R.id.tv_guide_name, "field 'tvGuideName'", TextView.class);
    tvGuideNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_guide, "field 'ivIconGuide' and method 'onViewClicked'");
    target.ivIconGuide = Utils.castView(view, R.id.iv_icon_guide, "field 'ivIconGuide'", ImageView.class);
    ivIconGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalCoupon = Utils.findRequiredViewAsType(source, R.id.tv_total_coupon, "field 'tvTotalCoupon'", TextView.class);
    target.tvCouponRecCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rec_count, "field 'tvCouponRecCount'", TextView.class);
    target.tvCouponUseCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_count, "field 'tvCouponUseCount'", TextView.class);
    target.llStaticCoupon = Utils.findRequiredViewAsType(source, R.id.ll_static_coupon, "field 'llStaticCoupon'", LinearLayout.class);
    target.llGkDefault = Utils.findRequiredViewAsType(source, R.id.ll_gk_default, "field 'llGkDefault'", LinearLayout.class);
    target.rvDataDetailCouponRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_coupon_recycler, "field 'rvDataDetailCouponRecycler'", RecyclerView.class);
    target.llDataDetailCoupon = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_coupon, "field 'llDataDetailCoupon'", LinearLayout.class);
    target.tvGkTitle = Utils.findRequiredViewAsType(source, R.id.tv_gk_title, "field 'tvGkTitle'", TextView.class);
    // The three summary rows are clickable in the same way as the date controls, using the same
    // shared handler.
    view = Utils.findRequiredView(source, R.id.ll_coupon_total, "field 'llCouponTotal' and method 'onViewClicked'");
    target.llCouponTotal = Utils.castView(view, R.id.ll_coupon_total, "field 'llCouponTotal'", LinearLayout.class);
    llCouponTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rec_couponcount, "field 'llRecCouponcount' and method 'onViewClicked'");
    target.llRecCouponcount = Utils.castView(view, R.id.ll_rec_couponcount, "field 'llRecCouponcount'", LinearLayout.class);
    llRecCouponcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_couponcount, "field 'llUseCouponcount' and method 'onViewClicked'");
    target.llUseCouponcount = Utils.castView(view, R.id.ll_use_couponcount, "field 'llUseCouponcount'", LinearLayout.class);
    llUseCouponcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", ScrollView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.rb_date_zuori, "field 'rbDateZuori' and method 'onViewClicked'");
    target.rbDateZuori = Utils.castView(view, R.id.rb_date_zuori, "field 'rbDateZuori'", RadioButton.class);
    rbDateZuoriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A copy is taken before the field is cleared, so the fragment's fields can still be set to
    // null after the binding marks itself released.
    ReportCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 bound fields are set to null, so the fragment stops referring to the views of the
    // released layout.
    target.rbDateQitian = null;
    target.rbDateSanshitian = null;
    target.tvUpdatetip = null;
    target.lineChar = null;
    target.llSaledata = null;
    target.etStartdate = null;
    target.etEnddate = null;
    target.tvGuideName = null;
    target.ivIconGuide = null;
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
    target.svScrollview = null;
    target.barChart = null;
    target.rbDateZuori = null;

    // Each anonymous listener keeps a reference to the fragment, so removing it from its view
    // breaks that link before the stored view reference is dropped.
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
    ivIconGuideView.setOnClickListener(null);
    ivIconGuideView = null;
    llCouponTotalView.setOnClickListener(null);
    llCouponTotalView = null;
    llRecCouponcountView.setOnClickListener(null);
    llRecCouponcountView = null;
    llUseCouponcountView.setOnClickListener(null);
    llUseCouponcountView = null;
    rbDateZuoriView.setOnClickListener(null);
    rbDateZuoriView = null;
  }
}
