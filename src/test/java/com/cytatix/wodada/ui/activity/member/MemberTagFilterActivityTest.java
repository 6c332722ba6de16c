/*
 * Opens the tag filter from the member picker, picks one tag and returns it, then checks that the
 * picker lists only the matching member. Groups and tags are nested RecyclerViews: each group row
 * holds its own list of tags.
 */
package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.cytatix.wodada.R;

import org.junit.Test;

public class MemberTagFilterActivityTest extends ShopTest {

    @Test
    public void pickedTagFiltersThePickersMembers() {
        memberTile(R.id.ll_yingxiao);
        click(startNext(SendSmsActivity.class), R.id.iv_adduser);
        BirthDayMemberActivity picker = startNext(BirthDayMemberActivity.class);
        click(picker, R.id.tv_top_right_btn);

        MemberTagFilterActivity filter = startNext(MemberTagFilterActivity.class);
        RecyclerView groups = filter.findViewById(R.id.rl_view_tags);
        assertEquals("会员偏好", rowText(groups, 1, R.id.tv_group_name));
        // The inner tag list is taken from the second group's row, and its second tag is the one
        // clicked.
        RecyclerView tags = (RecyclerView) row(groups, 1, R.id.rl_view_taglist);
        assertEquals("母婴", rowText(tags, 1, R.id.tv_name1));
        clickRow(tags, 1, 0);
        click(filter, R.id.btn_ok);
        returnResult(filter, picker);

        RecyclerView members = picker.findViewById(R.id.main_id_recview);
        // Both the header and the filter button reflect the picked tag: one member, and a count of
        // 1 in "筛选(1)".
        waitFor(() -> "  共有1人".equals(text(picker, R.id.cb_allcheck)));
        assertEquals("筛选(1)", text(picker, R.id.tv_top_right_btn));
        assertEquals("孙丽", rowText(members, 0, R.id.tv_name));
    }
}
