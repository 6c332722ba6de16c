/*
 * Looks up the views of StoredCardRechargeSuccessActivity, fills its fields, wires its two click
 * targets, and later undoes all of this in unbind. The constructor finds every view by id under
 * the given root and casts it to the field's type. For bt_shoukuan and ll_userinfo it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. Those two views are kept in
 * view2131230808 and view2131231320 so that unbind can remove their listeners. unbind may be
 * called only once.
 */
package com.cytatix.wodada.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;
import com.cytatix.wodada.widget.CircleImageView;

public class StoredCardRechargeSuccessActivity_ViewBinding implements Unbinder {
  private StoredCardRechargeSuccessActivity target;

  /**
   * Holds the bt_shoukuan view so unbind can clear its listener.
   */
  private View view2131230808;

  /**
   * Holds the ll_userinfo view for the same reason.
   */
  private View view2131231320;

  @UiThread
  public StoredCardRechargeSuccessActivity_ViewBinding(StoredCardRechargeSuccessActivity target) {
    // The activity form searches under the window's decor view, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoredCardRechargeSuccessActivity_ViewBinding(final StoredCardRechargeSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // Clickable views are found first and cast in a separate step, so the same View both fills the
    // field and receives the listener; the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.bt_shoukuan, "field 'btShoukuan' and method 'onViewClicked'");
    target.btShoukuan = Utils.castView(view, R.id.bt_shoukuan, "field 'btShoukuan'", Button.class);
    view2131230808 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the earlier one has been
    // handled, so a quick double tap on bt_shoukuan does not start StoredCardRecharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imHeadImage = Utils.findRequiredViewAsType(source, R.id.im_headImage, "field 'imHeadImage'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'llUserinfo' and method 'onViewClicked'");
    target.llUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    view2131231320 = view;
    // The same forwarding applies to ll_userinfo; onViewClicked tells the two views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.tvCzk = Utils.findRequiredViewAsType(source, R.id.tv_czk, "field 'tvCzk'", TextView.class);
    target.llCzk = Utils.findRequiredViewAsType(source, R.id.ll_czk, "field 'llCzk'", LinearLayout.class);
    target.tvKaquan = Utils.findRequiredViewAsType(source, R.id.tv_kaquan, "field 'tvKaquan'", TextView.class);
    target.llKaquan = Utils.findRequiredViewAsType(source, R.id.ll_kaquan, "field 'llKaquan'", LinearLayout.class);
    target.tvInter = Utils.findRequiredViewAsType(source, R.id.tv_inter, "field 'tvInter'", TextView.class);
    target.llInter = Utils.findRequiredViewAsType(source, R.id.ll_inter, "field 'llInter'", LinearLayout.class);
    target.tvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'tvHd'", TextView.class);
    target.llHd = Utils.findRequiredViewAsType(source, R.id.ll_hd, "field 'llHd'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoredCardRechargeSuccessActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the activity's views be released after unbind.
    target.tvTitle = null;
    target.toolbar = null;
    target.btShoukuan = null;
    target.tvMoney = null;
    target.imHeadImage = null;
    target.tvNickname = null;
    target.llUserinfo = null;
    target.tvPaymoney = null;
    target.tvCzk = null;
    target.llCzk = null;
    target.tvKaquan = null;
    target.llKaquan = null;
    target.tvInter = null;
    target.llInter = null;
    target.tvHd = null;
    target.llHd = null;
    target.tvTotalMoney = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which refer to
    // target.
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
  }
}
