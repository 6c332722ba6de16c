/*
 * Binds each goods item of the recommend list to a row of item_alive_goods_tuijian. fillData fills
 * the name, price and picture, then sets the recommend label from the item's checked flag.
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
 * 推荐商品列表: picture, name, price and whether the goods are recommended in the live room.
 */
public class AliveGoodsTuijianGoodsAdapter extends BGARecyclerViewAdapter<GoodsListData> {
    public AliveGoodsTuijianGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_alive_goods_tuijian);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GoodsListData model) {
        helper.setText(R.id.tv_goods_name, model.getGi_name());
        helper.setText(R.id.tv_goods_price, "￥" + model.getGi_price());
        // As in the other goods rows, defaultimg shows until the picture arrives, and Glide caches
        // the picture on disk.
        Glide.with(mContext).load(model.getGi_img())
                .placeholder(R.mipmap.defaultimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.getImageView(R.id.iv_goods_img));
        // Both branches set the text and the colour, so a recycled row never keeps the label of
        // the item it showed before. Checked items read 已推荐 in the secondary text colour, and the
        // others read 推荐 in the theme colour.
        if (model.isIschecked()) {
            helper.setText(R.id.tv_tuijian, "已推荐");
            helper.setTextColorRes(R.id.tv_tuijian, R.color.text_second);
        } else {
            helper.setText(R.id.tv_tuijian, "推荐");
            helper.setTextColorRes(R.id.tv_tuijian, R.color.colorPrimary);
        }
    }

}
