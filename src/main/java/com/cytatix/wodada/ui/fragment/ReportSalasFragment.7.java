package com.cytatix.wodada.ui.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Handler;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseFragmentPresenter;
import com.cytatix.wodada.bean.MemberAnalysisData;
import com.cytatix.wodada.mvp.contract.FragmentContract;
import com.cytatix.wodada.mvp.presenter.FragmentPresenter;
import com.cytatix.wodada.ui.Adapter.MemberAnalysisAdapter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportSalasFragment extends BaseFragmentPresenter<FragmentPresenter> implements FragmentContract.View {

    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    @BindView(R.id.rb_date_zuori)
    RadioButton rbDateZuori;
    @BindView(R.id.rb_date_qitian)
    RadioButton rbDateQitian;
    @BindView(R.id.rb_date_sanshitian)
    RadioButton rbDateSanshitian;
    @BindView(R.id.rb_date_year)
    RadioButton rbDateYear;
    @BindView(R.id.et_startdate_chuzhi)
    EditText etStartdateChuzhi;
    @BindView(R.id.et_enddate_chuzhi)
    EditText etEnddateChuzhi;
    @BindView(R.id.et_startdate_shoukuan)
    EditText etStartdateShouKuan;
    @BindView(R.id.et_enddate_shoukuan)
    EditText etEnddateShouKuan;
    @BindView(R.id.rb_date_zuori_shoukuan)
    RadioButton rbDateZuoriShoukuan;
    @BindView(R.id.rb_date_qitian_shoukuan)
    RadioButton rbDateQitianShoukuan;
    @BindView(R.id.rb_date_sanshitian_shoukuan)
    RadioButton rbDateSanshitianShoukuan;
    @BindView(R.id.rb_date_zuori_chuzhi)
    RadioButton rbDateZuoriChuzhi;
    @BindView(R.id.rb_date_qitian_chuzhi)
    RadioButton rbDateQitianChuzhi;
    @BindView(R.id.rb_date_sanshitian_chuzhi)
    RadioButton rbDateSanshitianChuzhi;
    @BindView(R.id.et_startdate_member)
    EditText etStartdateMember;
    @BindView(R.id.et_enddate_member)
    EditText etEnddateMember;
    @BindView(R.id.rb_date_jinri_member)
    RadioButton rbDateJinriMember;
    @BindView(R.id.rb_date_zuori_member)
    RadioButton rbDateZuoriMember;
    @BindView(R.id.rb_date_qitian_member)
    RadioButton rbDateQitianMember;
    @BindView(R.id.rb_date_month_member)
    RadioButton rbDateMonthMember;
    @BindView(R.id.rb_date_year_member)
    RadioButton rbDateYearMember;
    @BindView(R.id.rb_tab_sale_yuangong)
    RadioButton rbTabSaleYuangong;
    private MemberAnalysisAdapter memberAnalysisAdapter;
    List<MemberAnalysisData> memberAnalysisList;
    /**
     * When true, a shop date change also reloads the chart-scale data.
     */
    private boolean isCharScaleSelected = false;
    /**
     * Each section has its own Handler, so each section's runnable is posted on its own handler.
     */
    private Handler mHandler = new Handler();
    private Handler mHandlerShopCharScale = new Handler();
    private Handler mHandlerChuzhi = new Handler();
    private Handler mHandlerShouKuan = new Handler();
    /**
     * Reset to false whenever the member date range changes.
     */
    private boolean clickFromMore = false;
    private Handler mHandlerMember = new Handler();
    /**
     * Reset to 0 whenever the member date range changes, together with clickFromMore.
     */
    int count = 0;

    /**
     * This posts mRunnable to mHandler from a new thread. A Handler built with no arguments uses
     * the Looper of the thread that created it, so the runnable runs on that thread, not on the
     * new one.
     */
    public void loadShopData() {
        new Thread(new Runnable() {
            public void run() {
                mHandler.post(mRunnable);
            }
        }).start();
    }

    /**
     * Same pattern as loadShopData, for the collection section through mHandlerShouKuan.
     */
    public void loadShouKuanData() {
        new Thread(new Runnable() {
            public void run() {
                mHandlerShouKuan.post(mRunnableShouKuan);
            }
        }).start();
    }

    /**
     * Same pattern, for the chart-scale data through mHandlerShopCharScale. It is called only
     * while isCharScaleSelected is true.
     */
    public void loadShopDataCharScale() {
        new Thread(new Runnable() {
            public void run() {
                mHandlerShopCharScale.post(mRunnableShopCharScale);
            }
        }).start();
    }

    /**
     * Same pattern, for member data through mHandlerMember. Callers in this file clear the list
     * and adapter first.
     */
    public void loadMemberData() {
        new Thread(new Runnable() {
            public void run() {
                mHandlerMember.post(mRunnableMember);
            }
        }).start();
    }

    /**
     * Same pattern, for the stored-value section through mHandlerChuzhi.
     */
    public void loadChuzhiData() {
        new Thread(new Runnable() {
            public void run() {
                mHandlerChuzhi.post(mRunnableChuzhi);
            }
        }).start();
    }

    /**
     * Opens a date picker for the date field whose view id is given, starting on that field's
     * current date. On confirm it writes the picked date back in yyyy-MM-dd form, clears that
     * section's quick-range buttons, and reloads that section only if the date actually changed.
     * Ids not listed in either switch open the picker on today and then do nothing on confirm.
     */
    private void showDatePickerDialog(final int id) {
        Calendar c = Calendar.getInstance();
        // This pattern must stay the same as the string built in onDateSet. Otherwise a date this
        // method wrote itself would fail to parse, and the picker would reopen on today.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        switch (id) {
            case R.id.et_startdate:
                // If the field is empty or not in yyyy-MM-dd form, the ParseException is caught,
                // dates stays null and c keeps today's date. So a bad field never stops the dialog
                // from opening.
                Date dates = null;
                try {
                    dates = sdf.parse(etStartdate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dates != null)
                    c.setTime(dates);
                break;
            case R.id.et_enddate:
            // The end-date icon shares the end-date field's handling, so tapping either one edits
            // etEnddate.
            case R.id.iv_icon_edate:
                Date datee = null;
                try {
                    datee = sdf.parse(etEnddate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datee != null)
                    c.setTime(datee);
                break;
            case R.id.et_startdate_chuzhi:
                Date datesc = null;
                try {
                    datesc = sdf.parse(etStartdateChuzhi.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesc != null)
                    c.setTime(datesc);
                break;
            case R.id.et_enddate_chuzhi:
                Date datesd = null;
                try {
                    datesd = sdf.parse(etEnddateChuzhi.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesd != null)
                    c.setTime(datesd);
                break;
            case R.id.et_startdate_member:
                Date datesme = null;
                try {
                    datesme = sdf.parse(etStartdateMember.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesme != null)
                    c.setTime(datesme);
                break;
            case R.id.et_enddate_member:
                Date datesmde = null;
                try {
                    datesmde = sdf.parse(etEnddateMember.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesmde != null)
                    c.setTime(datesmde);
                break;
            case R.id.et_startdate_shoukuan:
                Date datesk = null;
                try {
                    datesk = sdf.parse(etStartdateShouKuan.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesk != null)
                    c.setTime(datesk);
                break;
            case R.id.et_enddate_shoukuan:
                Date datesdj = null;
                try {
                    datesdj = sdf.parse(etEnddateShouKuan.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (datesdj != null)
                    c.setTime(datesdj);
                break;
        }
        // The picker is seeded from c, which holds either the parsed field date or, if parsing
        // failed, today.
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String Smonth;
                // DatePicker months are zero-based, so 1 is added first. Month and day are padded
                // to two digits so the text matches the yyyy-MM-dd parse pattern, e.g. monthOfYear
                // 2 and dayOfMonth 5 give "03" and "05".
                if (monthOfYear + 1 >= 10) {
                    Smonth = monthOfYear + 1 + "";
                } else {
                    Smonth = "0" + (monthOfYear + 1);
                }
                String SDay;
                if (dayOfMonth >= 10) {
                    SDay = dayOfMonth + "";
                } else {
                    SDay = "0" + dayOfMonth;
                }
                // This is true only when the picked date differs from the field's text.
                // Re-confirming the same date then causes no reload.
                boolean loaddata;
                String thisDay = year + "-" + Smonth + "-" + SDay;
                switch (id) {
                    case R.id.et_startdate:
                        // The comparison has to run before setText below. After it, the field
                        // would always equal thisDay and nothing would ever reload.
                        if (thisDay.equals(etStartdate.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etStartdate.setText(year + "-" + Smonth + "-" + SDay);
                        // A hand-picked date matches no preset range, so every quick-range button
                        // in this section is reset to the unselected style and unchecked.
                        rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateZuori.setChecked(false);
                        rbDateQitian.setChecked(false);
                        rbDateSanshitian.setChecked(false);
                        rbDateYear.setChecked(false);
                        //取消按钮圆点
                        rbDateZuori.setButtonDrawable(null);
                        rbDateQitian.setButtonDrawable(null);
                        rbDateSanshitian.setButtonDrawable(null);
                        rbDateYear.setButtonDrawable(null);
                        if (loaddata) {
                            loadShopData();
                            // The chart-scale data is refreshed together with the shop data, but
                            // only while that view is selected. Otherwise it is left for whoever
                            // selects it.
                            if (isCharScaleSelected)
                                loadShopDataCharScale();
                        }
                        break;
                    case R.id.et_enddate:
                    case R.id.iv_icon_edate:
                        if (thisDay.equals(etEnddate.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etEnddate.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateZuori.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateQitian.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateSanshitian.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateYear.setBackgroundResource(R.drawable.radio_button_style);
                        rbDateZuori.setChecked(false);
                        rbDateQitian.setChecked(false);
                        rbDateSanshitian.setChecked(false);
                        rbDateYear.setChecked(false);
                        //取消按钮圆点
                        rbDateZuori.setButtonDrawable(null);
                        rbDateQitian.setButtonDrawable(null);
                        rbDateSanshitian.setButtonDrawable(null);
                        rbDateYear.setButtonDrawable(null);
                        if (loaddata) {
                            loadShopData();
                            if (isCharScaleSelected)
                                loadShopDataCharScale();
                        }
                        break;
                    case R.id.et_startdate_chuzhi:
                        if (thisDay.equals(etStartdateChuzhi.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etStartdateChuzhi.setText(year + "-" + Smonth + "-" + SDay);
                        // The stored-value, collection and member sections reset their presets
                        // with a flat background colour rather than the drawable the shop section
                        // uses. A style change here has to be made in each case separately.
                        rbDateZuoriChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateSanshitianChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriChuzhi.setChecked(false);
                        rbDateQitianChuzhi.setChecked(false);
                        rbDateSanshitianChuzhi.setChecked(false);
                        //取消按钮圆点
                        rbDateZuoriChuzhi.setButtonDrawable(null);
                        rbDateQitianChuzhi.setButtonDrawable(null);
                        rbDateSanshitianChuzhi.setButtonDrawable(null);
                        if (loaddata) {
                            loadChuzhiData();
                        }
                        break;
                    case R.id.et_enddate_chuzhi:
                        if (thisDay.equals(etEnddateChuzhi.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etEnddateChuzhi.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateZuoriChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateSanshitianChuzhi.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriChuzhi.setChecked(false);
                        rbDateQitianChuzhi.setChecked(false);
                        rbDateSanshitianChuzhi.setChecked(false);
                        //取消按钮圆点
                        rbDateZuoriChuzhi.setButtonDrawable(null);
                        rbDateQitianChuzhi.setButtonDrawable(null);
                        rbDateSanshitianChuzhi.setButtonDrawable(null);
                        if (loaddata) {
                            loadChuzhiData();
                        }
                        break;
                    case R.id.et_startdate_shoukuan:
                        if (thisDay.equals(etStartdateShouKuan.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etStartdateShouKuan.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateZuoriShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateSanshitianShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriShoukuan.setChecked(false);
                        rbDateQitianShoukuan.setChecked(false);
                        rbDateSanshitianShoukuan.setChecked(false);
                        //取消按钮圆点
                        rbDateZuoriShoukuan.setButtonDrawable(null);
                        rbDateQitianShoukuan.setButtonDrawable(null);
                        rbDateSanshitianShoukuan.setButtonDrawable(null);
                        if (loaddata) {
                            loadShouKuanData();
                        }
                        break;
                    case R.id.et_enddate_shoukuan:
                        if (thisDay.equals(etEnddateShouKuan.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etEnddateShouKuan.setText(year + "-" + Smonth + "-" + SDay);
                        etStartdateShouKuan.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateZuoriShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateSanshitianShoukuan.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriShoukuan.setChecked(false);
                        rbDateQitianShoukuan.setChecked(false);
                        rbDateSanshitianShoukuan.setChecked(false);
                        //取消按钮圆点
                        rbDateZuoriShoukuan.setButtonDrawable(null);
                        rbDateQitianShoukuan.setButtonDrawable(null);
                        rbDateSanshitianShoukuan.setButtonDrawable(null);
                        if (loaddata) {
                            loadShouKuanData();
                        }
                        break;
                    case R.id.et_startdate_member:
                        if (thisDay.equals(etStartdateMember.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etStartdateMember.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateJinriMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateMonthMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateYearMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateJinriMember.setChecked(false);
                        rbDateZuoriMember.setChecked(false);
                        rbDateQitianMember.setChecked(false);
                        rbDateMonthMember.setChecked(false);
                        rbDateYearMember.setChecked(false);
                        //取消按钮圆点
                        rbDateJinriMember.setButtonDrawable(null);
                        rbDateZuoriMember.setButtonDrawable(null);
                        rbDateQitianMember.setButtonDrawable(null);
                        rbDateMonthMember.setButtonDrawable(null);
                        rbDateYearMember.setButtonDrawable(null);
                        if (loaddata) {
                            // Member data is reloaded only while the rbTabSaleYuangong tab is
                            // checked. On any other tab the new date is only stored in the field.
                            if (rbTabSaleYuangong.isChecked()) {
                                // count and clickFromMore go back to their starting values, and
                                // both the list and the adapter are emptied before loading. This
                                // way rows from the old date range are not kept alongside the new
                                // ones.
                                count = 0;
                                clickFromMore = false;
                                // The list and the adapter may not exist yet, so each is cleared
                                // only when non-null.
                                if (memberAnalysisList != null)
                                    memberAnalysisList.clear();
                                if (memberAnalysisAdapter != null)
                                    memberAnalysisAdapter.clear();
                                loadMemberData();
                            }
                        }
                        break;
                    case R.id.et_enddate_member:
                        if (thisDay.equals(etEnddateMember.getText().toString())) {
                            loaddata = false;
                        } else {
                            loaddata = true;
                        }
                        etEnddateMember.setText(year + "-" + Smonth + "-" + SDay);
                        rbDateJinriMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateZuoriMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateQitianMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateMonthMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateYearMember.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        rbDateJinriMember.setChecked(false);
                        rbDateZuoriMember.setChecked(false);
                        rbDateQitianMember.setChecked(false);
                        rbDateMonthMember.setChecked(false);
                        rbDateYearMember.setChecked(false);
                        //取消按钮圆点
                        rbDateJinriMember.setButtonDrawable(null);
                        rbDateZuoriMember.setButtonDrawable(null);
                        rbDateQitianMember.setButtonDrawable(null);
                        rbDateMonthMember.setButtonDrawable(null);
                        rbDateYearMember.setButtonDrawable(null);
                        if (loaddata) {
                            if (rbTabSaleYuangong.isChecked()) {
                                count = 0;
                                clickFromMore = false;
                                if (memberAnalysisList != null)
                                    memberAnalysisList.clear();
                                if (memberAnalysisAdapter != null)
                                    memberAnalysisAdapter.clear();
                                loadMemberData();
                            }
                        }
                        break;
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
