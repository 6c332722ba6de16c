/*
 * Checks that MarketingTagActivity starts without a host and puts exactly one root view, its
 * layout, into the content frame.
 */
package com.cytatix.wodada.ui.activity.member;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.cytatix.wodada.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MarketingTagActivityTest extends AppTest {

    @Test
    public void hostStartsItWithItsLayout() {
        MarketingTagActivity tags = Robolectric.buildActivity(MarketingTagActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) tags.findViewById(android.R.id.content)).getChildCount());
    }
}
