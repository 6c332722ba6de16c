/*
 * Hosts four child fragments in a ViewPager under a row of four tab buttons, with a sliding
 * indicator a quarter of the screen wide. finishCreateView measures the screen, sizes the
 * indicator, builds the adapter and registers a page listener. While scrolling, the listener moves
 * the indicator's left margin. When a page is selected it checks the matching button, sets the
 * title and asks pages 1 to 3 to loadList. Tab clicks go through toggleTab, which moves the pager;
 * when the page changes, the pager then calls onPageSelected. mCurrentPageIndex is written by
 * onPageSelected and read by onPageScrolled.
 */
package com.cytatix.wodada.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.cytatix.wodada.base.BaseFragment;
import com.cytatix.wodada.ui.Adapter.MainFragmentAdapter;

import java.util.ArrayList;

public class MainFragment1 extends BaseFragment {
    @BindView(R.id.vp_main_pager)
    ViewPager vpMainPager;
    @BindView(R.id.rb_index)
    RadioButton rbIndex;
    @BindView(R.id.ve_index)
    View veIndex;
    @BindView(R.id.fl_index)
    FrameLayout flIndex;
    @BindView(R.id.rb_sj)
    RadioButton rbSj;
    @BindView(R.id.ve_sj)
    View veSj;
    @BindView(R.id.fl_sj)
    FrameLayout flSj;
    @BindView(R.id.rb_ck)
    RadioButton rbCk;
    @BindView(R.id.ve_ck)
    View veCk;
    @BindView(R.id.fl_ck)
    FrameLayout flCk;
    @BindView(R.id.rb_sh)
    RadioButton rbSh;
    @BindView(R.id.ve_sh)
    View veSh;
    @BindView(R.id.fl_sh)
    FrameLayout flSh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;
    @BindView(R.id.ve_index_f)
    View veIndexF;
    /**
     * The order of entries must match the positions used in onPageSelected and toggleTab, since
     * the casts there depend on it.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Position of the last selected page, starting at 0; it anchors the indicator offset during
     * scrolling.
     */
    int mCurrentPageIndex = 0;
    private int mScreen1_4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1;
    }

    @Override
    public void finishCreateView(Bundle state) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Integer division: a 1080-pixel-wide screen gives 270 pixels per tab.
        mScreen1_4 = outMetrics.widthPixels / 4;

        ViewGroup.LayoutParams lp = veIndexF.getLayoutParams();
        lp.width = mScreen1_4;
        veIndexF.setLayoutParams(lp);
        fragmentList = new ArrayList<>();
        fragmentList.add(new MainFragmentIndex());
        fragmentList.add(new MainFragmentCz());
        fragmentList.add(new MainFragmentCk());
        fragmentList.add(new MainFragmentSh());
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getChildFragmentManager(), fragmentList);
        vpMainPager.setAdapter(mainFragmentAdapter);
        // With four pages a limit of 4 keeps every page alive once created, so the fragments cast
        // in onPageSelected stay in the pager.
        vpMainPager.setOffscreenPageLimit(4);
        vpMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast assumes the indicator sits in a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) veIndexF.getLayoutParams();
                if (mCurrentPageIndex == position) {
                    // Dragging forward from the current page: with current 1 and offset 0.5, the
                    // margin is 0.5*270 + 1*270 = 405.
                    lp.leftMargin = (int) (positionOffset * mScreen1_4 + mCurrentPageIndex * mScreen1_4);
                } else if (mCurrentPageIndex > position) {
                    // Dragging back: with current 2, position 1 and offset 0.25, the margin is
                    // 2*270 + (0.25-1)*270 = 337.5, truncated to 337.
                    lp.leftMargin = (int) (mCurrentPageIndex * mScreen1_4 + (positionOffset - 1) * mScreen1_4);
                }
                veIndexF.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPageIndex = position;
                // Page 0 only toggles the tab; pages 1 to 3 also reload their lists each time they
                // are selected.
                switch (position) {
                    case 0:
                        toggleTab(true, false, false, false);
                        break;
                    case 1:
                        toggleTab(false, true, false, false);
                        MainFragmentCz mFragment1 =
                                (MainFragmentCz) fragmentList.get(1);
                        mFragment1.loadList();
                        break;
                    case 2:
                        toggleTab(false, false, true, false);
                        MainFragmentCk mFragment2 =
                                (MainFragmentCk) fragmentList.get(2);
                        mFragment2.loadList();
                        break;
                    case 3:
                        toggleTab(false, false, false, true);
                        MainFragmentSh mFragment3 =
                                (MainFragmentSh) fragmentList.get(3);
                        mFragment3.loadList();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.fl_index, R.id.fl_sj, R.id.fl_ck, R.id.fl_sh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_index:
                toggleTab(true, false, false, false);
                break;
            case R.id.fl_sj:
                toggleTab(false, true, false, false);
                break;
            case R.id.fl_ck:
                toggleTab(false, false, true, false);
                break;
            case R.id.fl_sh:
                toggleTab(false, false, false, true);
                break;
        }
    }

    /**
     * One flag is expected to be true. If several are true, the last one checked wins, and if none
     * are, position 0 is used with the title unchanged.
     */
    private void toggleTab(boolean isIndex, boolean isSj, boolean isCk, boolean isSh) {
        rbIndex.setChecked(isIndex);
        rbSj.setChecked(isSj);
        rbCk.setChecked(isCk);
        rbSh.setChecked(isSh);
        Integer mPosition = 0;
        if (isIndex) {
            mPosition = 0;
            tvTitle.setText("快滴拼车");
        }
        if (isSj) {
            mPosition = 1;
            tvTitle.setText("车主信息");
        }
        if (isCk) {
            mPosition = 2;
            tvTitle.setText("乘客信息");
        }
        if (isSh) {
            mPosition = 3;
            tvTitle.setText("揽货");
        }
        // When this changes the page, the pager calls onPageSelected, which also reloads that
        // page's list.
        vpMainPager.setCurrentItem(mPosition);
    }
}
