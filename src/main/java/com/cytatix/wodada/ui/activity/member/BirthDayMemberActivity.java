/*
 * Shows a paged list of members, filtered by birthday range ("today", "month" or "all"), search
 * key and tags, and lets the user pick members whose phone number qualifies. Picked members are
 * kept in a map from member id to a JSON-like string. initView reads the "sendsmsinfo" preference
 * to choose single or multiple selection, then posts initTool, which sets up the screen from the
 * "frompage" extra, creates the presenter and model, and requests the first page. The presenter
 * answers through updateView (one page plus a total) and getAllMemberListResult (every member,
 * used by select-all). Each reload sets fields on the shared birthdayMemberModel, hands it over
 * with setModel, then calls getMemberList.
 */
package com.cytatix.wodada.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.base.SerializableMap;
import com.cytatix.wodada.bean.MemberVipData;
import com.cytatix.wodada.mvp.contract.BirthdayMemberContract;
import com.cytatix.wodada.mvp.model.BirthdayMemberModel;
import com.cytatix.wodada.mvp.presenter.BirthdayMemberPresenter;
import com.cytatix.wodada.ui.Adapter.BirthDayMemberAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BirthDayMemberActivity extends BaseActivity<BirthdayMemberPresenter>  implements BirthdayMemberContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_birth_toolbar)
    RelativeLayout rlBirthToolbar;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.ve_today)
    View veToday;
    @BindView(R.id.fl_today)
    FrameLayout flToday;
    @BindView(R.id.rb_jinqi)
    RadioButton rbJinqi;
    @BindView(R.id.ve_jinqi)
    View veJinqi;
    @BindView(R.id.fl_jinqi)
    FrameLayout flJinqi;
    @BindView(R.id.rl_tabbar)
    RelativeLayout rlTabbar;
    @BindView(R.id.et_searchkey)
    EditText etSearchkey;
    @BindView(R.id.ll_icon_search)
    LinearLayout llIconSearch;
    @BindView(R.id.rl_searchbar)
    RelativeLayout rlSearchbar;
    @BindView(R.id.cb_allcheck)
    CheckBox cbAllcheck;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.main_id_recview)
    RecyclerView mainIdRecview;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.bt_sendsms)
    Button btSendsms;
    /**
     * Created in initTool; its public list of view holder helpers is what the select-all checkbox
     * walks to tick the visible rows.
     */
    BirthDayMemberAdapter birthDayMemberAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * View holder of the row clicked last; in single-select mode it is unticked when a different
     * row is clicked, so it is only read once lastPosition is at least 0.
     */
    BGAViewHolderHelper lastHelper;


    /**
     * Holds the query state (birthday range, page as a string, search key, tags) that every reload
     * path changes before calling the presenter.
     */
    BirthdayMemberModel birthdayMemberModel;
    BirthdayMemberPresenter birthdayMemberPresenter;
    /**
     * Selected members keyed by mi_id, each value a single-quoted JSON-like string with id, phone,
     * names and sex; a map passed in through "sendSmsMemberList" replaces it, and its size drives
     * the counter label.
     */
    Map<String, Object> selMemberArr = new HashMap<>();
    /**
     * Tag id to tag name, as returned by the filter screen; sent back to that screen so it can
     * pre-tick the same tags.
     */
    Map<String, Object> selTags = new HashMap<>();
    /**
     * Comma-joined tag ids from the "tagstr" result, passed to the model as the tag filter.
     */
    String selTagStr="";
    /**
     * Message text returned by SendSmsActivity under request 1000 and handed back to it the next
     * time it is opened.
     */
    String SmsContent = "";
    @BindView(R.id.tv_tip)
    TextView tvTip;

    String frompage=""; //sendsms 为从发送短信页面进入，选择完成后返回发送短信页面
    String keyStr="";
    boolean singleSelect=false;  //false 则为多选
    int lastPosition = -1;//-1表示没有点击过
    /**
     * Total reported with the last first-page result, kept as a string for the label built in
     * showAllCheckName.
     */
    String totalUserCount = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_birth_day_member;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // "system" turns on single selection and hides the birthday toolbar, "platform" keeps
        // multiple selection, and any other value leaves singleSelect at its default of false.
        String sendType = getSharedPreferences("sendsmsinfo",0).getString("type","");
        switch (sendType){
            case "system":
                singleSelect=true;
                rlBirthToolbar.setVisibility(View.GONE);
                break;
            case "platform":
                singleSelect=false;
                break;
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Posting runs initTool on a later turn of the main thread's message loop, after the code
        // that called initView has returned.
        mHandler.post(mRunnable);
    }
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initTool();
        }
    };

    private void initTool(){
        Intent intent = getIntent();
        frompage = intent.getStringExtra("frompage");
        // A selection handed in by the caller is kept so that updateView can tick those members
        // again when their rows load.
        SerializableMap myMap = (SerializableMap) intent.getSerializableExtra("sendSmsMemberList");

        if(null!=myMap){
            selMemberArr = myMap.getMap();
        }

        // In single-select mode the screen starts with nothing selected, whatever the caller
        // passed.
        if(singleSelect){
            selMemberArr.clear();
        }

        birthdayMemberPresenter = new BirthdayMemberPresenter(this);
        birthdayMemberModel = new BirthdayMemberModel();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mainIdRecview.setLayoutManager(linearLayoutManager);
        mainIdRecview.setNestedScrollingEnabled(false);

        birthDayMemberAdapter = new BirthDayMemberAdapter(mainIdRecview);
        mainIdRecview.setAdapter(birthDayMemberAdapter);

        // For the three picker callers the birthday tabs are hidden, the search bar and filter
        // button shown, and all members requested without birthdays in the rows; for the two
        // payment callers the send button gets a confirm label.
        if(frompage!=null && (frompage.equals("sendsms") || frompage.equals("scanpay") || frompage.equals("storedcardrecharge"))){
            tvTitle.setText("请选择会员");
            rlTabbar.setVisibility(View.GONE);
            rlSearchbar.setVisibility(View.VISIBLE);
            birthdayMemberModel.setBirthday("all");
            birthdayMemberPresenter.setModel(birthdayMemberModel);
            birthDayMemberAdapter.setShowBirthDay(false);
            tvTopRightBtn.setText("筛选");
            tvTopRightBtn.setVisibility(View.VISIBLE);
            if(frompage.equals("scanpay") || frompage.equals("storedcardrecharge"))
                btSendsms.setText("确定");
        }else{
            tvTitle.setText("生日祝福");
            rlSearchbar.setVisibility(View.GONE);
        }
        birthdayMemberPresenter.getMemberList();


        // Pull-to-refresh always starts again from page "1".
        refreshLayout.setOnRefreshListener((refreshLayout)->{
            birthdayMemberModel.setPage("1");
            birthdayMemberPresenter.setModel(birthdayMemberModel);
            birthdayMemberPresenter.getMemberList();
        });
        refreshLayout.setOnLoadmoreListener((refreshLayout)->{
            // The page string is parsed, incremented and stored back, for example "2" becomes "3",
            // before the next page is requested.
            birthdayMemberModel.setPage(String.valueOf((Integer.valueOf(birthdayMemberModel.getPage())+1)));
            birthdayMemberPresenter.setModel(birthdayMemberModel);
            birthdayMemberPresenter.getMemberList();
        });

        birthDayMemberAdapter.setOnClickListener((view,helper,data,position)->{

            // A row can be picked if its phone has 11 to 14 characters, or for any phone when
            // opened from "scanpay"; an 8-character phone outside "scanpay" gets the no-phone
            // toast.
            if((data.getMi_phone().length()>=11  && data.getMi_phone().length()<=14) || "scanpay".equals(frompage) ){

                // A phone containing "**" is treated as masked and cannot be picked unless the
                // caller is "scanpay".
                if(data.getMi_phone().indexOf("**") >-1 && !"scanpay".equals(frompage)){
                    showToast("您无权限对此会员群发短信！");
                }else{
                    if(data.isIscheck()){
                        helper.setChecked(R.id.cb_check,false);
                    }else{
                        helper.setChecked(R.id.cb_check,true);
                    }
                    data.setIscheck(data.isIscheck()?false:true);
                    //如果单选,且之前点击过,且上一次点击的位置不等于本次点击的位置,则取消上次点击的位置的选中状态
                    if(singleSelect && lastPosition>=0){
                        if(position != lastPosition){
                            // The bound check guards against a reload having replaced the adapter
                            // data with fewer rows since lastPosition was stored; the old helper
                            // is unticked either way.
                            if(lastPosition < birthDayMemberAdapter.getData().size()){
                                MemberVipData tdata =   birthDayMemberAdapter.getItem(lastPosition);
                                tdata.setIscheck(false);
                            }
                            lastHelper.setChecked(R.id.cb_check,false);
                            // Clearing here leaves only the member put just below, which keeps
                            // single-select to one entry.
                            selMemberArr.clear();
                        }
                    }
                    if(data.isIscheck()){
                        String mi_name="";
                        if(data.getMi_respectfully_name().length()>0){
                            mi_name=data.getMi_respectfully_name();
                        }else{
                            mi_name=data.getMi_name();
                        }
                        String Json="{'mi_id':'"+data.getMi_id()+"','mi_phone':'"+data.getMi_phone()+"','mi_name':'"+data.getMi_name()+"','mi_respectfully_name':'"+data.getMi_respectfully_name()+"','mi_sex':'"+data.getMi_sex()+"'}";
                        // Keyed by mi_id, so ticking the same member again overwrites the entry
                        // rather than adding a second one.
                        selMemberArr.put(data.getMi_id(),Json);
                    }else{
                        if(selMemberArr.size()>0)
                            selMemberArr.remove(data.getMi_id());
                    }
                    // Saved for the next click, where single-select mode uses them to untick this
                    // row.
                    lastPosition=position;
                    lastHelper = helper;
                    showAllCheckName();
                }
            }else{
                showToast("该用户未绑定手机号！");
            }

        });

        etSearchkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only a key event carrying Enter starts a search; the action is reported as
                // handled in every case.
                if(keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    searchKey();
                return true;
            }
        });

    }

    /**
     * Searches from the trimmed text and restarts at page 1, keeping the current birthday range
     * and tags.
     */
    private void searchKey() {
        keyStr = etSearchkey.getText().toString().trim();
        birthdayMemberModel.setKey(keyStr);
        birthdayMemberModel.setPage("1");
        birthdayMemberPresenter.setModel(birthdayMemberModel);
        birthdayMemberPresenter.getMemberList();
    }

    /**
     * Builds the counter label from the selection size and totalUserCount; for example 3 picked of
     * "20" in range "all" gives "  已选择3人/共有20人", and any range other than "all" or "today" uses
     * the month wording.
     */
    private void showAllCheckName() {
        String tip = "";
        if(selMemberArr.size()>0){
            tip = "已选择"+selMemberArr.size()+"人/";
        }
        if(birthdayMemberModel.getBirthday().equals("all")){
            cbAllcheck.setText("  "+tip+"共有"+totalUserCount+"人");
        }else if(birthdayMemberModel.getBirthday().equals("today")){
            cbAllcheck.setText("  "+tip+"今日生日共有"+totalUserCount+"人");
        }else{
            cbAllcheck.setText("  "+tip+"近期(本月)生日共有"+totalUserCount+"人");
        }
    }

    @Override
    public void updateView(List<MemberVipData> datas, String total) {
        // Only a first-page result updates the total, the label without the selection count, and
        // the empty-list tip.
        if (birthdayMemberModel.getPage() == "1") {
            totalUserCount = total;
            if(birthdayMemberModel.getBirthday().equals("all")){
                cbAllcheck.setText("  共有" + total + "人");

            }else if(birthdayMemberModel.getBirthday().equals("today")){
                cbAllcheck.setText("  今日生日共有"+total+"人");
            }else{
                cbAllcheck.setText("  近期(本月)生日共有"+total+"人");
            }
            if(datas.size() == 0){
                if(birthdayMemberModel.getBirthday().equals("all")){
                    tvTip.setText("还没有粉丝会员哦~");
                }else if(birthdayMemberModel.getBirthday() == "today"){
                    tvTip.setText("今日没有会员生日哦~");
                }else{
                    tvTip.setText("近期没有会员生日哦~");
                }
                llTip.setVisibility(View.VISIBLE);
            }
            else
                llTip.setVisibility(View.GONE);
        }

        // Ticks every incoming row whose id has a non-empty entry in the selection, so picks
        // survive paging, searching and filtering.
        if (selMemberArr != null && selMemberArr.size() > 0){

            for(int i=0;i< datas.size();i++){
                MemberVipData data = datas.get(i);

                if(selMemberArr.get(data.getMi_id()) !=null && !selMemberArr.get(data.getMi_id()).equals("")){
                    datas.get(i).setIscheck(true);

                }
            }
        }

        // The first page replaces the adapter data; later pages are appended.
        if (birthdayMemberModel.getPage() == "1") {
            birthDayMemberAdapter.setData(datas);
        } else {
            birthDayMemberAdapter.addMoreData(datas);
        }
        // Both the refresh and the load-more indicators are stopped, whichever gesture started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Select-all result: every member with an unmasked 11 to 14 character phone is added to the
     * selection, with the same rule as a row click outside "scanpay", then the label is refreshed.
     */
    @Override
    public void getAllMemberListResult(List<MemberVipData> datas, String total) {

        for(int i=0;i<datas.size();i++){
            MemberVipData item = datas.get(i);
            if((item.getMi_phone().length()>=11  && item.getMi_phone().length()<=14) && (item.getMi_phone().indexOf("**") <= -1)){
                String Json="{'mi_id':'"+item.getMi_id()+"','mi_phone':'"+item.getMi_phone()+"','mi_name':'"+item.getMi_name()+"','mi_respectfully_name':'"+item.getMi_respectfully_name()+"','mi_sex':'"+item.getMi_sex()+"'}";
                selMemberArr.put(item.getMi_id(),Json);
            }

        }
        showAllCheckName();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(null!=data){
            Bundle bundle = data.getExtras();
            if(bundle!=null){
                // Request 1000 comes back from SendSmsActivity with the message text to reuse.
                if(requestCode==1000){
                    SmsContent = bundle.getString("smscontent");
                }
                // Request 1001 comes back from the tag filter; for example two tags set the button
                // to "筛选(2)" and reload page 1 with the new tag string.
                if(requestCode==1001){
                    SerializableMap myMap = (SerializableMap) data.getSerializableExtra("tagsList");

                    if(myMap!=null){
                        selTags = myMap.getMap();
                        if(selTags.size()>0){
                            tvTopRightBtn.setText("筛选("+selTags.size()+")");
                        }else{
                            tvTopRightBtn.setText("筛选");
                        }
                        selTagStr = bundle.getString("tagstr");
                        birthdayMemberModel.setPage("1");
                        birthdayMemberModel.setTags(selTagStr);
                        birthdayMemberPresenter.setModel(birthdayMemberModel);
                        birthdayMemberPresenter.getMemberList();
                    }else{
                        tvTopRightBtn.setText("筛选");
                    }
                }
            }
        }
    }

    private Handler mHandler1 = new Handler();
    /**
     * Posted from the select-all click so it runs after the click handler returns. A tick clears
     * the selection and asks the presenter for every member (answered in getAllMemberListResult);
     * an untick clears it and refreshes the label. Loaded rows with qualifying phones then get the
     * checkbox state.
     */
    private Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            if(cbAllcheck.isChecked()){
                selMemberArr.clear();
                birthdayMemberPresenter.getAllMemberList();
            }else{
                selMemberArr.clear();
                showAllCheckName();
            }
            List<MemberVipData> data = birthDayMemberAdapter.getData();
            for(MemberVipData item : data){
                if(item.getMi_phone().length()>= 11  && item.getMi_phone().length()<= 14 &&
                        (item.getMi_phone().indexOf("**") <= -1)){
                    item.setIscheck(cbAllcheck.isChecked());
                }
            }
        }
    };

    @OnClick({R.id.bt_sendsms, R.id.cb_allcheck, R.id.ll_icon_search, R.id.rb_jinqi, R.id.rb_today, R.id.tv_top_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sendsms:
                // With no "frompage" extra the send button does nothing.
                if (null!=frompage) {
                    int size = selMemberArr.size();
                    // An empty selection is refused for every caller except "scanpay", which may
                    // get an empty map back.
                    if (size == 0 && frompage != null && !frompage.equals("scanpay")) {
                        showToast("请选择要发送的会员!");
                    } else {
                        SerializableMap myMap = new SerializableMap();
                        myMap.setMap(selMemberArr);
                        // The picker callers get the selection back under "sendSmsMemberList" with
                        // RESULT_OK, and this screen closes.
                        if(frompage!=null && frompage.equals("sendsms")) {
                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("sendSmsMemberList", myMap);
                            resultIntent.putExtras(bundle);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }else if(frompage!=null && (frompage.equals("scanpay") || frompage.equals("storedcardrecharge"))){
                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("sendSmsMemberList", myMap);
                            resultIntent.putExtras(bundle);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }else {
                            // Any other caller value opens the SMS screen with the selection and
                            // the last message text, and its reply comes back as request 1000.
                            Intent intent = new Intent(this, SendSmsActivity.class);
                            intent.putExtra("frompage", "birthday");
                            intent.putExtra("smscontent", SmsContent);
                            intent.putExtra("sendSmsMemberList", myMap);
                            startActivityForResult(intent, 1000);
                        }
                    }
                }


                break;
            case R.id.cb_allcheck:
                // Ticks or unticks the checkbox of each view holder the adapter keeps, then posts
                // the selection work.
                List<BGAViewHolderHelper> list = birthDayMemberAdapter.list;

                for(int i=0;i<list.size();i++){
                    BGAViewHolderHelper helper = list.get(i);
                    helper.setChecked(R.id.cb_check,cbAllcheck.isChecked());
                }

                mHandler1.post(mRunnable1);

                break;
            case R.id.ll_icon_search:
                searchKey();
                break;
            case R.id.rb_jinqi:
                // Switches to the "month" range from page 1 and moves the tab underline to the
                // recent tab.
                birthdayMemberModel.setBirthday("month");
                birthdayMemberModel.setPage("1");

                rbToday.setChecked(false);
                rbJinqi.setChecked(true);

                veToday.setVisibility(View.INVISIBLE);
                veJinqi.setVisibility(View.VISIBLE);

                birthdayMemberPresenter.setModel(birthdayMemberModel);
                birthdayMemberPresenter.getMemberList();
                break;
            case R.id.rb_today:
                // Switches to the "today" range from page 1 and moves the tab underline to the
                // today tab.
                birthdayMemberModel.setBirthday("today");
                birthdayMemberModel.setPage("1");

                rbToday.setChecked(true);
                rbJinqi.setChecked(false);

                veToday.setVisibility(View.VISIBLE);
                veJinqi.setVisibility(View.INVISIBLE);

                birthdayMemberPresenter.setModel(birthdayMemberModel);
                birthdayMemberPresenter.getMemberList();
                break;
            case R.id.tv_top_right_btn:
                // Opens the tag filter with the current tags under "taglist"; its reply is handled
                // as request 1001 in onActivityResult.
                Intent intent = new Intent(this,MemberTagFilterActivity.class);
                Bundle bundle = new Bundle();
                SerializableMap myMap = new SerializableMap();
                myMap.setMap(selTags);
                bundle.putSerializable("taglist",myMap);
                intent.putExtras(bundle);
                startActivityForResult(intent,1001);
                break;
        }
    }
}
