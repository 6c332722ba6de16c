/*
 * Binds views from an inflated layout to fields of a ReportMemberFragment and routes clicks from
 * thirteen of those views to the fragment's single onViewClicked method. The constructor does all
 * lookups, casts and listener wiring against the root view it is given, while unbind undoes that
 * work by nulling every bound field and detaching each click listener. Apart from the fragment
 * reference, the only state is one raw View reference per clickable view, kept so unbind can still
 * reach those views after the fragment's own fields are cleared. The expected order is one
 * construction followed by at most one unbind, since a second unbind throws.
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

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and call unbind when the
 * fragment's view is being torn down.
 */
public class ReportMemberFragment_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled at the start of unbind, so a null here is how unbind
	 * recognises that bindings were already cleared.
	 */
	private ReportMemberFragment target;

	/**
	 * The thirteen View fields from here down are filled only for views that get a click listener;
	 * unbind uses them to remove those listeners after the matching target fields have already
	 * been set to null.
	 */
	private View rbDateQitianView;
	private View rbDateSanshitianView;
	private View etStartdateView;
	private View etEnddateView;
	private View tvGuideNameView;
	private View ivIconGuideView;
	private View llMembercountTotalView;
	private View llMembercountTodayView;
	private View rbTabShopView;
	private View rbTabXcxView;
	private View rbTabMpView;
	private View rbTabCzkView;
	private View rbDateZuoriView;

	/**
	 * Must run on the main thread because it attaches click listeners; source is the root of the
	 * fragment's inflated layout, and every lookup is required, so a missing id or a wrong view
	 * type stops binding with an exception whose message uses the quoted field description.
	 */
	@UiThread
	public ReportMemberFragment_ViewBinding(final ReportMemberFragment target, View source) {
		this.target = target;

		// Scratch reference reused for each clickable view, holding the untyped View between the
		// lookup, the cast and the listener setup.
		View view;
		target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
		target.tvTodayMember = Utils.findRequiredViewAsType(source, R.id.tv_today_member, "field 'tvTodayMember'", TextView.class);
		target.llStaticMember = Utils.findRequiredViewAsType(source, R.id.ll_static_member, "field 'llStaticMember'", LinearLayout.class);
		// Clickable views are found untyped first so the same object can be both cast into the
		// target field and stored in rbDateQitianView for later listener removal; castView throws
		// if the view is not a RadioButton.
		view = Utils.findRequiredView(source, R.id.rb_date_qitian, "field 'rbDateQitian' and method 'onViewClicked'");
		target.rbDateQitian = Utils.castView(view, R.id.rb_date_qitian, "field 'rbDateQitian'", RadioButton.class);
		rbDateQitianView = view;
		// DebouncingOnClickListener ignores a further click that arrives before the previous
		// click's re-enable has run on the main looper, so a quick double tap reaches
		// onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every clickable view calls the same method with itself as the argument, so
				// onViewClicked has to tell the thirteen sources apart from the View it receives.
				target.onViewClicked(p0);
			}
		});
		// Same find, cast, store and listen sequence as above, repeated for each clickable view
		// that follows.
		view = Utils.findRequiredView(source, R.id.rb_date_sanshitian, "field 'rbDateSanshitian' and method 'onViewClicked'");
		target.rbDateSanshitian = Utils.castView(view, R.id.rb_date_sanshitian, "field 'rbDateSanshitian'", RadioButton.class);
		rbDateSanshitianView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvUpdatetip = Utils.findRequiredViewAsType(source, R.id.tv_updatetip, "field 'tvUpdatetip'", TextView.class);
		// The chart fields are typed as MPAndroidChart's LineChart and, further down, BarChart, so
		// the layout must use those exact classes or a subclass for the cast to succeed.
		target.lineChar = Utils.findRequiredViewAsType(source, R.id.lineChar, "field 'lineChar'", LineChart.class);
		target.llSaledata = Utils.findRequiredViewAsType(source, R.id.ll_saledata, "field 'llSaledata'", LinearLayout.class);
		// The two EditText fields are wired for clicks rather than text input, so taps on them go
		// through onViewClicked like the radio buttons do.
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
		// A TextView and, below, an ImageView and two LinearLayouts are also made clickable; any
		// view type works here because only View.setOnClickListener is needed.
		view = Utils.findRequiredView(source, R.id.tv_guide_name, "field 'tvGuideName' and method 'onViewClicked'");
		target.tvGuideName = Utils.castView(view, R.id.tv_guide_name, "field 'tvGuideName'", TextView.class);
		tvGuideNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// RecyclerView fields are only looked up and assigned; adapters and layout managers are
		// not set by this binding.
		target.rvDataDetailMemberRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_member_recycler, "field 'rvDataDetailMemberRecycler'", RecyclerView.class);
		target.llDataDetailMember = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_member, "field 'llDataDetailMember'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_icon_guide, "field 'ivIconGuide' and method 'onViewClicked'");
		target.ivIconGuide = Utils.castView(view, R.id.iv_icon_guide, "field 'ivIconGuide'", ImageView.class);
		ivIconGuideView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llGkDefault = Utils.findRequiredViewAsType(source, R.id.ll_gk_default, "field 'llGkDefault'", LinearLayout.class);
		target.rvDataDetailCouponRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_coupon_recycler, "field 'rvDataDetailCouponRecycler'", RecyclerView.class);
		target.llDataDetailCoupon = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_coupon, "field 'llDataDetailCoupon'", LinearLayout.class);
		target.tvGkTitle = Utils.findRequiredViewAsType(source, R.id.tv_gk_title, "field 'tvGkTitle'", TextView.class);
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
		target.tvVisitTotal = Utils.findRequiredViewAsType(source, R.id.tv_visit_total, "field 'tvVisitTotal'", TextView.class);
		target.llVisitTotal = Utils.findRequiredViewAsType(source, R.id.ll_visit_total, "field 'llVisitTotal'", LinearLayout.class);
		target.tvVisitUv = Utils.findRequiredViewAsType(source, R.id.tv_visit_uv, "field 'tvVisitUv'", TextView.class);
		target.llVisitUv = Utils.findRequiredViewAsType(source, R.id.ll_visit_uv, "field 'llVisitUv'", LinearLayout.class);
		target.tvVisitUvNew = Utils.findRequiredViewAsType(source, R.id.tv_visit_uv_new, "field 'tvVisitUvNew'", TextView.class);
		target.llVisitUvNew = Utils.findRequiredViewAsType(source, R.id.ll_visit_uv_new, "field 'llVisitUvNew'", LinearLayout.class);
		target.llStaticXcx = Utils.findRequiredViewAsType(source, R.id.ll_static_xcx, "field 'llStaticXcx'", LinearLayout.class);
		target.rvDataDetailXcxRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_xcx_recycler, "field 'rvDataDetailXcxRecycler'", RecyclerView.class);
		target.llDataDetailXcx = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_xcx, "field 'llDataDetailXcx'", LinearLayout.class);
		// The four rbTab radio buttons below share the click handler just like the date buttons,
		// so switching tabs is also decided inside onViewClicked.
		view = Utils.findRequiredView(source, R.id.rb_tab_shop, "field 'rbTabShop' and method 'onViewClicked'");
		target.rbTabShop = Utils.castView(view, R.id.rb_tab_shop, "field 'rbTabShop'", RadioButton.class);
		rbTabShopView = view;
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
		target.llTwoTab = Utils.findRequiredViewAsType(source, R.id.ll_two_tab, "field 'llTwoTab'", LinearLayout.class);
		target.tvVisitTotalMp = Utils.findRequiredViewAsType(source, R.id.tv_visit_total_mp, "field 'tvVisitTotalMp'", TextView.class);
		target.llVisitTotalMp = Utils.findRequiredViewAsType(source, R.id.ll_visit_total_mp, "field 'llVisitTotalMp'", LinearLayout.class);
		target.tvVisitUvNewMp = Utils.findRequiredViewAsType(source, R.id.tv_visit_uv_new_mp, "field 'tvVisitUvNewMp'", TextView.class);
		target.llVisitUvNewMp = Utils.findRequiredViewAsType(source, R.id.ll_visit_uv_new_mp, "field 'llVisitUvNewMp'", LinearLayout.class);
		target.llStaticMp = Utils.findRequiredViewAsType(source, R.id.ll_static_mp, "field 'llStaticMp'", LinearLayout.class);
		target.rvDataDetailMpRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_mp_recycler, "field 'rvDataDetailMpRecycler'", RecyclerView.class);
		target.llDataDetailMp = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_mp, "field 'llDataDetailMp'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.rb_tab_czk, "field 'rbTabCzk' and method 'onViewClicked'");
		target.rbTabCzk = Utils.castView(view, R.id.rb_tab_czk, "field 'rbTabCzk'", RadioButton.class);
		rbTabCzkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvUserTotalCzk = Utils.findRequiredViewAsType(source, R.id.tv_user_total_czk, "field 'tvUserTotalCzk'", TextView.class);
		target.tvUserTodayCzk = Utils.findRequiredViewAsType(source, R.id.tv_user_today_czk, "field 'tvUserTodayCzk'", TextView.class);
		target.llStaticCzk = Utils.findRequiredViewAsType(source, R.id.ll_static_czk, "field 'llStaticCzk'", LinearLayout.class);
		target.rvDataDetailCzkRecycler = Utils.findRequiredViewAsType(source, R.id.rv_data_detail_czk_recycler, "field 'rvDataDetailCzkRecycler'", RecyclerView.class);
		target.llDataDetailCzk = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_czk, "field 'llDataDetailCzk'", LinearLayout.class);
		// Plain typed lookups such as this one only assign the field and keep no extra reference,
		// because there is no listener to remove later.
		target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", ScrollView.class);
		target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
		// Last clickable binding; its View is stored like the others so unbind can detach the
		// listener.
		view = Utils.findRequiredView(source, R.id.rb_date_zuori, "field 'rbDateZuori' and method 'onViewClicked'");
		target.rbDateZuori = Utils.castView(view, R.id.rb_date_zuori, "field 'rbDateZuori'", RadioButton.class);
		rbDateZuoriView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copies the reference into a local and nulls the field before any clearing, so a second
		// call finds null and throws at once instead of clearing twice.
		ReportMemberFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Setting every bound field to null drops the fragment's references to the old view tree;
		// fragment code that runs after unbind will see null in these fields.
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
		target.rvDataDetailMemberRecycler = null;
		target.llDataDetailMember = null;
		target.ivIconGuide = null;
		target.llGkDefault = null;
		target.rvDataDetailCouponRecycler = null;
		target.llDataDetailCoupon = null;
		target.tvGkTitle = null;
		target.llMembercountTotal = null;
		target.llMembercountToday = null;
		target.tvVisitTotal = null;
		target.llVisitTotal = null;
		target.tvVisitUv = null;
		target.llVisitUv = null;
		target.tvVisitUvNew = null;
		target.llVisitUvNew = null;
		target.llStaticXcx = null;
		target.rvDataDetailXcxRecycler = null;
		target.llDataDetailXcx = null;
		target.rbTabShop = null;
		target.rbTabXcx = null;
		target.rbTabMp = null;
		target.llTwoTab = null;
		target.tvVisitTotalMp = null;
		target.llVisitTotalMp = null;
		target.tvVisitUvNewMp = null;
		target.llVisitUvNewMp = null;
		target.llStaticMp = null;
		target.rvDataDetailMpRecycler = null;
		target.llDataDetailMp = null;
		target.rbTabCzk = null;
		target.tvUserTotalCzk = null;
		target.tvUserTodayCzk = null;
		target.llStaticCzk = null;
		target.rvDataDetailCzkRecycler = null;
		target.llDataDetailCzk = null;
		target.svScrollview = null;
		target.barChart = null;
		target.rbDateZuori = null;

		// Each stored View is non-null here because the constructor either set all thirteen or
		// threw, so removing listeners cannot hit null; clearing them stops the views from holding
		// listeners that capture the fragment.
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
		llMembercountTotalView.setOnClickListener(null);
		llMembercountTotalView = null;
		llMembercountTodayView.setOnClickListener(null);
		llMembercountTodayView = null;
		rbTabShopView.setOnClickListener(null);
		rbTabShopView = null;
		rbTabXcxView.setOnClickListener(null);
		rbTabXcxView = null;
		rbTabMpView.setOnClickListener(null);
		rbTabMpView = null;
		rbTabCzkView.setOnClickListener(null);
		rbTabCzkView = null;
		// Dropping the last stored View leaves this object holding no view references.
		rbDateZuoriView.setOnClickListener(null);
		rbDateZuoriView = null;
	}
}
