/*
 * Connects AliveCameraFinishActivity's annotated fields and click handler to the views of its
 * layout, and releases them again in unbind. The constructor finds each view by id with
 * ButterKnife's Utils helpers, which throw if the id is absent or the view has the wrong type. It
 * keeps the three clickable views so their listeners can be removed later. All three route clicks
 * to the single target.onViewClicked, each through a DebouncingOnClickListener.
 */
package com.cytatix.wodada.ui.activity.Live;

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

public class AliveCameraFinishActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private AliveCameraFinishActivity target;

  /**
   * The play_wx view, kept so unbind can detach its listener.
   */
  private View view2131231428;

  /**
   * The play_py view, kept so unbind can detach its listener.
   */
  private View view2131231425;

  /**
   * The play_ok view, kept so unbind can detach its listener.
   */
  private View view2131231423;

  @UiThread
  public AliveCameraFinishActivity_ViewBinding(AliveCameraFinishActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliveCameraFinishActivity_ViewBinding(final AliveCameraFinishActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: fetched untyped first so the same instance can be cast into
    // the field, stored and given a listener.
    View view;
    target.playHead = Utils.findRequiredViewAsType(source, R.id.play_head, "field 'playHead'", ImageView.class);
    target.playName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'playName'", TextView.class);
    target.playID = Utils.findRequiredViewAsType(source, R.id.play_ID, "field 'playID'", TextView.class);
    target.playSeenum = Utils.findRequiredViewAsType(source, R.id.play_seenum, "field 'playSeenum'", TextView.class);
    target.playFollower = Utils.findRequiredViewAsType(source, R.id.play_follower, "field 'playFollower'", TextView.class);
    target.playOrder = Utils.findRequiredViewAsType(source, R.id.play_order, "field 'playOrder'", TextView.class);
    target.playIng = Utils.findRequiredViewAsType(source, R.id.play_ing, "field 'playIng'", TextView.class);
    target.playLike = Utils.findRequiredViewAsType(source, R.id.play_like, "field 'playLike'", TextView.class);
    target.playDeal = Utils.findRequiredViewAsType(source, R.id.play_deal, "field 'playDeal'", TextView.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'playTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_wx, "field 'playWx' and method 'onViewClicked'");
    target.playWx = Utils.castView(view, R.id.play_wx, "field 'playWx'", ImageView.class);
    view2131231428 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset has
    // run, so a quick double tap reaches onViewClicked once and starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // play_py gets the same handler; onViewClicked tells the buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.play_py, "field 'playPy' and method 'onViewClicked'");
    target.playPy = Utils.castView(view, R.id.play_py, "field 'playPy'", ImageView.class);
    view2131231425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // play_ok also routes through onViewClicked, where it finishes the activity.
    view = Utils.findRequiredView(source, R.id.play_ok, "field 'playOk' and method 'onViewClicked'");
    target.playOk = Utils.castView(view, R.id.play_ok, "field 'playOk'", Button.class);
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only fill fields; they get no listeners.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.textView44 = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'textView44'", TextView.class);
    target.textView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'textView42'", TextView.class);
    target.textView43 = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'textView43'", TextView.class);
    target.playDsrs = Utils.findRequiredViewAsType(source, R.id.play_dsrs, "field 'playDsrs'", TextView.class);
    target.playDsmoney = Utils.findRequiredViewAsType(source, R.id.play_dsmoney, "field 'playDsmoney'", TextView.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.textView45 = Utils.findRequiredViewAsType(source, R.id.textView45, "field 'textView45'", TextView.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, since the first call nulls target.
    AliveCameraFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's late image callbacks find ivBg null and skip it.
    target.playHead = null;
    target.playName = null;
    target.playID = null;
    target.playSeenum = null;
    target.playFollower = null;
    target.playOrder = null;
    target.playIng = null;
    target.playLike = null;
    target.playDeal = null;
    target.playTime = null;
    target.playWx = null;
    target.playPy = null;
    target.playOk = null;
    target.ivBg = null;
    target.textView44 = null;
    target.textView42 = null;
    target.textView43 = null;
    target.playDsrs = null;
    target.playDsmoney = null;
    target.linearLayout3 = null;
    target.textView45 = null;
    target.linearLayout4 = null;

    // Listeners are removed so the views no longer reference handlers that capture the activity.
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
  }
}
