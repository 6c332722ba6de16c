package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.MemberVipData;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员选择列表 (birthday members, or all members in the picker modes): check box, avatar, name,
 * phone and birthday. A tap on a row goes to the OnClickListener with the row's holder, so the
 * screen can set its check box.
 */
public class BirthDayMemberAdapter extends BGARecyclerViewAdapter<MemberVipData> {

    public interface OnClickListener {
        void onClick(ViewGroup parent, BGAViewHolderHelper helper, MemberVipData data, int position);
    }

    /**
     * The holders of the rows made so far (select-all sets their check boxes).
     */
    public List<BGAViewHolderHelper> list = new ArrayList<>();

    private boolean showBirthDay = true;
    private OnClickListener onClickListener;

    public BirthDayMemberAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_birthday_member);
    }

    /**
     * false hides the birthday of each row.
     */
    public void setShowBirthDay(boolean showBirthDay) {
        this.showBirthDay = showBirthDay;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        list.add(helper);
        // The row's root has an id, so the helper finds the row itself.
        View itemView = helper.getView(R.id.ll_birthday_member);
        itemView.setOnClickListener(v -> {
            int position = mRecyclerView.getChildAdapterPosition(itemView);
            if (onClickListener != null && position != RecyclerView.NO_POSITION) {
                onClickListener.onClick(mRecyclerView, helper, getItem(position), position);
            }
        });
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MemberVipData model) {
        helper.setChecked(R.id.cb_check, model.isIscheck());
        helper.setText(R.id.tv_name, model.getMi_name());
        helper.setText(R.id.tv_phone, model.getMi_phone());
        if (showBirthDay) {
            helper.setText(R.id.tv_birthday, model.getMi_birthday());
            helper.setVisibility(R.id.tv_birthday, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_birthday, View.GONE);
        }
        // An empty header URL shows the default image.
        Glide.with(mContext).load(model.getMi_userheader())
                .placeholder(R.mipmap.defaultimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.getImageView(R.id.iv_headimg));
    }

}
