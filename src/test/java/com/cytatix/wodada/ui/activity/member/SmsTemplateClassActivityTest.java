/*
 * Picks an SMS template in two levels, a class list and then a template list, and checks that both
 * results chain back so the text lands on the SMS screen. Results are returned innermost first:
 * the template list to the class screen, then the class screen to the SMS screen. A second pass
 * opens both levels again and leaves through the toolbar's back arrow without choosing, expecting
 * each screen to finish.
 */
package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.cytatix.wodada.R;

import org.junit.Test;

public class SmsTemplateClassActivityTest extends ShopTest {

    @Test
    public void chosenTemplateClimbsBackIntoTheSmsText() {
        memberTile(R.id.ll_yingxiao);
        SendSmsActivity send = startNext(SendSmsActivity.class);
        click(send, R.id.tv_sel_template);

        SmsTemplateClassActivity classes = startNext(SmsTemplateClassActivity.class);
        RecyclerView classRows = classes.findViewById(R.id.rv_template_recycler);
        assertEquals("会员关怀", rowText(classRows, 1, R.id.tv_jieriname));
        clickRow(classRows, 1, 0);

        SmsTemplateListActivity templates = startNext(SmsTemplateListActivity.class);
        RecyclerView rows = templates.findViewById(R.id.rv_template_recycler);
        clickRow(rows, 1, 0);
        // tv_top_right_btn confirms the clicked template and sets it as the list screen's result.
        click(templates, R.id.tv_top_right_btn);
        returnResult(templates, classes);
        returnResult(classes, send);
        assertEquals("亲爱的{姓名},祝您生日快乐!生日当月到店消费享会员8折。", text(send, R.id.et_smscontent));
        // The counter includes the {姓名} placeholder as written, which gives 29 characters.
        assertEquals("当前已输入29个字", text(send, R.id.tv_inputsize_tip));

        click(send, R.id.tv_sel_template);
        SmsTemplateClassActivity again = startNext(SmsTemplateClassActivity.class);
        clickRow(again.findViewById(R.id.rv_template_recycler), 1, 0);
        SmsTemplateListActivity list = startNext(SmsTemplateListActivity.class);
        back(list);
        assertTrue(list.isFinishing());
        back(again);
        assertTrue(again.isFinishing());
    }

    /** The toolbar's back arrow. */
    static void back(Activity screen) {
        // Clicks every ImageButton child of the toolbar, which is how the navigation arrow is
        // found. No looper idle follows, so callers check only isFinishing.
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }
}
