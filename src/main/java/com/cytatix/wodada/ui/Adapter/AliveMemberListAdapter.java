/*
 * Binds each viewer of the live room to an avatar-only row of item_alive_member: fillData loads
 * the viewer's avatar URL into the row's image view.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.AliveRoomMemberData;

/**
 * 直播间观众头像 (the row of viewers' avatars on the live screen).
 */
public class AliveMemberListAdapter extends BGARecyclerViewAdapter<AliveRoomMemberData> {
    public AliveMemberListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_alive_member);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AliveRoomMemberData model) {
        // Each bind starts a new Glide load into the same image view, which replaces any load
        // still running for the row's previous viewer. defaultimg shows until the avatar arrives.
        Glide.with(mContext).load(model.getAvatar())
                .placeholder(R.mipmap.defaultimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(helper.getImageView(R.id.iv_avatar));
    }

}
