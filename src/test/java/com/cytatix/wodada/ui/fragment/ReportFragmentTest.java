/*
 * Checks the report tab's frame around its three report parts for store 3001. It covers the title,
 * the all-stores button and how that button depends on the login identity. It also checks which
 * part fragment is hidden as the radio buttons change. The last test shows the sales figures are
 * fetched again after leaving the tab and coming back.
 */
package com.cytatix.wodada.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;

import org.junit.Test;

/** The report tab of the shell: its three report parts and the all-stores page. */
public class ReportFragmentTest extends ReportScreens {

    @Test
    public void openShowsTheSalesReportAndTheAllStoresButton() {
        MainActivity main = openReportTab();
        View v = part(main, ReportFragment.class).getView();
        assertEquals("报表分析", text(v, R.id.tv_title));
        assertEquals("所有店铺", text(v, R.id.tv_top_right_btn));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_top_right_btn).getVisibility());
        // Sales is the default part: its radio button starts checked and its fragment is not
        // hidden.
        assertTrue(((RadioButton) v.findViewById(R.id.rb_sale)).isChecked());
        assertFalse(part(main, ReportSalasFragment.class).isHidden());
        // Waiting for the sales title also lets that part's load finish before the test ends.
        shows("沃达达旗舰店", () -> text(ReportSalasFragment.reportFragment.getView(), R.id.tv_gk_title));
    }

    @Test
    public void aStoreLoginHasNoAllStoresButton() {
        // The same phone with the shop identity instead of shopmanage; the button keeps its place
        // in the layout but is made invisible.
        login("13800000002", "shop");
        MainActivity main = startApp();
        click(main, R.id.rl_discover);
        assertEquals(View.INVISIBLE, part(main, ReportFragment.class).getView().findViewById(R.id.tv_top_right_btn).getVisibility());
    }

    @Test
    public void tabsSwitchBetweenTheReports() {
        MainActivity main = openReportTab();
        View v = part(main, ReportFragment.class).getView();
        tap(v, R.id.rb_member);
        // The expected member total is the length of the member list the server returns for type
        // total.
        String members = String.valueOf(call("method", "get.store.member", "sid", "3001", "type", "total").getAsJsonArray().size());
        shows(members, () -> text(ReportMemberFragment.reportFragment.getView(), R.id.tv_total_member));
        // Switching parts hides the previous fragment instead of removing it, which is why part
        // can still find it here.
        assertTrue(part(main, ReportSalasFragment.class).isHidden());
        tap(v, R.id.rb_coupon);
        assertTrue(part(main, ReportMemberFragment.class).isHidden());
        assertFalse(part(main, ReportCouponFragment.class).isHidden());
        tap(v, R.id.rb_sale);
        assertTrue(part(main, ReportCouponFragment.class).isHidden());
        assertFalse(part(main, ReportSalasFragment.class).isHidden());
        assertTrue(((RadioButton) v.findViewById(R.id.rb_sale)).isChecked());
        // The underline views follow the checked tab: the sales one visible, the coupon one gone.
        assertEquals(View.VISIBLE, v.findViewById(R.id.ve_sale).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ve_coupon).getVisibility());
    }

    @Test
    public void allStoresOpensTheAnalysisPage() {
        MainActivity main = openReportTab();
        tap(part(main, ReportFragment.class).getView(), R.id.tv_top_right_btn);
        assertEquals("https://shop.example/mobile/dgAppCarousel.ashx?refType=analysis", webUrl());
    }

    @Test
    public void backOnTheTabTheSalesAreLoadedAgain() {
        MainActivity main = openReportTab();
        // v is taken before leaving the tab, so the second check passes only if this same view
        // gets the new figure.
        View v = ReportSalasFragment.reportFragment.getView();
        showsAmount(sum("rsd_salemoney", 0, 0), v, R.id.tv_today_yingye_salemoney);
        // Records a sale of 100 for today; sum is read again after it, so the expected value
        // includes the new sale.
        call("method", "submit", "sid", "3001", "money", "100", "total", "100", "pt", "15", "pw", "1");
        click(main, R.id.rl_my);
        click(main, R.id.rl_discover);
        showsAmount(sum("rsd_salemoney", 0, 0), v, R.id.tv_today_yingye_salemoney);
    }
}
