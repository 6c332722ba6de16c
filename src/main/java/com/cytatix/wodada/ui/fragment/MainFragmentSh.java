/*
 * Lists trip entries below an advert carousel, with its MainModel set to info type "3". On
 * creation it gives the model to a new MainPresenter and requests the adverts, and it connects the
 * refresh layout's pull-down and load-more to trip-list requests. loadList performs a one-time
 * trip request. Answers come back through the MainContract.View callbacks: setAdvertList rebuilds
 * the pager and setDatas replaces or appends rows.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class MainFragmentSh extends BaseFragment implements MainContract.View {


    @BindView(R.id.main_id_recview)
    RecyclerView mainIdRecview;
    Unbinder unbinder;
    MainItemTripAdapter mainItemTripAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MainPresenter mainPresenter;
    MainModel mainModel;
    TripData tripData;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    /**
     * Turned on by the first loadList call and never turned off, so the toast and the trip request
     * happen at most once per fragment instance.
     */
    private boolean ISLOADDATA = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_sh;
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
        // Stored before setModel and getAdList, so the model carries this type before any request
        // is made through the presenter.
        mainModel.setInfo_type("3");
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
        // Fields marked @BindView are null until this call, so view access must come after it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setDatas(Integer page, List<TripData> data) {
        // A page number of 1 means a fresh list: a refresh returning 6 trips shows 6, while page 3
        // adds its trips after the existing ones. A null page throws on unboxing. Both finish
        // calls run so that either active indicator is stopped.
        if (page == 1) {
            mainItemTripAdapter.setData(data);
        } else {
            mainItemTripAdapter.addMoreData(data);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setAdvertList(List<AdvertData> data) {
        ArrayList<ImageView> aList = new ArrayList<>();
        // Builds one ImageView per advert and lets Glide fetch, crop and disk-cache each photo
        // asynchronously. The resulting list backs a new adapter that replaces the old pages, and
        // an empty advert list yields an empty pager.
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
