/*
 * Connects VoiceCallActivity's annotated fields to views in its layout. The constructor looks up
 * each view by ID, casts it, and assigns it to the target. For the five clickable layouts it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this
 * and can succeed only once.
 */
package com.cytatix.wodada.ui.activity.Other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;

public class VoiceCallActivity_ViewBinding implements Unbinder {
  private VoiceCallActivity target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131231181;

  private View view2131231194;

  private View view2131231198;

  private View view2131231236;

  private View view2131231225;

  @UiThread
  public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is missing from the layout or the view has the wrong
    // type; the description string goes into that error message.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvYaoqingtip = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingtip, "field 'tvYaoqingtip'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    // The description names both the field and the click method, so a failure shows which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.ll_guaduan, "field 'llGuaduan' and method 'onViewClicked'");
    target.llGuaduan = Utils.castView(view, R.id.ll_guaduan, "field 'llGuaduan'", LinearLayout.class);
    view2131231181 = view;
    // A DebouncingOnClickListener drops further clicks until the main thread re-enables them, so a
    // fast double tap triggers onViewClicked once in that burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jieting, "field 'llJieting' and method 'onViewClicked'");
    target.llJieting = Utils.castView(view, R.id.ll_jieting, "field 'llJieting'", LinearLayout.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJietingbar = Utils.findRequiredViewAsType(source, R.id.ll_jietingbar, "field 'llJietingbar'", LinearLayout.class);
    target.ivJingyin = Utils.findRequiredViewAsType(source, R.id.iv_jingyin, "field 'ivJingyin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingyin, "field 'llJingyin' and method 'onViewClicked'");
    target.llJingyin = Utils.castView(view, R.id.ll_jingyin, "field 'llJingyin'", LinearLayout.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_over, "field 'llOver' and method 'onViewClicked'");
    target.llOver = Utils.castView(view, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYangshengqi = Utils.findRequiredViewAsType(source, R.id.iv_yangshengqi, "field 'ivYangshengqi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mianti, "field 'llMianti' and method 'onViewClicked'");
    target.llMianti = Utils.castView(view, R.id.ll_mianti, "field 'llMianti'", LinearLayout.class);
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJietingbarSuccess = Utils.findRequiredViewAsType(source, R.id.ll_jietingbar_success, "field 'llJietingbarSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCallActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTouxiang = null;
    target.tvNickname = null;
    target.tvYaoqingtip = null;
    target.tvTimer = null;
    target.llGuaduan = null;
    target.llJieting = null;
    target.llJietingbar = null;
    target.ivJingyin = null;
    target.llJingyin = null;
    target.llOver = null;
    target.ivYangshengqi = null;
    target.llMianti = null;
    target.llJietingbarSuccess = null;

    // The listeners capture the final target, so removing them stops the views from keeping the
    // activity reachable.
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
  }
}
