/*
 * Lists members with their name, phone number and avatar, plus a cancel control whose clicks go to
 * the owner's item-child listener.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.MemberVipData;

public class SetManageAdapter extends BGARecyclerViewAdapter<MemberVipData> {

	public SetManageAdapter(RecyclerView recyclerView) {
		super(recyclerView, R.layout.item_set_manage);
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, final int position, MemberVipData model) {
		String username="";
		String phone="";
		// A name is shown only when it is longer than one character, and a phone number only when
		// it is exactly 11 characters. Otherwise an empty string is set, which also clears text
		// left over from a recycled row.
		if(model.getMi_name()!=null&&model.getMi_name().length()>1){
			username=model.getMi_name();
		}
		if(model.getMi_phone()!=null&&model.getMi_phone().length()==11){
			phone=model.getMi_phone();
		}
		helper.getTextView(R.id.username).setText(username);
		helper.getTextView(R.id.usermobile).setText(phone);
		// An empty avatar address falls back to a fixed default image, and Glide caches the loaded
		// images on disk.
		Glide.with(mContext).load(model.getMi_userheader().equals("") ? "http://cdn.example/carpool/images/defaultimg.jpeg" : model.getMi_userheader())
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(helper.getImageView(R.id.image_headimg));
		helper.setItemChildClickListener(R.id.cancel_manage);

	}

}
