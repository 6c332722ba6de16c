/*
 * Hosts a ReportFragment in fragment_container and exposes the running instance through a static
 * field.
 */
package com.cytatix.wodada.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.ui.fragment.ReportFragment;

public class ShopReportActivity extends BaseActivity {

    /**
     * Current instance for other code to reach; set in initView and cleared in onDestroy only
     * while it still points to this instance, so an older instance's teardown does not clear a
     * newer one.
     */
    public static ShopReportActivity shopReportActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        shopReportActivity=this;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Places a new ReportFragment into fragment_container unless one was restored from saved state.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, new ReportFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        if (shopReportActivity == this) {
            shopReportActivity = null;
        }
        super.onDestroy();
    }

}
