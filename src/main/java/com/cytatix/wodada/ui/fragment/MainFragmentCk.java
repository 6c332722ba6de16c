/*
 * Shows a list of trip entries under an advert carousel, with its MainModel set to info type "2".
 * finishCreateView builds a MainPresenter around a new model, asks for adverts at once, and
 * connects pull-to-refresh and load-more to the presenter's trip-list calls. loadList asks for the
 * trips once. Answers come back through the MainContract.View callbacks: setAdvertList rebuilds
 * the ViewPager pages and setDatas replaces or extends the adapter rows. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView.
 */
package com.cytatix.wodada.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseFragment;
import com.cytatix.wodada.bean.AdvertData;
import com.cytatix.wodada.bean.TripData;
import com.cytatix.wodada.mvp.contract.MainContract;
import com.cytatix.wodada.mvp.model.MainModel;
import com.cytatix.wodada.mvp.presenter.MainPresenter;
import com.cytatix.wodada.ui.Adapter.MainItemTripAdapter;
import com.cytatix.wodada.ui.Adapter.PagerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class MainFragmentCk extends BaseFragment implements MainContract.View {
    @BindView(R.id.main_id_recview)
    RecyclerView mainIdRecview;
    Unbinder unbinder;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    MainItemTripAdapter mainItemTripAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MainPresenter mainPresenter;
    MainModel mainModel;
    /**
     * Set by the first loadList call and never cleared. Only that first call shows the toast and
     * asks for trips; later reloads go through the refresh listeners.
     */
    private boolean ISLOADDATA = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_ck;
    }

    @Override
    public void finishCreateView(Bundle state) {
        mainPresenter = new MainPresenter(this);
        mainModel = new MainModel();
        //设置recyclerview的展现样式，绘制adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mainIdRecview.setLayoutManager(linearLayoutManager);
        mainItemTripAdapter = new MainItemTripAdapter(mainIdRecview);
        mainIdRecview.setAdapter(mainItemTripAdapter);
        mainModel.setInfo_type("2");
        mainPresenter.setModel(mainModel);
        mainPresenter.getAdList();

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mainPresenter.getTripList();
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            mainPresenter.getTripListMore();

        });
    }


    public void loadList() {
        if (!ISLOADDATA) {
            ISLOADDATA = true;
            Toast.makeText(getContext(), "加载中,请稍候...", Toast.LENGTH_SHORT).show();
            mainPresenter.getTripList();
        }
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

    /**
     * Page 1 replaces the adapter contents and any other page appends. A refresh returning 10
     * trips shows exactly those 10, while a page 2 of 10 grows the list to 20. The page is unboxed
     * for the comparison, so a null page throws. Both finish calls run every time so that
     * whichever indicator is active gets stopped.
     */
    @Override
    public void setDatas(Integer page, List<TripData> data) {
        if (page == 1) {
            mainItemTripAdapter.setData(data);
        } else {
            mainItemTripAdapter.addMoreData(data);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Creates one ImageView per advert and lets Glide fetch and crop each photo asynchronously,
     * caching it on disk. It then installs a fresh PagerViewAdapter, which replaces any earlier
     * pages. An empty list leaves the pager with no pages.
     */
    @Override
    public void setAdvertList(List<AdvertData> data) {
        ArrayList<ImageView> aList = new ArrayList<>();
        for (Integer i = 0; i < data.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            String img = data.get(i).getMca_photo();
            Glide.with(this)
                    .load(img)
                    .bitmapTransform(new CropTransformation(getContext()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            imageView.setAdjustViewBounds(true);
            aList.add(imageView);
        }
        PagerViewAdapter pagerViewAdapter = new PagerViewAdapter(aList);
        vpPager.setAdapter(pagerViewAdapter);
    }
}
