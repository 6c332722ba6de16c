/*
 * Fills MainFragment1's view fields from the inflated layout and routes clicks on the four tab
 * frames to onViewClicked; unbind undoes both. The constructor looks up each view by id with
 * ButterKnife's required lookups, which throw if the view is absent, and casts it to the field's
 * type. Each clickable frame is also kept in a private field so unbind can detach its listener.
 * Clicks are wrapped in DebouncingOnClickListener, which drops rapid repeat clicks. unbind works
 * once; a second call throws because the target has been cleared.
 */
package com.cytatix.wodada.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;

public class MainFragment1_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private MainFragment1 target;

    /**
     * These four fields hold the clickable tab frames, so unbind can remove their listeners.
     */
    private View view2131230987;
    private View view2131230992;
    private View view2131230984;
    private View view2131230991;

    @UiThread
    public MainFragment1_ViewBinding(final MainFragment1 target, View source) {
        this.target = target;

        target.vpMainPager = Utils.findRequiredViewAsType(source, R.id.vp_main_pager, "field 'vpMainPager'", ViewPager.class);
        target.rbIndex = Utils.findRequiredViewAsType(source, R.id.rb_index, "field 'rbIndex'", RadioButton.class);
        target.veIndex = Utils.findRequiredView(source, R.id.ve_index, "field 'veIndex'");
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a FrameLayout.
        View view = Utils.findRequiredView(source, R.id.fl_index, "field 'flIndex' and method 'onViewClicked'");
        target.flIndex = Utils.castView(view, R.id.fl_index, "field 'flIndex'", FrameLayout.class);
        view2131230987 = view;
        // The listener passes the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbSj = Utils.findRequiredViewAsType(source, R.id.rb_sj, "field 'rbSj'", RadioButton.class);
        target.veSj = Utils.findRequiredView(source, R.id.ve_sj, "field 'veSj'");
        view = Utils.findRequiredView(source, R.id.fl_sj, "field 'flSj' and method 'onViewClicked'");
        target.flSj = Utils.castView(view, R.id.fl_sj, "field 'flSj'", FrameLayout.class);
        view2131230992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbCk = Utils.findRequiredViewAsType(source, R.id.rb_ck, "field 'rbCk'", RadioButton.class);
        target.veCk = Utils.findRequiredView(source, R.id.ve_ck, "field 'veCk'");
        view = Utils.findRequiredView(source, R.id.fl_ck, "field 'flCk' and method 'onViewClicked'");
        target.flCk = Utils.castView(view, R.id.fl_ck, "field 'flCk'", FrameLayout.class);
        view2131230984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbSh = Utils.findRequiredViewAsType(source, R.id.rb_sh, "field 'rbSh'", RadioButton.class);
        target.veSh = Utils.findRequiredView(source, R.id.ve_sh, "field 'veSh'");
        view = Utils.findRequiredView(source, R.id.fl_sh, "field 'flSh' and method 'onViewClicked'");
        target.flSh = Utils.castView(view, R.id.fl_sh, "field 'flSh'", FrameLayout.class);
        view2131230991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Bound as a plain View, since the fragment only changes its layout params.
        target.veIndexF = Utils.findRequiredView(source, R.id.ve_index_f, "field 'veIndexF'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment1 target = this.target;
        // Guards against a second unbind once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its view is destroyed.
        target.vpMainPager = null;
        target.rbIndex = null;
        target.veIndex = null;
        target.flIndex = null;
        target.rbSj = null;
        target.veSj = null;
        target.flSj = null;
        target.rbCk = null;
        target.veCk = null;
        target.flCk = null;
        target.rbSh = null;
        target.veSh = null;
        target.flSh = null;
        target.tvTitle = null;
        target.veIndexF = null;

        // Removing each listener drops the anonymous listener's reference to the fragment held by
        // the view.
        view2131230987.setOnClickListener(null);
        view2131230987 = null;
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
        view2131230991.setOnClickListener(null);
        view2131230991 = null;
    }
}
