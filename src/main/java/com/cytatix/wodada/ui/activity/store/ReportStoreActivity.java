package com.cytatix.wodada.ui.activity.store;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.ui.fragment.StoreReportFragment;

public class ReportStoreActivity extends BaseActivity {

    public static ReportStoreActivity reportStoreActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_store;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // This instance is published through the static field. Each new instance overwrites it,
        // and it is cleared when this instance is destroyed.
        reportStoreActivity = this;
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            StoreReportFragment fragment = new StoreReportFragment();
            transaction.add(R.id.fragment_container, fragment).commit();
        }

    }

    @Override
    protected void onDestroy() {
        if (reportStoreActivity == this) {
            reportStoreActivity = null;
        }
        super.onDestroy();
    }

}
