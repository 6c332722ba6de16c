/*
 * Connects the activity's @BindView fields to views from its layout and releases them again. Each
 * field is looked up by id in the source view and cast to its declared type. unbind sets them all
 * back to null and clears the target, so a second unbind throws IllegalStateException.
 */
package com.cytatix.wodada.ui.activity.Live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AliveGoodsTuijianActivity_ViewBinding implements Unbinder {
  private AliveGoodsTuijianActivity target;

  @UiThread
  public AliveGoodsTuijianActivity_ViewBinding(AliveGoodsTuijianActivity target) {
    // With no explicit source view, lookups search the activity window's decor view, so
    // setContentView must have run before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliveGoodsTuijianActivity_ViewBinding(AliveGoodsTuijianActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rvGoodsclass = Utils.findRequiredViewAsType(source, R.id.rv_goodsclass, "field 'rvGoodsclass'", RecyclerView.class);
    target.rvGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_goodslist, "field 'rvGoodslist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tuijianK = Utils.findRequiredViewAsType(source, R.id.tuijian_k, "field 'tuijianK'", RelativeLayout.class);
    target.iv_tuijian_close = Utils.findRequiredViewAsType(source, R.id.iv_tuijian_close, "field 'iv_tuijian_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliveGoodsTuijianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.rvGoodsclass = null;
    target.rvGoodslist = null;
    target.refreshLayout = null;
    target.tuijianK = null;
    target.iv_tuijian_close = null;
  }
}
