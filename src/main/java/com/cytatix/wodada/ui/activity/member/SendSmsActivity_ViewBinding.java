/*
 * Connects SendSmsActivity's annotated fields and handlers to the views of its layout. The
 * constructor finds each view under the given root, stores it in the activity's field, and
 * forwards the four clickable views to onViewClicked and the content box's text changes to
 * onTextChanges. The views that carry listeners, and the TextWatcher, are kept in fields so unbind
 * can detach exactly those listeners and then clear every reference it set.
 */
package com.cytatix.wodada.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.cytatix.wodada.R;

public class SendSmsActivity_ViewBinding implements Unbinder {
  private SendSmsActivity target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  private View adduserView;

  private View smscontentView;

  /**
   * The same watcher instance must be kept, since removeTextChangedListener removes only the
   * object that was added.
   */
  private TextWatcher smscontentWatcher;

  private View sendsmsView;

  private View selTemplateView;

  private View topRightBtnView;

  @UiThread
  public SendSmsActivity_ViewBinding(SendSmsActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSmsActivity_ViewBinding(final SendSmsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing
    // from the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNicknames = Utils.findRequiredViewAsType(source, R.id.tv_nicknames, "field 'tvNicknames'", TextView.class);
    target.tvUsercount = Utils.findRequiredViewAsType(source, R.id.tv_usercount, "field 'tvUsercount'", TextView.class);
    // Found as a plain View first, because the same view gets both a typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_adduser, "field 'ivAdduser' and method 'onViewClicked'");
    target.ivAdduser = Utils.castView(view, R.id.iv_adduser, "field 'ivAdduser'", ImageView.class);
    adduserView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_smscontent, "field 'etSmscontent' and method 'onTextChanges'");
    target.etSmscontent = Utils.castView(view, R.id.et_smscontent, "field 'etSmscontent'", EditText.class);
    smscontentView = view;
    smscontentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires on every edit, including each setText the activity makes, so those calls refresh
        // the counts as well.
        target.onTextChanges();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(smscontentWatcher);
    target.tvInputsizeTip = Utils.findRequiredViewAsType(source, R.id.tv_inputsize_tip, "field 'tvInputsizeTip'", TextView.class);
    target.tvTotalTip = Utils.findRequiredViewAsType(source, R.id.tv_total_tip, "field 'tvTotalTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sendsms, "field 'btSendsms' and method 'onViewClicked'");
    target.btSendsms = Utils.castView(view, R.id.bt_sendsms, "field 'btSendsms'", Button.class);
    sendsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_template, "field 'tvSelTemplate' and method 'onViewClicked'");
    target.tvSelTemplate = Utils.castView(view, R.id.tv_sel_template, "field 'tvSelTemplate'", TextView.class);
    selTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right_btn, "field 'tvTopRightBtn' and method 'onViewClicked'");
    target.tvTopRightBtn = Utils.castView(view, R.id.tv_top_right_btn, "field 'tvTopRightBtn'", TextView.class);
    topRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSmsActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity stop holding its views once unbound.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvNicknames = null;
    target.tvUsercount = null;
    target.ivAdduser = null;
    target.etSmscontent = null;
    target.tvInputsizeTip = null;
    target.tvTotalTip = null;
    target.btSendsms = null;
    target.tvSelTemplate = null;
    target.tvTopRightBtn = null;
    target.switchView = null;

    // Listeners are detached before the stored views are dropped, so the views no longer call back
    // into the activity.
    adduserView.setOnClickListener(null);
    adduserView = null;
    ((TextView) smscontentView).removeTextChangedListener(smscontentWatcher);
    smscontentWatcher = null;
    smscontentView = null;
    sendsmsView.setOnClickListener(null);
    sendsmsView = null;
    selTemplateView.setOnClickListener(null);
    selTemplateView = null;
    topRightBtnView.setOnClickListener(null);
    topRightBtnView = null;
  }
}
