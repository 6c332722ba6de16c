/*
 * Connects a CreateOpenLiveActivity to the views of its layout: the constructor finds each view by
 * id, stores it in the matching activity field, and for twenty of them attaches a click listener
 * that forwards to the activity's single onViewClicked(View) method. The binding keeps its own
 * reference to each clickable view in the view-numbered fields so that unbind() can later detach
 * those listeners. Calls must go in order: construct once after the layout is in place, use the
 * activity's fields, then call unbind() exactly once, since a second call throws. Both the
 * constructor and unbind() are marked for the UI thread because they read and change views.
 */
package com.cytatix.wodada.ui.activity.Live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.wodada.R;

public class CreateOpenLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private CreateOpenLiveActivity target;

  /**
   * Each view-numbered field holds one clickable view so that unbind() can remove its listener;
   * these fields are written only in the constructor and cleared only in unbind().
   */
  private View view2131230858;

  private View view2131231077;

  private View view2131230857;

  private View view2131230862;

  private View view2131230864;

  private View view2131230860;

  private View view2131231066;

  private View view2131231067;

  private View view2131231063;

  private View view2131231068;

  private View view2131231062;

  private View view2131231808;

  private View view2131231118;

  private View view2131231119;

  private View view2131231115;

  private View view2131231120;

  private View view2131231116;

  private View view2131231114;

  private View view2131231124;

  /**
   * Holds the centre_share view, which is bound for clicks only and has no matching activity
   * field, so this is the only reference the binding keeps to it.
   */
  private View view2131230863;

  /**
   * Binds against the activity's window decor view, so lookups search the whole window; the
   * content view must already be set, or the required views are absent and the first lookup
   * throws.
   */
  @UiThread
  public CreateOpenLiveActivity_ViewBinding(CreateOpenLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds each view under source, assigns it to the target field and wires clicks; source can be
   * any view containing every listed id, so a caller can bind against a subtree instead of the
   * whole window.
   */
  @UiThread
  public CreateOpenLiveActivity_ViewBinding(final CreateOpenLiveActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup: it is cast for the activity field and then
    // kept in that view's binding field for unbind().
    View view;
    // findRequiredViewAsType both finds and type-checks the view; a missing id or a view of
    // another class throws with the quoted field description in the message, so the activity never
    // gets a null or wrongly typed field from here.
    target.centreBag = Utils.findRequiredViewAsType(source, R.id.centre_bag, "field 'centreBag'", ImageView.class);
    // Clickable views go through findRequiredView and castView in two steps, because the untyped
    // View is needed both for the activity field and for setOnClickListener and the binding field.
    view = Utils.findRequiredView(source, R.id.centre_back, "field 'centreBack' and method 'onViewClicked'");
    target.centreBack = Utils.castView(view, R.id.centre_back, "field 'centreBack'", ImageView.class);
    view2131230858 = view;
    // The debouncing listener runs doClick only when no other debounced click is still pending, so
    // a fast double tap reaches onViewClicked once; this anonymous class captures target, which is
    // why unbind() must clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked and passes itself as p0; the
        // activity tells them apart by the view's id, so a new clickable id must also be handled
        // there.
        target.onViewClicked(p0);
      }
    });
    // If any later lookup throws, the constructor never returns, so listeners already set on
    // earlier views such as centre_back stay attached with no binding object to unbind them.
    view = Utils.findRequiredView(source, R.id.iv_select_img, "field 'ivSelectImg' and method 'onViewClicked'");
    target.ivSelectImg = Utils.castView(view, R.id.iv_select_img, "field 'ivSelectImg'", ImageView.class);
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // centreItemText and etTitle are only looked up and stored: no listener is attached and no
    // binding field keeps them.
    target.centreItemText = Utils.findRequiredViewAsType(source, R.id.centre_item_text, "field 'centreItemText'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.centre_alive, "field 'centreAlive' and method 'onViewClicked'");
    target.centreAlive = Utils.castView(view, R.id.centre_alive, "field 'centreAlive'", Button.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centre_mine, "field 'centreMine' and method 'onViewClicked'");
    target.centreMine = Utils.castView(view, R.id.centre_mine, "field 'centreMine'", Button.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centre_weixin, "field 'centreWeixin' and method 'onViewClicked'");
    target.centreWeixin = Utils.castView(view, R.id.centre_weixin, "field 'centreWeixin'", ImageView.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centre_friend, "field 'centreFriend' and method 'onViewClicked'");
    target.centreFriend = Utils.castView(view, R.id.centre_friend, "field 'centreFriend'", ImageView.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_meiyan, "field 'ivLiveMeiyan' and method 'onViewClicked'");
    target.ivLiveMeiyan = Utils.castView(view, R.id.iv_live_meiyan, "field 'ivLiveMeiyan'", ImageView.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_paizhao, "field 'ivLivePaizhao' and method 'onViewClicked'");
    target.ivLivePaizhao = Utils.castView(view, R.id.iv_live_paizhao, "field 'ivLivePaizhao'", ImageView.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_jingyin, "field 'ivLiveJingyin' and method 'onViewClicked'");
    target.ivLiveJingyin = Utils.castView(view, R.id.iv_live_jingyin, "field 'ivLiveJingyin'", ImageView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_shanguang, "field 'ivLiveShanguang' and method 'onViewClicked'");
    target.ivLiveShanguang = Utils.castView(view, R.id.iv_live_shanguang, "field 'ivLiveShanguang'", ImageView.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_hengshuping, "field 'ivLiveHengshuping' and method 'onViewClicked'");
    target.ivLiveHengshuping = Utils.castView(view, R.id.iv_live_hengshuping, "field 'ivLiveHengshuping'", ImageView.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLiveGaoqing is a TextView, unlike the ImageView icons before it; the class passed to
    // castView has to be assignable to the activity field's type or the assignment will not
    // compile.
    view = Utils.findRequiredView(source, R.id.tv_live_gaoqing, "field 'tvLiveGaoqing' and method 'onViewClicked'");
    target.tvLiveGaoqing = Utils.castView(view, R.id.tv_live_gaoqing, "field 'tvLiveGaoqing'", TextView.class);
    view2131231808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings rows are RelativeLayouts made clickable here; most rows are followed by a
    // non-clickable pair, a RelativeLayout and a TextView whose names end in Count, which get no
    // listener.
    view = Utils.findRequiredView(source, R.id.live_shezhiguanli, "field 'liveSheZhiGuanLi' and method 'onViewClicked'");
    target.liveSheZhiGuanLi = Utils.castView(view, R.id.live_shezhiguanli, "field 'liveSheZhiGuanLi'", RelativeLayout.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLiveSheZhiGuanLiCount = Utils.findRequiredViewAsType(source, R.id.ll_live_shezhiguanli_count, "field 'llLiveSheZhiGuanLiCount'", RelativeLayout.class);
    target.tvLiveSheZhiGuanLiCount = Utils.findRequiredViewAsType(source, R.id.tv_live_shezhiguanli_count, "field 'tvLiveSheZhiGuanLiCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_tuijianshangpin, "field 'liveTuiJianShangPin' and method 'onViewClicked'");
    target.liveTuiJianShangPin = Utils.castView(view, R.id.live_tuijianshangpin, "field 'liveTuiJianShangPin'", RelativeLayout.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLiveTuiJianShangPinCount = Utils.findRequiredViewAsType(source, R.id.ll_live_tuijianshangpin_count, "field 'llLiveTuiJianShangPinCount'", RelativeLayout.class);
    target.tvLiveTuiJianShangPinCount = Utils.findRequiredViewAsType(source, R.id.tv_live_tuijianshangpin_count, "field 'tvLiveTuiJianShangPinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_logoset, "field 'liveLogoSet' and method 'onViewClicked'");
    target.liveLogoSet = Utils.castView(view, R.id.live_logoset, "field 'liveLogoSet'", RelativeLayout.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLiveLogoSetCount = Utils.findRequiredViewAsType(source, R.id.ll_live_logoset_count, "field 'llLiveLogoSetCount'", RelativeLayout.class);
    target.tvLiveLogoSetCount = Utils.findRequiredViewAsType(source, R.id.tv_live_logoset_count, "field 'tvLiveLogoSetCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_waibutuiliu, "field 'liveWaiBuTuiLiu' and method 'onViewClicked'");
    target.liveWaiBuTuiLiu = Utils.castView(view, R.id.live_waibutuiliu, "field 'liveWaiBuTuiLiu'", RelativeLayout.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLiveWaiBuTuiLiuCount = Utils.findRequiredViewAsType(source, R.id.ll_live_waibutuiliu_count, "field 'llLiveWaiBuTuiLiuCount'", RelativeLayout.class);
    target.tvLiveWaiBuTuiLiuCount = Utils.findRequiredViewAsType(source, R.id.tv_live_waibutuiliu_count, "field 'tvLiveWaiBuTuiLiuCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_mianfeizhibo, "field 'liveMianFeiZhiBo' and method 'onViewClicked'");
    target.liveMianFeiZhiBo = Utils.castView(view, R.id.live_mianfeizhibo, "field 'liveMianFeiZhiBo'", RelativeLayout.class);
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMianFeiZhiBo and the FuFeiZhiBo count pair are bound right after the liveMianFeiZhiBo row;
    // like the other count views they are only stored on the activity.
    target.tvMianFeiZhiBo = Utils.findRequiredViewAsType(source, R.id.tv_mianfeizhibo, "field 'tvMianFeiZhiBo'", TextView.class);
    target.llLiveFuFeiZhiBoCount = Utils.findRequiredViewAsType(source, R.id.ll_live_fufeizhibo_count, "field 'llLiveFuFeiZhiBoCount'", RelativeLayout.class);
    target.tvLiveFuFeiZhiBoCount = Utils.findRequiredViewAsType(source, R.id.tv_live_fufeizhibo_count, "field 'tvLiveFuFeiZhiBoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_jingzhuntuisong, "field 'liveJingZhunTuiSong' and method 'onViewClicked'");
    target.liveJingZhunTuiSong = Utils.castView(view, R.id.live_jingzhuntuisong, "field 'liveJingZhunTuiSong'", RelativeLayout.class);
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLiveJingZhunTuiSongCount = Utils.findRequiredViewAsType(source, R.id.ll_live_jingzhuntuisong_count, "field 'llLiveJingZhunTuiSongCount'", RelativeLayout.class);
    target.tvLiveJingZhunTuiSongCount = Utils.findRequiredViewAsType(source, R.id.tv_live_jingzhuntuisong_count, "field 'tvLiveJingZhunTuiSongCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_zhiboleibie, "field 'liveZhiBoLeiBie' and method 'onViewClicked'");
    target.liveZhiBoLeiBie = Utils.castView(view, R.id.live_zhiboleibie, "field 'liveZhiBoLeiBie'", RelativeLayout.class);
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLiveZhiBoLeiBieCount = Utils.findRequiredViewAsType(source, R.id.ll_live_zhiboleibie_count, "field 'llLiveZhiBoLeiBieCount'", RelativeLayout.class);
    target.tvLiveZhiBoLeiBieCount = Utils.findRequiredViewAsType(source, R.id.tv_live_zhiboleibie_count, "field 'tvLiveZhiBoLeiBieCount'", TextView.class);
    // centre_share is requested for its click alone, so the description names only the method and
    // no castView runs; any View subtype is accepted for this id.
    view = Utils.findRequiredView(source, R.id.centre_share, "method 'onViewClicked'");
    view2131230863 = view;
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
    // Reading target into a local and nulling the field before any other work makes a repeat call
    // stop at the check, while the local is still needed to clear the activity's fields below.
    CreateOpenLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field so the activity no longer holds views after unbind; code reading
    // these fields afterwards gets null. The list matches the fields assigned in the constructor,
    // so adding a binding there means adding a line here.
    target.centreBag = null;
    target.centreBack = null;
    target.ivSelectImg = null;
    target.centreItemText = null;
    target.etTitle = null;
    target.centreAlive = null;
    target.centreMine = null;
    target.centreWeixin = null;
    target.centreFriend = null;
    target.ivLiveMeiyan = null;
    target.ivLivePaizhao = null;
    target.ivLiveJingyin = null;
    target.ivLiveShanguang = null;
    target.ivLiveHengshuping = null;
    target.tvLiveGaoqing = null;
    target.liveSheZhiGuanLi = null;
    target.llLiveSheZhiGuanLiCount = null;
    target.tvLiveSheZhiGuanLiCount = null;
    target.liveTuiJianShangPin = null;
    target.llLiveTuiJianShangPinCount = null;
    target.tvLiveTuiJianShangPinCount = null;
    target.liveLogoSet = null;
    target.llLiveLogoSetCount = null;
    target.tvLiveLogoSetCount = null;
    target.liveWaiBuTuiLiu = null;
    target.llLiveWaiBuTuiLiuCount = null;
    target.tvLiveWaiBuTuiLiuCount = null;
    target.liveMianFeiZhiBo = null;
    target.tvMianFeiZhiBo = null;
    target.llLiveFuFeiZhiBoCount = null;
    target.tvLiveFuFeiZhiBoCount = null;
    target.liveJingZhunTuiSong = null;
    target.llLiveJingZhunTuiSongCount = null;
    target.tvLiveJingZhunTuiSongCount = null;
    target.liveZhiBoLeiBie = null;
    target.llLiveZhiBoLeiBieCount = null;
    target.tvLiveZhiBoLeiBieCount = null;

    // Removing each listener drops the anonymous listener and the activity reference it captured,
    // so a view that outlives the activity does not keep it reachable; the view field is then
    // nulled so the binding stops holding the view as well.
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231808.setOnClickListener(null);
    view2131231808 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    // centre_share has no activity field to clear above, so this listener removal is the only
    // cleanup its binding needs.
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
  }
}
