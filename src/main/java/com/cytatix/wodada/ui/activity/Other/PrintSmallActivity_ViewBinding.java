/*
 * Connects PrintSmallActivity's fields to views in its layout and routes clicks back to it. The
 * constructor looks up each view by id, casts it to the field's declared type, and for clickable
 * views installs a debouncing listener that calls target.onViewClicked. The listener-bearing views
 * are also kept in private fields so unbind can detach them later. unbind reverses everything: it
 * clears the target reference, nulls every bound field on the activity and removes each click
 * listener. It may run only once per binding.
 */
package com.cytatix.wodada.ui.activity.Other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.cytatix.wodada.R;

public class PrintSmallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses this to detect a second call.
   */
  private PrintSmallActivity target;

  /**
   * Keeps each view that received a click listener, 19 in all, so unbind can remove those
   * listeners even after the activity's own fields have been nulled.
   */
  private View tvTopRightBtnView;
  private View btnPrintView;
  private View printTypeOneView;
  private View printTypeTwoView;
  private View btnLinkView;
  private View llPrinttypeView;
  private View llPrintchangeView;
  private View btnCancleView;
  private View switchViewView;
  private View llPrinttype1View;
  private View llPrintchange1View;
  private View switchView1View;
  private View btnCancleBtView;
  private View btnResearchView;
  private View btnSavesetView;
  private View switchViewControlView;
  private View switchViewControl1View;
  private View rdbPayqianView;
  private View rdbPayhouView;

  /**
   * Searches the window's decor view, so every id below must exist somewhere in the activity's
   * current content.
   */
  @UiThread
  public PrintSmallActivity_ViewBinding(PrintSmallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing, and each cast throws if the view has a
   * different type. The description string names the field or method in that error. A layout
   * change that drops or retypes any of these ids makes construction fail instead of leaving a
   * null field.
   */
  @UiThread
  public PrintSmallActivity_ViewBinding(final PrintSmallActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are fetched first as a plain View, so the same reference can be cast for the
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_top_right_btn, "field 'tvTopRightBtn' and method 'onViewClicked'");
    target.tvTopRightBtn = Utils.castView(view, R.id.tv_top_right_btn, "field 'tvTopRightBtn'", TextView.class);
    tvTopRightBtnView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so rapid double taps reach onViewClicked once. Every listener in this constructor
    // forwards to that same method, so the activity must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here,
    // because unbind only needs to null their fields.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPdname = Utils.findRequiredViewAsType(source, R.id.tv_pdname, "field 'tvPdname'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", RecyclerView.class);
    // The print button gets the same shared click handler as every other clickable view.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recPdlist = Utils.findRequiredViewAsType(source, R.id.rec_pdlist, "field 'recPdlist'", RecyclerView.class);
    target.llYpd = Utils.findRequiredViewAsType(source, R.id.ll_ypd, "field 'llYpd'", LinearLayout.class);
    // The two print-type images are separate targets, each needing its own listener and stored
    // view.
    view = Utils.findRequiredView(source, R.id.print_type_one, "field 'printTypeOne' and method 'onViewClicked'");
    target.printTypeOne = Utils.castView(view, R.id.print_type_one, "field 'printTypeOne'", ImageView.class);
    printTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_type_two, "field 'printTypeTwo' and method 'onViewClicked'");
    target.printTypeTwo = Utils.castView(view, R.id.print_type_two, "field 'printTypeTwo'", ImageView.class);
    printTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    // Text entry fields for the address and port are bound only as fields; this class reads
    // nothing from them.
    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_link, "field 'btnLink' and method 'onViewClicked'");
    target.btnLink = Utils.castView(view, R.id.btn_link, "field 'btnLink'", TextView.class);
    btnLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrinttype = Utils.findRequiredViewAsType(source, R.id.tv_printtype, "field 'tvPrinttype'", TextView.class);
    // A LinearLayout row is made clickable here, so taps anywhere in the row reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_printtype, "field 'llPrinttype' and method 'onViewClicked'");
    target.llPrinttype = Utils.castView(view, R.id.ll_printtype, "field 'llPrinttype'", LinearLayout.class);
    llPrinttypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Wi-Fi and Bluetooth containers are plain RelativeLayout fields with no click handling.
    target.llPrintWifi = Utils.findRequiredViewAsType(source, R.id.ll_print_wifi, "field 'llPrintWifi'", RelativeLayout.class);
    target.llPrintBluetooth = Utils.findRequiredViewAsType(source, R.id.ll_print_bluetooth, "field 'llPrintBluetooth'", RelativeLayout.class);
    target.tvPrintName = Utils.findRequiredViewAsType(source, R.id.tv_print_name, "field 'tvPrintName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_printchange, "field 'llPrintchange' and method 'onViewClicked'");
    target.llPrintchange = Utils.castView(view, R.id.ll_printchange, "field 'llPrintchange'", LinearLayout.class);
    llPrintchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel controls below each get their own listener but share the one handler.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onViewClicked'");
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWifiSet = Utils.findRequiredViewAsType(source, R.id.ll_wifi_set, "field 'llWifiSet'", LinearLayout.class);
    // The SwitchView toggles use a plain click listener from this binding; any state they track is
    // left to the SwitchView class itself.
    view = Utils.findRequiredView(source, R.id.switchView, "field 'switchView' and method 'onViewClicked'");
    target.switchView = Utils.castView(view, R.id.switchView, "field 'switchView'", SwitchView.class);
    switchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrinttype1 = Utils.findRequiredViewAsType(source, R.id.tv_printtype1, "field 'tvPrinttype1'", TextView.class);
    // This second set of type, name and change views mirrors the first set with a "1" suffix, and
    // each is bound separately.
    view = Utils.findRequiredView(source, R.id.ll_printtype1, "field 'llPrinttype1' and method 'onViewClicked'");
    target.llPrinttype1 = Utils.castView(view, R.id.ll_printtype1, "field 'llPrinttype1'", LinearLayout.class);
    llPrinttype1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrintName1 = Utils.findRequiredViewAsType(source, R.id.tv_print_name1, "field 'tvPrintName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_printchange1, "field 'llPrintchange1' and method 'onViewClicked'");
    target.llPrintchange1 = Utils.castView(view, R.id.ll_printchange1, "field 'llPrintchange1'", LinearLayout.class);
    llPrintchange1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second switch follows the same lookup, cast, store and listen steps as the first.
    view = Utils.findRequiredView(source, R.id.switchView1, "field 'switchView1' and method 'onViewClicked'");
    target.switchView1 = Utils.castView(view, R.id.switchView1, "field 'switchView1'", SwitchView.class);
    switchView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle_bt, "field 'btnCancleBt' and method 'onViewClicked'");
    target.btnCancleBt = Utils.castView(view, R.id.btn_cancle_bt, "field 'btnCancleBt'", TextView.class);
    btnCancleBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The research and save buttons are separate views with their own stored references.
    view = Utils.findRequiredView(source, R.id.btn_research, "field 'btnResearch' and method 'onViewClicked'");
    target.btnResearch = Utils.castView(view, R.id.btn_research, "field 'btnResearch'", TextView.class);
    btnResearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveset, "field 'btnSaveset' and method 'onViewClicked'");
    target.btnSaveset = Utils.castView(view, R.id.btn_saveset, "field 'btnSaveset'", Button.class);
    btnSavesetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each control switch is bound as a clickable view, while its neighbouring settings layout is
    // bound only as a field.
    view = Utils.findRequiredView(source, R.id.switchViewControl, "field 'switchViewControl' and method 'onViewClicked'");
    target.switchViewControl = Utils.castView(view, R.id.switchViewControl, "field 'switchViewControl'", SwitchView.class);
    switchViewControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPrintset = Utils.findRequiredViewAsType(source, R.id.ll_printset, "field 'llPrintset'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switchViewControl1, "field 'switchViewControl1' and method 'onViewClicked'");
    target.switchViewControl1 = Utils.castView(view, R.id.switchViewControl1, "field 'switchViewControl1'", SwitchView.class);
    switchViewControl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPrintset1 = Utils.findRequiredViewAsType(source, R.id.ll_printset1, "field 'llPrintset1'", LinearLayout.class);
    // Both radio buttons forward clicks to onViewClicked, so any grouping between them comes from
    // the layout or the activity, not from this binding.
    view = Utils.findRequiredView(source, R.id.rdb_payqian, "field 'rdbPayqian' and method 'onViewClicked'");
    target.rdbPayqian = Utils.castView(view, R.id.rdb_payqian, "field 'rdbPayqian'", RadioButton.class);
    rdbPayqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdb_payhou, "field 'rdbPayhou' and method 'onViewClicked'");
    target.rdbPayhou = Utils.castView(view, R.id.rdb_payhou, "field 'rdbPayhou'", RadioButton.class);
    rdbPayhouView = view;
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
    PrintSmallActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, before any field work, so the guard above trips on any later
    // call.
    this.target = null;

    // Nulls all 38 fields assigned in the constructor, so the activity no longer refers to these
    // views after unbinding.
    target.tvTitle = null;
    target.tvTopRightBtn = null;
    target.toolbar = null;
    target.tvPdname = null;
    target.llLink = null;
    target.recList = null;
    target.btnPrint = null;
    target.recPdlist = null;
    target.llYpd = null;
    target.printTypeOne = null;
    target.printTypeTwo = null;
    target.tvSearchTitle = null;
    target.etIp = null;
    target.etPort = null;
    target.btnLink = null;
    target.tvPrinttype = null;
    target.llPrinttype = null;
    target.llPrintWifi = null;
    target.llPrintBluetooth = null;
    target.tvPrintName = null;
    target.llPrintchange = null;
    target.btnCancle = null;
    target.llWifiSet = null;
    target.switchView = null;
    target.tvPrinttype1 = null;
    target.llPrinttype1 = null;
    target.tvPrintName1 = null;
    target.llPrintchange1 = null;
    target.switchView1 = null;
    target.btnCancleBt = null;
    target.btnResearch = null;
    target.btnSaveset = null;
    target.switchViewControl = null;
    target.llPrintset = null;
    target.switchViewControl1 = null;
    target.llPrintset1 = null;
    target.rdbPayqian = null;
    target.rdbPayhou = null;

    // Listeners are removed from the stored views rather than from the activity's fields, which
    // were nulled just above. Removing them drops the anonymous listeners, which hold the activity
    // as target, so a view that outlives the activity no longer keeps it alive.
    tvTopRightBtnView.setOnClickListener(null);
    tvTopRightBtnView = null;
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    printTypeOneView.setOnClickListener(null);
    printTypeOneView = null;
    printTypeTwoView.setOnClickListener(null);
    printTypeTwoView = null;
    btnLinkView.setOnClickListener(null);
    btnLinkView = null;
    llPrinttypeView.setOnClickListener(null);
    llPrinttypeView = null;
    llPrintchangeView.setOnClickListener(null);
    llPrintchangeView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    switchViewView.setOnClickListener(null);
    switchViewView = null;
    llPrinttype1View.setOnClickListener(null);
    llPrinttype1View = null;
    llPrintchange1View.setOnClickListener(null);
    llPrintchange1View = null;
    switchView1View.setOnClickListener(null);
    switchView1View = null;
    btnCancleBtView.setOnClickListener(null);
    btnCancleBtView = null;
    btnResearchView.setOnClickListener(null);
    btnResearchView = null;
    btnSavesetView.setOnClickListener(null);
    btnSavesetView = null;
    switchViewControlView.setOnClickListener(null);
    switchViewControlView = null;
    switchViewControl1View.setOnClickListener(null);
    switchViewControl1View = null;
    // The two radio buttons are detached last, the same way as every other stored view.
    rdbPayqianView.setOnClickListener(null);
    rdbPayqianView = null;
    rdbPayhouView.setOnClickListener(null);
    rdbPayhouView = null;
  }
}
