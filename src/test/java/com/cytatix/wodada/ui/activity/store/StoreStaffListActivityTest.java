/*
 * Checks the staff list rows and where their buttons lead. The first row has no edit button. The
 * top-right button opens the edit screen titled for adding.
 */
package com.cytatix.wodada.ui.activity.store;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.member.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreStaffListActivityTest extends ShopTest {

    @Test
    public void staffRowsOpenTheirEditAndPermissionScreens() {
        signIn();
        click(Robolectric.buildActivity(StoreManageActivity.class).setup().get(), R.id.ll_stafflist);
        StoreStaffListActivity staff = startNext(StoreStaffListActivity.class);
        RecyclerView rows = staff.findViewById(R.id.rv_data_detail_member_recycler);
        assertEquals("周店长", rowText(rows, 0, R.id.tv_name));
        assertEquals(View.GONE, row(rows, 0, R.id.btn_edit).getVisibility());
        assertEquals("13800000003", rowText(rows, 1, R.id.tv_phone));
        clickRow(rows, 1, R.id.btn_edit);
        // For the same row, the edit and permission screens receive different ids: the edit screen
        // gets "ssuid" and the permission screen gets "vs_id".
        assertEquals("4011", startNext(StoreStaffEditActivity.class).getIntent().getStringExtra("ssuid"));
        clickRow(rows, 1, R.id.btn_auth);
        assertEquals("3011", startNext(StoreStaffAuthActivity.class).getIntent().getStringExtra("vs_id"));
        click(staff, R.id.tv_top_right_btn);
        assertEquals("添加员工", text(startNext(StoreStaffEditActivity.class), R.id.tv_title));
    }
}
