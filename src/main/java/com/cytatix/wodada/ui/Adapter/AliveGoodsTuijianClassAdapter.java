package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.GoodsClassData;

/**
 * 推荐商品分类: the category names; the checked one is marked with the bar and the theme colour.
 */
public class AliveGoodsTuijianClassAdapter extends BGARecyclerViewAdapter<GoodsClassData> {
    public AliveGoodsTuijianClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_alive_goods_class);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GoodsClassData model) {
        helper.setText(R.id.tv_class_name, model.getGc_name());
        // Both states are set, so a recycled row shows this category's own state.
        if (model.isIschecked()) {
            helper.setTextColorRes(R.id.tv_class_name, R.color.colorPrimary);
            helper.setVisibility(R.id.v_checked, View.VISIBLE);
        } else {
            helper.setTextColorRes(R.id.tv_class_name, R.color.text_main);
            helper.setVisibility(R.id.v_checked, View.INVISIBLE);
        }
    }

}
