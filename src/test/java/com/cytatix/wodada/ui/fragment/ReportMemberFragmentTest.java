/*
 * Exercises the member part of the report tab for store 3001. It covers the member totals, the
 * mini program, official account and stored-value sub-tabs, date presets and pickers, and the
 * staff picker. It also checks the links that open member lists. open() switches parts and waits
 * for seven detail rows. Each expected value comes from one-day report calls, so chart points and
 * rows line up day by day.
 */
package com.cytatix.wodada.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cytatix.wodada.R;

import org.junit.Test;

/** The member report of the report tab (store 3001): members, mini program, official account, stored-value cards. */
public class ReportMemberFragmentTest extends ReportScreens {

    /**
     * Seven rows is the default range, yesterday and the six days before it.
     */
    private View open() {
        tap(part(openReportTab(), ReportFragment.class).getView(), R.id.rb_member);
        View v = ReportMemberFragment.reportFragment.getView();
        showsRows(7, v, R.id.rv_data_detail_member_recycler);
        return v;
    }

    @Test
    public void loadShowsTheMembersOfTheLastSevenDays() {
        View v = open();
        String members = String.valueOf(call("method", "get.store.member", "sid", "3001", "type", "total").getAsJsonArray().size());
        shows(members, () -> text(v, R.id.tv_total_member));
        // The visit figure is yesterday's mini program unique visitors, the same field the mini
        // program chart plots.
        showsAmount(sum("rxd_visit_uv", -1, -1), v, R.id.tv_visit_uv);
        assertEquals(plain(daily("rsd_fanscount", -7, -1)), ys(v, R.id.lineChar, 0));
        // Rows run from the newest day down, so row 0 is yesterday's date.
        assertEquals(day(-1), rowText(v, R.id.rv_data_detail_member_recycler, 0, R.id.tv_date));
        assertEquals(sum("rsd_fanscount", -1, -1), rowText(v, R.id.rv_data_detail_member_recycler, 0, R.id.tv_fanscount));
    }

    @Test
    public void subTabsShowTheMiniProgramTheAccountAndTheCards() {
        View v = open();
        // Each sub-tab swaps the chart series: mini program visitors (set 0) and new visitors (set
        // 1), then new official-account visitors, then stored-value card counts.
        tap(v, R.id.rb_tab_xcx);
        showsRows(7, v, R.id.rv_data_detail_xcx_recycler);
        shows(plain(daily("rxd_visit_uv", -7, -1)), () -> ys(v, R.id.lineChar, 0));
        assertEquals(plain(daily("rxd_visit_uv_new", -7, -1)), ys(v, R.id.lineChar, 1));
        tap(v, R.id.rb_tab_mp);
        shows(plain(daily("rmd_visit_uv_new", -7, -1)), () -> ys(v, R.id.lineChar, 0));
        tap(v, R.id.rb_tab_czk);
        shows(plain(daily("rsd_storedcardcount", -7, -1)), () -> ys(v, R.id.lineChar, 0));
        showsRows(7, v, R.id.rv_data_detail_czk_recycler);
        // The card tab shows its own stats block and hides the member block.
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_static_czk).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_static_member).getVisibility());
    }

    @Test
    public void presetsAndPickersChangeTheRange() {
        View v = open();
        tap(v, R.id.rb_date_sanshitian);
        showsRows(30, v, R.id.rv_data_detail_member_recycler);
        assertEquals(plain(daily("rsd_fanscount", -30, -1)), ys(v, R.id.lineChar, 0));
        tap(v, R.id.rb_date_zuori);
        showsRows(1, v, R.id.rv_data_detail_member_recycler);
        tap(v, R.id.et_startdate);
        pickDate(-5);
        showsRows(5, v, R.id.rv_data_detail_member_recycler);
        tap(v, R.id.et_enddate);
        // With the start at -5, moving the end to -3 leaves offsets -5..-3, three rows.
        pickDate(-3);
        showsRows(3, v, R.id.rv_data_detail_member_recycler);
        assertEquals(plain(daily("rsd_fanscount", -5, -3)), ys(v, R.id.lineChar, 0));
    }

    @Test
    public void guidePickerShowsOneStaffMember() {
        View v = open();
        tap(v, R.id.tv_guide_name);
        // Item 2 of the staff list is vs_id 3011; the chart then plots only that staff member's
        // fans.
        pickItem(2);
        assertEquals("张小丽", text(v, R.id.tv_guide_name));
        shows(plain(daily("rsd_fanscount", -7, -1, "vs_id", "3011")), () -> ys(v, R.id.lineChar, 0));
    }

    @Test
    public void linksOpenTheMemberLists() {
        View v = open();
        tap(v, R.id.ll_membercount_total);
        assertEquals("https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist", webUrl());
        // The today link spans today from midnight to the last second, with an empty vsid.
        tap(v, R.id.ll_membercount_today);
        assertEquals("https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate=" + day(0)
                + " 00:00:00&edate=" + day(0) + " 23:59:59&from=report&vsid=", webUrl());
        // Row 2 is three days ago because rows start at yesterday; a row link carries vsid 0,
        // unlike the header links.
        tapRow(v, R.id.rv_data_detail_member_recycler, 2);
        assertEquals("https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate=" + day(-3)
                + " 00:00:00&edate=" + day(-3) + " 23:59:59&from=report&vsid=0", webUrl());
    }
}
