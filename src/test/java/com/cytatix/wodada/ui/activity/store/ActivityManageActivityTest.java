/*
 * Checks the activity-management tiles. The stored-card tile launches an app activity carrying its
 * page address in the "basebean" extra. The alliance tile shows an in-screen dialog that the close
 * view hides again. signIn runs before the screen is built directly with Robolectric.
 */
package com.cytatix.wodada.ui.activity.store;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.member.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityManageActivityTest extends ShopTest {

    @Test
    public void tilesOpenTheirPagesAndTheAllianceDialog() {
        signIn();
        ActivityManageActivity manage = Robolectric.buildActivity(ActivityManageActivity.class).setup().get();
        click(manage, R.id.ll_czk);
        assertEquals("https://mall.example/mobile/dgAppCarousel.ashx?refType=chuzhika", nextAppActivity().getStringExtra("basebean"));
        click(manage, R.id.ll_lmhd);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.rl_dialog).getVisibility());
        click(manage, R.id.rl_close);
        assertEquals(View.GONE, manage.findViewById(R.id.rl_dialog).getVisibility());
    }
}
