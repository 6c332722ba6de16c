/*
 * Binds each login account to a row of item_login_data, showing its store name and its staff name.
 */
package com.cytatix.wodada.ui.Adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.bean.LoginData;

/**
 * 登录账号选择: one row per account of the user (store name and staff name).
 */
public class LoginDataAdapter extends BGARecyclerViewAdapter<LoginData> {
    public LoginDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_login_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LoginData model) {
        // Each bind overwrites both text views, so a recycled row shows only the current account's
        // names.
        helper.setText(R.id.tv_store_name, model.getStore_name());
        helper.setText(R.id.tv_vs_name, model.getVs_name());
    }

}
