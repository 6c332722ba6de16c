/*
 * Connects ScanPaySuccessActivity's annotated fields to the views in its layout and routes clicks
 * on bt_shoukuan and ll_userinfo to onViewClicked. The constructor looks up each view by id and
 * casts it to the field's type. It keeps the two clickable views in their own fields so unbind can
 * later detach their listeners. unbind nulls the target's fields and removes those listeners, and
 * it can succeed only once per instance.
 */
package com.cytatix.wodada.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;
import com.cytatix.wodada.widget.CircleImageView;

public class ScanPaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private ScanPaySuccessActivity target;

    /**
     * The bt_shoukuan view, kept so unbind can remove its click listener.
     */
    private View view2131230808;

    /**
     * The ll_userinfo view, kept so unbind can remove its click listener.
     */
    private View view2131231320;

    @UiThread
    public ScanPaySuccessActivity_ViewBinding(ScanPaySuccessActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanPaySuccessActivity_ViewBinding(final ScanPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field when the id is absent or the
        // view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        // Looked up as a plain View first, so the same reference can be cast into the field and
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.bt_shoukuan, "field 'btShoukuan' and method 'onViewClicked'");
        target.btShoukuan = Utils.castView(view, R.id.bt_shoukuan, "field 'btShoukuan'", Button.class);
        view2131230808 = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables, so a
        // fast double tap does not call onViewClicked twice.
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
        target.tvHyzk = Utils.findRequiredViewAsType(source, R.id.tv_hyzk, "field 'tvHyzk'", TextView.class);
        target.llHyzk = Utils.findRequiredViewAsType(source, R.id.ll_hyzk, "field 'llHyzk'", LinearLayout.class);
        target.answerQrcode = Utils.findRequiredViewAsType(source, R.id.answer_qrcode, "field 'answerQrcode'", ImageView.class);
        target.llAnswerQrcode = Utils.findRequiredViewAsType(source, R.id.ll_answer_qrcode, "field 'llAnswerQrcode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanPaySuccessActivity target = this.target;
        // A second call throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds references to its views.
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
        target.tvHyzk = null;
        target.llHyzk = null;
        target.answerQrcode = null;
        target.llAnswerQrcode = null;

        // Detaches the listeners, which reference the target, before dropping the saved views.
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131231320.setOnClickListener(null);
        view2131231320 = null;
    }
}
