/*
 * Binds each recommended goods item to a row of item_alive_camera_goods: the library inflates the
 * row and calls fillData for each position, which sets the name, the price and the picture.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.GoodsListData;

/**
 * 直播间推荐商品 (the row of recommended goods on the live screen): picture, name and price.
 */
public class AliveCameraGoodsAdapter extends BGARecyclerViewAdapter<GoodsListData> {
    public AliveCameraGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_alive_camera_goods);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GoodsListData model) {
        helper.setText(R.id.tv_goods_name, model.getGi_name());
        // The price string is shown exactly as given after the yuan sign, with no number
        // formatting.
        helper.setText(R.id.tv_goods_price, "￥" + model.getGi_price());
        // Glide shows defaultimg until the picture loads, and it caches both the source and the
        // resized image on disk.
        Glide.with(mContext).load(model.getGi_img())
                .placeholder(R.mipmap.defaultimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.getImageView(R.id.iv_goods_img));
    }

}
