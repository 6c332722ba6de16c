/*
 * Sets up two receipt printer lines (0 and 1), each either a Bluetooth or a WiFi printer, and
 * prints the receipt passed in by the caller. Choices are stored in the "SystemPrintSet"
 * preferences. The field curprinttype says which line initBluetooth, initWiFi and the connect
 * button act on, so it must be set before each of those calls. Bluetooth discovery and bonding
 * events arrive through mBtReceiver and fill a bonded list and a found list. WiFi connections are
 * made by ConnectWiFiPrinterManager, which reports back through callBackListener; that method
 * keeps one output stream per line and passes the result to a main-thread Handler. The print
 * button writes the receipt on a background thread for each connected WiFi line, and starts
 * BtService once if any enabled line is Bluetooth.
 */
package com.cytatix.wodada.ui.activity.Other;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.AppInfo;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.bean.StoreSetData;
import com.cytatix.wodada.bt.BtInterface;
import com.cytatix.wodada.bt.BtUtil;
import com.cytatix.wodada.interfaces.IConnectWiFiCallBackListener;
import com.cytatix.wodada.mvp.contract.PrintSmallContract;
import com.cytatix.wodada.mvp.model.PrintSmallModel;
import com.cytatix.wodada.mvp.presenter.PrintSmallPresenter;
import com.cytatix.wodada.print.PrintMsgEvent;
import com.cytatix.wodada.print.PrintQueue;
import com.cytatix.wodada.print.PrintUtil;
import com.cytatix.wodada.service.BtService;
import com.cytatix.wodada.service.ConnectWiFiPrinterManager;
import com.cytatix.wodada.service.PrintService;
import com.cytatix.wodada.ui.Adapter.PrintSmallBluetoothLinkAdapter;
import com.cytatix.wodada.util.DialogUtil;
import com.cytatix.wodada.util.PrinterUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BtInterface so that mBtReceiver can pass each Bluetooth broadcast to a matching
 * method here. Implements IConnectWiFiCallBackListener so that WiFi connect results come back to
 * this class.
 */
public class PrintSmallActivity extends BaseActivity<PrintSmallPresenter> implements PrintSmallContract.View, BtInterface, IConnectWiFiCallBackListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.switchView)
    SwitchView switchView;
    @BindView(R.id.switchViewControl)
    SwitchView switchViewControl;
    @BindView(R.id.switchView1)
    SwitchView switchView1;
    @BindView(R.id.switchViewControl1)
    SwitchView switchViewControl1;
    @BindView(R.id.tv_print_name)
    TextView tvPrintName;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_pdname)
    TextView tvPdname;
    @BindView(R.id.ll_ypd)
    LinearLayout llYpd;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.rec_list)
    RecyclerView recList;
    @BindView(R.id.btn_research)
    TextView btnResearch;
    @BindView(R.id.rec_pdlist)
    RecyclerView recPdlist;
    @BindView(R.id.ll_print_bluetooth)
    RelativeLayout llPrintBluetooth;
    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.btn_cancle_bt)
    TextView btnCancleBt;
    @BindView(R.id.rdb_payhou)
    RadioButton rdbPayhou;
    @BindView(R.id.rdb_payqian)
    RadioButton rdbPayqian;
    @BindView(R.id.ll_printchange)
    LinearLayout llPrintchange;
    @BindView(R.id.print_type_one)
    ImageView printTypeOne;
    @BindView(R.id.print_type_two)
    ImageView printTypeTwo;
    @BindView(R.id.ll_printset)
    LinearLayout llPrintset;
    @BindView(R.id.tv_printtype)
    TextView tvPrinttype;
    @BindView(R.id.tv_print_name1)
    TextView tvPrintName1;
    @BindView(R.id.ll_printchange1)
    LinearLayout llPrintchange1;
    @BindView(R.id.tv_printtype1)
    TextView tvPrinttype1;
    @BindView(R.id.ll_printset1)
    LinearLayout llPrintset1;
    @BindView(R.id.ll_wifi_set)
    LinearLayout llWifiSet;
    @BindView(R.id.ll_print_wifi)
    RelativeLayout llPrintWifi;
    @BindView(R.id.btn_saveset)
    Button btnSaveset;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.et_port)
    EditText etPort;
    @BindView(R.id.btn_link)
    TextView btnLink;
    @BindView(R.id.ll_printtype)
    LinearLayout llPrinttype;
    @BindView(R.id.ll_printtype1)
    LinearLayout llPrinttype1;

    /**
     * Set only on the first initBluetooth call, so it stays null while both lines are WiFi;
     * btStatusChanged and btFoundDevice check for null before using it.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * searchBleAdapter shows mDevices (found but not bonded) and printSmallBluetoothLinkAdapter
     * shows pdDevices (bonded). Both stay null until initBluetooth has run once, which is why
     * connectBlt checks searchBleAdapter first.
     */
    private PrintSmallBluetoothLinkAdapter searchBleAdapter, printSmallBluetoothLinkAdapter;
    /**
     * Found devices that are not yet bonded. Cleared at the start of every search.
     */
    private ArrayList<BluetoothDevice> mDevices = new ArrayList<>();
    /**
     * Bonded devices. The Bluetooth print path refuses to print while this list is empty.
     */
    private ArrayList<BluetoothDevice> pdDevices = new ArrayList<>();
    BluetoothAdapter mAdapter;

    /**
     * A single editor is kept and reused; every change here ends with commit(), and a put with no
     * commit is written by the next commit on any path.
     */
    SharedPreferences sp;
    SharedPreferences.Editor spedit;
    /**
     * The same request code is used for both the location and the Bluetooth permission requests.
     */
    int PERMISSION_REQUEST_COARSE_LOCATION = 2;
    /**
     * Set by the line rows' click handlers before they open a dialog, and by initView before each
     * restore. It is also passed to the WiFi connect as grouptype, which indexes wifiStreams.
     */
    int curprinttype = 0;//0为第一条打印机线路,1为第二条打印机线路
    /**
     * Guards the Bluetooth print. It is set when BtService is started and cleared by a Timer 3000
     * ms later, so taps within those 3 s start no second job.
     */
    boolean isprinting = false;
    /**
     * Paper width in mm, 58 or 80. It is loaded from "printsize" and picks both the BtService
     * action and the PrinterUtils size in WifiPrint.
     */
    int print_width = 58;


    /**
     * Filled from the Base64 "basedata" extra as UTF-8 text. WifiPrint parses it as JSON, and the
     * Bluetooth path hands it to PrintUtil.Printjson. It stays empty when the activity is opened
     * without extras.
     */
    String printdatajson = "";

    private ConnectWiFiPrinterManager manager;
    private PrinterUtils printerUtils = new PrinterUtils();
    //每条线路的WiFi打印机连接
    private OutputStream[] wifiStreams = new OutputStream[2];
    /**
     * A single flag shared by both lines, so it shows the result of whichever line reported last.
     */
    boolean wifi_contented = false;
    boolean bluetooth_conted = false;
    /**
     * initBluetooth can run for both lines; this flag makes the adapter, the list setup and the
     * first search happen once only.
     */
    boolean isinitbluetooth = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_small;
    }

    /**
     * Holds the server-side auto-print setting. The radio button handlers fill it and give it to
     * the presenter before each submit.
     */
    PrintSmallModel printSmallModel = new PrintSmallModel();
    PrintSmallPresenter printSmallPresenter = new PrintSmallPresenter(this);

    /**
     * Marks the current line as Bluetooth in its label and in "printdevicetype" or
     * "printdevicetype1", then shows the Bluetooth panel. It needs sp and spedit, which initView
     * sets before any call.
     */
    private void initBluetooth() {
        if (curprinttype == 0) {
            tvPrinttype.setText("蓝牙打印机");
            spedit.putString("printdevicetype", "bluetooth");
        } else {
            tvPrinttype1.setText("蓝牙打印机");
            spedit.putString("printdevicetype1", "bluetooth");
        }
        llPrintBluetooth.setVisibility(View.VISIBLE);
        llPrintWifi.setVisibility(View.GONE);
        tvTopRightBtn.setVisibility(View.VISIBLE);
        // From Android 6, discovery returns no results without location permission. The request is
        // asynchronous, and the code does not wait for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(
                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_REQUEST_COARSE_LOCATION);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(
                    new String[]{android.Manifest.permission.BLUETOOTH},
                    PERMISSION_REQUEST_COARSE_LOCATION);
        }
        if (!isinitbluetooth) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Both lists get their own layout manager, because a LayoutManager cannot be shared by
            // two RecyclerViews.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            recList.setLayoutManager(linearLayoutManager);
            recList.setAdapter(searchBleAdapter = new PrintSmallBluetoothLinkAdapter(recList));
            recPdlist.setLayoutManager(linearLayoutManager1);
            recPdlist.setAdapter(printSmallBluetoothLinkAdapter = new PrintSmallBluetoothLinkAdapter(recPdlist));
            // A tap in either list opens the same bind dialog for that device.
            searchBleAdapter.setOnRVItemClickListener((parent, itemView, position) -> peidui(searchBleAdapter.getItem(position)));
            printSmallBluetoothLinkAdapter.setOnRVItemClickListener((parent, itemView, position) -> peidui(printSmallBluetoothLinkAdapter.getItem(position)));
            // The search comes first so that found devices start to arrive. init then shows
            // whether the stored default printer is connected.
            searchDeviceOrOpenBluetooth();
            init();
            isinitbluetooth = true;
        }
        btnPrint.setVisibility(View.VISIBLE);
        // "printtype" holds only the last kind chosen on either line. initView uses it only to
        // detect a first run.
        spedit.putString("printtype", "bluetooth");
        spedit.commit();
    }

    /**
     * Marks the current line as WiFi and hides the Bluetooth panel. It then registers this
     * activity for connect results and turns WiFi on if needed, and either connects to the stored
     * address or shows the entry panel.
     */
    private void initWiFi() {
        if (curprinttype == 0) {
            tvPrinttype.setText("WiFi网络打印机");
            spedit.putString("printdevicetype", "wifi");
        } else {
            tvPrinttype1.setText("WiFi网络打印机");
            spedit.putString("printdevicetype1", "wifi");
        }
        llPrintBluetooth.setVisibility(View.GONE);
        tvTopRightBtn.setVisibility(View.GONE);
        manager = ConnectWiFiPrinterManager.getInstance(this);
        manager.setCallBackListener(this);
        printerUtils.setContext(this);
        WifiManager mWifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getWifiState returns WifiManager.WIFI_STATE_ENABLED (3) once WiFi is fully on. Any other
        // state, including one that is still turning on, triggers setWifiEnabled(true).
        if (!String.valueOf(mWifiManager.getWifiState()).equals("3")) {
            mWifiManager.setWifiEnabled(true);
        }

        if (curprinttype == 0) {
            String wifiip = sp.getString("wifiip", "");
            String wifiport = sp.getString("wifiport", "");
            if (wifiip.equals("") || wifiport.equals("")) {
                llPrintWifi.setVisibility(View.VISIBLE);
            } else {
                etIp.setText(wifiip);
                etPort.setText(wifiport);
                if (wifiport.equals(""))
                    wifiport = "9100";
                // The stored port was written by the Handler from an int, so it parses. The result
                // arrives later through callBackListener, not here.
                connectWiFiPrinter(wifiip, Integer.parseInt(wifiport), this, curprinttype);
            }
        } else {
            String wifiip1 = sp.getString("wifiip1", "");
            String wifiport1 = sp.getString("wifiport1", "");
            if (wifiip1.equals("") || wifiport1.equals("")) {
                llPrintWifi.setVisibility(View.VISIBLE);
            } else {
                etIp.setText(wifiip1);
                etPort.setText(wifiport1);
                if (wifiport1.equals(""))
                    wifiport1 = "9100";
                connectWiFiPrinter(wifiip1, Integer.parseInt(wifiport1), this, curprinttype);
            }
        }
        spedit.putString("printtype", "wifi");
        spedit.commit();
    }

    /**
     * Loads the server's print setting, opens the preferences and asks for a printer kind on first
     * run. It then restores each line, the switches and the paper width, and uses the intent
     * extras to choose between settings mode and print mode.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        // The answer comes back through getStoreSetResult, which sets the two payment radio
        // buttons.
        printSmallPresenter.GetPrintSet();
        EventBus.getDefault().register(this);
        sp = getSharedPreferences("SystemPrintSet", Context.MODE_PRIVATE);
        spedit = sp.edit();
        String printtype = sp.getString("printtype", "");
        String printsize = sp.getString("printsize", "");
        if ((printtype == null || printtype == "")) {
            spedit.putString("printset", "1");
            spedit.commit();
            DialogUtil.showDialogList(PrintSmallActivity.this, "请选择打印机类型", "", new String[]{"蓝牙打印机", "WiFi网络打印机"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0://蓝牙打印机
                            initBluetooth();
                            break;
                        case 1://WiFi网络打印机
                            initWiFi();
                            break;
                        default:
                            initBluetooth();
                            break;
                    }
                }
            }).show();
        } else {
            if (printtype.equals("wifi")) {
            }
        }
        if (printtype != null) {
            if (sp.getString("printdevicetype", "").equals("bluetooth")) {
                curprinttype = 0;
                initBluetooth();
            }
            if (sp.getString("printdevicetype1", "").equals("bluetooth")) {
                curprinttype = 1;
                initBluetooth();
            }
            if (sp.getString("printdevicetype", "").equals("wifi")) {
                curprinttype = 0;
                initWiFi();
            }
            if (sp.getString("printdevicetype1", "").equals("wifi")) {
                curprinttype = 1;
                initWiFi();
            }
        } else {
            initBluetooth();
        }
        // The switches are set from the stored "1" flags, and a line's settings panel is shown
        // only when its control switch is on.
        if (sp.getString("autoprint", "").equals("1")) {
            switchView.setOpened(true);
        }
        if (sp.getString("autoprint1", "").equals("1")) {
            switchView1.setOpened(true);
        }
        if (sp.getString("printset", "").equals("1")) {
            switchViewControl.setOpened(true);
        }
        if (sp.getString("printset1", "").equals("1")) {
            switchViewControl1.setOpened(true);
        }
        if (switchViewControl.isOpened()) {
            llPrintset.setVisibility(View.VISIBLE);
        }
        if (switchViewControl1.isOpened()) {
            llPrintset1.setVisibility(View.VISIBLE);
        }

        // Only "80" changes anything; an empty or "58" value keeps the default of 58, with the
        // first icon marked as selected by the layout.
        if (printsize.equals("80")) {
            print_width = 80;
            printTypeOne.setImageResource(R.mipmap.icon_xiaodayinji);
            printTypeTwo.setImageResource(R.mipmap.icon_dadayinji_pre);
        }
        tvTitle.setText("小票打印");
        tvTopRightBtn.setText("");
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // An empty "basedata" decodes to an empty string and opens settings mode (Save shown). Any
        // other value opens print mode (Print shown).
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String basedata = extras.getString("basedata");
            try {
                printdatajson = new String(Base64.decode(basedata, Base64.DEFAULT), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (basedata.equals("")) {
                btnSaveset.setVisibility(View.VISIBLE);
                btnPrint.setVisibility(View.GONE);
            } else {
                btnSaveset.setVisibility(View.GONE);
                btnPrint.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Asks the user to confirm before binding. On confirm, discovery is cancelled, since discovery
     * slows connections. A device that is already bonded is connected at once; any other device
     * starts bonding, and the finished bond comes back later through btBondStatusChange, which
     * calls connectBlt.
     */
    private void peidui(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice != null) {
            new AlertDialog.Builder(this)
                    .setTitle("绑定" + getPrinterName(bluetoothDevice.getName()) + "?")
                    .setMessage("点击确认绑定蓝牙设备")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                BtUtil.cancelDiscovery(bluetoothAdapter);
                                if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                                    connectBlt(bluetoothDevice);
                                } else {
                                    // createBond is called by reflection, so any failure to call
                                    // it ends up in the catch below.
                                    Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                                    createBondMethod.invoke(bluetoothDevice);
                                }
                                // Closes the current print queue connection whether the device was
                                // connected or only began bonding.
                                PrintQueue.getQueue(getApplicationContext()).disconnect();
                                bluetoothDevice.getName();
                            } catch (Exception e) {
                                e.printStackTrace();

                                // Any exception clears the stored default printer, so later status
                                // checks show it as not set rather than as the old device.
                                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), "");
                                PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), "");
                                showToast("蓝牙绑定失败,请重试");
                            }
                        }
                    })
                    .create()
                    .show();
        }

    }


    @SuppressLint("WrongConstant")
    private void init() {
        tvPrintName.setText("未连接");
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            showToast("未连接蓝牙打印机,请确认手机是否已打开蓝牙!");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(
                        new String[]{android.Manifest.permission.BLUETOOTH},
                        PERMISSION_REQUEST_COARSE_LOCATION);
            }
            bluetoothAdapter.enable();
        } else {
            // PrintUtil decides whether a bonded printer is stored. Only then, and only with the
            // adapter fully on, is the status shown as connected and the device panel hidden.
            if (PrintUtil.isBondPrinter(this, bluetoothAdapter)) {
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    llPrintBluetooth.setVisibility(View.GONE);
                    tvPrintName.setText(getPrinterName() + "已连接");
                    showToast(getPrinterName() + "已连接");
                    bluetooth_conted = true;
                    // Stores the phone's own adapter address. It is put without a commit here, so
                    // it is written by the next commit, such as the one at the end of
                    // initBluetooth.
                    spedit.putString("bluetoothaddress", bluetoothAdapter.getAddress());
                    String blueAddress = PrintUtil.getDefaultBluethoothDeviceAddress(this);
                    if (TextUtils.isEmpty(blueAddress)) {
                    }
                }
            } else {
                showToast("未连接蓝牙打印机,请确认手机是否已打开蓝牙!");
                return;
            }
        }
    }

    /**
     * Falls back to the same placeholder text as the one-argument overload whenever no default
     * device name is stored.
     */
    private String getPrinterName() {
        String dName = PrintUtil.getDefaultBluetoothDeviceName(this);
        if (TextUtils.isEmpty(dName)) {
            dName = "未知设备";
        }
        return dName;
    }

    private String getPrinterName(String dName) {
        if (TextUtils.isEmpty(dName)) {
            dName = "未知设备";
        }
        return dName;
    }

    @Override
    public void updateView(List<MemberVipData> list, String total) {

    }

    /**
     * 蓝牙已打开时搜索设备
     */
    private void searchDeviceOrOpenBluetooth() {
        // Does nothing while the adapter is off; turning it on is left to init and
        // btStatusChanged. When the adapter is on, both lists are emptied so that a new search
        // fills them again from ACTION_FOUND events.
        if (!BtUtil.isOpen(bluetoothAdapter)) {

        } else {
            mDevices.clear();
            pdDevices.clear();
            BtUtil.searchDevices(bluetoothAdapter);
        }
    }

    @Override
    public void getBtListResult(List<MemberVipData> list, String total) {

    }

    /**
     * A value of "1" checks rdbPayhou and any other non-null value checks rdbPayqian. A null value
     * leaves both buttons as they are.
     */
    @Override
    public void getStoreSetResult(StoreSetData data) {
        if (data.getCss_pay_auto_print() != null) {
            if (data.getCss_pay_auto_print().equals("1")) {
                rdbPayhou.setChecked(true);
                rdbPayqian.setChecked(false);
            } else {
                rdbPayhou.setChecked(false);
                rdbPayqian.setChecked(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound after super.onCreate, and the BindView fields are null before this.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every clickable view. The cases are picked by view id, and several ids
     * share a case.
     */
    @OnClick({R.id.btn_cancle, R.id.btn_saveset, R.id.ll_printtype, R.id.ll_printtype1, R.id.btn_print, R.id.tv_top_right_btn, R.id.btn_cancle_bt, R.id.btn_research, R.id.rdb_payhou, R.id.rdb_payqian, R.id.ll_printchange, R.id.ll_printchange1, R.id.print_type_one, R.id.print_type_two, R.id.switchViewControl, R.id.switchViewControl1, R.id.switchView, R.id.switchView1, R.id.btn_link})
    public void onViewClicked(View view) {
        // Gathers whether any enabled line is Bluetooth, so that BtService is started at most once
        // per tap even when both lines are Bluetooth.
        boolean printbluetooth = false;
        switch (view.getId()) {
            case R.id.btn_cancle:
                llPrintWifi.setVisibility(View.GONE);
                break;
            case R.id.btn_cancle_bt:
                llPrintBluetooth.setVisibility(View.GONE);
                break;
            // Connects the current line (curprinttype) to the typed address. The loading dialog
            // stays until the Handler gets a success or failure message.
            case R.id.btn_link:
                String ip = etIp.getText().toString();
                String port = etPort.getText().toString();
                if (ip.equals("") || port.equals("")) {
                    showToast("请输入要连接的打印机IP地址及端口号!");
                    return;
                } else {
                    showLoading("连接中...(请有确保手机与打印机连接到同一网络)", null);
                    if (port.equals(""))
                        port = "9100";
                    connectWiFiPrinter(ip, Integer.parseInt(port), PrintSmallActivity.this, curprinttype);
                }
                break;
            case R.id.btn_research:
            case R.id.tv_top_right_btn:
                searchDeviceOrOpenBluetooth();
                break;
            // Picks the current line and shows the panel for its stored kind. Any value other than
            // "bluetooth", including an empty one, shows the WiFi panel.
            case R.id.ll_printchange:
            case R.id.ll_printchange1:
                if (view.getId() == R.id.ll_printchange) {
                    curprinttype = 0;
                    String printdevicetype = sp.getString("printdevicetype", "");
                    if (printdevicetype.equals("bluetooth")) {
                        llPrintWifi.setVisibility(View.GONE);
                        llPrintBluetooth.setVisibility(View.VISIBLE);
                    } else {
                        llPrintWifi.setVisibility(View.VISIBLE);
                        llPrintBluetooth.setVisibility(View.GONE);
                    }
                } else {
                    curprinttype = 1;
                    String printdevicetype = sp.getString("printdevicetype1", "");
                    if (printdevicetype.equals("bluetooth")) {
                        llPrintWifi.setVisibility(View.GONE);
                        llPrintBluetooth.setVisibility(View.VISIBLE);
                    } else {
                        llPrintWifi.setVisibility(View.VISIBLE);
                        llPrintBluetooth.setVisibility(View.GONE);
                    }
                }
                break;
            // Sets the current line before the dialog, so the chosen kind applies to that row. The
            // switch has no default, so any other choice index changes nothing.
            case R.id.ll_printtype:
            case R.id.ll_printtype1:
                if (view.getId() == R.id.ll_printtype) {
                    curprinttype = 0;
                } else {
                    curprinttype = 1;
                }
                DialogUtil.showDialogList(PrintSmallActivity.this, "请选择打印机类型", "", new String[]{"蓝牙打印机", "WiFi网络打印机"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0://蓝牙打印机
                                initBluetooth();
                                break;
                            case 1://WiFi网络打印机
                                initWiFi();
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.btn_saveset:
                // As back does: PrintService connects the printers set here for the auto print.
                onBackPressed();
                break;
            case R.id.btn_print:
                // The line's kind is read from its label text: initWiFi writes a label containing
                // "WiFi" and initBluetooth one containing "蓝牙". A line prints only if its control
                // switch is on.
                if (tvPrinttype.getText().toString().indexOf("WiFi") > -1) {
                    if (switchViewControl.isOpened()) {
                        if (wifiStreams[0] != null) {
                            // A job is started for each enabled WiFi line that is connected, each
                            // to its own printer.
                            new Thread(networkTask).start();
                        }
                    }
                }

                if (tvPrinttype1.getText().toString().indexOf("WiFi") > -1) {
                    if (switchViewControl1.isOpened()) {
                        if (wifiStreams[1] != null) {
                            new Thread(networkTask1).start();
                        }
                    }
                }

                if (tvPrinttype.getText().toString().indexOf("蓝牙") > -1) {
                    if (switchViewControl.isOpened()) {
                        printbluetooth = true;
                    }
                }

                if (tvPrinttype1.getText().toString().indexOf("蓝牙") > -1) {
                    if (switchViewControl1.isOpened()) {
                        printbluetooth = true;
                    }
                }

                if (printbluetooth) {

                    // Bluetooth printing needs both a non-empty AppInfo.btAddress and at least one
                    // bonded device in pdDevices. Each missing one gives its own toast.
                    if (TextUtils.isEmpty(AppInfo.btAddress)) {
                        showToast("请选择连接蓝牙...");
                        return;
                    }
                    if (pdDevices.size() > 0) {
                        if (!isprinting) {
                            showToast("正在打印...");
                            isprinting = true;
                            PrintUtil.Printjson = printdatajson;
                            Intent intent = new Intent(getApplicationContext(), BtService.class);
                            // The action tells BtService which width to print. print_width is only
                            // ever set to 58 or 80, so one of the two actions is always set.
                            if (print_width == 58)
                                intent.setAction("action_print_58");
                            else if (print_width == 80)
                                intent.setAction("action_print_80");
                            startService(intent);
                            // The timer runs on its own thread and only clears the flag; nothing
                            // else is cancelled or reset.
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    isprinting = false;
                                }
                            };
                            Timer timer = new Timer();
                            timer.schedule(task, 3000);
                        }
                    } else {
                        showToast("请选择要连接的蓝牙打印机...");
                    }
                }

                break;
            // The two radio buttons are cleared by hand, and each tap sends the new value ("0"
            // here, "1" for rdbPayhou) to the server through the presenter.
            case R.id.rdb_payqian:
                rdbPayhou.setChecked(false);
                printSmallModel.setCss_pay_auto_print("0");
                printSmallPresenter.setModel(printSmallModel);
                printSmallPresenter.SubmitPrintSet();
                break;
            case R.id.rdb_payhou:
                rdbPayqian.setChecked(false);
                printSmallModel.setCss_pay_auto_print("1");
                printSmallPresenter.setModel(printSmallModel);
                printSmallPresenter.SubmitPrintSet();
                break;
            // The chosen width is stored at once, so initView restores it next time and WifiPrint
            // and BtService both use it.
            case R.id.print_type_one:
                print_width = 58;
                printTypeOne.setImageResource(R.mipmap.icon_xiaodayinji_pre);
                printTypeTwo.setImageResource(R.mipmap.icon_dadayinji);
                spedit.putString("printsize", "58");
                spedit.commit();
                break;
            case R.id.print_type_two:
                print_width = 80;
                printTypeOne.setImageResource(R.mipmap.icon_xiaodayinji);
                printTypeTwo.setImageResource(R.mipmap.icon_dadayinji_pre);
                spedit.putString("printsize", "80");
                spedit.commit();
                break;
            // Turning a line's control off also turns off its auto-print switch and stores
            // "autoprint" as "0", so a line that is off never keeps auto print on.
            case R.id.switchViewControl:
                if (switchViewControl.isOpened()) {
                    spedit.putString("printset", "1");
                    llPrintset.setVisibility(View.VISIBLE);
                } else {
                    spedit.putString("printset", "0");
                    llPrintset.setVisibility(View.GONE);
                    spedit.putString("autoprint", "0");
                    switchView.setOpened(false);
                }
                spedit.commit();
                break;
            case R.id.switchViewControl1:
                if (switchViewControl1.isOpened()) {
                    spedit.putString("printset1", "1");
                    llPrintset1.setVisibility(View.VISIBLE);
                } else {
                    spedit.putString("printset1", "0");
                    llPrintset1.setVisibility(View.GONE);
                    spedit.putString("autoprint1", "0");
                    switchView1.setOpened(false);
                }
                spedit.commit();
                break;
            case R.id.switchView:
                if (switchView.isOpened()) {
                    spedit.putString("autoprint", "1");
                } else {
                    spedit.putString("autoprint", "0");
                }
                spedit.commit();
                break;
            case R.id.switchView1:
                if (switchView1.isOpened()) {
                    spedit.putString("autoprint1", "1");
                } else {
                    spedit.putString("autoprint1", "0");
                }
                if (tvPrinttype.getText().toString().indexOf("WiFi") > -1 || tvPrinttype1.getText().toString().indexOf("WiFi") > -1) {

                }
                spedit.commit();
                break;
            default:
                break;
        }
    }

    public void saveAutoSet() {
    }

    /**
     * Parses printdatajson and writes one receipt to the given stream as text encoded in GB2312,
     * with PrinterUtils control commands between the parts. The method is synchronized on the
     * activity, so when both WiFi lines print, the two threads take turns, and the shared
     * printerUtils size is not changed during a job.
     */
    private synchronized void WifiPrint(OutputStream outputStream) {
        try {
            // The separator is longer for 80 mm paper, to match the wider line.
            byte[] linedata = "- - - - - - - - - - - - - - - - - \n".toString().getBytes("GB2312");
            if (print_width == 58) {
                printerUtils.setPrinterSize(0);
            } else if (print_width == 80) {
                printerUtils.setPrinterSize(1);
                linedata = "- - - - - - - - - - - - - - - - - - - - - -\n".toString().getBytes("GB2312");
            }
            JSONObject jsonObject = new JSONObject(printdatajson);
            String storename = jsonObject.getString("storename");
            String title = jsonObject.getString("title");//标题
            String subtitle = jsonObject.getString("subtitle");//子标题
            String end = jsonObject.getString("end");


            // Only the first element of "group" is printed. Each of its keys is one section, and
            // each section is an array of row objects.
            JSONArray ary = jsonObject.getJSONArray("group");
            JSONObject jsonobj = ary.getJSONObject(0);
            JSONObject mapJSON = new JSONObject(jsonobj.toString());
            // The printer is reset first, so no bold, size or alignment left from an earlier job
            // affects this one.
            PrinterUtils.selectCommand(outputStream, PrinterUtils.RESET);//复位打印机
            PrinterUtils.selectCommand(outputStream, PrinterUtils.LINE_SPACING_DEFAULT);  //默认行间距
            PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);

            // The store name is printed centered in large type. Title and subtitle lines are
            // printed in normal size only when they are not empty.
            PrinterUtils.selectCommand(outputStream, PrinterUtils.LARGE);
            byte[] data = (storename + "\n").toString().getBytes("GB2312");
            outputStream.write(data, 0, data.length);
            if (!title.equals("")) {
                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                data = (title + "\n").toString().getBytes("GB2312");
                outputStream.write(data, 0, data.length);
            }

            if (!subtitle.equals("")) {
                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                data = (subtitle + "\n").toString().getBytes("GB2312");
                outputStream.write(data, 0, data.length);
            }
            PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
            PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_LEFT);
            Iterator<String> iterator = mapJSON.keys();
            // Each section starts with a centered separator in normal, non-bold type.
            while (iterator.hasNext()) {
                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
                PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                outputStream.write(linedata, 0, linedata.length);
                String key = iterator.next();
                JSONArray keyJSON1 = mapJSON.getJSONArray(key);
                for (int i = 0; i < keyJSON1.length(); i++) {
                    JSONObject keyJSON = new JSONObject(keyJSON1.get(i).toString());
                    // optInt gives 0 when "column" is missing. Column 0 or 1 prints only the key,
                    // centered; 2 prints key and value through printTwoData; 3 or more collects
                    // keys for one three-part line. For example, a row
                    // {"column":3,"A":..,"B":..,"C":..} prints A, B and C on one line, and the
                    // values are not printed.
                    int column = keyJSON.optInt("column");
                    int islarge = 0;
                    // A "style" of "large" or "strong" sets large or bold type for every cell of
                    // this row.
                    if (keyJSON.has("style") && keyJSON.opt("style").equals("large"))
                        islarge = 1;
                    int isstrong = 0;
                    if (keyJSON.has("style") && keyJSON.opt("style").equals("strong"))
                        isstrong = 1;
                    Iterator<String> iteratorArr = keyJSON.keys();
                    List<String> arrayList = new ArrayList<String>();
                    while (iteratorArr.hasNext()) {
                        String keystr = iteratorArr.next();
                        String value = keyJSON.get(keystr).toString();
                        if (isstrong == 0)
                            PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
                        else
                            PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD);

                        if (islarge == 0)
                            PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
                        else
                            PrinterUtils.selectCommand(outputStream, PrinterUtils.LARGE);
                        // The "column", "title" and "style" keys are not printed as cells. A
                        // non-empty title is printed as its own centered line in the row's style.
                        if (keystr.equals("column") || keystr.equals("title") || keystr.equals("style")) {
                            if (keystr.equals("title") && value.length() > 0) {
                                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                                data = (value.toString() + "\n").toString().getBytes("GB2312");
                                outputStream.write(data, 0, data.length);
                            }
                        } else {
                            if (column <= 1) {
                                data = (keystr.toString() + "\n").toString().getBytes("GB2312");
                                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                                outputStream.write(data, 0, data.length);

                            } else if (column <= 2) {
                                PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                                String text = (printerUtils.printTwoData(keystr.toString(), value));
                                data = (text.toString() + "\n").toString().getBytes("GB2312");
                                outputStream.write(data, 0, data.length);

                            } else if (column >= 3) {
                                arrayList.add(keystr.toString());
                            }

                        }

                        // Bold and size are reset after each key, so the next row starts in plain
                        // type.
                        PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
                        PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);

                    }
                    // printThreeData takes the first three collected keys of the row.
                    if (arrayList.size() > 0) {
                        PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
                        String text = (printerUtils.printThreeData(arrayList.get(0), arrayList.get(1), arrayList.get(2)));
                        data = (text.toString() + "\n").toString().getBytes("GB2312");
                        outputStream.write(data, 0, data.length);

                    }

                }
            }
            // The footer is a separator, the "end" text between blank lines, then a final byte and
            // the paper cut command.
            PrinterUtils.selectCommand(outputStream, PrinterUtils.BOLD_CANCEL);
            PrinterUtils.selectCommand(outputStream, PrinterUtils.NORMAL);
            PrinterUtils.selectCommand(outputStream, PrinterUtils.ALIGN_CENTER);
            outputStream.write(linedata, 0, linedata.length);
            data = ("\n" + end + "\n").toString().getBytes("GB2312");
            outputStream.write(data, 0, data.length);
            outputStream.write(0x55);

            outputStream.write(PrinterUtils.getCutPaperByte());


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * WifiPrint writes to a socket stream, which Android does not allow on the main thread, so it
     * runs on a separate Thread. Each line prints to the printer it connected.
     */
    Runnable networkTask = () -> WifiPrint(wifiStreams[0]);
    Runnable networkTask1 = () -> WifiPrint(wifiStreams[1]);

    /**
     * The grouptype is passed to the manager so that callBackListener knows which line the result
     * is for. The result is delivered there, not returned.
     */
    public void connectWiFiPrinter(final String ipAddress, final int port, final Context context, final int grouptype) {
        ConnectWiFiPrinterManager.getInstance(this).connectWiFiPrinter(ipAddress, port, grouptype);
    }

    @Override
    public void onBackPressed() {
        // Runs both for the back button and for the Save button, and starts PrintService before
        // the activity finishes.
        Intent intent1 = new Intent(this, PrintService.class);
        startService(intent1);

        finish();

    }

    /**
     * 蓝牙绑定状态改变
     *
     * @param intent
     */
    @Override
    public void btBondStatusChange(Intent intent) {
        // Only a finished bond does any work: it calls connectBlt. The other states are only
        // logged.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        switch (device.getBondState()) {
            case BluetoothDevice.BOND_NONE:
                Log.d("BlueToothTestActivity", "取消配对");
                break;
            case BluetoothDevice.BOND_BONDING:
                Log.d("BlueToothTestActivity", "正在配对......");
                break;
            case BluetoothDevice.BOND_BONDED:
                Log.d("BlueToothTestActivity", "完成配对");
                connectBlt(device);
                break;
            default:
                break;
        }
    }

    /**
     * 连接蓝牙
     *
     * @param bluetoothDevice
     */
    private void connectBlt(BluetoothDevice bluetoothDevice) {
        // The adapters exist only after initBluetooth; without them, only the default device is
        // stored. The remove-then-add keeps the device in pdDevices once only and moves it to the
        // end, and removing it from mDevices moves it from the found list to the bonded list.
        if (searchBleAdapter != null) {
            searchBleAdapter.setConnectedDeviceAddress(bluetoothDevice.getAddress());
            printSmallBluetoothLinkAdapter.setConnectedDeviceAddress(bluetoothDevice.getAddress());
            pdDevices.remove(bluetoothDevice);
            pdDevices.add(bluetoothDevice);
            mDevices.remove(bluetoothDevice);
            searchBleAdapter.setData(mDevices);
            printSmallBluetoothLinkAdapter.setData(pdDevices);
            llLink.setVisibility(View.GONE);
            llYpd.setVisibility(View.VISIBLE);
            searchBleAdapter.notifyDataSetChanged();
            printSmallBluetoothLinkAdapter.notifyDataSetChanged();
        }
        // The device is stored as the default printer before init, so init shows its name and
        // status.
        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), bluetoothDevice.getAddress());
        PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), bluetoothDevice.getName());
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered in onStart and removed in onStop, so Bluetooth events reach this activity
        // only while it is visible. A bond that finishes while the activity is stopped does not
        // reach connectBlt.
        BtUtil.registerBluetoothReceiver(mBtReceiver, this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        BtUtil.unregisterBluetoothReceiver(mBtReceiver, this);
    }

    /**
     * Passes each Bluetooth action to its BtInterface method. Null intents and empty actions are
     * ignored.
     */
    protected BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {//搜索周边设备开始
                        btStartDiscovery(intent);
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {//搜索周边设备结束
                        btFinishDiscovery(intent);
                    } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {//蓝牙状态改变
                        btStatusChanged(intent);
                    } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {//搜索到设备
                        btFoundDevice(intent);
                    } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                        btBondStatusChange(intent);
                    } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                        btPairingRequest(intent);
                    }
                }
            }
        }
    };

    /**
     * 开始搜索周边设备
     *
     * @param intent
     */
    @Override
    public void btStartDiscovery(Intent intent) {
        tvSearchTitle.setText("正在搜索蓝牙设备...");
    }

    /**
     * 周边设备是否搜索完毕
     *
     * @param intent
     */
    @Override
    public void btFinishDiscovery(Intent intent) {
        tvSearchTitle.setText("搜索到的设备");
    }

    /**
     * 蓝牙状态改变
     *
     * @param intent
     */
    @Override
    public void btStatusChanged(Intent intent) {

        // Keeps Bluetooth on while the screen is visible: if it is turned off, it is turned on
        // again, and once it is on, a new search starts.
        if (bluetoothAdapter == null) {
            return;
        }
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothAdapter.enable();
        }
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            searchDeviceOrOpenBluetooth();
        }
    }

    /**
     * 发现设备都会在该方法中返回
     *
     * @param intent
     */
    @Override
    public void btFoundDevice(Intent intent) {
        // Devices with no name are skipped. Bonded devices go to pdDevices and the bonded panel is
        // shown; all others go to mDevices. contains() compares BluetoothDevice objects by
        // address, so repeat ACTION_FOUND events for one device add it once only.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        Log.d("1", "!");
        if (bluetoothAdapter != null) {
            if (device != null) {
                if (device.getName() == null || device.getName().equals("")) {
                    return;
                }
                String dAddress = device.getAddress() == null ? "未知地址" : device.getAddress();
                if (TextUtils.isEmpty(dAddress)) {
                }
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    if (!pdDevices.contains(device)) {
                        pdDevices.add(device);
                        printSmallBluetoothLinkAdapter.setData(pdDevices);
                        printSmallBluetoothLinkAdapter.notifyDataSetChanged();
                        llLink.setVisibility(View.GONE);
                        llYpd.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!mDevices.contains(device)) {
                        mDevices.add(device);
                        searchBleAdapter.setData(mDevices);
                        searchBleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 蓝牙配对邀请
     *
     * @param intent
     */
    @Override
    public void btPairingRequest(Intent intent) {

    }

    /**
     * With this EventBus, a method named onEventMainThread is called on the main thread. Only type
     * 2 events are shown, as a toast.
     */
    public void onEventMainThread(PrintMsgEvent event) {
        switch (event.type) {
            case 2:
                showToast(event.msg);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the EventBus registration made in initView, so no events are sent to an activity
        // that has been destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Created on the main thread, so it runs there; callBackListener uses it to get view updates
     * off the connecting thread. Every message closes the loading dialog first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeLoading();
            switch (msg.what) {
                case 0:
                case 1:
                    // The address saved is the one the line connected to (msg.obj and arg1), not the
                    // input fields, which the other line may have filled since.
                    if (msg.what == 0) {
                        // The port is stored as text because initWiFi reads it back with getString
                        // and parses it.
                        spedit.putString("wifiip", (String) msg.obj);
                        spedit.putString("wifiport", String.valueOf(msg.arg1));
                        spedit.commit();
                        wifi_contented = true;
                        // Any successful WiFi connect shows the print button and hides the address
                        // panel, whichever line connected.
                        btnPrint.setVisibility(View.VISIBLE);
                        llPrintWifi.setVisibility(View.GONE);
                        tvPrintName.setText("已连接Wifi打印机");
                    } else {
                        spedit.putString("wifiip1", (String) msg.obj);
                        spedit.putString("wifiport1", String.valueOf(msg.arg1));
                        spedit.commit();
                        wifi_contented = true;
                        btnPrint.setVisibility(View.VISIBLE);
                        llPrintWifi.setVisibility(View.GONE);
                        tvPrintName1.setText("已连接Wifi打印机");
                    }
                    Toast.makeText(PrintSmallActivity.this, "Wifi打印机连接成功", Toast.LENGTH_LONG).show();
                    break;
                case -1:
                    // A failure message carries the line number in arg1, and that line is marked
                    // as not connected.
                    if (msg.arg1 == 0) {
                        wifi_contented = false;
                        tvPrintName.setText("未连接");
                    } else {
                        wifi_contented = false;
                        tvPrintName1.setText("未连接");
                    }
                    Toast.makeText(PrintSmallActivity.this, "连接失败,请检查您手机的网络是否到打印机连接到同一个网络", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * A non-null stream means the connect succeeded. grouptype is used as an index into
     * wifiStreams, so it must be 0 or 1.
     */
    @Override
    public void callBackListener(final String ipAddress, final int port, final Socket sock, OutputStream outputStream, final int grouptype) {

        if (outputStream != null) {
            // grouptype doubles as the message code: 0 or 1 names the printer line that connected,
            // and -1 (sent below) means failure. The handler also moves the view updates onto the
            // main thread; it gets the address the line connected to.
            wifiStreams[grouptype] = outputStream;
            handler.obtainMessage(grouptype, port, 0, ipAddress).sendToTarget();
            // printerUtils has a single connected flag for both lines, so it reflects the last
            // result from either one.
            printerUtils.setIsconnected(true);
        } else {
            // Clearing the stream makes the print button skip this line until a later connect
            // succeeds.
            wifiStreams[grouptype] = null;
            printerUtils.setIsconnected(false);
            handler.obtainMessage(-1, grouptype, 0).sendToTarget();
        }
    }
}
