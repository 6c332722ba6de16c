/*
 * Checks the store management menu for a signed-in account. The granted rows are visible, and the
 * store-info row opens WebViewActivity with its page in the "basebean" extra. The staff row starts
 * the staff list. nextAppActivity and startNext are each read right after the click that launched
 * them.
 */
package com.cytatix.wodada.ui.activity.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.ui.activity.member.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreManageActivityTest extends ShopTest {

    @Test
    public void menuShowsTheGrantedRowsAndOpensTheirScreens() {
        signIn();
        StoreManageActivity manage = Robolectric.buildActivity(StoreManageActivity.class).setup().get();
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_stafflist).getVisibility());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_tagmanage).getVisibility());
        // The page address for store info is read from the launching intent, not from the web
        // view.
        click(manage, R.id.ll_storeinfo);
        Intent web = nextAppActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://eshop.example/mobile/dgAppCarousel.ashx?refType=storeinfo", web.getStringExtra("basebean"));
        click(manage, R.id.ll_stafflist);
        startNext(StoreStaffListActivity.class);
    }
}
