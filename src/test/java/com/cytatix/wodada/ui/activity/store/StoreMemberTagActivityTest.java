/*
 * Checks the member tag screen: its groups, the member tab, and the refusal to edit a system
 * group. Rows are filled after the screen starts, so each load is awaited through the tip that
 * counts the tags.
 */
package com.cytatix.wodada.ui.activity.store;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.member.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreMemberTagActivityTest extends ShopTest {

    @Test
    public void groupsAndTabsShowTheirTagsAndSystemGroupsAreNotEdited() {
        signIn();
        click(Robolectric.buildActivity(StoreManageActivity.class).setup().get(), R.id.ll_tagmanage);
        StoreMemberTagActivity tags = startNext(StoreMemberTagActivity.class);
        RecyclerView groups = tags.findViewById(R.id.rl_view_group);
        RecyclerView rows = tags.findViewById(R.id.rl_view_tags);
        waitFor(() -> "共2个标签".equals(text(tags, R.id.tv_tip)));
        assertEquals("消费习惯(系统)", rowText(groups, 0, R.id.tv_group_name));
        assertEquals("高消费", rowText(rows, 0, R.id.tv_tag_name));
        assertEquals("2", rowText(rows, 0, R.id.tv_tag_member_count));
        // The member tab holds no tags, so the tip counts 0 and the empty-group hint is shown.
        click(tags, R.id.fl_member);
        waitFor(() -> "共0个标签".equals(text(tags, R.id.tv_tip)));
        assertEquals("此分组还未添加会员标签哦~", text(tags, R.id.tv_tag_tip));

        click(tags, R.id.tv_top_right_btn);
        // This is the same menu item that opens the editor for other groups. For the selected
        // system group it ends in a message instead. The test then moves to group 1, which has one
        // tag.
        clickDialogItem(1);
        assertEquals("系统默认标签组不允许修改,请创建新标签分组进行管理。", dialogMessage());
        clickRow(groups, 1, 0);
        waitFor(() -> "共1个标签".equals(text(tags, R.id.tv_tip)));
        assertEquals("导购重点跟进", rowText(rows, 0, R.id.tv_tag_name));
    }
}
