/*
 * Covers the sales part of the report tab for the shop manager of store 3001. It checks the
 * headline amounts, line charts, the week and hour scales, data source and staff filters, and how
 * the report right limits the login. It also covers the sub-panels with their own date ranges, the
 * staff list that grows one member per load, links, the help popup, and the sticky range bar. Each
 * test opens the tab through open(). Every expected figure is summed from the server's per-day
 * records, so a shown value, chart point or row maps to a known day offset.
 */
package com.cytatix.wodada.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.cytatix.wodada.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The sales report of the report tab: the shop manager of store 3001, all staff, all sources, the last 7 days. */
public class ReportSalasFragmentTest extends ReportScreens {

    /** The report tab opened from the app's start; the sales part once its figures are in. */
    private View open() {
        // openReportTab already waits for seven sale rows; the title check below also waits for
        // the store header.
        openReportTab();
        View v = ReportSalasFragment.reportFragment.getView();
        shows("沃达达旗舰店", () -> text(v, R.id.tv_gk_title));
        return v;
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as not shown.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loadShowsTheStoreFiguresOfTheLastSevenDays() {
        View v = open();
        // The range amount covers offsets -7..-1, while the today amount covers offset 0 alone and
        // lies outside that range.
        showsAmount(sum("rsd_salemoney", -7, -1), v, R.id.tv_custom_yingye_salemoney);
        showsAmount(sum("rsd_salemoney", 0, 0), v, R.id.tv_today_yingye_salemoney);
        // The payment figures default to yesterday only, offset -1.
        showsAmount(sum("rsd_wexin_pay", -1, -1), v, R.id.tv_tab_shoukuan_weixin);
        showsAmount(sum("rsd_salemoney", -1, -1), v, R.id.tv_tab_shoukuan_heji);
        // Line chart 1 plots daily sales money and line chart 2 the daily sale count, oldest day
        // first.
        assertEquals(plain(daily("rsd_salemoney", -7, -1)), ys(v, R.id.lineChar, 0));
        assertEquals(plain(daily("rsd_salecount", -7, -1)), ys(v, R.id.lineChar2, 0));
        assertEquals(day(-1), rowText(v, R.id.rv_data_detail_sale_recycler, 0, R.id.tv_date));
        assertEquals(sum("rsd_salemoney", -1, -1), amount(rowText(v, R.id.rv_data_detail_sale_recycler, 0, R.id.tv_salemoney)));
    }

    @Test
    public void presetsAndPickersChangeTheRange() {
        View v = open();
        tap(v, R.id.rb_date_sanshitian);
        showsAmount(sum("rsd_salemoney", -30, -1), v, R.id.tv_custom_yingye_salemoney);
        shows(plain(daily("rsd_salemoney", -30, -1)), () -> ys(v, R.id.lineChar, 0));
        // Expected sums for -4..-1 and -4..-2, used after the start picker and then the end
        // picker.
        String fourDays = sum("rsd_salemoney", -4, -1), threeDays = sum("rsd_salemoney", -4, -2);
        tap(v, R.id.rb_date_zuori);
        showsAmount(sum("rsd_salemoney", -1, -1), v, R.id.tv_custom_yingye_salemoney);
        showsRows(1, v, R.id.rv_data_detail_sale_recycler);
        tap(v, R.id.et_startdate);
        pickDate(-4);
        showsAmount(fourDays, v, R.id.tv_custom_yingye_salemoney);
        showsRows(4, v, R.id.rv_data_detail_sale_recycler);
        tap(v, R.id.et_enddate);
        pickDate(-2);
        // Changing the end keeps the start that was picked before.
        assertEquals(day(-4), text(v, R.id.et_startdate));
        showsAmount(threeDays, v, R.id.tv_custom_yingye_salemoney);
        showsRows(3, v, R.id.rv_data_detail_sale_recycler);
    }

    @Test
    public void chartScaleGroupsTheRangeByWeekAndHour() {
        View v = open();
        // Groups the seven days by the Monday of their week; merge adds days of the same week, and
        // LinkedHashMap keeps the oldest week first. If yesterday is a Wednesday, offsets -7..-4
        // (Thursday to Sunday) form one point and -3..-1 another.
        Map<LocalDate, BigDecimal> weeks = new LinkedHashMap<>();
        List<BigDecimal> days = daily("rsd_salemoney", -7, -1);
        for (int i = 0; i < 7; i++) {
            // i - 7 gives offsets -7..-1, matching the index into days.
            weeks.merge(LocalDate.now().plusDays(i - 7).with(DayOfWeek.MONDAY), days.get(i), BigDecimal::add);
        }
        tap(v, R.id.rb_date_week);
        shows(plain(new java.util.ArrayList<>(weeks.values())), () -> ys(v, R.id.lineChar, 0));
        tap(v, R.id.rb_date_hour);
        StringBuilder hours = new StringBuilder();
        // Asks the server for the same seven days grouped by time, one record per hour slot.
        for (JsonElement e : call("method", "get.store.shop.report", "sid", "3001", "vs_id", "0", "sdate", day(-7),
                "edate", day(-1), "groupbytype", "time").getAsJsonArray()) {
            // Prepending reverses the server's order, so the expected string lists the last
            // returned slot first, matching the order of the bar chart's entries.
            hours.insert(0, e.getAsJsonObject().get("rsd_date").getAsString() + "=" + amount(e.getAsJsonObject().get("rsd_salemoney").getAsString()) + ";");
        }
        shows(hours.toString(), () -> bars(chart(v, R.id.HorizontalBarChart)));
        // The hour scale draws a horizontal bar chart in place of the line chart.
        assertTrue(shown(v, R.id.HorizontalBarChart));
        assertFalse(shown(v, R.id.lineChar));
    }

    /** The bars of a chart that lie on its x axis and have a label: "label=value;" from the bottom up. */
    private static String bars(Chart<?> chart) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < chart.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            Entry e = chart.getData().getDataSetByIndex(0).getEntryForIndex(i);
            String label = chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis());
            // Entries left of the axis minimum or without a label are skipped, so only drawn,
            // labelled bars count.
            if (e.getX() >= chart.getXAxis().getAxisMinimum() && !label.isEmpty()) {
                // Float.toString then amount normalises the value, for example 1320.0 to 1320.
                b.append(label).append('=').append(amount(Float.toString(e.getY()))).append(';');
            }
        }
        return b.toString();
    }

    @Test
    public void dataSourceFiltersTheFigures() {
        View v = open();
        // The online and offline sources each pass a source filter to the same one-day report
        // calls.
        tap(v, R.id.rb_online_source);
        showsAmount(sum("rsd_salemoney", -7, -1, "source", "online"), v, R.id.tv_custom_yingye_salemoney);
        shows(plain(daily("rsd_salemoney", -7, -1, "source", "online")), () -> ys(v, R.id.lineChar, 0));
        tap(v, R.id.rb_offline_source);
        showsAmount(sum("rsd_salemoney", -7, -1, "source", "offline"), v, R.id.tv_custom_yingye_salemoney);
    }

    @Test
    public void guidePickerShowsOneStaffMember() {
        View v = open();
        tap(v, R.id.tv_guide_name);
        // Item 2 of the staff list is vs_id 3011, so both the amount and chart 2 narrow to that
        // staff member.
        pickItem(2);
        assertEquals("张小丽", text(v, R.id.tv_guide_name));
        showsAmount(sum("rsd_salemoney", -7, -1, "vs_id", "3011"), v, R.id.tv_custom_yingye_salemoney);
        shows(plain(daily("rsd_salecount", -7, -1, "vs_id", "3011")), () -> ys(v, R.id.lineChar2, 0));
    }

    @Test
    public void withoutTheReportRightTheLoginIsPinnedToItsOwnFigures() {
        // Turns off the shopreport menu right for vs_id 3001 before the app starts. The app then
        // loads without it, the staff name stays on the login's own member, and tapping it only
        // raises a toast.
        call("method", "submit.store.menu.auth", "vs_id", "3001", "msm_id", "9009", "msm_code", "shopreport", "state", "0");
        View v = open();
        shows("周店长", () -> text(v, R.id.tv_guide_name));
        tap(v, R.id.tv_guide_name);
        assertEquals("您还没有查看报表的权限哦!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subTabsSwitchThePanels() {
        View v = open();
        // The stored-value tab shows its panel and hides the sales panel; row 0 is yesterday's
        // top-up money.
        tap(v, R.id.rb_tab_chuzhi);
        assertTrue(shown(v, R.id.ll_sales_chuzhi_analysis));
        assertFalse(shown(v, R.id.ll_sales_yingye_analysis));
        showsRows(7, v, R.id.chuzhi_recycleview);
        assertEquals(sum("rsd_storedcard_chongzhi_money", -1, -1),
                amount(rowText(v, R.id.chuzhi_recycleview, 0, R.id.rsd_storedcard_chongzhi_money)));
        tap(v, R.id.rb_tab_sale_yuangong);
        assertTrue(shown(v, R.id.ll_sales_member_analysis));
        assertTrue(shown(v, R.id.barChart));
        // The staff bar chart lists vs_id 3012 then 3011; the regex drops the last value so only
        // those two are compared.
        shows(sum("rsd_salemoney", -7, -1, "vs_id", "3012") + "," + sum("rsd_salemoney", -7, -1, "vs_id", "3011"),
                () -> ys(v, R.id.barChart, 0).replaceAll(",[^,]*$", ""));
        tap(v, R.id.rb_tab_sale_shop);
        assertTrue(shown(v, R.id.ll_sales_yingye_analysis));
        assertFalse(shown(v, R.id.barChart));
    }

    @Test
    public void staffAnalysisAddsOneStaffMemberALoad() {
        View v = open();
        for (int tap = 0; tap < 2; tap++) {
            // two taps, a frame apart (the tap's click guard is lifted in between), before the loads run
            v.findViewById(R.id.rb_tab_sale_yuangong).performClick();
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The sleep lets both loads post their results; exactly one row must remain, so the second
        // tap must not add a duplicate staff member.
        sleep(200);
        showsRows(1, v, R.id.recycleview_member_analysis);
        // settle and then a plain count show that no late load adds another row.
        settle();
        assertEquals(1, rows(v, R.id.recycleview_member_analysis));
        assertEquals("周店长", rowText(v, R.id.recycleview_member_analysis, 0, R.id.tv_nickname_member));
        assertSame(v.findViewById(R.id.member_analysis_more), v.findViewById(2131231372));
        // More loads the next staff member; row 1 then holds vs_id 3011 with its seven-day sales.
        tap(v, R.id.member_analysis_more);
        showsRows(2, v, R.id.recycleview_member_analysis);
        assertEquals("张小丽", rowText(v, R.id.recycleview_member_analysis, 1, R.id.tv_nickname_member));
        assertEquals(sum("rsd_salemoney", -7, -1, "vs_id", "3011"),
                amount(rowText(v, R.id.recycleview_member_analysis, 1, R.id.tv_yingye_salemoney_member)));
        // The staff list's own yesterday preset resets it to one row, and more then adds the next
        // member with one-day figures.
        tap(v, R.id.rb_date_zuori_member);
        showsRows(1, v, R.id.recycleview_member_analysis);
        tap(v, R.id.member_analysis_more);
        showsRows(2, v, R.id.recycleview_member_analysis);
        assertEquals(sum("rsd_salemoney", -1, -1, "vs_id", "3011"),
                amount(rowText(v, R.id.recycleview_member_analysis, 1, R.id.tv_yingye_salemoney_member)));
    }

    @Test
    public void paymentSectionHasItsOwnRange() {
        View v = open();
        tap(v, R.id.rb_tab_shoukuan);
        // The payment section keeps its own range: with its 30-day preset and the end picked at
        // -2, offsets -30..-2 give 29 rows.
        tap(v, R.id.rb_date_sanshitian_shoukuan);
        showsRows(30, v, R.id.shoukuan_recycleview);
        tap(v, R.id.et_enddate_shoukuan);
        pickDate(-2);
        assertEquals(day(-30), text(v, R.id.et_startdate_shoukuan));
        showsRows(29, v, R.id.shoukuan_recycleview);
        assertEquals(plain(daily("rsd_alipay_pay", -30, -2)), ys(v, R.id.lineChar_shoukuan, 1));
        // Row 0 is the newest day in range, the picked end -2.
        assertEquals(sum("rsd_wexin_pay", -2, -2), amount(rowText(v, R.id.shoukuan_recycleview, 0, R.id.tv_3)));
        // The main range fields still show the default start, so the section range did not change
        // them.
        assertEquals(day(-7), text(v, R.id.et_startdate));
    }

    @Test
    public void storedValueSectionHasItsOwnRange() {
        View v = open();
        tap(v, R.id.rb_tab_chuzhi);
        tap(v, R.id.rb_date_sanshitian_chuzhi);
        showsRows(30, v, R.id.chuzhi_recycleview);
        tap(v, R.id.et_startdate_chuzhi);
        // The stored-value section's start picked at -10, with the end still yesterday, gives ten
        // rows and ten points in both of its charts.
        pickDate(-10);
        showsRows(10, v, R.id.chuzhi_recycleview);
        assertEquals(plain(daily("rsd_storedcard_chongzhi_money", -10, -1)), ys(v, R.id.lineChar_chuzhi, 0));
        assertEquals(plain(daily("rsd_storedcard_chongzhi_count", -10, -1)), ys(v, R.id.lineChar2_chuzhi, 0));
    }

    @Test
    public void linksOpenTheOrdersOfTheRangeTodayAndADay() {
        View v = open();
        assertSame(v.findViewById(R.id.ll_custom_yingye), v.findViewById(2131231151));
        // The range link carries the default start and end with an empty vsid.
        tap(v, R.id.ll_custom_yingye);
        assertEquals("https://portal.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + day(-7)
                + " 00:00:00&edate=" + day(-1) + " 23:59:59&from=report&vsid=", webUrl());
        assertSame(v.findViewById(R.id.ll_today_yingye), v.findViewById(2131231309));
        tap(v, R.id.ll_today_yingye);
        assertEquals("https://portal.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + day(0)
                + " 00:00:00&edate=" + day(0) + " 23:59:59&from=report&vsid=", webUrl());
        // Row 1 of the sale list is two days ago; a row link carries vsid 0.
        tapRow(v, R.id.rv_data_detail_sale_recycler, 1);
        assertEquals("https://eshop.example/mobile/dgAppCarousel.ashx?refType=saleorder&sdate=" + day(-2)
                + " 00:00:00&edate=" + day(-2) + " 23:59:59&from=report&vsid=0", webUrl());
    }

    @Test
    public void helpPopupDimsTheScreenUntilClosed() {
        View v = open();
        // The help popup dims the window to alpha 0.3; closing it must restore 1.
        tap(v, R.id.yingye_shuoming);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertTrue(text(pop.getContentView(), R.id.kedanjia).startsWith("客单价：总实收/总笔数"));
        assertEquals(0.3f, ReportSalasFragment.reportFragment.getActivity().getWindow().getAttributes().alpha, 0.001f);
        tap(pop.getContentView(), R.id.close);
        assertFalse(pop.isShowing());
        assertEquals(1f, ReportSalasFragment.reportFragment.getActivity().getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void totalShowsAllRecordsInsteadOfThisYear() {
        View v = open();
        // The total view replaces the this-year view. The expected sums cover offsets -59 to 0, so
        // the check takes the server's records to lie within those sixty days.
        tap(v, R.id.rb_yingye_total);
        assertTrue(shown(v, R.id.ll_total_yingye));
        assertFalse(shown(v, R.id.ll_year_yingye));
        showsAmount(sum("rsd_salemoney", -59, 0), v, R.id.number_yingye);
        showsAmount(sum("rsd_salecount", -59, 0), v, R.id.count_total_yingye);
    }

    @Test
    public void scrolledFarTheRangeBarStaysOnTop() {
        View v = open();
        View bar = v.findViewById(R.id.ll_custom_analysis_yingye);
        // Scrolling far down moves the range bar into the fixed parent; scrolling back puts it
        // into its parent inside the scroll view again.
        v.findViewById(R.id.sv_scrollview).scrollTo(0, 100000);
        assertSame(v.findViewById(R.id.ll_fixed_parent), bar.getParent());
        v.findViewById(R.id.sv_scrollview).scrollTo(0, 0);
        assertNotSame(v.findViewById(R.id.ll_fixed_parent), bar.getParent());
        assertSame(v.findViewById(R.id.inside_fixed_bar_parent), bar.getParent());
    }
}
