/*
 * Pages the given fragments in list order: the pager asks getCount for the page total and getItem
 * for the fragment at a position.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment of the list, in its order.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentList;

    public MainFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The list's own fragment is returned, not a new one. FragmentPagerAdapter calls this only
        // when its manager holds no fragment for the position yet.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so adding to it changes the page count only after the
        // pager is notified.
        return fragmentList.size();
    }
}
