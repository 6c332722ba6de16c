/*
 * Looks up MainActivity's views by resource id, fills the matching activity fields, and routes
 * clicks on its seven RelativeLayout rows to target.onViewClicked. unbind undoes both. The
 * constructor searches under source, assigns each view to its field and keeps a separate reference
 * to each clickable row so unbind can detach its listener later. unbind may run only once: it
 * nulls target first, so a second call throws. It clears the activity fields before removing the
 * listeners.
 */
package com.cytatix.wodada;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Row views are held here apart from the activity fields, so unbind can still reach them to
   * remove click listeners after those fields are nulled.
   */
  private View rlHomeView;
  private View rlPubishView;
  private View rlDiscoverView;
  private View rlMyView;
  private View rlCaseView;
  private View rlCrmView;
  private View rlWorkerreportView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The
    // description string names the field in that error message.
    target.rdbHome = Utils.findRequiredViewAsType(source, R.id.rdb_home, "field 'rdbHome'", RadioButton.class);
    target.rdbPubish = Utils.findRequiredViewAsType(source, R.id.rdb_pubish, "field 'rdbPubish'", RadioButton.class);
    target.rdbDiscover = Utils.findRequiredViewAsType(source, R.id.rdb_discover, "field 'rdbDiscover'", RadioButton.class);
    target.rdbMy = Utils.findRequiredViewAsType(source, R.id.rdb_my, "field 'rdbMy'", RadioButton.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // The lookup and the cast are two steps. The untyped view is kept in rlHomeView for unbind,
    // while the cast result goes into the activity field.
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    // DebouncingOnClickListener suppresses further clicks until the current one has been handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row shares this one handler, so the activity must tell the rows apart from the
        // clicked view p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pubish, "field 'rlPubish' and method 'onViewClicked'");
    target.rlPubish = Utils.castView(view, R.id.rl_pubish, "field 'rlPubish'", RelativeLayout.class);
    rlPubishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discover, "field 'rlDiscover' and method 'onViewClicked'");
    target.rlDiscover = Utils.castView(view, R.id.rl_discover, "field 'rlDiscover'", RelativeLayout.class);
    rlDiscoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my, "field 'rlMy' and method 'onViewClicked'");
    target.rlMy = Utils.castView(view, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    rlMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by the id include_layout and cast to LinearLayout, so the view carrying that id must
    // be a LinearLayout.
    target.llMainBottomMenu = Utils.findRequiredViewAsType(source, R.id.include_layout, "field 'llMainBottomMenu'", LinearLayout.class);
    target.rdbCase = Utils.findRequiredViewAsType(source, R.id.rdb_case, "field 'rdbCase'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_case, "field 'rlCase' and method 'onViewClicked'");
    target.rlCase = Utils.castView(view, R.id.rl_case, "field 'rlCase'", RelativeLayout.class);
    rlCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rdbCrm = Utils.findRequiredViewAsType(source, R.id.rdb_crm, "field 'rdbCrm'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_crm, "field 'rlCrm' and method 'onViewClicked'");
    target.rlCrm = Utils.castView(view, R.id.rl_crm, "field 'rlCrm'", RelativeLayout.class);
    rlCrmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rdbWorkerreport = Utils.findRequiredViewAsType(source, R.id.rdb_workerreport, "field 'rdbWorkerreport'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_workerreport, "field 'rlWorkerreport' and method 'onViewClicked'");
    target.rlWorkerreport = Utils.castView(view, R.id.rl_workerreport, "field 'rlWorkerreport'", RelativeLayout.class);
    rlWorkerreportView = view;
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
    MainActivity target = this.target;
    // Guards against a second unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds on to the activity.
    this.target = null;

    // Every bound field is nulled, so the activity must not touch these views after unbind.
    target.rdbHome = null;
    target.rdbPubish = null;
    target.rdbDiscover = null;
    target.rdbMy = null;
    target.fragmentContainer = null;
    target.rlHome = null;
    target.rlPubish = null;
    target.rlDiscover = null;
    target.rlMy = null;
    target.llMainBottomMenu = null;
    target.rdbCase = null;
    target.rlCase = null;
    target.rdbCrm = null;
    target.rlCrm = null;
    target.rdbWorkerreport = null;
    target.rlWorkerreport = null;

    // Listeners are removed through the stored row views, because the activity fields were nulled
    // above.
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlPubishView.setOnClickListener(null);
    rlPubishView = null;
    rlDiscoverView.setOnClickListener(null);
    rlDiscoverView = null;
    rlMyView.setOnClickListener(null);
    rlMyView = null;
    rlCaseView.setOnClickListener(null);
    rlCaseView = null;
    rlCrmView.setOnClickListener(null);
    rlCrmView = null;
    rlWorkerreportView.setOnClickListener(null);
    rlWorkerreportView = null;
  }
}
