/*
 * Binds each info entry to a row of item_main_trip, filling the title, text and time and loading
 * the entry's photo.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.TripData;

/**
 * 信息列表: picture, title, text and time of each entry.
 */
public class MainItemTripAdapter extends BGARecyclerViewAdapter<TripData> {
    public MainItemTripAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_main_trip);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TripData model) {
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_content, model.getContent());
        // The time string is shown as the entry holds it, with no date parsing or formatting.
        helper.setText(R.id.tv_addtime, model.getAddtime());
        // defaultimg shows until the photo loads, and Glide keeps the photo in its disk cache for
        // later binds.
        Glide.with(mContext).load(model.getPhoto())
                .placeholder(R.mipmap.defaultimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.getImageView(R.id.iv_photo));
    }

}
