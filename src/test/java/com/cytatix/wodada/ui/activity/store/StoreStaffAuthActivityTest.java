/*
 * Turns on a staff member's permission and checks it is still on when the permission screen is
 * opened again. The staff list stays open throughout, so its row can be clicked a second time to
 * start a fresh StoreStaffAuthActivity that reads the permissions anew.
 */
package com.cytatix.wodada.ui.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import ch.ielse.view.SwitchView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.member.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreStaffAuthActivityTest extends ShopTest {

    @Test
    public void switchedPermissionIsOnWhenTheScreenIsOpenedAgain() {
        signIn();
        click(Robolectric.buildActivity(StoreManageActivity.class).setup().get(), R.id.ll_stafflist);
        StoreStaffListActivity staff = startNext(StoreStaffListActivity.class);
        RecyclerView rows = staff.findViewById(R.id.rv_data_detail_member_recycler);
        clickRow(rows, 1, R.id.btn_auth);
        StoreStaffAuthActivity auth = startNext(StoreStaffAuthActivity.class);
        RecyclerView menus = auth.findViewById(R.id.rl_menu_auth_list);
        // Row 2 of the menu list is the SMS-sending permission. Its title and tip sit in separate
        // views, and it must start switched off.
        assertEquals("发送短信", rowText(menus, 2, R.id.tv_menu_title));
        assertEquals(" (给会员发短信)", rowText(menus, 2, R.id.tv_menu_tip));
        assertFalse(((SwitchView) row(menus, 2, R.id.switchView)).isOpened());
        clickRow(menus, 2, R.id.switchView);
        // settle runs pending work before the screen is reopened, so the second screen reads the
        // state after the switch.
        settle();

        clickRow(rows, 1, R.id.btn_auth);
        RecyclerView again = startNext(StoreStaffAuthActivity.class).findViewById(R.id.rl_menu_auth_list);
        assertTrue(((SwitchView) row(again, 2, R.id.switchView)).isOpened());
    }
}
