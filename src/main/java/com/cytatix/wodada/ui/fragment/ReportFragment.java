/*
 * Shows three report tabs (sales, member and coupon) as child fragments in one container and
 * switches between them from three radio buttons. finishCreateView checks the host activity's
 * intent extras. With extras, it reads sid, vs_id, type and isFormH5, passes the resulting ids to
 * every tab and opens the tab that type names. Without extras, it opens sales and removes the
 * navigation icon. Afterwards, toggleTabChange updates the radio and underline state,
 * toggleTabFragment swaps the visible child, and lastFragmentPositon must always name the child
 * currently shown. loadShopData asks the sales tab to reload on the handler's thread.
 */
package com.cytatix.wodada.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.base.BaseFragment;
import com.cytatix.wodada.ui.activity.ShopReportActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;

import java.util.ArrayList;

public class ReportFragment extends BaseFragment {


    /**
     * Index into fragments of the visible tab. toggleTabFragment hides this one before showing the
     * next, so every path that adds or shows a child must set it to match.
     */
    int lastFragmentPositon=0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.fl_sale)
    FrameLayout flSale;
    @BindView(R.id.rb_sale)
    RadioButton rbSale;
    @BindView(R.id.ve_sale)
    View veSale;
    @BindView(R.id.fl_member)
    FrameLayout flMember;
    @BindView(R.id.rb_member)
    RadioButton rbMember;
    @BindView(R.id.ve_member)
    View veMember;
    @BindView(R.id.fl_coupon)
    FrameLayout flCoupon;
    @BindView(R.id.rb_coupon)
    RadioButton rbCoupon;
    @BindView(R.id.ve_coupon)
    View veCoupon;
    @BindView(R.id.report_fragment_container)
    FrameLayout reportFragmentContainer;
    /**
     * Starts as BaseConfig.Sid and is replaced only by a non-null extras value that is neither ""
     * nor "0".
     */
    public String sid= BaseConfig.Sid;
    /**
     * The extras value replaces this under the same rule as sid, and isFormH5 then forces it to ""
     * whatever was passed.
     */
    public String vs_id="0";
    private ArrayList<Fragment> fragments;
    boolean showallshopbutton=true;
    Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void finishCreateView(Bundle state) {
            tvTitle.setText("报表分析");
        // A missing loginidentity reads as "", so the button stays INVISIBLE, which keeps its
        // layout space. Only shopmanage and shopnode see it.
        SharedPreferences sp= getActivity().getSharedPreferences("logininfo",Context.MODE_PRIVATE);
        if (showallshopbutton) {
            if (sp != null&&(sp.getString("loginidentity","").equals("shopmanage")||sp.getString("loginidentity","").equals("shopnode"))) {
                tvTopRightBtn.setText("所有店铺");
                tvTopRightBtn.setVisibility(View.VISIBLE);
            }
            else {
                tvTopRightBtn.setVisibility(View.INVISIBLE);
            }
        }
        Intent intent = getActivity().getIntent();
        Bundle bundle = intent.getExtras();
        // With extras, the screen opens for the given ids and tab and gets back navigation.
        // Without extras, it is the default sales view with no navigation icon.
        if(bundle!=null)
        {
            fragments = new ArrayList<>();

            fragments.add(new ReportSalasFragment());
            fragments.add(new ReportMemberFragment());
            fragments.add(new ReportCouponFragment());

            FragmentManager childfragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childfragmentManager.beginTransaction();
            // Queued in the same transaction as the add, so child fragments the manager still
            // holds, such as ones restored after recreation, are removed instead of being stacked
            // under the new instance.
            removeRestoredChildren(childfragmentManager, transaction);

            String ssid = bundle.getString("sid");
            String vvs_id = bundle.getString("vs_id");
            String type = bundle.getString("type");
            boolean isFormH5 = bundle.getBoolean("isFormH5");
            showallshopbutton=false;

            // null, "" and "0" all keep the default. For example, sid "0" leaves BaseConfig.Sid in
            // place, while "15" replaces it and hides the top-right button.
            if(ssid != null && !"".equals(ssid) && !"0".equals(ssid))
            {
                tvTopRightBtn.setVisibility(View.GONE);
                this.sid=ssid;
            }

            if(vvs_id != null && !"".equals(vvs_id) && !"0".equals(vvs_id)) {
                tvTopRightBtn.setVisibility(View.GONE);
                this.vs_id=vvs_id;

            }
            // Overrides vs_id even when one was passed. For example, vs_id "12" with isFormH5 true
            // ends as "".
            if(isFormH5){
                this.vs_id="";
            }
            // The tabs added later show the same store and staff member.
            ((ReportSalasFragment) fragments.get(0)).setSid(this.sid);
            ((ReportSalasFragment) fragments.get(0)).setVsId(this.vs_id);
            ((ReportMemberFragment) fragments.get(1)).setSid(this.sid);
            ((ReportMemberFragment) fragments.get(1)).setVsId(this.vs_id);
            ((ReportCouponFragment) fragments.get(2)).setSid(this.sid);
            ((ReportCouponFragment) fragments.get(2)).setVsId(this.vs_id);
            // type picks the first report. Any value other than member or coupon (or none) opens
            // sales, which leaves the tab state as the layout sets it.
            if("member".equals(type)) {
                ReportMemberFragment fg = (ReportMemberFragment) fragments.get(1);
                transaction.add(R.id.report_fragment_container, fg);
                transaction.commit();
                // The radio state and lastFragmentPositon are set to match the child just added,
                // so the first later tab click hides the member tab and not sales.
                toggleTabChange(false, true, false);
                lastFragmentPositon = 1;
            }
            else if("coupon".equals(type)) {
                ReportCouponFragment fg = (ReportCouponFragment) fragments.get(2);
                transaction.add(R.id.report_fragment_container, fg);
                transaction.commit();
                toggleTabChange(false, false, true);
                lastFragmentPositon = 2;
            }
            else{
                lastFragmentPositon = 0;
                ReportSalasFragment fg = (ReportSalasFragment) fragments.get(0);
                transaction.add(R.id.report_fragment_container, fg);
                transaction.commit();
            }
            // Every extras path ends with the button gone, whatever the identity check above
            // chose.
            tvTopRightBtn.setVisibility(View.GONE);
            toolbar.setNavigationOnClickListener(view -> {
                // Finishes the activity through ShopReportActivity's static reference rather than
                // through getActivity().
                ShopReportActivity.shopReportActivity.finish();
            });
        }
        else {
            toolbar.setNavigationIcon(null);
            fragments = new ArrayList<>();

            fragments.add(new ReportSalasFragment());
            fragments.add(new ReportMemberFragment());
            fragments.add(new ReportCouponFragment());

            FragmentManager childfragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childfragmentManager.beginTransaction();
            removeRestoredChildren(childfragmentManager, transaction);
            lastFragmentPositon = 0;
            ReportSalasFragment fg = (ReportSalasFragment) fragments.get(0);
            transaction.add(R.id.report_fragment_container, fg);
            transaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView =  super.onCreateView(inflater, container, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null, so nothing that touches views may run once
        // the view is destroyed.
        this.unbinder.unbind();
    }

    @OnClick({R.id.tv_top_right_btn, R.id.rb_sale, R.id.rb_member, R.id.rb_coupon})
    public void onViewClicked(View view) {
        // Only the top-right button fills this. The tab buttons leave it empty, so the web page
        // opens only for that button.
        String Url="";
        switch (view.getId()) {
            case R.id.tv_top_right_btn:
                Url="https://shop.example/mobile/dgAppCarousel.ashx?refType=analysis";
                break;
            case R.id.rb_sale:
                toggleTabChange(true,false, false);
                toggleTabFragment(0);

                break;
            case R.id.rb_member:
                toggleTabChange(false,true, false);
                toggleTabFragment(1);

                break;
            case R.id.rb_coupon:
                toggleTabChange(false,false, true);
                toggleTabFragment(2);

                break;
        }
        if(Url!="") {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean",Url);
            // WebViewActivity receives the address under the key "basebean".
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    //顶部按钮tab切换
    private void toggleTabChange(boolean tab_sale,boolean tab_member,boolean tab_coupon) {

        // The three flags are checked independently. All false changes nothing, and if several are
        // true the last true one wins.
        if(tab_sale){
            rbSale.setChecked(true);
            rbMember.setChecked(false);
            rbCoupon.setChecked(false);

            veSale.setVisibility(View.VISIBLE);
            veMember.setVisibility(View.GONE);
            veCoupon.setVisibility(View.GONE);
        }
        if(tab_member){
            rbSale.setChecked(false);
            rbMember.setChecked(true);
            rbCoupon.setChecked(false);

            veSale.setVisibility(View.GONE);
            veMember.setVisibility(View.VISIBLE);
            veCoupon.setVisibility(View.GONE);
        }
        if(tab_coupon){
            rbSale.setChecked(false);
            rbMember.setChecked(false);
            rbCoupon.setChecked(true);

            veSale.setVisibility(View.GONE);
            veMember.setVisibility(View.GONE);
            veCoupon.setVisibility(View.VISIBLE);
        }
    }
    private void removeRestoredChildren(FragmentManager manager, FragmentTransaction transaction) {
        // An empty manager queues nothing, so the first creation of the view just adds the
        // starting tab.
        for (Fragment child : manager.getFragments()) {
            transaction.remove(child);
        }
    }

    /**
     * 修改fragment
     */
    private void toggleTabFragment(int id) {
        // The first visit to a tab adds it. Later visits show the existing instance, sync its own
        // tab flags and reload its data. For example, from sales (0), tapping member the first
        // time hides 0, adds 1 and sets last to 1. Tapping sales then hides 1, shows 0 and reloads
        // sales. Tapping the visible tab hides and shows the same child and still reloads it.
        FragmentManager childfragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childfragmentManager.beginTransaction();

        Fragment fragment = fragments.get(id);
        if (fragment.isAdded()) {
            transaction.hide(fragments.get(lastFragmentPositon)).show(fragment);
            switch (id) {
                case 0:
                    ReportSalasFragment fg = (ReportSalasFragment) fragments.get(0);
                    fg.toggleTabChange(true,false, false);
                    fg.loadShopData();
                    break;
                case 1:
                    ReportMemberFragment fg1 = (ReportMemberFragment) fragments.get(1);
                    fg1.toggleTabChange(false,true, false);
                    fg1.loadShopData();
                    break;
                case 2:
                    ReportCouponFragment fg2 = (ReportCouponFragment) fragments.get(2);
                    fg2.toggleTabChange(false,false, true);
                    fg2.loadShopData();
                    break;
            }
        } else {
            transaction.hide(fragments.get(lastFragmentPositon)).add(R.id.report_fragment_container, fragment);
        }
        transaction.commit();
        // Updated only after the commit is queued, so the hide above still used the previous tab.
        lastFragmentPositon = id;
    }

    /**
     * Created in a field initializer, so it posts to the looper of the thread that constructs this
     * fragment.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        public void run() {
            // Needs finishCreateView to have filled fragments first.
            ReportSalasFragment fg = (ReportSalasFragment) fragments.get(0);
            fg.loadShopData();
            //从消息队列中移除该Runnable
            mHandler.removeCallbacks(mRunnable);
        }
    };

    public void loadShopData() {
        //开启新线程加载数据
        new Thread(){
            public void run() {
                // The new thread only posts. The reload itself runs on the handler's looper
                // thread.
                mHandler.post(mRunnable);
            }
        }.start();
    }
}
