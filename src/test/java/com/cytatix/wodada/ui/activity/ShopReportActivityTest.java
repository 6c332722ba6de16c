/*
 * Follows goShopReport from end to end. The report tab's top-right button opens a WebViewActivity,
 * and its "wdd" bridge is fed a goShopReport message for store 3002. The ShopReportActivity that
 * opens must show that store's member and sales figures, switch tabs and close on back.
 */
package com.cytatix.wodada.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.fragment.ReportFragment;
import com.cytatix.wodada.ui.fragment.ReportMemberFragment;
import com.cytatix.wodada.ui.fragment.ReportSalasFragment;
import com.cytatix.wodada.ui.fragment.ReportScreens;

import org.junit.Test;

/** A web page's goShopReport: the report of the store it names, in ShopReportActivity. */
public class ShopReportActivityTest extends ReportScreens {

    @Test
    public void webPageOpensTheMemberReportOfItsStore() {
        MainActivity main = openReportTab();
        tap(part(main, ReportFragment.class).getView(), R.id.tv_top_right_btn);
        WebViewActivity web = startNext(WebViewActivity.class);
        WebView page = web.findViewById(R.id.web_base);
        ((WebViewActivity.InJavaScriptWdd) shadowOf(page).getJavascriptInterface("wdd"))
                .wddJs("{\"method\":\"goShopReport\",\"text\":\"member\",\"vsid\":\"3002\"}");
        // wddJs is called directly here, not through a helper that drains the looper. Idling runs
        // what the bridge posted to the main thread before startNext looks for the report screen.
        shadowOf(Looper.getMainLooper()).idle();
        ShopReportActivity shop = startNext(ShopReportActivity.class);
        // The expected total is the length of the array that get.store.member returns for store
        // 3002, so the figure follows the data rather than a fixed number.
        String members = String.valueOf(call("method", "get.store.member", "sid", "3002", "type", "total").getAsJsonArray().size());
        shows(members, () -> text(ReportMemberFragment.reportFragment.getView(), R.id.tv_total_member));
        shows(plain(daily("rsd_fanscount", -7, -1, "sid", "3002")),
                () -> ys(ReportMemberFragment.reportFragment.getView(), R.id.lineChar, 0));
        View report = part(shop, ReportFragment.class).getView();
        // Opened from a page, the report hides the top-right button that the report tab showed and
        // used at the start.
        assertEquals(View.GONE, report.findViewById(R.id.tv_top_right_btn).getVisibility());
        tap(report, R.id.rb_sale);
        assertFalse(part(shop, ReportSalasFragment.class).isHidden());
        assertTrue(part(shop, ReportMemberFragment.class).isHidden());
        View sales = ReportSalasFragment.reportFragment.getView();
        shows("沃达达加油站店", () -> text(sales, R.id.tv_gk_title));
        showsAmount(sum("rsd_salemoney", -7, -1, "sid", "3002"), sales, R.id.tv_custom_yingye_salemoney);
        // Going back from the report finishes the whole ShopReportActivity.
        back(report);
        assertTrue(shop.isFinishing());
    }
}
