/*
 * Shows trip entries under an advert carousel, with its MainModel set to info type "1".
 * finishCreateView hands the model to a new MainPresenter, requests adverts immediately, and
 * routes refresh and load-more gestures to the presenter's trip-list calls. The first trip request
 * comes from loadList. Results come back through setAdvertList, which rebuilds the carousel, and
 * setDatas, which fills or extends the list.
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
public class MainFragmentCz extends BaseFragment implements MainContract.View {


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
     * Guards loadList so that only the first call triggers the toast and the trip request. Nothing
     * resets it, so later loadList calls do nothing.
     */
    private boolean ISLOADDATA = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_cz;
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
        // The info type is stored before the model is handed to the presenter and before the first
        // request is made.
        mainModel.setInfo_type("1");
        mainPresenter.setModel(mainModel);
        mainPresenter.getAdList();
        // Refresh asks for the list again and load-more for the next part. Both answers arrive in
        // setDatas, which stops the spinners.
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
        // The @BindView fields stay null until this bind runs, so code that touches them depends
        // on it having run.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the bound view references once the layout is torn down.
        unbinder.unbind();
    }

    @Override
    public void setDatas(Integer page, List<TripData> data) {
        // Page 1 overwrites the list and later pages add to it. For example, 8 rows plus a page 2
        // of 5 gives 13 rows. Calling both finish methods stops whichever indicator started the
        // request.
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
        // Each advert photo gets its own ImageView loaded asynchronously by Glide. The pager is
        // set up before the bitmaps arrive.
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
