package com.cytatix.wodada.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cytatix.wodada.AppTest;
import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.ui.activity.MiniActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.DateUtil;
import com.github.mikephil.charting.charts.Chart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.Supplier;

/** Shared steps of the report tests: a stored login, the app's start, and the stand-in's own figures. */
public abstract class ReportScreens extends AppTest {

    /** Logs in at the stand-in and stores the answer's record of that identity as LoginActivity does. */
    protected void login(String phone, String identity) {
        for (JsonElement e : call("method", "store.check.login", "username", phone, "pwd", "123456").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("loginidentity").getAsString().equals(identity)) {
                SharedPreferences.Editor edit = RuntimeEnvironment.getApplication()
                        .getSharedPreferences("logininfo", Context.MODE_PRIVATE).edit();
                for (String k : new String[]{"store_id", "mid", "store_name", "mi_id", "mi_name", "vs_id", "logintoken",
                        "logindate", "mi_phone", "vs_name", "store_address", "loginidentity", "ismy", "store_ssid",
                        "ss_id", "wddtoken", "alivetoken", "validtoken", "wxid"}) {
                    edit.putString(k, d.get(k).getAsString());
                }
                edit.putString("userheader", d.get("mi_userheader").getAsString());
                edit.putString("username", phone);
                edit.commit();
                return;
            }
        }
        throw new AssertionError("no " + identity + " login for " + phone);
    }

    /** The launcher, then the shell it opens, with the stored login; screens the shell opened by itself dropped. */
    protected MainActivity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(MiniActivity.class, launch).setup();
        MainActivity main = startNext(MainActivity.class);
        settle();
        while (nextAppActivity() != null) {
            // e.g. a permission request
        }
        return main;
    }

    /** The shop manager of store 3001 on the report tab, its sales part loaded. */
    protected MainActivity openReportTab() {
        login("13800000001", "shopmanage");
        MainActivity main = startApp();
        click(main, R.id.rl_discover);
        showsRows(7, ReportSalasFragment.reportFragment.getView(), R.id.rv_data_detail_sale_recycler);
        return main;
    }

    /** The fragment of that class in the activity (at any depth). */
    protected static <T extends Fragment> T part(FragmentActivity a, Class<T> c) {
        List<Fragment> todo = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (c.isInstance(f)) {
                return c.cast(f);
            }
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The "result" of one call to the stand-in (mid 1001). */
    protected JsonElement call(String... kv) {
        try {
            StringBuilder form = new StringBuilder("mid=1001");
            for (int i = 0; i < kv.length; i += 2) {
                form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl()).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.next()).getAsJsonObject().get("result");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * One field of the stand-in's per-day records of store 3001 (unless filters name another sid),
     * day by day from..to (days from today), read through one-day report calls, oldest first.
     */
    protected List<BigDecimal> daily(String field, int from, int to, String... filters) {
        List<BigDecimal> out = new ArrayList<>();
        for (int d = from; d <= to; d++) {
            List<String> kv = new ArrayList<>(Arrays.asList("method", "get.store.shop.report", "sid", "3001", "vs_id", "0",
                    "sdate", day(d), "edate", day(d)));
            kv.addAll(Arrays.asList(filters));
            BigDecimal v = BigDecimal.ZERO;
            for (JsonElement e : call(kv.toArray(new String[0])).getAsJsonArray()) {
                v = v.add(new BigDecimal(e.getAsJsonObject().get(field).getAsString()));
            }
            out.add(v);
        }
        return out;
    }

    protected String sum(String field, int from, int to, String... filters) {
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal v : daily(field, from, to, filters)) {
            total = total.add(v);
        }
        return plain(total);
    }

    protected static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    protected static String plain(List<BigDecimal> l) {
        StringBuilder b = new StringBuilder();
        for (BigDecimal v : l) {
            b.append(b.length() == 0 ? "" : ",").append(plain(v));
        }
        return b.toString();
    }

    /** A shown amount ("¥1320.00", "32%") as a plain number. */
    protected static String amount(String shown) {
        return plain(new BigDecimal(shown.replaceAll("[^0-9.-]", "")));
    }

    /** Waits (up to 10 s) until the view shows the expected amount, then asserts it. */
    protected static void showsAmount(String expected, View root, int id) {
        shows(expected, () -> amount(text(root, id)));
    }

    protected static void shows(String expected, Supplier<String> actual) {
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(safe(actual)) && System.currentTimeMillis() < end) {
            settle();
        }
        assertEquals(expected, actual.get());
    }

    private static String safe(Supplier<String> s) {
        try {
            return s.get();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Lets the worker threads that post to the main looper do so. */
    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static String day(int offset) {
        return DateUtil.getDateAdd("", offset);
    }

    /** Taps a view of one screen part and lets the main looper run. */
    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the date picker shown last with the day that many days from today. */
    protected static void pickDate(int offset) {
        LocalDate d = LocalDate.now().plusDays(offset);
        DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dlg.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps item i of the list dialog shown last. */
    protected static void pickItem(int i) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The address the app asked WebViewActivity to open last. */
    protected static String webUrl() {
        Intent i = nextAppActivity();
        assertNotNull("no page opened", i);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("basebean");
    }

    protected static String text(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        return ((TextView) v).getText().toString();
    }

    protected static Chart<?> chart(View root, int id) {
        return (Chart<?>) root.findViewById(id);
    }

    /** The y values of one data set of a chart, as plain numbers. */
    protected static String ys(Chart<?> chart, int set) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < chart.getData().getDataSetByIndex(set).getEntryCount(); i++) {
            b.append(b.length() == 0 ? "" : ",")
                    .append(new BigDecimal(Float.toString(chart.getData().getDataSetByIndex(set).getEntryForIndex(i).getY()))
                            .stripTrailingZeros().toPlainString());
        }
        return b.toString();
    }

    protected static String ys(View root, int id, int set) {
        return ys(chart(root, id), set);
    }

    protected static int rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv.getAdapter().getItemCount();
    }

    protected static void showsRows(int expected, View root, int id) {
        shows(String.valueOf(expected), () -> String.valueOf(rows(root, id)));
    }

    /** A text of row i of a list, as drawn. */
    protected static String rowText(View root, int list, int i, int id) {
        RecyclerView rv = root.findViewById(list);
        return text(rv.findViewHolderForAdapterPosition(i).itemView, id);
    }

    /** Taps the toolbar's back arrow. */
    protected static void back(View root) {
        Toolbar bar = root.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
    }

    protected static void tapRow(View root, int list, int i) {
        RecyclerView rv = root.findViewById(list);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
