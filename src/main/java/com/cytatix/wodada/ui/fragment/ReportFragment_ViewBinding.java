/*
 * Connects ReportFragment's annotated view fields to views found by id under the given root. It
 * also routes clicks on the top-right button and the three tab radio buttons to onViewClicked.
 * Every lookup is required, so a missing id or a view of the wrong type throws during construction
 * and names the field in the message. unbind reverses all of this by clearing the fields and
 * detaching the four listeners, and it may run only once per binding.
 */
package com.cytatix.wodada.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  /**
   * The clickable views are kept here as well as in the target, because unbind nulls the target
   * fields before it detaches the listeners.
   */
  private View tvTopRightBtnView;
  private View rbSaleView;
  private View rbMemberView;
  private View rbCouponView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_top_right_btn, "field 'tvTopRightBtn' and method 'onViewClicked'");
    target.tvTopRightBtn = Utils.castView(view, R.id.tv_top_right_btn, "field 'tvTopRightBtn'", TextView.class);
    tvTopRightBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the reset it posts
    // after a handled click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.flSale = Utils.findRequiredViewAsType(source, R.id.fl_sale, "field 'flSale'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_sale, "field 'rbSale' and method 'onViewClicked'");
    target.rbSale = Utils.castView(view, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
    rbSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast, since only visibility is changed on it.
    target.veSale = Utils.findRequiredView(source, R.id.ve_sale, "field 'veSale'");
    target.flMember = Utils.findRequiredViewAsType(source, R.id.fl_member, "field 'flMember'", FrameLayout.class);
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
    target.flCoupon = Utils.findRequiredViewAsType(source, R.id.fl_coupon, "field 'flCoupon'", FrameLayout.class);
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
    target.reportFragmentContainer = Utils.findRequiredViewAsType(source, R.id.report_fragment_container, "field 'reportFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvTopRightBtn = null;
    target.llTab = null;
    target.flSale = null;
    target.rbSale = null;
    target.veSale = null;
    target.flMember = null;
    target.rbMember = null;
    target.veMember = null;
    target.flCoupon = null;
    target.rbCoupon = null;
    target.veCoupon = null;
    target.reportFragmentContainer = null;

    // Uses the saved references, because target.tvTopRightBtn and the other target fields were
    // already set to null above.
    tvTopRightBtnView.setOnClickListener(null);
    tvTopRightBtnView = null;
    rbSaleView.setOnClickListener(null);
    rbSaleView = null;
    rbMemberView.setOnClickListener(null);
    rbMemberView = null;
    rbCouponView.setOnClickListener(null);
    rbCouponView = null;
  }
}
