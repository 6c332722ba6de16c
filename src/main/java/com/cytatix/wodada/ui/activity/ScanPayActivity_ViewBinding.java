/*
 * Looks up the views that ScanPayActivity uses by resource ID inside one root view and stores each
 * in the activity's fields. It also attaches listeners so that taps and text edits reach the
 * activity's handlers. Clicks on every listened view go to the single method onViewClicked, which
 * receives the tapped view. Edits in three text fields go to onTextChangesMemberCard or
 * onTextChanges. The binding keeps its own references to the target, to each view that got a
 * listener, and to each TextWatcher, because unbind needs those exact objects to detach them.
 * Construction must happen after the layout is in place, and unbind may run only once.
 */
package com.cytatix.wodada.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;
import com.cytatix.wodada.widget.custom.PayPsdInputView;

/**
 * Implements Butterknife's Unbinder, so whoever holds this object can later release every view
 * reference and listener set up here. One instance serves one activity instance, from its
 * constructor to a single unbind call.
 */
public class ScanPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are called. Unbind sets it to null,
   * and a null value marks the binding as already released.
   */
  private ScanPayActivity target;

  /**
   * Each view that received a listener is kept here, apart from the activity's fields, so unbind
   * can still detach its listener after it has nulled those fields. Views bound without any
   * listener, such as tvTitle or toolbar, get no counterpart here because nothing needs detaching.
   */
  private View btScanView;
  /**
   * The watcher object itself must be kept, because removeTextChangedListener removes only the
   * same instance that was added. A newly built watcher would not match, and the old one would
   * keep calling into the activity.
   */
  private TextWatcher etMembercardTextWatcher;
  private View etMembercardView;
  private TextWatcher etTotalmoneyTextWatcher;
  private View etTotalmoneyView;
  private View llGuideNameView;
  private View llPaymenyWayView;
  private View btSubmitPayView;
  private View btSubmitPayQrcodeView;
  private View tvBtnCancleView;
  private View tvTopRightBtnView;
  private View llStoredView;
  private View llWxskmView;
  private View llZfbsmView;
  private View llWxsmView;
  private View llXianjinView;
  private View llZfbskmView;
  private View llShuakaView;
  private View btSubmitView;
  private View tvPaywayCancleView;
  private View dialogPaywayView;
  private View etInterMoneyView;
  private View llActivityMoneyView;
  private View llXianjinquanView;
  private View tvInterMoneyView;
  private View llChuzhikaView;
  private View llVipcardView;
  private View ivMemberAddView;
  private View btCouponOkView;
  private View tvCloseCouponView;
  private View llUseCouponView;
  /**
   * Each watched field gets its own watcher object, even where two of them call the same handler,
   * so each can be removed from its own view.
   */
  private TextWatcher etNoDiscountMoneyTextWatcher;
  private View etNoDiscountMoneyView;
  private View btnXfjlView;
  private View llPwdCancleView;
  private View llPwdOkView;
  private View tvCloseYouhaoView;
  private View tvOkYouhaoView;
  private View llYouhaoyouqiangView;
  private View llChooseServiceProjectView;
  private View hsChooseServiceProjectView;
  private View addChooseServiceProjectView;

  /**
   * Convenience constructor for binding an activity against its whole window.
   */
  @UiThread
  public ScanPayActivity_ViewBinding(ScanPayActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the entire
    // window. The activity's content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups and listener wiring in one pass, in the order written. The first view that is
   * missing or of the wrong type stops the constructor with an exception. Fields before that point
   * stay assigned, and the ones after it stay untouched.
   */
  @UiThread
  public ScanPayActivity_ViewBinding(final ScanPayActivity target, View source) {
    // Stored so unbind can reach the fields later. The anonymous listeners below capture the final
    // parameter rather than this field, so nulling this field alone does not stop them from
    // calling the activity; only detaching them does.
    this.target = target;

    // Reused holder for each view that needs both a typed field and a listener. The raw View is
    // found once, cast for the activity's field, kept in a binding field for unbind, and then
    // given its listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field in its message, when the ID is absent
    // under source or the view has a different type. A field is therefore never left null by a
    // failed lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the handler, so an error about a missing bt_scan
    // view says what depended on it.
    view = Utils.findRequiredView(source, R.id.bt_scan, "field 'btScan' and method 'onViewClicked'");
    // castView checks the found view against Button and reports the ID and field if the type does
    // not match. The same untyped view is then kept as btScanView for unbind.
    target.btScan = Utils.castView(view, R.id.bt_scan, "field 'btScan'", Button.class);
    btScanView = view;
    // DebouncingOnClickListener ignores further debounced clicks until its re-enable step has run
    // on the main thread. A quick double tap therefore reaches the activity once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this constructor forwards to the same onViewClicked method with
        // the clicked view. The activity has to tell the sources apart from the view it receives,
        // for example by its ID.
        target.onViewClicked(p0);
      }
    });
    target.tvGuideName = Utils.findRequiredViewAsType(source, R.id.tv_guide_name, "field 'tvGuideName'", TextView.class);
    // The member card field is watched for text changes rather than clicks.
    view = Utils.findRequiredView(source, R.id.et_membercard, "field 'etMembercard' and method 'onTextChangesMemberCard'");
    target.etMembercard = Utils.castView(view, R.id.et_membercard, "field 'etMembercard'", EditText.class);
    etMembercardView = view;
    etMembercardTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence source, int start, int before,
          int count) {
        // Called from onTextChanged, so the handler runs once per edit, including text set from
        // code. It sees the text already updated. Deleting the last character also triggers it,
        // leaving the field empty.
        target.onTextChangesMemberCard();
      }

      // Only onTextChanged is wired. The before and after callbacks are required by the
      // TextWatcher interface and are left empty in all three watchers.
      @Override
      public void beforeTextChanged(CharSequence source, int start, int before,
          int count) {
      }

      @Override
      public void afterTextChanged(Editable source) {
      }
    };
    ((TextView) view).addTextChangedListener(etMembercardTextWatcher);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_totalmoney, "field 'etTotalmoney' and method 'onTextChanges'");
    target.etTotalmoney = Utils.castView(view, R.id.et_totalmoney, "field 'etTotalmoney'", EditText.class);
    etTotalmoneyView = view;
    etTotalmoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence source, int start, int before,
          int count) {
        // etTotalmoney and etNoDiscountMoney both call onTextChanges with no argument. That
        // handler cannot tell which field changed, so it has to read whatever values it needs from
        // the fields itself.
        target.onTextChanges();
      }

      @Override
      public void beforeTextChanged(CharSequence source, int start, int before,
          int count) {
      }

      @Override
      public void afterTextChanged(Editable source) {
      }
    };
    ((TextView) view).addTextChangedListener(etTotalmoneyTextWatcher);
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    // A LinearLayout row used as a tap target. Its click goes to the same onViewClicked as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.ll_guide_name, "field 'llGuideName' and method 'onViewClicked'");
    target.llGuideName = Utils.castView(view, R.id.ll_guide_name, "field 'llGuideName'", LinearLayout.class);
    llGuideNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPaymentName is bound as a field only. Taps are taken by the surrounding ll_paymeny_way row
    // bound next, not by the text.
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_paymeny_way, "field 'llPaymenyWay' and method 'onViewClicked'");
    target.llPaymenyWay = Utils.castView(view, R.id.ll_paymeny_way, "field 'llPaymenyWay'", LinearLayout.class);
    llPaymenyWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_submit_pay and bt_submit_pay_qrcode are separate buttons on the same handler. They differ
    // only in the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_submit_pay, "field 'btSubmitPay' and method 'onViewClicked'");
    target.btSubmitPay = Utils.castView(view, R.id.bt_submit_pay, "field 'btSubmitPay'", Button.class);
    btSubmitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit_pay_qrcode, "field 'btSubmitPayQrcode' and method 'onViewClicked'");
    target.btSubmitPayQrcode = Utils.castView(view, R.id.bt_submit_pay_qrcode, "field 'btSubmitPayQrcode'", Button.class);
    btSubmitPayQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener. They are stored for the activity to change and are only
    // nulled again in unbind.
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.rlDialogImg = Utils.findRequiredViewAsType(source, R.id.rl_dialog_img, "field 'rlDialogImg'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_btn_cancle is a TextView that acts as a button through its click listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_cancle, "field 'tvBtnCancle' and method 'onViewClicked'");
    target.tvBtnCancle = Utils.castView(view, R.id.tv_btn_cancle, "field 'tvBtnCancle'", TextView.class);
    tvBtnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top-right toolbar text is also routed to onViewClicked, so the handler covers toolbar
    // actions as well as the form.
    view = Utils.findRequiredView(source, R.id.tv_top_right_btn, "field 'tvTopRightBtn' and method 'onViewClicked'");
    target.tvTopRightBtn = Utils.castView(view, R.id.tv_top_right_btn, "field 'tvTopRightBtn'", TextView.class);
    tvTopRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStoredMoney is display-only. The ll_stored row below carries the click.
    target.tvStoredMoney = Utils.findRequiredViewAsType(source, R.id.tv_stored_money, "field 'tvStoredMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stored, "field 'llStored' and method 'onViewClicked'");
    target.llStored = Utils.castView(view, R.id.ll_stored, "field 'llStored'", LinearLayout.class);
    llStoredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llInter is kept as a field without a listener, unlike the LinearLayouts around it.
    target.llInter = Utils.findRequiredViewAsType(source, R.id.ll_inter, "field 'llInter'", LinearLayout.class);
    // The six rows from ll_wxskm to ll_shuaka each get a click listener. The six icon_ ImageViews
    // bound after them get none and are kept only as fields.
    view = Utils.findRequiredView(source, R.id.ll_wxskm, "field 'llWxskm' and method 'onViewClicked'");
    target.llWxskm = Utils.castView(view, R.id.ll_wxskm, "field 'llWxskm'", LinearLayout.class);
    llWxskmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfbsm, "field 'llZfbsm' and method 'onViewClicked'");
    target.llZfbsm = Utils.castView(view, R.id.ll_zfbsm, "field 'llZfbsm'", LinearLayout.class);
    llZfbsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxsm, "field 'llWxsm' and method 'onViewClicked'");
    target.llWxsm = Utils.castView(view, R.id.ll_wxsm, "field 'llWxsm'", LinearLayout.class);
    llWxsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xianjin, "field 'llXianjin' and method 'onViewClicked'");
    target.llXianjin = Utils.castView(view, R.id.ll_xianjin, "field 'llXianjin'", LinearLayout.class);
    llXianjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfbskm, "field 'llZfbskm' and method 'onViewClicked'");
    target.llZfbskm = Utils.castView(view, R.id.ll_zfbskm, "field 'llZfbskm'", LinearLayout.class);
    llZfbskmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shuaka, "field 'llShuaka' and method 'onViewClicked'");
    target.llShuaka = Utils.castView(view, R.id.ll_shuaka, "field 'llShuaka'", LinearLayout.class);
    llShuakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each icon lookup also checks that the view is an ImageView. A layout change to another view
    // type fails here instead of at first use.
    target.iconWxskm = Utils.findRequiredViewAsType(source, R.id.icon_wxskm, "field 'iconWxskm'", ImageView.class);
    target.iconZfbskm = Utils.findRequiredViewAsType(source, R.id.icon_zfbskm, "field 'iconZfbskm'", ImageView.class);
    target.iconXjsk = Utils.findRequiredViewAsType(source, R.id.icon_xjsk, "field 'iconXjsk'", ImageView.class);
    target.iconWxsmsk = Utils.findRequiredViewAsType(source, R.id.icon_wxsmsk, "field 'iconWxsmsk'", ImageView.class);
    target.iconZfbsmsk = Utils.findRequiredViewAsType(source, R.id.icon_zfbsmsk, "field 'iconZfbsmsk'", ImageView.class);
    target.iconSksk = Utils.findRequiredViewAsType(source, R.id.icon_sksk, "field 'iconSksk'", ImageView.class);
    // bt_submit is a third submit button, distinct from bt_submit_pay and bt_submit_pay_qrcode,
    // and goes to the same handler.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPaymoneyTip has no listener and is only stored.
    target.tvPaymoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_paymoney_tip, "field 'tvPaymoneyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payway_cancle, "field 'tvPaywayCancle' and method 'onViewClicked'");
    target.tvPaywayCancle = Utils.castView(view, R.id.tv_payway_cancle, "field 'tvPaywayCancle'", TextView.class);
    tvPaywayCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dialog_payway RelativeLayout itself is clickable. Taps on it that no clickable child
    // consumes also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.dialog_payway, "field 'dialogPayway' and method 'onViewClicked'");
    target.dialogPayway = Utils.castView(view, R.id.dialog_payway, "field 'dialogPayway'", RelativeLayout.class);
    dialogPaywayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_inter_money is an EditText bound with a click listener rather than a TextWatcher. Typing
    // in it calls no handler set up here; only a click on it does.
    view = Utils.findRequiredView(source, R.id.et_inter_money, "field 'etInterMoney' and method 'onViewClicked'");
    target.etInterMoney = Utils.castView(view, R.id.et_inter_money, "field 'etInterMoney'", EditText.class);
    etInterMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvActivityMoney is stored without a listener. The ll_activity_money row after it takes the
    // taps.
    target.tvActivityMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_money, "field 'tvActivityMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_money, "field 'llActivityMoney' and method 'onViewClicked'");
    target.llActivityMoney = Utils.castView(view, R.id.ll_activity_money, "field 'llActivityMoney'", LinearLayout.class);
    llActivityMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_xianjinquan follows the same pattern as the other rows: a typed field, a kept view and a
    // debounced click forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_xianjinquan, "field 'llXianjinquan' and method 'onViewClicked'");
    target.llXianjinquan = Utils.castView(view, R.id.ll_xianjinquan, "field 'llXianjinquan'", LinearLayout.class);
    llXianjinquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_inter_money is clickable even though it is a TextView, so it is kept in tvInterMoneyView
    // for unbind like the other click sources.
    view = Utils.findRequiredView(source, R.id.tv_inter_money, "field 'tvInterMoney' and method 'onViewClicked'");
    target.tvInterMoney = Utils.castView(view, R.id.tv_inter_money, "field 'tvInterMoney'", TextView.class);
    tvInterMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_chuzhika is another clickable row routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.ll_chuzhika, "field 'llChuzhika' and method 'onViewClicked'");
    target.llChuzhika = Utils.castView(view, R.id.ll_chuzhika, "field 'llChuzhika'", LinearLayout.class);
    llChuzhikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both vip card TextViews are display fields with no listener. ll_vipcard below is the tap
    // target.
    target.tvVipCard = Utils.findRequiredViewAsType(source, R.id.tv_vip_card, "field 'tvVipCard'", TextView.class);
    target.tvVipcardMoney = Utils.findRequiredViewAsType(source, R.id.tv_vipcard_money, "field 'tvVipcardMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vipcard, "field 'llVipcard' and method 'onViewClicked'");
    target.llVipcard = Utils.castView(view, R.id.ll_vipcard, "field 'llVipcard'", LinearLayout.class);
    llVipcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv_member_add ImageView is clickable and shares the handler with all the other click
    // sources.
    view = Utils.findRequiredView(source, R.id.iv_member_add, "field 'ivMemberAdd' and method 'onViewClicked'");
    target.ivMemberAdd = Utils.castView(view, R.id.iv_member_add, "field 'ivMemberAdd'", ImageView.class);
    ivMemberAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDialogTip = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tip, "field 'tvDialogTip'", TextView.class);
    // The RecyclerView is only looked up and type-checked here. Its adapter and layout manager are
    // not set by this binding.
    target.revCouponlist = Utils.findRequiredViewAsType(source, R.id.rev_couponlist, "field 'revCouponlist'", RecyclerView.class);
    // bt_coupon_ok, tv_close_coupon and ll_use_coupon are all routed to onViewClicked, while
    // rl_dialog_coupon and iv_coupon_checked are only stored.
    view = Utils.findRequiredView(source, R.id.bt_coupon_ok, "field 'btCouponOk' and method 'onViewClicked'");
    target.btCouponOk = Utils.castView(view, R.id.bt_coupon_ok, "field 'btCouponOk'", Button.class);
    btCouponOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDialogCoupon = Utils.findRequiredViewAsType(source, R.id.rl_dialog_coupon, "field 'rlDialogCoupon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_coupon, "field 'tvCloseCoupon' and method 'onViewClicked'");
    target.tvCloseCoupon = Utils.castView(view, R.id.tv_close_coupon, "field 'tvCloseCoupon'", TextView.class);
    tvCloseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivCouponChecked is stored without a listener, between two click-bound views.
    target.ivCouponChecked = Utils.findRequiredViewAsType(source, R.id.iv_coupon_checked, "field 'ivCouponChecked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_use_coupon, "field 'llUseCoupon' and method 'onViewClicked'");
    target.llUseCoupon = Utils.castView(view, R.id.ll_use_coupon, "field 'llUseCoupon'", LinearLayout.class);
    llUseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third watched field. Like etTotalmoney it calls onTextChanges on every edit, so one
    // keystroke in either field triggers the same handler.
    view = Utils.findRequiredView(source, R.id.et_no_discount_money, "field 'etNoDiscountMoney' and method 'onTextChanges'");
    target.etNoDiscountMoney = Utils.castView(view, R.id.et_no_discount_money, "field 'etNoDiscountMoney'", EditText.class);
    etNoDiscountMoneyView = view;
    etNoDiscountMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence source, int start, int before,
          int count) {
        target.onTextChanges();
      }

      @Override
      public void beforeTextChanged(CharSequence source, int start, int before,
          int count) {
      }

      @Override
      public void afterTextChanged(Editable source) {
      }
    };
    ((TextView) view).addTextChangedListener(etNoDiscountMoneyTextWatcher);
    // These four views have no listener and are only stored for the activity to fill.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvCzcs = Utils.findRequiredViewAsType(source, R.id.tv_czcs, "field 'tvCzcs'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // btn_xfjl is a Button that goes through onViewClicked like the rest.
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
    // PayPsdInputView comes from the app's own widget package. The lookup only checks its type,
    // and nothing on it is configured here.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PayPsdInputView.class);
    target.rlDialogPwd = Utils.findRequiredViewAsType(source, R.id.rl_dialog_pwd, "field 'rlDialogPwd'", RelativeLayout.class);
    // ll_pwd_cancle and ll_pwd_ok are LinearLayouts acting as buttons. Both go to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_pwd_cancle, "field 'llPwdCancle' and method 'onViewClicked'");
    target.llPwdCancle = Utils.castView(view, R.id.ll_pwd_cancle, "field 'llPwdCancle'", LinearLayout.class);
    llPwdCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_ok, "field 'llPwdOk' and method 'onViewClicked'");
    target.llPwdOk = Utils.castView(view, R.id.ll_pwd_ok, "field 'llPwdOk'", LinearLayout.class);
    llPwdOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_close_youhao and tv_ok_youhao are TextViews wired as click sources.
    view = Utils.findRequiredView(source, R.id.tv_close_youhao, "field 'tvCloseYouhao' and method 'onViewClicked'");
    target.tvCloseYouhao = Utils.castView(view, R.id.tv_close_youhao, "field 'tvCloseYouhao'", TextView.class);
    tvCloseYouhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok_youhao, "field 'tvOkYouhao' and method 'onViewClicked'");
    target.tvOkYouhao = Utils.castView(view, R.id.tv_ok_youhao, "field 'tvOkYouhao'", TextView.class);
    tvOkYouhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two RecyclerViews and a RelativeLayout are bound here as plain fields. None of them gets an
    // adapter or listener in this class.
    target.revYouhaolist = Utils.findRequiredViewAsType(source, R.id.rev_youhaolist, "field 'revYouhaolist'", RecyclerView.class);
    target.rlDialogYouhao = Utils.findRequiredViewAsType(source, R.id.rl_dialog_youhao, "field 'rlDialogYouhao'", RelativeLayout.class);
    target.revYouqianglist = Utils.findRequiredViewAsType(source, R.id.rev_youqianglist, "field 'revYouqianglist'", RecyclerView.class);
    target.tvYouhao = Utils.findRequiredViewAsType(source, R.id.tv_youhao, "field 'tvYouhao'", TextView.class);
    target.tvQianghao = Utils.findRequiredViewAsType(source, R.id.tv_qianghao, "field 'tvQianghao'", TextView.class);
    // ll_youhaoyouqiang is a clickable row on the shared handler.
    view = Utils.findRequiredView(source, R.id.ll_youhaoyouqiang, "field 'llYouhaoyouqiang' and method 'onViewClicked'");
    target.llYouhaoyouqiang = Utils.castView(view, R.id.ll_youhaoyouqiang, "field 'llYouhaoyouqiang'", LinearLayout.class);
    llYouhaoyouqiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_choose_service_project is a clickable LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_choose_service_project, "field 'llChooseServiceProject' and method 'onViewClicked'");
    target.llChooseServiceProject = Utils.castView(view, R.id.ll_choose_service_project, "field 'llChooseServiceProject'", LinearLayout.class);
    llChooseServiceProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity fields HsChooseServiceProject and AddChooseServiceProject start with capitals,
    // while the binding's own fields do not. The quoted strings are only used in error messages.
    view = Utils.findRequiredView(source, R.id.hs_choose_service_project, "field 'HsChooseServiceProject' and method 'onViewClicked'");
    target.HsChooseServiceProject = Utils.castView(view, R.id.hs_choose_service_project, "field 'HsChooseServiceProject'", HorizontalScrollView.class);
    hsChooseServiceProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last view bound. Once the constructor returns, every field listed in unbind has been set.
    view = Utils.findRequiredView(source, R.id.add_choose_service_project, "field 'AddChooseServiceProject' and method 'onViewClicked'");
    target.AddChooseServiceProject = Utils.castView(view, R.id.add_choose_service_project, "field 'AddChooseServiceProject'", LinearLayout.class);
    addChooseServiceProjectView = view;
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
    // The field is read into a local so the checks and the cleanup below still have the activity
    // after the field is cleared.
    ScanPayActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of failing later
    // on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity keeps no view references
    // afterwards. Any code in the activity that reads these fields after unbind gets null.
    target.tvTitle = null;
    target.toolbar = null;
    target.btScan = null;
    target.tvGuideName = null;
    target.etMembercard = null;
    target.tvCouponMoney = null;
    target.etTotalmoney = null;
    target.tvPaymoney = null;
    target.llGuideName = null;
    target.tvPaymentName = null;
    target.llPaymenyWay = null;
    target.btSubmitPay = null;
    target.btSubmitPayQrcode = null;
    target.rlBackground = null;
    target.ivQrcode = null;
    target.rlDialogImg = null;
    target.tvMoney = null;
    target.tvBtnCancle = null;
    target.tvTopRightBtn = null;
    target.tvStoredMoney = null;
    target.llStored = null;
    target.llInter = null;
    target.llWxskm = null;
    target.llZfbsm = null;
    target.llWxsm = null;
    target.llXianjin = null;
    target.llZfbskm = null;
    target.llShuaka = null;
    target.iconWxskm = null;
    target.iconZfbskm = null;
    target.iconXjsk = null;
    target.iconWxsmsk = null;
    target.iconZfbsmsk = null;
    target.iconSksk = null;
    target.btSubmit = null;
    target.tvPaymoneyTip = null;
    target.tvPaywayCancle = null;
    target.dialogPayway = null;
    target.etInterMoney = null;
    target.tvActivityMoney = null;
    target.llActivityMoney = null;
    target.llXianjinquan = null;
    target.tvInterMoney = null;
    target.llChuzhika = null;
    target.tvVipCard = null;
    target.tvVipcardMoney = null;
    target.llVipcard = null;
    target.ivMemberAdd = null;
    target.tvDialogTip = null;
    target.revCouponlist = null;
    target.btCouponOk = null;
    target.rlDialogCoupon = null;
    target.tvCloseCoupon = null;
    target.ivCouponChecked = null;
    target.llUseCoupon = null;
    target.etNoDiscountMoney = null;
    target.ivHeader = null;
    target.tvNickname = null;
    target.tvCzcs = null;
    target.tvYue = null;
    target.btnXfjl = null;
    target.llUinfo = null;
    target.password = null;
    target.rlDialogPwd = null;
    target.llPwdCancle = null;
    target.llPwdOk = null;
    target.tvCloseYouhao = null;
    target.tvOkYouhao = null;
    target.revYouhaolist = null;
    target.rlDialogYouhao = null;
    target.revYouqianglist = null;
    target.tvYouhao = null;
    target.tvQianghao = null;
    target.llYouhaoyouqiang = null;
    target.llChooseServiceProject = null;
    target.HsChooseServiceProject = null;
    target.AddChooseServiceProject = null;

    // Listeners are removed through the binding's own view fields, because the activity's fields
    // are already null at this point. Each listener holds the activity through the captured
    // constructor parameter, so detaching it is what stops callbacks into the activity.
    btScanView.setOnClickListener(null);
    btScanView = null;
    ((TextView) etMembercardView).removeTextChangedListener(etMembercardTextWatcher);
    // Nulled only after removal, because removeTextChangedListener needs the original instance to
    // find it on the view.
    etMembercardTextWatcher = null;
    etMembercardView = null;
    ((TextView) etTotalmoneyView).removeTextChangedListener(etTotalmoneyTextWatcher);
    // Same removal order as for the member card watcher: detach with the kept instance, then drop
    // both references.
    etTotalmoneyTextWatcher = null;
    etTotalmoneyView = null;
    llGuideNameView.setOnClickListener(null);
    llGuideNameView = null;
    llPaymenyWayView.setOnClickListener(null);
    llPaymenyWayView = null;
    btSubmitPayView.setOnClickListener(null);
    btSubmitPayView = null;
    btSubmitPayQrcodeView.setOnClickListener(null);
    btSubmitPayQrcodeView = null;
    tvBtnCancleView.setOnClickListener(null);
    tvBtnCancleView = null;
    tvTopRightBtnView.setOnClickListener(null);
    tvTopRightBtnView = null;
    llStoredView.setOnClickListener(null);
    llStoredView = null;
    llWxskmView.setOnClickListener(null);
    llWxskmView = null;
    llZfbsmView.setOnClickListener(null);
    llZfbsmView = null;
    llWxsmView.setOnClickListener(null);
    llWxsmView = null;
    llXianjinView.setOnClickListener(null);
    llXianjinView = null;
    llZfbskmView.setOnClickListener(null);
    llZfbskmView = null;
    llShuakaView.setOnClickListener(null);
    llShuakaView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvPaywayCancleView.setOnClickListener(null);
    tvPaywayCancleView = null;
    dialogPaywayView.setOnClickListener(null);
    dialogPaywayView = null;
    // et_inter_money had a click listener, not a watcher, so it is cleared with
    // setOnClickListener(null) like the buttons.
    etInterMoneyView.setOnClickListener(null);
    etInterMoneyView = null;
    llActivityMoneyView.setOnClickListener(null);
    llActivityMoneyView = null;
    llXianjinquanView.setOnClickListener(null);
    llXianjinquanView = null;
    tvInterMoneyView.setOnClickListener(null);
    tvInterMoneyView = null;
    llChuzhikaView.setOnClickListener(null);
    llChuzhikaView = null;
    llVipcardView.setOnClickListener(null);
    llVipcardView = null;
    ivMemberAddView.setOnClickListener(null);
    ivMemberAddView = null;
    btCouponOkView.setOnClickListener(null);
    btCouponOkView = null;
    tvCloseCouponView.setOnClickListener(null);
    tvCloseCouponView = null;
    llUseCouponView.setOnClickListener(null);
    llUseCouponView = null;
    ((TextView) etNoDiscountMoneyView).removeTextChangedListener(etNoDiscountMoneyTextWatcher);
    // Third and last watcher removed. All three watched fields are now detached.
    etNoDiscountMoneyTextWatcher = null;
    etNoDiscountMoneyView = null;
    btnXfjlView.setOnClickListener(null);
    btnXfjlView = null;
    llPwdCancleView.setOnClickListener(null);
    llPwdCancleView = null;
    llPwdOkView.setOnClickListener(null);
    llPwdOkView = null;
    tvCloseYouhaoView.setOnClickListener(null);
    tvCloseYouhaoView = null;
    tvOkYouhaoView.setOnClickListener(null);
    tvOkYouhaoView = null;
    llYouhaoyouqiangView.setOnClickListener(null);
    llYouhaoyouqiangView = null;
    llChooseServiceProjectView.setOnClickListener(null);
    llChooseServiceProjectView = null;
    hsChooseServiceProjectView.setOnClickListener(null);
    hsChooseServiceProjectView = null;
    // Final listener cleared. After this line the binding holds no view, watcher or activity
    // references.
    addChooseServiceProjectView.setOnClickListener(null);
    addChooseServiceProjectView = null;
  }
}
