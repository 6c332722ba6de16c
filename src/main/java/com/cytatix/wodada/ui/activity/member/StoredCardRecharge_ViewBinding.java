/*
 * Binds the views of a StoredCardRecharge screen to the activity's fields and routes their events
 * back to it. The constructor looks up every required view by resource id under one root view.
 * Each clickable view gets a listener that calls the single onViewClicked(View) handler. The two
 * edit fields each get a TextWatcher that calls onTextChanges or onTextChanges1. The binder keeps
 * its own references to the views it attached listeners to, so that unbind() can detach those
 * listeners and clear every field. unbind() may run only once per binding.
 */
package com.cytatix.wodada.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;

/**
 * Unbinder implementation whose lifetime is bind in the constructor, then exactly one unbind();
 * the target stays referenced by this object and by every listener until unbind runs.
 */
public class StoredCardRecharge_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind uses null here as its already-cleared
   * marker.
   */
  private StoredCardRecharge target;

  /**
   * Views kept apart from the target's fields because unbind nulls the target's fields first and
   * still needs these references afterwards to remove the listeners.
   */
  private View btSubmitView;
  private View tvTopRightBtnView;
  /**
   * The watcher instance is kept because removeTextChangedListener only removes the same object
   * that was added; a new watcher would leave the original attached.
   */
  private TextWatcher etTotalmoneyTextWatcher;
  private View etTotalmoneyView;
  private View tvPaywayCancleView;
  private View llWxskmView;
  private View llZfbskmView;
  private View llXianjinView;
  private View llWxsmView;
  private View llZfbsmView;
  private View llShuakaView;
  private View tvBtnCancleView;
  private TextWatcher etMembercardTextWatcher;
  private View etMembercardView;
  private View ivMemberAddView;
  private View ivFqInfoView;
  private View tvFqMoneyView;
  private View tvBtnFenqiCancleView;
  private View btnXfjlView;

  @UiThread
  public StoredCardRecharge_ViewBinding(StoredCardRecharge target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the window
    // content; the activity's layout must already be set, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoredCardRecharge_ViewBinding(final StoredCardRecharge target, View source) {
    this.target = target;

    // Scratch variable reused for each view that both fills a field and needs a listener; its
    // value is stored in the matching *View field before being overwritten.
    View view;
    // Looks up and casts in one call; the quoted description is only used in the error raised when
    // the id is absent or the view has the wrong type.
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the target field,
    // kept for unbind and given a click listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // The debouncing listener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a fast double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls this same handler, so onViewClicked must tell
        // the sources apart, for example by the passed view's id.
        target.onViewClicked(p0);
      }
    });
    target.btSubmitPay = Utils.findRequiredViewAsType(source, R.id.bt_submit_pay, "field 'btSubmitPay'", Button.class);
    target.btSubmitPayQrcode = Utils.findRequiredViewAsType(source, R.id.bt_submit_pay_qrcode, "field 'btSubmitPayQrcode'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The top-right toolbar text acts as a button and shares the common click handler.
    view = Utils.findRequiredView(source, R.id.tv_top_right_btn, "field 'tvTopRightBtn' and method 'onViewClicked'");
    target.tvTopRightBtn = Utils.castView(view, R.id.tv_top_right_btn, "field 'tvTopRightBtn'", TextView.class);
    tvTopRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The total-money field gets a text watcher instead of a click listener.
    view = Utils.findRequiredView(source, R.id.et_totalmoney, "field 'etTotalmoney' and method 'onTextChanges'");
    target.etTotalmoney = Utils.castView(view, R.id.et_totalmoney, "field 'etTotalmoney'", EditText.class);
    etTotalmoneyView = view;
    // Only onTextChanged forwards the event, and onTextChanges receives no arguments, so the
    // handler has to read etTotalmoney itself; the call runs on every edit, including text set
    // from code.
    etTotalmoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanges();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTotalmoneyTextWatcher);
    // Display-only views such as this list and the tip below get a field but no listener, so they
    // need no entry in the unbind listener cleanup.
    target.recyclerActivityList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'recyclerActivityList'", RecyclerView.class);
    target.tvPaymoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_paymoney_tip, "field 'tvPaymoneyTip'", TextView.class);
    // Cancel control of the payment-way panel, handled by the shared click method like the payment
    // rows below.
    view = Utils.findRequiredView(source, R.id.tv_payway_cancle, "field 'tvPaywayCancle' and method 'onViewClicked'");
    target.tvPaywayCancle = Utils.castView(view, R.id.tv_payway_cancle, "field 'tvPaywayCancle'", TextView.class);
    tvPaywayCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconWxskm = Utils.findRequiredViewAsType(source, R.id.icon_wxskm, "field 'iconWxskm'", ImageView.class);
    // Each of the six payment-option rows from here down is clickable and paired with an icon
    // field bound just before it; the icons have no listeners.
    view = Utils.findRequiredView(source, R.id.ll_wxskm, "field 'llWxskm' and method 'onViewClicked'");
    target.llWxskm = Utils.castView(view, R.id.ll_wxskm, "field 'llWxskm'", LinearLayout.class);
    llWxskmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconZfbskm = Utils.findRequiredViewAsType(source, R.id.icon_zfbskm, "field 'iconZfbskm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfbskm, "field 'llZfbskm' and method 'onViewClicked'");
    target.llZfbskm = Utils.castView(view, R.id.ll_zfbskm, "field 'llZfbskm'", LinearLayout.class);
    llZfbskmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconXjsk = Utils.findRequiredViewAsType(source, R.id.icon_xjsk, "field 'iconXjsk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xianjin, "field 'llXianjin' and method 'onViewClicked'");
    target.llXianjin = Utils.castView(view, R.id.ll_xianjin, "field 'llXianjin'", LinearLayout.class);
    llXianjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconWxsmsk = Utils.findRequiredViewAsType(source, R.id.icon_wxsmsk, "field 'iconWxsmsk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wxsm, "field 'llWxsm' and method 'onViewClicked'");
    target.llWxsm = Utils.castView(view, R.id.ll_wxsm, "field 'llWxsm'", LinearLayout.class);
    llWxsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconZfbsmsk = Utils.findRequiredViewAsType(source, R.id.icon_zfbsmsk, "field 'iconZfbsmsk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfbsm, "field 'llZfbsm' and method 'onViewClicked'");
    target.llZfbsm = Utils.castView(view, R.id.ll_zfbsm, "field 'llZfbsm'", LinearLayout.class);
    llZfbsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconSksk = Utils.findRequiredViewAsType(source, R.id.icon_sksk, "field 'iconSksk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shuaka, "field 'llShuaka' and method 'onViewClicked'");
    target.llShuaka = Utils.castView(view, R.id.ll_shuaka, "field 'llShuaka'", LinearLayout.class);
    llShuakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The payment-way panel and background containers are only bound as fields.
    target.dialogPayway = Utils.findRequiredViewAsType(source, R.id.dialog_payway, "field 'dialogPayway'", RelativeLayout.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // Cancel button of the QR-code dialog whose views are bound around it.
    view = Utils.findRequiredView(source, R.id.tv_btn_cancle, "field 'tvBtnCancle' and method 'onViewClicked'");
    target.tvBtnCancle = Utils.castView(view, R.id.tv_btn_cancle, "field 'tvBtnCancle'", TextView.class);
    tvBtnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDialogImg = Utils.findRequiredViewAsType(source, R.id.rl_dialog_img, "field 'rlDialogImg'", RelativeLayout.class);
    // Second edit field, with its own watcher forwarding to the separate onTextChanges1 handler.
    view = Utils.findRequiredView(source, R.id.et_membercard, "field 'etMembercard' and method 'onTextChanges1'");
    target.etMembercard = Utils.castView(view, R.id.et_membercard, "field 'etMembercard'", EditText.class);
    etMembercardView = view;
    // Same structure as the total-money watcher: only onTextChanged forwards, with no arguments.
    etMembercardTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanges1();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etMembercardTextWatcher);
    target.tvGivemoney = Utils.findRequiredViewAsType(source, R.id.tv_givemoney, "field 'tvGivemoney'", TextView.class);
    target.llActivityTitle = Utils.findRequiredViewAsType(source, R.id.ll_activity_title, "field 'llActivityTitle'", LinearLayout.class);
    target.tvDialogTip = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tip, "field 'tvDialogTip'", TextView.class);
    // Member-add icon that sends its clicks to the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_member_add, "field 'ivMemberAdd' and method 'onViewClicked'");
    target.ivMemberAdd = Utils.castView(view, R.id.iv_member_add, "field 'ivMemberAdd'", ImageView.class);
    ivMemberAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fq info icon and money text are clickable, so they use the two-step lookup instead of
    // findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_fq_info, "field 'ivFqInfo' and method 'onViewClicked'");
    target.ivFqInfo = Utils.castView(view, R.id.iv_fq_info, "field 'ivFqInfo'", ImageView.class);
    ivFqInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fq_money, "field 'tvFqMoney' and method 'onViewClicked'");
    target.tvFqMoney = Utils.castView(view, R.id.tv_fq_money, "field 'tvFqMoney'", TextView.class);
    tvFqMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip texts and rows of the fenqi dialog are bound as plain fields.
    target.tvFqTip1 = Utils.findRequiredViewAsType(source, R.id.tv_fq_tip1, "field 'tvFqTip1'", TextView.class);
    target.llFqTip2 = Utils.findRequiredViewAsType(source, R.id.ll_fq_tip2, "field 'llFqTip2'", LinearLayout.class);
    target.tvFqTip2 = Utils.findRequiredViewAsType(source, R.id.tv_fq_tip2, "field 'tvFqTip2'", TextView.class);
    target.llFqTip3 = Utils.findRequiredViewAsType(source, R.id.ll_fq_tip3, "field 'llFqTip3'", LinearLayout.class);
    // Cancel button of the fenqi dialog, which has its own id, tv_btn_fenqi_cancle, separate from
    // tv_btn_cancle.
    view = Utils.findRequiredView(source, R.id.tv_btn_fenqi_cancle, "field 'tvBtnFenqiCancle' and method 'onViewClicked'");
    target.tvBtnFenqiCancle = Utils.castView(view, R.id.tv_btn_fenqi_cancle, "field 'tvBtnFenqiCancle'", TextView.class);
    tvBtnFenqiCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDialogFenqi = Utils.findRequiredViewAsType(source, R.id.rl_dialog_fenqi, "field 'rlDialogFenqi'", RelativeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvCzcs = Utils.findRequiredViewAsType(source, R.id.tv_czcs, "field 'tvCzcs'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // Last clickable view in the binding; the fields after it are display-only.
    view = Utils.findRequiredView(source, R.id.btn_xfjl, "field 'btnXfjl' and method 'onViewClicked'");
    target.btnXfjl = Utils.castView(view, R.id.btn_xfjl, "field 'btnXfjl'", Button.class);
    btnXfjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUinfo = Utils.findRequiredViewAsType(source, R.id.ll_uinfo, "field 'llUinfo'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before any other work, so a second call
    // sees null and fails at the check below.
    StoredCardRecharge target = this.target;
    // A repeated unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referencing its views; code that touches these
    // fields after unbind will get a NullPointerException.
    target.tvPaymoney = null;
    target.btSubmit = null;
    target.btSubmitPay = null;
    target.btSubmitPayQrcode = null;
    target.tvTitle = null;
    target.tvTopRightBtn = null;
    target.toolbar = null;
    target.etTotalmoney = null;
    target.recyclerActivityList = null;
    target.tvPaymoneyTip = null;
    target.tvPaywayCancle = null;
    target.iconWxskm = null;
    target.llWxskm = null;
    target.iconZfbskm = null;
    target.llZfbskm = null;
    target.iconXjsk = null;
    target.llXianjin = null;
    target.iconWxsmsk = null;
    target.llWxsm = null;
    target.iconZfbsmsk = null;
    target.llZfbsm = null;
    target.iconSksk = null;
    target.llShuaka = null;
    target.dialogPayway = null;
    target.rlBackground = null;
    target.tvMoney = null;
    target.ivQrcode = null;
    target.tvBtnCancle = null;
    target.rlDialogImg = null;
    target.etMembercard = null;
    target.tvGivemoney = null;
    target.llActivityTitle = null;
    target.tvDialogTip = null;
    target.ivMemberAdd = null;
    target.ivFqInfo = null;
    target.tvFqMoney = null;
    target.tvFqTip1 = null;
    target.llFqTip2 = null;
    target.tvFqTip2 = null;
    target.llFqTip3 = null;
    target.tvBtnFenqiCancle = null;
    target.rlDialogFenqi = null;
    target.tvNickname = null;
    target.tvCzcs = null;
    target.tvYue = null;
    target.btnXfjl = null;
    target.llUinfo = null;
    target.ivHeader = null;

    // Removes each click listener, since the anonymous listeners capture the final target and
    // would otherwise keep the activity reachable through the views.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvTopRightBtnView.setOnClickListener(null);
    tvTopRightBtnView = null;
    ((TextView) etTotalmoneyView).removeTextChangedListener(etTotalmoneyTextWatcher);
    // Cleared after removal because the watcher's own reference to the target must not outlive the
    // binding.
    etTotalmoneyTextWatcher = null;
    etTotalmoneyView = null;
    tvPaywayCancleView.setOnClickListener(null);
    tvPaywayCancleView = null;
    llWxskmView.setOnClickListener(null);
    llWxskmView = null;
    llZfbskmView.setOnClickListener(null);
    llZfbskmView = null;
    llXianjinView.setOnClickListener(null);
    llXianjinView = null;
    llWxsmView.setOnClickListener(null);
    llWxsmView = null;
    llZfbsmView.setOnClickListener(null);
    llZfbsmView = null;
    llShuakaView.setOnClickListener(null);
    llShuakaView = null;
    tvBtnCancleView.setOnClickListener(null);
    tvBtnCancleView = null;
    ((TextView) etMembercardView).removeTextChangedListener(etMembercardTextWatcher);
    // Member-card watcher removed with the same instance that was registered.
    etMembercardTextWatcher = null;
    etMembercardView = null;
    ivMemberAddView.setOnClickListener(null);
    ivMemberAddView = null;
    ivFqInfoView.setOnClickListener(null);
    ivFqInfoView = null;
    tvFqMoneyView.setOnClickListener(null);
    tvFqMoneyView = null;
    tvBtnFenqiCancleView.setOnClickListener(null);
    tvBtnFenqiCancleView = null;
    // Last listener cleanup; after this no reference from the binder to any view or to the target
    // remains.
    btnXfjlView.setOnClickListener(null);
    btnXfjlView = null;
  }
}
