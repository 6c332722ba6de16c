/*
 * Adds a staff member and checks the list grows, then removes that member from the edit screen and
 * checks the list shrinks back. The list screen stays alive throughout. Each edit screen's result
 * goes back through returnResult so the list reloads, and the waits on the item count mark each
 * reload as done.
 */
package com.cytatix.wodada.ui.activity.store;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.member.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StoreStaffEditActivityTest extends ShopTest {

    @Test
    public void addedStaffShowsInTheListAndDismissingRemovesIt() {
        signIn();
        click(Robolectric.buildActivity(StoreManageActivity.class).setup().get(), R.id.ll_stafflist);
        StoreStaffListActivity staff = startNext(StoreStaffListActivity.class);
        RecyclerView rows = staff.findViewById(R.id.rv_data_detail_member_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        click(staff, R.id.tv_top_right_btn);

        StoreStaffEditActivity add = startNext(StoreStaffEditActivity.class);
        // Validation follows the form order: name first, then phone, where a seven-digit number is
        // refused, then a password shorter than six characters.
        click(add, R.id.bt_save);
        assertEquals("请填写导购姓名!", toast());
        type(add, R.id.et_name, "王强");
        type(add, R.id.et_username, "1380000");
        click(add, R.id.bt_save);
        assertEquals("请填写导购手机号!", toast());
        type(add, R.id.et_username, "13800000009");
        type(add, R.id.et_pwd, "123");
        click(add, R.id.bt_save);
        assertEquals("密码不能少于6位数!", toast());
        type(add, R.id.et_pwd, "654321");
        click(add, R.id.bt_save);
        waitFor(add::isFinishing);
        returnResult(add, staff);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("王强", rowText(rows, 3, R.id.tv_name));

        // Row 3 is the staff member just added. Its edit screen loads the stored phone before the
        // dismiss button is used.
        clickRow(rows, 3, R.id.btn_edit);
        StoreStaffEditActivity edit = startNext(StoreStaffEditActivity.class);
        waitFor(() -> "13800000009".equals(text(edit, R.id.et_username)));
        click(edit, R.id.tv_top_right_btn);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(edit::isFinishing);
        returnResult(edit, staff);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        // the dismissed one's edit screen again: the answer holds no staff, the form stays empty
        StoreStaffEditActivity gone = Robolectric.buildActivity(StoreStaffEditActivity.class, edit.getIntent()).setup().get();
        // Waiting until the latest dialog is closed marks the load as finished before the empty
        // field and the crash list are read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(gone, R.id.et_username));
        assertEquals("[]", crashes.toString());
    }
}
