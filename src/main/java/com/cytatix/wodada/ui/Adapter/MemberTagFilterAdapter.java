/*
 * Shows shop tag groups as rows, each row holding a three-column grid of tags that the user can
 * switch on and off. The outer adapter binds one ShopTagData per row. For a group that has tags,
 * it builds a new inner adapter, and that adapter's click listener flips the tapped TagData's
 * check flag in place and redraws only that cell. The inner adapter paints each tag from its flag
 * alone, so the selection is held in the TagData objects themselves.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.ShopTagData;
import com.cytatix.wodada.bean.TagData;

public class MemberTagFilterAdapter extends BGARecyclerViewAdapter<ShopTagData> {

    public MemberTagFilterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_member_tag_filter);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, ShopTagData model) {
        // A group with no tags hides its whole block rather than showing a header with an empty
        // grid.
        if (model.getTagData().size() > 0) {
            helper.setVisibility(R.id.ll_label_group, View.VISIBLE);
            helper.setText(R.id.tv_group_name, model.getMtg_name());
            RecyclerView rlViewTaglist = helper.getView(R.id.rl_view_taglist);

            // A change duration of zero makes notifyItemChanged on a toggled tag swap its colours
            // at once instead of cross-fading.
            rlViewTaglist.getItemAnimator().setChangeDuration(0);
            // Each bind builds a new layout manager and inner adapter, so a recycled row never
            // keeps the previous group's tags or click listener.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            rlViewTaglist.setLayoutManager(gridLayoutManager);
            final MemberTagFilterAdapterItem memberTagFilterAdapterItem = new MemberTagFilterAdapterItem(rlViewTaglist);
            rlViewTaglist.setAdapter(memberTagFilterAdapterItem);
            memberTagFilterAdapterItem.setData(model.getTagData());
            memberTagFilterAdapterItem.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // Here position is the tag's index inside the inner grid, which shadows the
                    // outer row position.
                    TagData data = memberTagFilterAdapterItem.getItem(position);
                    if (data.isIscheck()) {
                        data.setIscheck(false);
                    } else {
                        data.setIscheck(true);
                    }
                    // Only the tapped cell is rebound, and the inner fillData recolours it from
                    // the flipped flag.
                    memberTagFilterAdapterItem.notifyItemChanged(position);
                }
            });
        } else {
            helper.setVisibility(R.id.ll_label_group, View.GONE);
        }
    }

    /**
     * 分组内容
     */
    public static class MemberTagFilterAdapterItem extends BGARecyclerViewAdapter<TagData> {

        public MemberTagFilterAdapterItem(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_member_tag_filter_item);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, TagData model) {
            // Both branches set the background and the text colour, so a recycled cell never keeps
            // the other state's look: checked is blue with white text, unchecked is a grey border
            // with grey text.
            helper.setText(R.id.tv_name1, model.getMta_name());
            if (model.isIscheck()) {
                helper.setBackgroundRes(R.id.ll_label, R.drawable.border_radius_bg_blue);
                helper.setTextColorRes(R.id.tv_name1, R.color.white);
            } else {
                helper.setBackgroundRes(R.id.ll_label, R.drawable.border_radius_grayc5c5c5);
                helper.setTextColorRes(R.id.tv_name1, R.color.gray_c5c5c5);
            }
        }
    }
}
