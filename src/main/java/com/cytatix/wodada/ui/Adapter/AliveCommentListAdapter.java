/*
 * Binds each live-room comment to a row of item_alive_comment, filling the nickname and the
 * comment text when the list asks for that position.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.AliveRoomCommentData;

/**
 * 直播间评论: the viewer's nickname and the comment.
 */
public class AliveCommentListAdapter extends BGARecyclerViewAdapter<AliveRoomCommentData> {
    public AliveCommentListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_alive_comment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AliveRoomCommentData model) {
        // The colon is added here, so the two text views read as "nick: text".
        helper.setText(R.id.tv_nick, model.getNick() + ":");
        helper.setText(R.id.tv_content, model.getContent());
    }

}
