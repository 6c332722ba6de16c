/*
 * Edits a member tag group end to end: renames it, replaces its tags, then deletes the group,
 * checking the list screen after each save. openEditor works on whichever group is selected, so a
 * group must be clicked first. returnResult hands each finished editor back so the list reloads.
 */
package com.cytatix.wodada.ui.activity.store;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.member.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreTagEditActivityTest extends ShopTest {

    @Test
    public void editedTagsAndTheDeletedGroupShowInTheListsReadBack() {
        signIn();
        click(Robolectric.buildActivity(StoreManageActivity.class).setup().get(), R.id.ll_tagmanage);
        StoreMemberTagActivity tags = startNext(StoreMemberTagActivity.class);
        RecyclerView groups = tags.findViewById(R.id.rl_view_group);
        RecyclerView rows = tags.findViewById(R.id.rl_view_tags);
        waitFor(() -> "共2个标签".equals(text(tags, R.id.tv_tip)));
        clickRow(groups, 1, 0);
        waitFor(() -> "爱美妆".equals(rowText(rows, 0, R.id.tv_tag_name)));

        StoreTagEditActivity edit = openEditor(tags);
        // The editor opens on group 1, whose sort value is 2 and whose second tag is shown in row
        // 1.
        assertEquals("2", text(edit, R.id.et_groupsort));
        RecyclerView editRows = edit.findViewById(R.id.rl_view_tags);
        assertEquals("母婴", rowText(editRows, 1, R.id.et_tagname));
        type(edit, R.id.et_groupname, "");
        click(edit, R.id.bt_save);
        assertEquals("请输入标签分组名称!", toast());
        type(edit, R.id.et_groupname, "兴趣偏好");
        // Row 1 is deleted before row 0, so index 0 still names the first row after the first
        // delete.
        clickRow(editRows, 1, R.id.tv_del);
        clickRow(editRows, 0, R.id.tv_del);
        click(edit, R.id.iv_tag_add);
        pass(1);
        ((EditText) row(editRows, 0, R.id.et_tagname)).setText("运动");
        click(edit, R.id.bt_save);
        waitFor(edit::isFinishing);
        returnResult(edit, tags);
        waitFor(() -> "兴趣偏好".equals(rowText(groups, 1, R.id.tv_group_name)));
        waitFor(() -> "运动".equals(rowText(rows, 0, R.id.tv_tag_name)));
        // Two tags were removed and one added, so the group now counts 1 tag.
        assertEquals("共1个标签", text(tags, R.id.tv_tip));
        // Selecting group 0 leaves group 1 unselected, and its name must then show in grey.
        // Clicking group 1 again reselects it for the next editor.
        clickRow(groups, 0, 0);
        assertEquals(Color.parseColor("#999999"), ((TextView) row(groups, 1, R.id.tv_group_name)).getCurrentTextColor());
        clickRow(groups, 1, 0);

        StoreTagEditActivity again = openEditor(tags);
        // The group delete control shares the id tv_del with the row delete buttons. So it is
        // found among the save button's siblings, and every match there is clicked.
        ViewGroup form = (ViewGroup) again.findViewById(R.id.bt_save).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i).getId() == R.id.tv_del) {
                form.getChildAt(i).performClick();
            }
        }
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(again::isFinishing);
        returnResult(again, tags);
        // Confirming the delete leaves one group in the list.
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
    }

    /** "新增/编辑" then "新增/修改标签" for the selected group. */
    private static StoreTagEditActivity openEditor(StoreMemberTagActivity tags) {
        click(tags, R.id.tv_top_right_btn);
        clickDialogItem(1);
        return startNext(StoreTagEditActivity.class);
    }
}
