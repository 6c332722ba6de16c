/*
 * Sign-in screen that logs in with an account and password, restores a stored login automatically,
 * starts WeChat authorization for sign-up and shows a privacy-consent banner until the user
 * accepts it. A login request goes through the presenter and the answer arrives in setDatas. A
 * single account is saved at once, while several accounts fill a role-grouped chooser in a popup,
 * and picking one saves it. saveLoginInfo writes the chosen account to the "logininfo" preferences
 * and to BaseConfig, sets the activity result and closes the screen a second later. The running
 * instance is exposed through a static field that onDestroy clears.
 */
package com.cytatix.wodada.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.BaseConfig;
import com.cytatix.wodada.bean.LoginData;
import com.cytatix.wodada.bean.WechatInfoData;
import com.cytatix.wodada.http.ApiConstant;
import com.cytatix.wodada.mvp.contract.LoginContract;
import com.cytatix.wodada.mvp.model.LoginModel;
import com.cytatix.wodada.mvp.presenter.LoginPresenter;
import com.cytatix.wodada.ui.Adapter.LoginDataAdapter;
import com.cytatix.wodada.util.DES;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, PopupWindow.OnDismissListener {

	/**
	 * Set in initView; onDestroy clears it only while it still points at this instance, so a newer
	 * instance's reference survives an older one being destroyed.
	 */
	public static LoginActivity loginActivity;
	@BindView(R.id.toolbar)
	LinearLayout toolbar;
	@BindView(R.id.login_phone)
	EditText loginPhone;
	@BindView(R.id.login_pwd)
	EditText loginPwd;
	@BindView(R.id.login_pwd_show_or_hide)
	TextView loginPwdShowOrHide;

	@BindView(R.id.tv_forget)
	TextView tvForget;
	@BindView(R.id.ll_forget)
	LinearLayout llForget;
	@BindView(R.id.relativeLayout2)
	RelativeLayout relativeLayout2;
	@BindView(R.id.tv_reg)
	TextView tvReg;
	@BindView(R.id.imageView1)
	ImageView imageView1;
	@BindView(R.id.imageView2)
	TextView imageView2;
	@BindView(R.id.textView3)
	TextView textView3;
	@BindView(R.id.imageView3)
	TextView imageView3;
	@BindView(R.id.textView5)
	TextView textView5;
	@BindView(R.id.textView25)
	TextView textView25;
	@BindView(R.id.ll_reg)
	LinearLayout llReg;
	@BindView(R.id.relativeLayout1)
	RelativeLayout relativeLayout1;
	@BindView(R.id.login_OK)
	Button loginOK;
	@BindView(R.id.tv_telphone)
	TextView tvTelphone;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.ll_yinsizc)
	TextView llYinsizc;
	@BindView(R.id.ll_fuwuxieyi)
	TextView llFuwuxieyi;
	@BindView(R.id.rl_yinsizc)
	RelativeLayout rlYinsizc;
	@BindView(R.id.btn_bushiyong)
	LinearLayout btnBushiyong;
	@BindView(R.id.btn_tongyi)
	LinearLayout btnTongyi;
	/**
	 * These two and the RecyclerView and area fields below live in the separately inflated popup
	 * layout, so initView looks them up by hand instead of ButterKnife binding them.
	 */
	TextView tvDialogCancle;
	TextView tvDialogOk;
	@BindView(R.id.login_list)
	ListView loginList;
	/**
	 * Set to null whenever the popup is dismissed through popOrDismiss, onKeyDown or onStop;
	 * popOrDismiss then rebuilds it around the same popwindow view.
	 */
	private PopupWindow popwindowdialog;
	private View popwindow;
	RecyclerView rlViewBoss;
	LinearLayout llBossArea;
	RecyclerView rlViewShop;
	LinearLayout llShopArea;
	RecyclerView rlViewSales;
	LinearLayout llSalesArea;
	LinearLayout llDialogContent;
	LoginDataAdapter loginDataAdapterBoss;
	LoginDataAdapter loginDataAdapterShop;
	LoginDataAdapter loginDataAdapterSales;
	/**
	 * One list per role group, cleared and refilled on every setDatas call and handed to the
	 * matching adapter.
	 */
	List<LoginData> bossListData = new ArrayList<>();
	List<LoginData> shopListData = new ArrayList<>();
	List<LoginData> salesListData = new ArrayList<>();
	/**
	 * True only in auto-login mode; then the back key and closing the chooser finish this screen
	 * instead of going through the double-press exit.
	 */
	boolean CanBack = false;
	/**
	 * username and pwd must hold the credentials before checkLogin runs, because saveLoginInfo
	 * later persists these fields rather than the model.
	 */
	String username = "";
	String pwd = "";
	LoginModel loginModel;
	LoginPresenter loginPresenter;
	/**
	 * Full last login result; saveLoginInfo stores its size as usercount even when only one picked
	 * entry is passed in.
	 */
	List<LoginData> Alllist;
	/**
	 * Null until getWechatInfoResult succeeds; the register click uses null to decide whether
	 * WeChat authorization is still needed.
	 */
	WechatInfoData wechatInfoData;

	/**
	 * 接收到我们后台返回给我们的消息
	 *
	 * @param list
	 */
	@Override
	public void setDatas(List<LoginData> list) {
		// Example: two entries with identities "manage" and "salesman" fill the boss and sales
		// groups, hide the shop area and open the chooser; a one-entry list is saved directly.
		Alllist = list;
		shopListData.clear();
		bossListData.clear();
		salesListData.clear();
		// The else branch also receives an empty list, and saveLoginInfo reads index 0, so at
		// least one entry is expected.
		if (list.size() > 1) {
			List<String> arrays = new ArrayList<>();

			for (int i = 0; i < list.size(); i++) {
				arrays.add(list.get(i).getVs_name());
				// "shop", "shopmanage" and "shopnode" all share the shop group; an identity
				// matching no case is placed in no group and cannot be picked.
				switch (list.get(i).getLoginidentity()) {
					case "manage":
						bossListData.add(list.get(i));
						break;
					case "shop":
						shopListData.add(list.get(i));
						break;
					case "shopmanage":
						shopListData.add(list.get(i));
						break;
					case "shopnode":
						shopListData.add(list.get(i));
						break;
					case "salesman":
						salesListData.add(list.get(i));
						break;
				}
			}
			// Each area is shown only when its group has entries, so an empty role heading never
			// appears.
			if (bossListData.size() > 0) {
				llBossArea.setVisibility(View.VISIBLE);
			} else {
				llBossArea.setVisibility(View.GONE);
			}
			if (shopListData.size() > 0) {
				llShopArea.setVisibility(View.VISIBLE);
			} else {
				llShopArea.setVisibility(View.GONE);
			}
			if (salesListData.size() > 0) {
				llSalesArea.setVisibility(View.VISIBLE);
			} else {
				llSalesArea.setVisibility(View.GONE);
			}
			// popOrDismiss toggles: it shows the chooser when it is hidden or was discarded, and
			// would hide it if it were already showing.
			loginDataAdapterBoss.setData(bossListData);
			loginDataAdapterShop.setData(shopListData);
			loginDataAdapterSales.setData(salesListData);
			popOrDismiss();

		} else {
			saveLoginInfo(list, 0);
		}
	}

	/**
	 * 接收微信登录返回,来判断是否需要注册
	 *
	 * @param result
	 * @param str
	 * @param bean
	 */
	@Override
	public void getWechatInfoResult(int result, String str, WechatInfoData bean) {
		// On success the info is cached, so later register taps go straight to goRegister without
		// authorizing again.
		if (result == 1) {
			wechatInfoData = bean;
			goRegister();
		} else {
			showToast(str);
		}
	}

	/**
	 * Back goes through the double-press exit rather than closing only this screen.
	 */
	@Override
	public void onBackPressed() {
		exit();
	}

	@Override
	public void getOpenRegResult(int result) {
		// The register link shows only for result 1; any exception thrown while changing
		// visibility is ignored.
		try {
			if (result == 1) {
				llReg.setVisibility(View.VISIBLE);
			} else {
				llReg.setVisibility(View.GONE);
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * 注册动作
	 */
	private void goRegister(){

		//拼接微信用户参数
		String queryUrl = "&openid=" + wechatInfoData.getOpenid() +
				"&unionid=" + wechatInfoData.getUnionid() +
				"&nickname=" + wechatInfoData.getNickname() +
				"&headimgurl=" + wechatInfoData.getHeadimgurl();
		// Needs wechatInfoData set; the WeChat fields are appended as query parameters after the
		// id and source, e.g. an agus_id of 7 gives "?id=7&source=choose&openid=…".
		String Url = "https://eshop.example/worker/invite.aspx?id=" + wechatInfoData.getAgus_id() + "&source=choose" + queryUrl;
		Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("basebean", Url);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 接收微信授权回调，授权成功后获取用户信息，进行登录或注册
	 *
	 * @param code
	 */
	public void authResult(String code) {
		// The model has to be set on the presenter before the request so the request carries the
		// authorization code.
		loginModel.setCode(code);
		loginPresenter.setModel(loginModel);
		loginPresenter.getWechatUserInfo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1002 is shared by the privacy page, the service agreement and
		// forget-password, so a "result" extra from any of them lands in the phone field;
		// resultCode is not checked.
		if (data != null) {
			switch (requestCode) {
				case 1002:
					Bundle b = data.getExtras(); //data为回传的Intent
					String result = b.getString("result");//result即为回传的值
					loginPhone.setText(result);
					break;
			}
		}
	}

	/**
	 * 保存登录信息
	 *
	 * @param list
	 */
	private void saveLoginInfo(List<LoginData> list, int which) {
		// Fields go to the same "logininfo" file that auto-login reads username and usercode from;
		// commit writes synchronously, so the data is stored before the screen closes.
		SharedPreferences sp = getSharedPreferences("logininfo", MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("store_id", list.get(which).getStore_id());
		edit.putString("mid", list.get(which).getMid());
		edit.putString("store_name", list.get(which).getStore_name());
		edit.putString("mi_id", list.get(which).getMi_id());
		edit.putString("mi_name", list.get(which).getMi_name());
		edit.putString("vs_id", list.get(which).getVs_id());
		edit.putString("logintoken", list.get(which).getLogintoken());
		edit.putString("logindate", list.get(which).getLogindate());
		edit.putString("userheader", list.get(which).getMi_userheader());
		edit.putString("mi_phone", list.get(which).getMi_phone());
		edit.putString("vs_name", list.get(which).getVs_name());
		edit.putString("store_address", list.get(which).getStore_address());
		edit.putString("loginidentity", list.get(which).getLoginidentity());
		edit.putString("ismy", list.get(which).getIsmy());

		// Example: with three accounts returned and one picked from the chooser, list holds one
		// entry but usercount is stored as "3".
		edit.putString("usercount", String.valueOf(Alllist.size()));
		edit.putString("username", username);
		edit.putString("store_ssid", list.get(which).getStore_ssid());
		edit.putString("ss_id", list.get(which).getSs_id());
		//保存加密后的登录密码，供自动登录使用
		edit.putString("usercode", DES.Encrypt(pwd, "DES_KEY_PLACEHOLDER"));
		//token登录参数
		edit.putString("wddtoken", list.get(which).getWddtoken());
		// The token fields are saved alongside the encrypted password so that either kind of
		// re-login has what it needs.
		edit.putString("alivetoken", list.get(which).getAlivetoken());
		edit.putString("validtoken", list.get(which).getValidtoken());
		edit.putString("wxid", list.get(which).getWxid());
		edit.commit();
		// The same identity is also placed in BaseConfig for in-memory use, without reading the
		// preferences back.
		BaseConfig.setMid(list.get(which).getMid());
		BaseConfig.setSid(list.get(which).getVs_id());
		BaseConfig.setMiid(list.get(which).getMi_id());
		BaseConfig.setLoginToken(list.get(which).getLogintoken());
		Toast.makeText(LoginActivity.this, "登录" + list.get(which).getVs_name() + "成功!", Toast.LENGTH_SHORT).show();
		// The caller receives RESULT_OK with result "loginsuccess" once this screen finishes.
		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("result", "loginsuccess");
		resultIntent.putExtras(bundle);
		// 设置结果，并进行传送
		LoginActivity.this.setResult(RESULT_OK, resultIntent);
		// A background thread waits one second so the success toast is seen, then calls finish
		// from that thread.
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				finish();

			}
		}.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only when the activity is finishing is the popup dismissed and dropped, so its window
		// does not outlive the screen.
		if (isFinishing() && popwindowdialog != null && popwindowdialog.isShowing()) {
			popwindowdialog.dismiss();
			popwindowdialog = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loginActivity == this) {
			loginActivity = null;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		tvTitle.setText("登录");
		loginActivity = this;
		loginModel = new LoginModel();
		loginPresenter = new LoginPresenter(this);
		// The presenter must exist before getOpenReg; its answer decides the register link in
		// getOpenRegResult.
		loginPresenter.getOpenReg();
		//隐私政策
		SharedPreferences sp = getSharedPreferences("systemset", MODE_PRIVATE);
		String yinsizhengce = sp.getString("yinsizhengce", "");
		// The consent banner shows unless the flag is exactly "1", which only the agree button
		// writes.
		if (yinsizhengce == null || !yinsizhengce.equals("1")) {
			rlYinsizc.setVisibility(View.VISIBLE);
		}
		// Inflated once per initView; a popup rebuilt later by popOrDismiss reuses this view, so
		// the references looked up below stay valid.
		popwindow = getLayoutInflater().inflate(R.layout.dialog_login, null);
		if (popwindowdialog == null) {
			// Full-screen and focusable, so taps and the back key go to the popup while it shows.
			popwindowdialog = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			//透明的背景
			popwindow.setBackgroundDrawable(new ColorDrawable(0));
			//点击外边可以dismiss
			popwindowdialog.setOutsideTouchable(true);
			popwindowdialog.setOnDismissListener(this);
		}
		tvDialogCancle = (TextView) popwindow.findViewById(R.id.tv_dialog_cancle);
		tvDialogOk = (TextView) popwindow.findViewById(R.id.tv_dialog_ok);
		rlViewBoss = (RecyclerView) popwindow.findViewById(R.id.rl_view_boss);
		llBossArea = (LinearLayout) popwindow.findViewById(R.id.ll_boss_area);

		rlViewShop = (RecyclerView) popwindow.findViewById(R.id.rl_view_shop);
		llShopArea = (LinearLayout) popwindow.findViewById(R.id.ll_shop_area);

		rlViewSales = (RecyclerView) popwindow.findViewById(R.id.rl_view_sales);
		llSalesArea = (LinearLayout) popwindow.findViewById(R.id.ll_sales_area);

		llDialogContent = (LinearLayout) popwindow.findViewById(R.id.ll_dialog_content);
		// The OK button calls popOrDismiss while the chooser is showing, which dismisses it.
		tvDialogOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popOrDismiss();
			}
		});

		// Each RecyclerView gets its own manager instance, because one LayoutManager cannot serve
		// two lists; vertical scrolling is switched off on each.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rlViewBoss.setLayoutManager(linearLayoutManager);
		rlViewBoss.setAdapter(loginDataAdapterBoss = new LoginDataAdapter(rlViewBoss));

		LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rlViewShop.setLayoutManager(linearLayoutManager1);
		rlViewShop.setAdapter(loginDataAdapterShop = new LoginDataAdapter(rlViewShop));


		LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rlViewSales.setLayoutManager(linearLayoutManager2);
		rlViewSales.setAdapter(loginDataAdapterSales = new LoginDataAdapter(rlViewSales));
		// A pick wraps the single chosen entry in a new list, so saveLoginInfo always reads index
		// 0.
		loginDataAdapterBoss.setOnRVItemClickListener((parent, itemView, position) -> {
			List<LoginData> list = new ArrayList<>();
			list.add(loginDataAdapterBoss.getItem(position));
			saveLoginInfo(list, 0);
		});
		loginDataAdapterShop.setOnRVItemClickListener((parent, itemView, position) -> {
			List<LoginData> list = new ArrayList<>();
			list.add(loginDataAdapterShop.getItem(position));
			saveLoginInfo(list, 0);
		});
		loginDataAdapterSales.setOnRVItemClickListener((parent, itemView, position) -> {
			List<LoginData> list = new ArrayList<>();
			list.add(loginDataAdapterSales.getItem(position));
			saveLoginInfo(list, 0);
		});

		Intent intent = getIntent();
		// Auto-login applies only when the "autologin" extra is exactly "true"; it hides the
		// chooser's OK button and sets CanBack.
		if (intent != null && intent.getStringExtra("autologin") != null && intent.getStringExtra("autologin").equals("true")) {
			tvDialogOk.setVisibility(View.GONE);
			CanBack = true;
			SharedPreferences sp2 = getSharedPreferences("logininfo", MODE_PRIVATE);
			username = sp2.getString("username", "");
			pwd = sp2.getString("usercode", "");
			// A stored username must be longer than three characters, e.g. "1234" logs in while
			// "123" leaves the form for manual entry; the password is decrypted with the key
			// saveLoginInfo encrypted it with.
			if (!username.isEmpty() && username.length() > 3) {
				pwd = DES.Decrypt(pwd, "DES_KEY_PLACEHOLDER");
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(loginPhone.getWindowToken(), 0);
				loginModel.setUsername(username);
				loginModel.setPwd(pwd);
				loginPresenter.setModel(loginModel);
				loginPresenter.checkLogin();
			}
		}
	}

	/**
	 * 检查门店状态
	 *
	 * @param model
	 */
	private void checkStoreStatus(LoginData model) {
		// Only store_status "0" yields an invite page; any other status leaves Url empty and
		// nothing opens. wechatInfoData must be set for that case.
		String Url = "";
		switch (model.getStore_status()) {
			case "0":
				Url = "https://eshop.example/worker/invite.aspx?id=" + wechatInfoData.getAgus_id() + "&source=choose";
				break;
		}
		if (!Url.equals("")) {
			Intent intent = new Intent(this, WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("basebean", Url);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@SuppressLint("MissingPermission")
	@OnClick({R.id.btn_bushiyong, R.id.tv_reg, R.id.login_pwd_show_or_hide, R.id.login_OK, R.id.ll_forget, R.id.tv_telphone, R.id.ll_yinsizc, R.id.ll_fuwuxieyi, R.id.btn_tongyi})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Declining the privacy terms finishes the main and mini screens through their static
			// references, then this one.
			case R.id.btn_bushiyong:
				//退出APP
				MainActivity.mainActivity.finish();
				MiniActivity.miniActivity.exit();
				finish();
				break;
			// Stores the consent flag that initView checks, so the banner stays hidden on later
			// launches.
			case R.id.btn_tongyi:
				//同意使用
				SharedPreferences sp = getSharedPreferences("systemset", MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putString("yinsizhengce", "1");
				edit.commit();
				rlYinsizc.setVisibility(View.GONE);
				break;
			case R.id.ll_yinsizc:
				//查看隐私政策
				Intent intent1 = new Intent(this, WebViewActivity.class);
				Bundle bundle1 = new Bundle();
				// Opened with request 1002, so a "result" extra returned from this page would also
				// fill the phone field.
				bundle1.putString("basebean", "https://eshop.example/mobile/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html");
				intent1.putExtras(bundle1);
				startActivityForResult(intent1, 1002);
				break;
			case R.id.ll_fuwuxieyi:
				//查看用户服务协议
				Intent intent2 = new Intent(this, WebViewActivity.class);
				Bundle bundle2 = new Bundle();
				bundle2.putString("basebean", "https://eshop.example/mobile/%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html");
				intent2.putExtras(bundle2);
				startActivityForResult(intent2, 1002);
				break;
			case R.id.tv_reg:
				//根据 User-Agent 区分 POS 端注册与微信注册
				String userAgent = System.getProperty("http.agent");
				// Only a match after the first character counts, since indexOf must be greater
				// than 0; such a device gets the plain POS sign-up page.
				if (userAgent.toLowerCase().indexOf("apos") > 0) //POS端注册
				{
					String Url = "https://eshop.example/worker/pos_reg_plain.aspx";
					Intent register = new Intent(LoginActivity.this, WebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("basebean", Url);
					register.putExtras(bundle);
					startActivity(register);
				} else if (wechatInfoData == null) { //微信注册缓存如果为空
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "dpdg_sdk_demo";
					ApiConstant.WX_API.sendReq(req);
				} else {
					goRegister();
				}
				break;
			case R.id.ll_forget:
				//把已输入的账号带到忘记密码页面
				Intent intent = new Intent(this, ForgetPwdActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("phone", loginPhone.getText().toString());
				intent.putExtras(bundle);
				startActivityForResult(intent, 1002);
				break;
			case R.id.tv_telphone:
				// ACTION_DIAL only opens the dialer with the number filled in and places no call
				// itself.
				Intent intent3 = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + "055501230000");
				intent3.setData(data);
				startActivity(intent3);
				break;
			case R.id.login_pwd_show_or_hide:
				// The cursor position is saved before the input type changes and restored
				// afterwards; an input type other than the hidden-password one switches to hidden,
				// otherwise to visible.
				int pos = loginPwd.getSelectionStart();
				if (loginPwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
					loginPwdShowOrHide.setBackgroundResource(R.mipmap.login_pwd_show);
					loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
				} else {
					loginPwdShowOrHide.setBackgroundResource(R.mipmap.login_pwd_hide);
					loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
				}
				loginPwd.setSelection(pos);
				break;
			case R.id.login_OK:
				// Both fields are required; the trimmed-free raw text is used, so a space-only
				// password still passes.
				username = loginPhone.getText().toString();
				pwd = loginPwd.getText().toString();
				if (username.isEmpty() || pwd.isEmpty()) {
					Toast.makeText(this, "请输入要登录的账号和密码!", Toast.LENGTH_SHORT).show();
				} else {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(loginPhone.getWindowToken(), 0);
					loginModel.setUsername(username);
					loginModel.setPwd(pwd);
					loginPresenter.setModel(loginModel);
					loginPresenter.checkLogin();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean supportSlideBack() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first dismisses any open chooser (which in auto-login mode also finishes via
		// onDismiss), then either finishes or runs the double-press exit; CanBack is returned as
		// the consumed flag.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (popwindowdialog != null && popwindowdialog.isShowing()) {
				popwindowdialog.dismiss();
				popwindowdialog = null;
			}
			if (CanBack) {
				finish();
			} else {
				exit();
			}
			return CanBack;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Set by the first back press and reset two seconds later by an RxJava timer; a second press
	 * inside that window exits.
	 */
	private boolean isExit = false;

	private void exit() {

		// Example: a press at 0 s shows the toast, one at 1.5 s exits, one at 3 s shows the toast
		// again.
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			//两秒后重置退出状态
			Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> isExit = false);
		} else {
			// Any exception from the static references is ignored, and the finish after the catch
			// makes sure this screen closes either way.
			try {
				MainActivity.mainActivity.finish();
				MiniActivity.miniActivity.exit();
				finish();
			} catch (Exception ex) {

			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and the @OnClick handler to this activity's views.
		ButterKnife.bind(this);
	}

	/**
	 * 处理弹框
	 */
	private void popOrDismiss() {
		// Three states: a showing popup is dismissed and dropped, a hidden one is shown at the
		// bottom over the toolbar, and a null one is rebuilt with the settings initView uses and
		// then shown.
		if (popwindowdialog != null && popwindowdialog.isShowing()) {
			popwindowdialog.dismiss();
			popwindowdialog = null;
		} else if (popwindowdialog != null && !popwindowdialog.isShowing()) {
			popwindowdialog.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
			//在显示popwindow时背景半透明
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Window alpha 0.3 with FLAG_DIM_BEHIND dims the screen behind the chooser; onDismiss
			// puts it back to 1.
			lp.alpha = 0.3f;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			getWindow().setAttributes(lp);
		} else if (popwindowdialog == null) {
			popwindowdialog = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			popwindow.setBackgroundDrawable(new ColorDrawable(0));
			popwindowdialog.setOutsideTouchable(true);
			popwindowdialog.setOnDismissListener(this);
			popwindowdialog.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
			//在显示popwindow时背景半透明
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.3f;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			getWindow().setAttributes(lp);
		}
	}

	/**
	 * 清除弹框
	 */
	@Override
	public void onDismiss() {
		// Restores full brightness on every dismissal; in auto-login mode closing the chooser also
		// closes this screen.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1f;
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(lp);
		if (CanBack) {
			finish();
		}
	}
}
