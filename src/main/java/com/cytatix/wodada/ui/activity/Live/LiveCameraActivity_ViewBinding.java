/*
 * Connects the views of LiveCameraActivity's layout to the activity's fields and sends their
 * clicks to the activity, using Butter Knife's helper calls. The constructor looks up each id
 * under a root view, casts it, and stores it in the matching field of the activity. For clickable
 * views it also keeps its own reference and installs a click listener that calls the activity's
 * single onViewClicked method. The activity's fields are usable only between construction and
 * unbind(). unbind() clears those fields and detaches every installed listener, and it may be
 * called only once.
 */
package com.cytatix.wodada.ui.activity.Live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.cytatix.wodada.R;

import org.salient.artplayer.VideoView;

/**
 * Holds the activity plus one reference per view that received a click listener, so unbind() can
 * later reach those exact views to detach their listeners.
 */
public class LiveCameraActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released and makes a second unbind() throw.
   */
  private LiveCameraActivity target;

  /**
   * Each of these fields refers to the same View object written into the activity's field, or, for
   * the last two, to a view the activity has no field for.
   */
  private View btnExitView;
  private View btnShowmoreView;
  private View btnQingpingView;
  private View btnShareView;
  private View btnTuijianspView;
  private View rlCameraSetView;
  private View btnMeiyanView;
  private View btnJingyinView;
  private View btnFanzhuanView;
  private View btnShanguangdengView;
  private View rvGoodsListView;
  private View ivAddGoodsView;
  private View llGoodsListView;
  private View btnShowgoodsView;
  private View btnChongxinljView;
  private View rlBeautySetView;
  private View btnMeiyanshowView;
  private View switchViewMeiYanView;
  private View btnDuijiaoView;
  private View btnJingxiangView;
  private View llJiesuView;
  private View llFanhuiView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content. The activity's layout must already be set, or the first required lookup throws.
   */
  @UiThread
  public LiveCameraActivity_ViewBinding(LiveCameraActivity target) {
    // Passing the decor view means that a view with a matching id anywhere in the window satisfies
    // the lookup, not only one inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCameraActivity_ViewBinding(final LiveCameraActivity target, View source) {
    this.target = target;

    // Views that need no click handling are found and cast in a single call and stored only on the
    // activity.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.camera_surface, "field 'mSurfaceView'", SurfaceView.class);
    target.mVideopPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideopPlayer'", VideoView.class);
    // One local is reused for every clickable view. It carries the found view from lookup to cast,
    // to the binding field, to listener setup.
    View view;
    // Clickable views are found first as a plain View and then cast. The uncast reference goes
    // into the binding field, and the typed one goes to the activity, so both point to the same
    // object.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", ImageButton.class);
    btnExitView = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step. Two fast taps, even on two different bound views, therefore reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to this same method with the clicked view. The
        // receiver must tell the sources apart by that argument, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_showmore, "field 'btnShowmore' and method 'onViewClicked'");
    target.btnShowmore = Utils.castView(view, R.id.btn_showmore, "field 'btnShowmore'", ImageButton.class);
    btnShowmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qingping, "field 'btnQingping' and method 'onViewClicked'");
    target.btnQingping = Utils.castView(view, R.id.btn_qingping, "field 'btnQingping'", ImageButton.class);
    btnQingpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuijiansp, "field 'btnTuijiansp' and method 'onViewClicked'");
    target.btnTuijiansp = Utils.castView(view, R.id.btn_tuijiansp, "field 'btnTuijiansp'", ImageButton.class);
    btnTuijianspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole RelativeLayout is made clickable here, so taps anywhere inside it that no child
    // consumes arrive as clicks on this container.
    view = Utils.findRequiredView(source, R.id.rl_camera_set, "field 'rlCameraSet' and method 'onViewClicked'");
    target.rlCameraSet = Utils.castView(view, R.id.rl_camera_set, "field 'rlCameraSet'", RelativeLayout.class);
    rlCameraSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four controls are bound as TextView rather than button types. Clicks on them still
    // reach onViewClicked through the same debounced path.
    view = Utils.findRequiredView(source, R.id.btn_meiyan, "field 'btnMeiyan' and method 'onViewClicked'");
    target.btnMeiyan = Utils.castView(view, R.id.btn_meiyan, "field 'btnMeiyan'", TextView.class);
    btnMeiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jingyin, "field 'btnJingyin' and method 'onViewClicked'");
    target.btnJingyin = Utils.castView(view, R.id.btn_jingyin, "field 'btnJingyin'", TextView.class);
    btnJingyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fanzhuan, "field 'btnFanzhuan' and method 'onViewClicked'");
    target.btnFanzhuan = Utils.castView(view, R.id.btn_fanzhuan, "field 'btnFanzhuan'", TextView.class);
    btnFanzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shanguangdeng, "field 'btnShanguangdeng' and method 'onViewClicked'");
    target.btnShanguangdeng = Utils.castView(view, R.id.btn_shanguangdeng, "field 'btnShanguangdeng'", TextView.class);
    btnShanguangdengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user image, chronometer and people count are display-only. No listener is added, so no
    // binding field keeps them.
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    // The goods RecyclerView gets an ordinary View click listener on the list itself. It is bound
    // the same way as the buttons above, and item taps are not handled here.
    view = Utils.findRequiredView(source, R.id.rv_goods_list, "field 'rvGoodsList' and method 'onViewClicked'");
    target.rvGoodsList = Utils.castView(view, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    rvGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_goods, "field 'ivAddGoods' and method 'onViewClicked'");
    target.ivAddGoods = Utils.castView(view, R.id.iv_add_goods, "field 'ivAddGoods'", ImageView.class);
    ivAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The goods list container is clickable as a whole, separately from the RecyclerView and the
    // add-goods image inside the same feature.
    view = Utils.findRequiredView(source, R.id.ll_goods_list, "field 'llGoodsList' and method 'onViewClicked'");
    target.llGoodsList = Utils.castView(view, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    llGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_showgoods, "field 'btnShowgoods' and method 'onViewClicked'");
    target.btnShowgoods = Utils.castView(view, R.id.btn_showgoods, "field 'btnShowgoods'", ImageButton.class);
    btnShowgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of display-only views. The member list is cast to RecyclerView even though its id
    // starts like the LinearLayout ids, so the layout must declare that class for this cast to
    // succeed.
    target.llayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.llayout_user_info, "field 'llayoutUserInfo'", LinearLayout.class);
    target.llMemberList = Utils.findRequiredViewAsType(source, R.id.ll_member_list, "field 'llMemberList'", RecyclerView.class);
    target.tvBuying = Utils.findRequiredViewAsType(source, R.id.tv_buying, "field 'tvBuying'", TextView.class);
    target.llBuying = Utils.findRequiredViewAsType(source, R.id.ll_buying, "field 'llBuying'", LinearLayout.class);
    target.tvLiveIn = Utils.findRequiredViewAsType(source, R.id.tv_live_in, "field 'tvLiveIn'", TextView.class);
    target.llLiveIn = Utils.findRequiredViewAsType(source, R.id.ll_live_in, "field 'llLiveIn'", LinearLayout.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.scrollComment = Utils.findRequiredViewAsType(source, R.id.scroll_comment, "field 'scrollComment'", ScrollView.class);
    target.rLayoutPop = Utils.findRequiredViewAsType(source, R.id.rLayout_pop, "field 'rLayoutPop'", RelativeLayout.class);
    target.rlAreaTop = Utils.findRequiredViewAsType(source, R.id.rl_area_top, "field 'rlAreaTop'", RelativeLayout.class);
    target.flAreaComment = Utils.findRequiredViewAsType(source, R.id.fl_area_comment, "field 'flAreaComment'", FrameLayout.class);
    // This button is bound with a listener like the earlier buttons, although it sits between
    // groups of display-only lookups.
    view = Utils.findRequiredView(source, R.id.btn_chongxinlj, "field 'btnChongxinlj' and method 'onViewClicked'");
    target.btnChongxinlj = Utils.castView(view, R.id.btn_chongxinlj, "field 'btnChongxinlj'", ImageButton.class);
    btnChongxinljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Seven SeekBar and TextView pairs, one per beauty setting, are bound without any listener.
    // Progress changes are not wired by this class and must be handled wherever the activity
    // attaches them.
    target.beautyCheekpinkSeekbar = Utils.findRequiredViewAsType(source, R.id.beauty_cheekpink_seekbar, "field 'beautyCheekpinkSeekbar'", SeekBar.class);
    target.cheekpink = Utils.findRequiredViewAsType(source, R.id.cheekpink, "field 'cheekpink'", TextView.class);
    target.beautyWhiteSeekbar = Utils.findRequiredViewAsType(source, R.id.beauty_white_seekbar, "field 'beautyWhiteSeekbar'", SeekBar.class);
    target.white = Utils.findRequiredViewAsType(source, R.id.white, "field 'white'", TextView.class);
    target.beautySkinSeekbar = Utils.findRequiredViewAsType(source, R.id.beauty_skin_seekbar, "field 'beautySkinSeekbar'", SeekBar.class);
    target.skin = Utils.findRequiredViewAsType(source, R.id.skin, "field 'skin'", TextView.class);
    target.beautyRuddySeekbar = Utils.findRequiredViewAsType(source, R.id.beauty_ruddy_seekbar, "field 'beautyRuddySeekbar'", SeekBar.class);
    target.ruddy = Utils.findRequiredViewAsType(source, R.id.ruddy, "field 'ruddy'", TextView.class);
    target.beautyThinfaceSeekbar = Utils.findRequiredViewAsType(source, R.id.beauty_thinface_seekbar, "field 'beautyThinfaceSeekbar'", SeekBar.class);
    target.thinface = Utils.findRequiredViewAsType(source, R.id.thinface, "field 'thinface'", TextView.class);
    target.beautyShortenfaceSeekbar = Utils.findRequiredViewAsType(source, R.id.beauty_shortenface_seekbar, "field 'beautyShortenfaceSeekbar'", SeekBar.class);
    target.shortenface = Utils.findRequiredViewAsType(source, R.id.shortenface, "field 'shortenface'", TextView.class);
    target.beautyBigeyeSeekbar = Utils.findRequiredViewAsType(source, R.id.beauty_bigeye_seekbar, "field 'beautyBigeyeSeekbar'", SeekBar.class);
    target.bigeye = Utils.findRequiredViewAsType(source, R.id.bigeye, "field 'bigeye'", TextView.class);
    // The beauty settings container is clickable in the same way as the camera settings container
    // above.
    view = Utils.findRequiredView(source, R.id.rl_beauty_set, "field 'rlBeautySet' and method 'onViewClicked'");
    target.rlBeautySet = Utils.castView(view, R.id.rl_beauty_set, "field 'rlBeautySet'", RelativeLayout.class);
    rlBeautySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_meiyanshow, "field 'btnMeiyanshow' and method 'onViewClicked'");
    target.btnMeiyanshow = Utils.castView(view, R.id.btn_meiyanshow, "field 'btnMeiyanshow'", ImageButton.class);
    btnMeiyanshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SwitchView gets only a plain click listener, so toggling it reaches onViewClicked like
    // any button, with the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.switchViewMeiYan, "field 'switchViewMeiYan' and method 'onViewClicked'");
    target.switchViewMeiYan = Utils.castView(view, R.id.switchViewMeiYan, "field 'switchViewMeiYan'", SwitchView.class);
    switchViewMeiYanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_duijiao, "field 'btnDuijiao' and method 'onViewClicked'");
    target.btnDuijiao = Utils.castView(view, R.id.btn_duijiao, "field 'btnDuijiao'", TextView.class);
    btnDuijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second VideoView, separate from mVideopPlayer, is bound display-only along with its
    // container and two status views.
    target.yulanvideo = Utils.findRequiredViewAsType(source, R.id.yulanvideo, "field 'yulanvideo'", VideoView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.llTuiliuzhong = Utils.findRequiredViewAsType(source, R.id.ll_tuiliuzhong, "field 'llTuiliuzhong'", LinearLayout.class);
    target.tvAlivestate = Utils.findRequiredViewAsType(source, R.id.tv_alivestate, "field 'tvAlivestate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jingxiang, "field 'btnJingxiang' and method 'onViewClicked'");
    target.btnJingxiang = Utils.castView(view, R.id.btn_jingxiang, "field 'btnJingxiang'", TextView.class);
    btnJingxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Online count and the two tip views are display-only and are cleared in unbind() with the
    // other activity fields.
    target.tvOnlinecount = Utils.findRequiredViewAsType(source, R.id.tv_onlinecount, "field 'tvOnlinecount'", TextView.class);
    target.tvJiweichangeTip = Utils.findRequiredViewAsType(source, R.id.tv_jiweichange_tip, "field 'tvJiweichangeTip'", TextView.class);
    target.rlJiweichangeTip = Utils.findRequiredViewAsType(source, R.id.rl_jiweichange_tip, "field 'rlJiweichangeTip'", RelativeLayout.class);
    // Bound for clicks only: the activity has no field for this view, and the error description
    // names just the method. The binding field is its only stored reference.
    view = Utils.findRequiredView(source, R.id.ll_jiesu, "method 'onViewClicked'");
    llJiesuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only pattern as ll_jiesu; onViewClicked must identify this view from the argument
    // alone.
    view = Utils.findRequiredView(source, R.id.ll_fanhui, "method 'onViewClicked'");
    llFanhuiView = view;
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
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach the activity.
    LiveCameraActivity target = this.target;
    // This guard makes unbind() single-use: the second call finds the field already null and
    // throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means that if a later step throws, the binding still counts as
    // released and cannot be unbound again.
    this.target = null;

    // Nulls each view field the constructor wrote on the activity, so the activity no longer
    // points at views from this layout. Code that reads these fields after this point sees null.
    target.mSurfaceView = null;
    target.mVideopPlayer = null;
    target.btnExit = null;
    target.btnShowmore = null;
    target.btnQingping = null;
    target.btnShare = null;
    target.btnTuijiansp = null;
    target.rlCameraSet = null;
    target.btnMeiyan = null;
    target.btnJingyin = null;
    target.btnFanzhuan = null;
    target.btnShanguangdeng = null;
    target.imageUser = null;
    target.chronometer = null;
    target.tvPeopleNum = null;
    target.rvGoodsList = null;
    target.ivAddGoods = null;
    target.llGoodsList = null;
    target.btnShowgoods = null;
    target.llayoutUserInfo = null;
    target.llMemberList = null;
    target.tvBuying = null;
    target.llBuying = null;
    target.tvLiveIn = null;
    target.llLiveIn = null;
    target.rvCommentList = null;
    target.scrollComment = null;
    target.rLayoutPop = null;
    target.rlAreaTop = null;
    target.flAreaComment = null;
    target.btnChongxinlj = null;
    target.beautyCheekpinkSeekbar = null;
    target.cheekpink = null;
    target.beautyWhiteSeekbar = null;
    target.white = null;
    target.beautySkinSeekbar = null;
    target.skin = null;
    target.beautyRuddySeekbar = null;
    target.ruddy = null;
    target.beautyThinfaceSeekbar = null;
    target.thinface = null;
    target.beautyShortenfaceSeekbar = null;
    target.shortenface = null;
    target.beautyBigeyeSeekbar = null;
    target.bigeye = null;
    target.rlBeautySet = null;
    target.btnMeiyanshow = null;
    target.switchViewMeiYan = null;
    target.btnDuijiao = null;
    target.yulanvideo = null;
    target.rlVideo = null;
    target.llTuiliuzhong = null;
    target.tvAlivestate = null;
    target.btnJingxiang = null;
    target.tvOnlinecount = null;
    target.tvJiweichangeTip = null;
    target.rlJiweichangeTip = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners breaks
    // the link from each view back to the activity, and nulling the fields drops this binding's
    // own references. These references cannot be null here, because the constructor either set
    // them all or threw before returning.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnShowmoreView.setOnClickListener(null);
    btnShowmoreView = null;
    btnQingpingView.setOnClickListener(null);
    btnQingpingView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnTuijianspView.setOnClickListener(null);
    btnTuijianspView = null;
    rlCameraSetView.setOnClickListener(null);
    rlCameraSetView = null;
    btnMeiyanView.setOnClickListener(null);
    btnMeiyanView = null;
    btnJingyinView.setOnClickListener(null);
    btnJingyinView = null;
    btnFanzhuanView.setOnClickListener(null);
    btnFanzhuanView = null;
    btnShanguangdengView.setOnClickListener(null);
    btnShanguangdengView = null;
    rvGoodsListView.setOnClickListener(null);
    rvGoodsListView = null;
    ivAddGoodsView.setOnClickListener(null);
    ivAddGoodsView = null;
    llGoodsListView.setOnClickListener(null);
    llGoodsListView = null;
    btnShowgoodsView.setOnClickListener(null);
    btnShowgoodsView = null;
    btnChongxinljView.setOnClickListener(null);
    btnChongxinljView = null;
    rlBeautySetView.setOnClickListener(null);
    rlBeautySetView = null;
    btnMeiyanshowView.setOnClickListener(null);
    btnMeiyanshowView = null;
    switchViewMeiYanView.setOnClickListener(null);
    switchViewMeiYanView = null;
    btnDuijiaoView.setOnClickListener(null);
    btnDuijiaoView = null;
    btnJingxiangView.setOnClickListener(null);
    btnJingxiangView = null;
    // ll_jiesu and ll_fanhui have no activity fields, so this is the only step that releases them.
    llJiesuView.setOnClickListener(null);
    llJiesuView = null;
    llFanhuiView.setOnClickListener(null);
    llFanhuiView = null;
  }
}
