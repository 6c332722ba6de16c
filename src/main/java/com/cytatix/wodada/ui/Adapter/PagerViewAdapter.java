/*
 * Pages a fixed list of image views: instantiateItem adds the view at a position to the pager and
 * returns it as the page's key, and destroyItem removes that same view.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 轮播图: one page per image view of the list.
 */
public class PagerViewAdapter extends PagerAdapter {
    private ArrayList<ImageView> viewList;

    public PagerViewAdapter(ArrayList<ImageView> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so a page matches only its own image view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the list, so it can be added again when the page comes back into
        // range.
        container.removeView(viewList.get(position));
    }
}
