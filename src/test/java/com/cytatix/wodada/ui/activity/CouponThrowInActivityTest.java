/*
 * Builds the coupon screen straight from an explicit intent and checks its title. It then taps
 * both entries and reads the intent each one starts. The 'basebean' extra carries the page
 * address, and the two addresses differ only in their refType value. The second entry's intent is
 * also checked to target WebViewActivity.
 */
package com.cytatix.wodada.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CouponThrowInActivityTest extends AppTest {

    @Test
    public void eachEntryOpensItsPage() {
        CouponThrowInActivity a = Robolectric.buildActivity(CouponThrowInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponThrowInActivity.class)).setup().get();
        assertEquals("异业互投", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        click(a, R.id.ll_yyht);
        // getNextStartedActivity removes the intent it returns, so each tap gets exactly one read
        // and the next read sees only the following tap's intent.
        assertEquals("https://shop.example/mobile/dgAppCarousel.ashx?refType=couponadlist",
                shadowOf(a).getNextStartedActivity().getStringExtra("basebean"));
        click(a, R.id.ll_dpxq);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://shop.example/mobile/dgAppCarousel.ashx?refType=dpxqcouponlist", next.getStringExtra("basebean"));
    }
}
