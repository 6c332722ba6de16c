/*
 * Drives the coupon part of the report tab through its widgets and checks each figure against the
 * server's own answers for store 3001. Every test starts with open(), which waits until the detail
 * list holds seven rows, so later reads see finished data. The tests then tap presets, pickers or
 * links. They compare totals, chart series and row texts with values built by call, daily and sum
 * in ReportScreens.
 */
package com.cytatix.wodada.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cytatix.wodada.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The coupon report of the report tab (store 3001). */
public class ReportCouponFragmentTest extends ReportScreens {

    /**
     * Switches the tab to its coupon part; seven rows matches the default range of yesterday and
     * the six days before it, so every caller starts after that load ends.
     */
    private View open() {
        tap(part(openReportTab(), ReportFragment.class).getView(), R.id.rb_coupon);
        View v = ReportCouponFragment.reportFragment.getView();
        showsRows(7, v, R.id.rv_data_detail_coupon_recycler);
        return v;
    }

    @Test
    public void loadShowsTheCouponsOfTheLastSevenDays() {
        View v = open();
        // The first element of the store-data answer for the whole store (vs_id 0) holds the three
        // totals the header shows.
        JsonObject data = call("method", "get.store.data", "sid", "3001", "vs_id", "0").getAsJsonArray().get(0).getAsJsonObject();
        // shows polls until the text matches, so this line also waits out the header load before
        // the plain assertions that follow.
        shows(data.get("total_couponcount").getAsString(), () -> text(v, R.id.tv_total_coupon));
        assertEquals(data.get("total_receive_couponcount").getAsString(), text(v, R.id.tv_coupon_rec_count));
        assertEquals(data.get("total_use_couponcount").getAsString(), text(v, R.id.tv_coupon_use_count));
        // Data set 0 of the line chart is coupons received and set 1 coupons used, one point per
        // day from offset -7 to -1, oldest first.
        assertEquals(plain(daily("rsd_receive_couponcount", -7, -1)), ys(v, R.id.lineChar, 0));
        assertEquals(plain(daily("rsd_use_couponcount", -7, -1)), ys(v, R.id.lineChar, 1));
        // Row 0 of the detail list is yesterday, so its counts equal a one-day sum over offset -1
        // alone.
        assertEquals(sum("rsd_receive_couponcount", -1, -1), rowText(v, R.id.rv_data_detail_coupon_recycler, 0, R.id.tv_getcount));
        assertEquals(sum("rsd_use_couponcount", -1, -1), rowText(v, R.id.rv_data_detail_coupon_recycler, 0, R.id.tv_usecount));
    }

    @Test
    public void presetsAndPickersChangeTheRange() {
        View v = open();
        tap(v, R.id.rb_date_sanshitian);
        showsRows(30, v, R.id.rv_data_detail_coupon_recycler);
        assertEquals(plain(daily("rsd_use_couponcount", -30, -1)), ys(v, R.id.lineChar, 1));
        tap(v, R.id.rb_date_zuori);
        showsRows(1, v, R.id.rv_data_detail_coupon_recycler);
        // A start five days back with yesterday as the end gives offsets -5..-1, five rows; moving
        // the end to -2 then leaves -5..-2, four rows.
        tap(v, R.id.et_startdate);
        pickDate(-5);
        showsRows(5, v, R.id.rv_data_detail_coupon_recycler);
        tap(v, R.id.et_enddate);
        pickDate(-2);
        showsRows(4, v, R.id.rv_data_detail_coupon_recycler);
        assertEquals(plain(daily("rsd_receive_couponcount", -5, -2)), ys(v, R.id.lineChar, 0));
    }

    @Test
    public void guidePickerShowsOneStaffMember() {
        View v = open();
        tap(v, R.id.tv_guide_name);
        // Item 3 of the staff list is vs_id 3012, whose own daily figures the chart must then
        // show.
        pickItem(3);
        assertEquals("李明", text(v, R.id.tv_guide_name));
        shows(plain(daily("rsd_receive_couponcount", -7, -1, "vs_id", "3012")), () -> ys(v, R.id.lineChar, 0));
    }

    @Test
    public void totalsOpenTheCouponReport() {
        View v = open();
        // All three total blocks must open the same coupon page in the web view.
        for (int id : new int[]{R.id.ll_coupon_total, R.id.ll_rec_couponcount, R.id.ll_use_couponcount}) {
            tap(v, id);
            assertEquals("https://mall.example/mobile/dgAppCarousel.ashx?refType=couponyy&from=report", webUrl());
        }
    }
}
