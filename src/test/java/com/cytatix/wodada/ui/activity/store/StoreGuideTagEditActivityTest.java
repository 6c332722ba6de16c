/*
 * Edits a guide tag group and reads the result back on the list screen. The editor opens from the
 * list's top-right button. Its result is handed back with returnResult, and the list then reloads
 * and shows the saved group and tags.
 */
package com.cytatix.wodada.ui.activity.store;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.member.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreGuideTagEditActivityTest extends ShopTest {

    @Test
    public void renamedGroupAndAddedTagShowInTheListReadBack() {
        signIn();
        click(Robolectric.buildActivity(StoreManageActivity.class).setup().get(), R.id.ll_guidetagmanage);
        StoreGuideTagActivity tags = startNext(StoreGuideTagActivity.class);
        waitFor(() -> "共2个标签".equals(text(tags, R.id.tv_tip)));
        click(tags, R.id.tv_top_right_btn);

        StoreGuideTagEditActivity edit = startNext(StoreGuideTagEditActivity.class);
        RecyclerView rows = edit.findViewById(R.id.rl_view_tags);
        assertEquals("专业细致", rowText(rows, 0, R.id.et_tagname));
        // Save is refused twice: first for an empty group name, then for the added tag row left
        // blank. The screen finishes only once row 1 gets a name.
        type(edit, R.id.et_groupname, "");
        click(edit, R.id.bt_save);
        assertEquals("请输入标签分组名称!", toast());
        type(edit, R.id.et_groupname, "五星好评");
        click(edit, R.id.iv_tag_add);
        pass(1);
        click(edit, R.id.bt_save);
        assertEquals("请输入标签名称", toast());
        ((EditText) row(rows, 1, R.id.et_tagname)).setText("耐心细致");
        click(edit, R.id.bt_save);
        waitFor(edit::isFinishing);

        returnResult(edit, tags);
        RecyclerView groups = tags.findViewById(R.id.rl_view_group);
        // The group had 2 tags and one was added, so the reloaded tip counts 3. The new tag sits
        // after the others, at index 2.
        waitFor(() -> "共3个标签".equals(text(tags, R.id.tv_tip)));
        assertEquals("五星好评", rowText(groups, 0, R.id.tv_group_name));
        assertEquals("耐心细致", rowText(tags.findViewById(R.id.rl_view_tags), 2, R.id.tv_tag_name));
    }
}
