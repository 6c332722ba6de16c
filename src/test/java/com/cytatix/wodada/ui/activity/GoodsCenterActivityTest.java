/*
 * Opens the goods management screen from an explicit intent and checks that each of its four
 * entries starts WebViewActivity with its own page. entries and pages are parallel arrays:
 * entries[i] must lead to the address whose refType is pages[i]. To add an entry, add to both
 * arrays at the same index.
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

public class GoodsCenterActivityTest extends AppTest {

    @Test
    public void eachEntryOpensItsPage() {
        GoodsCenterActivity a = Robolectric.buildActivity(GoodsCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsCenterActivity.class)).setup().get();
        assertEquals("商品管理", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        int[] entries = {R.id.ll_sku, R.id.ll_yunfei, R.id.ll_class, R.id.ll_goods};
        String[] pages = {"goodssku", "goodsfreight", "goodsclass", "goodslist"};
        for (int i = 0; i < entries.length; i++) {
            click(a, entries[i]);
            // This read removes the entry's intent, so the next pass sees only the intent its own
            // tap started.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("https://shop.example/mobile/dgAppCarousel.ashx?refType=" + pages[i], next.getStringExtra("basebean"));
        }
    }
}
