/*
 * Opens the guide tag screen from store management and checks that picking a group reloads the tag
 * list. The tip that counts the tags is the sign that a load has finished, so every read of the
 * rows follows a wait on it.
 */
package com.cytatix.wodada.ui.activity.store;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.member.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreGuideTagActivityTest extends ShopTest {

    @Test
    public void groupsShowTheirTags() {
        signIn();
        click(Robolectric.buildActivity(StoreManageActivity.class).setup().get(), R.id.ll_guidetagmanage);
        StoreGuideTagActivity tags = startNext(StoreGuideTagActivity.class);
        RecyclerView groups = tags.findViewById(R.id.rl_view_group);
        RecyclerView rows = tags.findViewById(R.id.rl_view_tags);
        waitFor(() -> "共2个标签".equals(text(tags, R.id.tv_tip)));
        assertEquals("好评标签", rowText(groups, 0, R.id.tv_group_name));
        assertEquals("热情周到(系统默认)", rowText(rows, 0, R.id.tv_tag_name));
        // Member counts are shown with their sign, so a rise reads "+1" and a fall reads "-2".
        assertEquals("+1", rowText(rows, 1, R.id.tv_tag_member_count));
        // Clicking the third group (index 2) swaps the list to that group's single tag.
        clickRow(groups, 2, 0);
        waitFor(() -> "共1个标签".equals(text(tags, R.id.tv_tip)));
        assertEquals("-2", rowText(rows, 0, R.id.tv_tag_member_count));
    }
}
