/*
 * Shows a bottom sheet for choosing which goods are recommended in a live room: a category list
 * above a paged goods list, both filled by a presenter that calls back into the View methods here.
 * initView loads the login values and room id into one shared model. Each user action edits that
 * model, passes it to the presenter with setModel, then asks for a list or for a recommend or
 * unrecommend change. The ids in tuijianListStr track which goods are recommended, so lists from
 * other categories can show them checked. Category id "0" is a category added locally that sends
 * requests to the my-recommendations call.
 */
package com.cytatix.wodada.ui.activity.Live;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.GoodsClassData;
import com.cytatix.wodada.bean.GoodsListData;
import com.cytatix.wodada.mvp.contract.AliveGoodsTuijianContract;
import com.cytatix.wodada.mvp.model.AliveGoodsTuijianModel;
import com.cytatix.wodada.mvp.presenter.AliveGoodsTuijianPresenter;
import com.cytatix.wodada.ui.Adapter.AliveGoodsTuijianClassAdapter;
import com.cytatix.wodada.ui.Adapter.AliveGoodsTuijianGoodsAdapter;
import com.cytatix.wodada.util.DialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class AliveGoodsTuijianActivity<PRESENTER extends AliveGoodsTuijianPresenter>
    extends Activity implements AliveGoodsTuijianContract.View {

    /**
     * The single model holding the request parameters (user, room, token, category, page, search
     * key, goods id); handlers change it and hand it back to the presenter before each call.
     */
    AliveGoodsTuijianModel aliveGoodsTuijianModel = new AliveGoodsTuijianModel();
    /**
     * Passing this makes the activity the view that receives the presenter's result callbacks
     * below.
     */
    AliveGoodsTuijianPresenter aliveGoodsTuijianPresenter = new AliveGoodsTuijianPresenter(this);

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rv_goodsclass)
    RecyclerView rvGoodsclass;
    @BindView(R.id.rv_goodslist)
    RecyclerView rvGoodslist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tuijian_k)
    RelativeLayout tuijianK;
    @BindView(R.id.iv_tuijian_close)
    ImageView iv_tuijian_close;

    SharedPreferences sp;

    AliveGoodsTuijianClassAdapter aliveGoodsTuijianClassAdapter;
    AliveGoodsTuijianGoodsAdapter aliveGoodsTuijianGoodsAdapter;

    /**
     * Index of the currently checked category; it starts at 0 because getGoodsClassListResult puts
     * the checked "0" category first.
     */
    int lastclassposition = 0;
    /**
     * Position of the goods row last tapped; the update and delete result handlers change whatever
     * item sits at this position, so it must still point at the same row when the result arrives.
     */
    int updategoodsstateposition = 0;

    /**
     * Ids of recommended goods. It may hold repeats, since each my-recommendations load appends
     * its ids again, which is why finish counts distinct ids and a delete removes every copy.
     */
    List<String> tuijianListStr = new ArrayList<>();

    /**
     * Kept so showToast can cancel the previous toast, letting a new message replace it at once
     * instead of queueing behind it.
     */
    Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_goods_list_tuijian);
        ButterKnife.bind(this);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Height follows the screen width: a 1080-pixel-wide display gives a 1620-pixel-tall
        // window, anchored to the bottom edge below.
        p.height = (int) (d.getWidth() * 1.5); //高度设置为屏幕宽度的1.5倍
        p.width = (int) d.getWidth() * 1;   //宽度设置为屏幕的1
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
        initView();
    }

    /**
     * Counts the distinct ids in tuijianListStr, the recommended goods of every category, when the
     * sheet closes. The count goes back under "goodlist" with RESULT_OK.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        int tuijianCount = new HashSet<>(tuijianListStr).size();
        bundle.putInt("goodlist",tuijianCount);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        super.finish();
    }

    private void showloading(){
        try{
            // Any exception while building or showing the dialog is swallowed, so the request that
            // follows still runs.
            DialogUtil.showLoading(this,"加载中...",null).show();
        }catch (Exception e){

        }
    }

    private void initView(){
        Intent intent = getIntent();
        sp = getSharedPreferences("logininfo", MODE_PRIVATE);
        String wxid = sp.getString("wxid", "");
        String token = sp.getString("alivetoken","");
        // getExtras() must be non-null here, so the starting intent has to carry a "roomid" extra.
        String roomid = intent.getExtras().getString("roomid");
        aliveGoodsTuijianModel.setWxid(wxid);
        aliveGoodsTuijianModel.setRoomid(roomid);
        aliveGoodsTuijianModel.setToken(token);
        aliveGoodsTuijianPresenter.setModel(aliveGoodsTuijianModel);
        showloading();
        // Each RecyclerView needs its own LayoutManager, because one manager cannot be attached to
        // two lists; both managers refuse vertical scrolling on their own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //分类列表
        rvGoodsclass.setLayoutManager(layoutManager);
        aliveGoodsTuijianClassAdapter = new AliveGoodsTuijianClassAdapter(rvGoodsclass);
        rvGoodsclass.setAdapter(aliveGoodsTuijianClassAdapter);
        //商品列表
        rvGoodslist.setLayoutManager(layoutManager1);
        aliveGoodsTuijianGoodsAdapter = new AliveGoodsTuijianGoodsAdapter(rvGoodslist);
        rvGoodslist.setAdapter(aliveGoodsTuijianGoodsAdapter);
        //点击分类，刷新商品
        aliveGoodsTuijianClassAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) ->{
            // The previous selection is unchecked before the tapped one is checked, so only one
            // category shows as selected; tapping the same row unchecks and then rechecks it.
            GoodsClassData goodsClassData = aliveGoodsTuijianClassAdapter.getItem(lastclassposition);
            goodsClassData.setIschecked(false);
            aliveGoodsTuijianClassAdapter.setItem(lastclassposition,goodsClassData);

            goodsClassData = aliveGoodsTuijianClassAdapter.getItem(position);
            goodsClassData.setIschecked(true);
            aliveGoodsTuijianClassAdapter.setItem(position,goodsClassData);
            lastclassposition = position;

            String classid = goodsClassData.getGc_id();
            // A new category restarts at page 1, so the result replaces the list instead of
            // appending; a search key set earlier stays in the model.
            aliveGoodsTuijianModel.setPage(1);
            aliveGoodsTuijianModel.setClassid(classid);
            aliveGoodsTuijianPresenter.setModel(aliveGoodsTuijianModel);
            if(classid.equals("0")){
                aliveGoodsTuijianPresenter.getMyTjGoodsList();
            }else{
                aliveGoodsTuijianPresenter.getGoodsList();
            }
        });
        //添加删除推荐商品
        aliveGoodsTuijianGoodsAdapter.setOnRVItemClickListener((ViewGroup parent, View itemView, int position) ->{
            updategoodsstateposition = position;
            GoodsListData goodsListData = aliveGoodsTuijianGoodsAdapter.getItem(position);
            aliveGoodsTuijianModel.setGiid(goodsListData.getGi_id());
            aliveGoodsTuijianPresenter.setModel(aliveGoodsTuijianModel);
            // Checked items are unrecommended straight away; unchecked ones ask for confirmation
            // first.
            if(goodsListData.isIschecked()){
                showloading();
                aliveGoodsTuijianPresenter.delGoodsTj();
            }else{
                DialogUtil.showDialogMessage(this,"提示","确定直播该商品?",new String[]{"取消","确定"},(DialogInterface di, int which) ->{
                    // -1 is DialogInterface.BUTTON_POSITIVE; any other button closes the dialog
                    // without a request.
                    if(which == -1){
                        showloading();
                        aliveGoodsTuijianPresenter.updateGoodsTj();
                    }
                }).show();
            }
        });
        //初始化商品分类
        aliveGoodsTuijianPresenter.getGoodsClassList();
        //初始化推荐商品列表
        aliveGoodsTuijianPresenter.getMyTjGoodsList();
        //搜索
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Enter counts only on ACTION_DOWN, because a hardware Enter press sends both a
                // down and an up event and would otherwise search twice; returning true consumes
                // the action.
                if(actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event!=null&&KeyEvent.KEYCODE_ENTER== event.getKeyCode()&&event.getAction() ==KeyEvent.ACTION_DOWN)
                ){
                    aliveGoodsTuijianModel.setPage(1);
                    // Search reruns the current category's request from page 1 with the typed key.
                    aliveGoodsTuijianModel.setKey(editSearch.getText().toString());
                    aliveGoodsTuijianPresenter.setModel(aliveGoodsTuijianModel);
                    loadGoodslist();
                    handled = true;
                }
                return handled;

            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) ->{
            aliveGoodsTuijianModel.setPage(1);
            aliveGoodsTuijianPresenter.setModel(aliveGoodsTuijianModel);
            loadGoodslist();
            // The refresh indicator closes right after the request is sent, without waiting for
            // the result.
            refreshLayout.finishRefresh();
        });
        //上拉加载更多
        refreshLayout.setOnLoadmoreListener((refreshlayout) -> {
            // Example: after page 1 is shown, page becomes 2, so the result handler sees a page
            // other than 1 and appends instead of replacing.
            int nextpage = aliveGoodsTuijianModel.getPage();
            aliveGoodsTuijianModel.setPage(nextpage+1);
            aliveGoodsTuijianPresenter.setModel(aliveGoodsTuijianModel);
            loadGoodslist();
            refreshlayout.finishLoadmore();
        });
        iv_tuijian_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliveGoodsTuijianActivity.this.finish();
            }
        });
    }

    /**
     * Sends a reload of the current page to the call that matches the selected category: "0" means
     * my recommendations, and any other id means the general goods list for that category.
     */
    private void loadGoodslist(){
        String classid = aliveGoodsTuijianModel.getClassid();
        showloading();
        if(classid.equals("0")){
            aliveGoodsTuijianPresenter.getMyTjGoodsList();
        }else{
            aliveGoodsTuijianPresenter.getGoodsList();
        }
    }

    @Override
    public void showToast(String message) {
        if(toast!=null){
            toast.cancel();
        }
        toast = Toast.makeText(AliveGoodsTuijianActivity.this,message,Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void getGoodsClassListResult(List<GoodsClassData> list) {
        // The "0" category is put first and checked, so index 0 matches the initial
        // lastclassposition and the initial my-recommendations load.
        List<GoodsClassData> newlist = new ArrayList<>();
        GoodsClassData goodsClassData = new GoodsClassData();
        goodsClassData.setGc_id("0");
        goodsClassData.setGc_name("我的推荐");
        goodsClassData.setIschecked(true);
        newlist.add(goodsClassData);
        newlist.addAll(list);
        aliveGoodsTuijianClassAdapter.setData(newlist);
    }

    @Override
    public  void getGoodsListResult(List<GoodsListData> list){
        // Items come back unchecked from this call, so the ones already recommended are marked by
        // looking up their ids in tuijianListStr.
        for(int i = 0;i<list.size();i++){
            if(tuijianListStr.contains(list.get(i).getGi_id())){
                list.get(i).setIschecked(true);
            }
        }
        // Page 1 replaces the adapter data, and later pages append, so the page must be set before
        // the request; an empty page 1 clears the list.
        if(aliveGoodsTuijianModel.getPage() == 1){
            aliveGoodsTuijianGoodsAdapter.setData(list);
        }else{
            aliveGoodsTuijianGoodsAdapter.addMoreData(list);
        }
        // tuijianK shows only when the list holds no items after this page.
        if(aliveGoodsTuijianGoodsAdapter.getItemCount()<=0)
            tuijianK.setVisibility(View.VISIBLE);
        else
            tuijianK.setVisibility(View.GONE);
        DialogUtil.closeLoading();
    }

    @Override
    public void getMyTjGoodsListResult(List<GoodsListData> list){
        // Every item here is already recommended, so each is checked and its id recorded;
        // reloading this list adds the same ids again.
        for(int i = 0;i<list.size();i++){
            list.get(i).setIschecked(true);
            tuijianListStr.add(list.get(i).getGi_id());
        }
        if(aliveGoodsTuijianModel.getPage() == 1){
            aliveGoodsTuijianGoodsAdapter.setData(list);
        }else{
            aliveGoodsTuijianGoodsAdapter.addMoreData(list);
        }
        if(aliveGoodsTuijianGoodsAdapter.getItemCount()<=0)
            tuijianK.setVisibility(View.VISIBLE);
        else
            tuijianK.setVisibility(View.GONE);
        DialogUtil.closeLoading();
    }

    @Override
    public void updateGoodsTjResult(int statecode,String message,Object data){
        // A negative statecode (a refusal or a failed request) only shows its message.
        if(failed(statecode,message)){
            return;
        }
        // The item is read by its stored position, not looked up by id.
        GoodsListData goodsListData = aliveGoodsTuijianGoodsAdapter.getItem(updategoodsstateposition);
        goodsListData.setIschecked(true);
        aliveGoodsTuijianGoodsAdapter.setItem(updategoodsstateposition,goodsListData);
        showToast("推荐成功");
        // The id is added only after success, so a failed request leaves tuijianListStr unchanged.
        tuijianListStr.add(goodsListData.getGi_id());
        DialogUtil.closeLoading();
    }

    @Override
    public void delGoodsTjResult(int statecode,String message,Object data){
        if(failed(statecode,message)){
            return;
        }
        GoodsListData goodsListData = aliveGoodsTuijianGoodsAdapter.getItem(updategoodsstateposition);
        goodsListData.setIschecked(false);
        aliveGoodsTuijianGoodsAdapter.setItem(updategoodsstateposition,goodsListData);
        showToast("已取消推荐");
        // removeAll drops every repeated copy of the id; remove(Object) would take out only the
        // first copy, and finish would still count the good.
        tuijianListStr.removeAll(Collections.singleton(goodsListData.getGi_id()));
        DialogUtil.closeLoading();
    }

    /**
     * Treats statecode 0 and above as success. On failure it shows the message and closes the
     * loading dialog, so the handlers can return early without leaving the spinner up.
     */
    private boolean failed(int statecode,String message){
        if(statecode>=0){
            return false;
        }
        showToast(message);
        DialogUtil.closeLoading();
        return true;
    }
}
