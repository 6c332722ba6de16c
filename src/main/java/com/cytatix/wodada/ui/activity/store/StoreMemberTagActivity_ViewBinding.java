/*
 * Connects StoreMemberTagActivity's view fields to views looked up by id in a source view. It
 * attaches click listeners that forward to onViewClicked for the five ids the activity's @OnClick
 * lists. The constructors are meant for the UI thread once the layout is in place; the
 * one-argument form uses the window's decor view as the source. unbind clears every field and
 * listener and may run only once per binding.
 */
package com.cytatix.wodada.ui.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;

/**
 * Holds the target and each clickable view so that unbind can reach them after binding finishes.
 */
public class StoreMemberTagActivity_ViewBinding implements Unbinder {
  private StoreMemberTagActivity target;

  /**
   * Each of these view fields keeps one view that received a listener, so unbind can later detach
   * it.
   */
  private View view2131230986;

  private View view2131230989;

  private View view2131231180;

  private View view2131231782;

  private View view2131231904;

  @UiThread
  public StoreMemberTagActivity_ViewBinding(StoreMemberTagActivity target) {
    // Searches the whole window, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMemberTagActivity_ViewBinding(final StoreMemberTagActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the source. The quoted text names the
    // field, and the method where one is bound, for that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views with a click handler are first found as plain views and then cast to the field type,
    // so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_top_right_btn, "field 'tvTopRightBtn' and method 'onViewClicked'");
    target.tvTopRightBtn = Utils.castView(view, R.id.tv_top_right_btn, "field 'tvTopRightBtn'", TextView.class);
    view2131231904 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlViewGroup = Utils.findRequiredViewAsType(source, R.id.rl_view_group, "field 'rlViewGroup'", RecyclerView.class);
    target.rlViewTags = Utils.findRequiredViewAsType(source, R.id.rl_view_tags, "field 'rlViewTags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_add, "field 'llGroupAdd' and method 'onViewClicked'");
    target.llGroupAdd = Utils.castView(view, R.id.ll_group_add, "field 'llGroupAdd'", LinearLayout.class);
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_editgroup, "field 'tvEditgroup' and method 'onViewClicked'");
    target.tvEditgroup = Utils.castView(view, R.id.tv_editgroup, "field 'tvEditgroup'", TextView.class);
    view2131231782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // veGuide and veMember are declared as plain View, so no type cast is needed.
    target.veGuide = Utils.findRequiredView(source, R.id.ve_guide, "field 'veGuide'");
    view = Utils.findRequiredView(source, R.id.fl_guide, "field 'flGuide' and method 'onViewClicked'");
    target.flGuide = Utils.castView(view, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbMember = Utils.findRequiredViewAsType(source, R.id.rb_member, "field 'rbMember'", RadioButton.class);
    target.veMember = Utils.findRequiredView(source, R.id.ve_member, "field 'veMember'");
    view = Utils.findRequiredView(source, R.id.fl_member, "field 'flMember' and method 'onViewClicked'");
    target.flMember = Utils.castView(view, R.id.fl_member, "field 'flMember'", FrameLayout.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.rlTabbar = Utils.findRequiredViewAsType(source, R.id.rl_tabbar, "field 'rlTabbar'", RelativeLayout.class);
    target.rbGuide = Utils.findRequiredViewAsType(source, R.id.rb_guide, "field 'rbGuide'", RadioButton.class);
    target.llTagTip = Utils.findRequiredViewAsType(source, R.id.ll_tag_tip, "field 'llTagTip'", LinearLayout.class);
    target.tvTagTip = Utils.findRequiredViewAsType(source, R.id.tv_tag_tip, "field 'tvTagTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMemberTagActivity target = this.target;
    // A second call fails here, because target is cleared just below before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referencing views from its layout.
    target.tvTitle = null;
    target.tvTopRightBtn = null;
    target.toolbar = null;
    target.rlViewGroup = null;
    target.rlViewTags = null;
    target.llGroupAdd = null;
    target.tvTip = null;
    target.tvEditgroup = null;
    target.veGuide = null;
    target.flGuide = null;
    target.rbMember = null;
    target.veMember = null;
    target.flMember = null;
    target.llTab = null;
    target.rlTabbar = null;
    target.rbGuide = null;
    target.llTagTip = null;
    target.tvTagTip = null;

    // Each anonymous listener captures the activity, so clearing the listeners lets the views drop
    // that reference.
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231782.setOnClickListener(null);
    view2131231782 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
