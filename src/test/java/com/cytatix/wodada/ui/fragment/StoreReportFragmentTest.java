/*
 * Drives the multi-store report screen through helpers of ReportScreens, with Robolectric
 * underneath. Each test logs in, then calls open to reach the report from the "my" tab. It then
 * taps tabs, date presets, pickers or the node and store dialogs. Finally it compares what the
 * charts and detail lists show with figures that sum and daily compute from the same test data. A
 * step that reloads data is wrapped in reloaded, and its charts are read only after reloaded
 * returns.
 */
package com.cytatix.wodada.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.Adapter.ReportStoreListAdapter;
import com.cytatix.wodada.ui.activity.store.ReportStoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The multi-store report ("门店报表"), opened from the "my" tab. */
public class StoreReportFragmentTest extends ReportScreens {

    /**
     * Store filter as a key and value naming both stores, 2001 and 2002. It is passed to sum and
     * daily, so an expectation built with it covers the whole report.
     */
    private static final String[] ALL = {"store_ids", "2001,2002,"};

    /**
     * Set by every open call. The last test needs the shell activity to find its ReportFragment
     * after the report activity has finished.
     */
    private MainActivity main;

    /** The report opened from the "my" tab of that login, once its first figures are in. */
    private View open(String phone, String identity) {
        // nodeListSelector is static, so it keeps whatever an earlier test chose there unless it
        // is cleared before the next login.
        StoreReportFragment.nodeListSelector.clear();
        login(phone, identity);
        main = startApp();
        click(main, R.id.rl_my);
        tap(part(main, MyFragment.class).getView(), R.id.ll_storereport);
        startNext(ReportStoreActivity.class);
        // storeReportFragment is a static reference, read only after startNext has brought
        // ReportStoreActivity up.
        View v = StoreReportFragment.storeReportFragment.getView();
        // Seven detail rows mark the end of the first load. The default range starts at day(-7),
        // one row per day up to yesterday.
        showsRows(7, v, R.id.rv_data_detail_sale_recycler);
        return v;
    }

    /** Does the step and waits until the report it starts has redrawn its line and bar charts. */
    private static void reloaded(View v, Runnable step) {
        // Both chart data objects are kept before the step. The wait compares them by identity, so
        // it ends only once each chart has been given new data, not merely equal data.
        Object line = chart(v, R.id.lineChar).getData();
        Object bars = chart(v, R.id.barChar).getData();
        step.run();
        waitFor(() -> chart(v, R.id.lineChar).getData() != line && chart(v, R.id.barChar).getData() != bars);
    }

    /** Whether store i of the store dialog is checked. */
    private static boolean checked(View root, int i) {
        // Reads the checked flag from the adapter's model, not from a checkbox view.
        return ((ReportStoreListAdapter) ((RecyclerView) root.findViewById(R.id.rl_view_store)).getAdapter()).getItem(i).isIschecked();
    }

    @Test
    public void openFromTheMyTabCoversAllStores() {
        // The manage login sees both stores, both checked, and no top-right button. The shopnode
        // login in the last test does show that button.
        View v = open("13800000001", "manage");
        assertEquals("门店报表", text(v, R.id.tv_title));
        assertEquals("所有门店", text(v, R.id.tv_guide_name));
        assertEquals(day(-7), text(v, R.id.et_startdate));
        assertEquals(2, rows(v, R.id.rl_view_store));
        assertTrue(checked(v, 0) && checked(v, 1));
        assertEquals(View.INVISIBLE, v.findViewById(R.id.tv_top_right_btn).getVisibility());
        back(v);
        assertTrue(ReportStoreActivity.reportStoreActivity.isFinishing());
    }

    @Test
    public void loadShowsTheFiguresOfAllStores() {
        View v = open("13800000001", "manage");
        // Today's block uses days 0..0 and the total under the tab uses -1..-1. Each line series
        // holds one point per day from -7 to -1: series 0 is money, series 1 is count.
        showsAmount(sum("rsd_salemoney", 0, 0, ALL), v, R.id.tv_today_money);
        assertEquals(sum("rsd_salecount", 0, 0, ALL), amount(text(v, R.id.tv_today_count)));
        showsAmount(sum("rsd_salemoney", -1, -1, ALL), v, R.id.tv_tab_shoukuan_heji);
        assertEquals(plain(daily("rsd_salemoney", -7, -1, ALL)), ys(v, R.id.lineChar, 0));
        assertEquals(plain(daily("rsd_salecount", -7, -1, ALL)), ys(v, R.id.lineChar, 1));
        // Bar series 0 holds one total per store, 2002 first and then 2001, joined by a comma.
        shows(sum("rsd_salemoney", -7, -1, "store_ids", "2002,") + "," + sum("rsd_salemoney", -7, -1, "store_ids", "2001,"),
                () -> ys(v, R.id.barChar, 0));
        // Row 0 is yesterday, because the rows run from the newest day back. The rows test relies
        // on this when row 1 opens day -2.
        assertEquals(sum("rsd_salemoney", -1, -1, ALL), amount(rowText(v, R.id.rv_data_detail_sale_recycler, 0, R.id.tv_salemoney)));
    }

    @Test
    public void tabsRedrawMembersCouponsStaffAndPayments() {
        View v = open("13800000001", "manage");
        // The member tab moves line series 0 to new fans per day, with bars per store in the same
        // 2002, 2001 order. It also fills its own seven-row list.
        tap(v, R.id.rb_member);
        shows(plain(daily("rsd_fanscount", -7, -1, ALL)), () -> ys(v, R.id.lineChar, 0));
        assertEquals(sum("rsd_fanscount", -7, -1, "store_ids", "2002,") + "," + sum("rsd_fanscount", -7, -1, "store_ids", "2001,"),
                ys(v, R.id.barChar, 0));
        showsRows(7, v, R.id.rv_data_detail_member_recycler);
        tap(v, R.id.rb_tab_xcx);
        shows(plain(daily("rxd_visit_uv_new", -7, -1, ALL)), () -> ys(v, R.id.lineChar, 1));
        tap(v, R.id.rb_coupon);
        shows(plain(daily("rsd_use_couponcount", -7, -1, ALL)), () -> ys(v, R.id.lineChar, 1));
        // The coupon tab's bar chart carries two data sets.
        assertEquals(2, chart(v, R.id.barChar).getData().getDataSetCount());
        tap(v, R.id.rb_sale);
        tap(v, R.id.rb_tab_sale_yuangong);
        // The staff sub-tab gives one bar per staff member. The fourth (index 3) must equal the
        // seven-day sales of vs_id 3011.
        assertEquals(sum("rsd_salemoney", -7, -1, "vs_id", "3011"), ys(v, R.id.barChar, 0).split(",")[3]);
        tap(v, R.id.rb_tab_shoukuan);
        showsRows(7, v, R.id.rv_data_detail_shoukuan_recycler);
        assertEquals(plain(daily("rsd_alipay_pay", -7, -1, ALL)), ys(v, R.id.lineChar, 1));
        // Column tv_3 of row 0 holds yesterday's WeChat Pay total.
        assertEquals(sum("rsd_wexin_pay", -1, -1, ALL), amount(rowText(v, R.id.rv_data_detail_shoukuan_recycler, 0, R.id.tv_3)));
    }

    @Test
    public void presetsAndPickersChangeTheRange() {
        View v = open("13800000001", "manage");
        // Expectations are computed before any tap. The month covers -30..-1, and the bars cover
        // -6..-4, the range the two pickers below end on.
        String month = plain(daily("rsd_salemoney", -30, -1, ALL));
        String bars = sum("rsd_salemoney", -6, -4, "store_ids", "2002,") + "," + sum("rsd_salemoney", -6, -4, "store_ids", "2001,");
        reloaded(v, () -> tap(v, R.id.rb_date_sanshitian));
        assertEquals(30, rows(v, R.id.rv_data_detail_sale_recycler));
        assertEquals(month, ys(v, R.id.lineChar, 0));
        reloaded(v, () -> tap(v, R.id.rb_date_zuori));
        assertEquals(1, rows(v, R.id.rv_data_detail_sale_recycler));
        // After the yesterday preset the end is -1. Picking a start of -6 gives days -6..-1, so 6
        // rows. Picking an end of -4 then gives -6..-4, so 3 rows.
        tap(v, R.id.et_startdate);
        reloaded(v, () -> pickDate(-6));
        assertEquals(6, rows(v, R.id.rv_data_detail_sale_recycler));
        tap(v, R.id.iv_icon_edate);
        reloaded(v, () -> pickDate(-4));
        assertEquals(3, rows(v, R.id.rv_data_detail_sale_recycler));
        assertEquals(bars, ys(v, R.id.barChar, 0));
    }

    @Test
    public void nodeAndStoreFiltersNarrowTheReport() {
        // The shopnode login can filter by node. Confirming node row 1 leaves one store in the
        // store dialog, and that dialog opens by itself.
        View v = open("13800000009", "shopnode");
        tap(v, R.id.tv_guide_name);
        assertTrue(v.findViewById(R.id.rl_node_dialog).isShown());
        RecyclerView nodes = v.findViewById(R.id.rc_nodelist);
        assertEquals("上海浦东", text(nodes.findViewHolderForAdapterPosition(1).itemView, R.id.tv_nickname));
        nodes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_check).performClick();
        settle();
        // The expected line is for store 2001 alone, the single store left after choosing that
        // node.
        String store2001 = plain(daily("rsd_salemoney", -7, -1, "store_ids", "2001,"));
        reloaded(v, () -> tap(v, R.id.tv_dialog_ok_node));
        assertEquals(1, rows(v, R.id.rl_view_store));
        assertTrue(v.findViewById(R.id.rl_store_dialog).isShown());
        reloaded(v, () -> tap(v, R.id.tv_dialog_ok));
        assertFalse(v.findViewById(R.id.rl_store_dialog).isShown());
        assertEquals(store2001, ys(v, R.id.lineChar, 0));
        // With one store chosen, the bar chart has a single entry.
        assertEquals(1, chart(v, R.id.barChar).getData().getDataSetByIndex(0).getEntryCount());
        tap(v, R.id.tv_guide_name);
        reloaded(v, () -> tap(v, R.id.tv_dialog_ok_node));
        // Unchecking the only store and pressing OK must give the "at least one store" toast.
        // Cancel then returns to the node dialog.
        tapRow(v, R.id.rl_view_store, 0);
        assertFalse(checked(v, 0));
        tap(v, R.id.tv_dialog_ok);
        assertEquals("请至少选择一家门店!", ShadowToast.getTextOfLatestToast());
        tap(v, R.id.tv_dialog_cancle);
        assertTrue(v.findViewById(R.id.rl_node_dialog).isShown());
    }

    @Test
    public void rowsOpenTheOrdersAndMembersOfTheirDay() {
        View v = open("13800000001", "manage");
        // Row 1 is day -2. Each web page asked for spans one whole day, from 00:00:00 to 23:59:59.
        // The "today" blocks ask for day 0.
        tapRow(v, R.id.rv_data_detail_sale_recycler, 1);
        assertEquals("https://reports.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + day(-2)
                + " 00:00:00&edate=" + day(-2) + " 23:59:59", webUrl());
        tap(v, R.id.ll_salemoney_today);
        assertEquals("https://reports.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + day(0)
                + " 00:00:00&edate=" + day(0) + " 23:59:59", webUrl());
        tap(v, R.id.rb_member);
        showsRows(7, v, R.id.rv_data_detail_member_recycler);
        // Member rows and the member "today" block use refType memberlist instead of saleorder.
        tapRow(v, R.id.rv_data_detail_member_recycler, 0);
        assertEquals("https://reports.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate=" + day(-1)
                + " 00:00:00&edate=" + day(-1) + " 23:59:59", webUrl());
        tap(v, R.id.ll_membercount_today);
        assertEquals("https://reports.example/mobile/dgAppCarousel.ashx?refType=memberlist&sdate=" + day(0)
                + " 00:00:00&edate=" + day(0) + " 23:59:59", webUrl());
    }

    @Test
    public void singleStoreReportShowsTheReportTabOfTheShell() {
        View v = open("13800000009", "shopnode");
        // For the shopnode login the top-right button switches to the single-store report. It
        // finishes ReportStoreActivity, then the shell's ReportFragment must be visible, with its
        // sales list loaded with seven rows.
        assertEquals("单店报表", text(v, R.id.tv_top_right_btn));
        tap(v, R.id.tv_top_right_btn);
        assertTrue(ReportStoreActivity.reportStoreActivity.isFinishing());
        settle();
        ReportFragment report = part(main, ReportFragment.class);
        assertTrue(report.isVisible());
        assertEquals("报表分析", text(report.getView(), R.id.tv_title));
        showsRows(7, ReportSalasFragment.reportFragment.getView(), R.id.rv_data_detail_sale_recycler);
    }
}
