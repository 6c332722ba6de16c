/*
 * Shows a store settings menu whose rows are revealed according to the permission map held by
 * MainActivity, then sends each row tap either to a native screen or to WebViewActivity. initView
 * checks nine permission keys. Each key whose value is "1" makes its row visible and sets hasMenu.
 * When none passes, a dialog with a single OK button closes the screen. onViewClicked handles
 * fourteen row ids: three start local activities directly, and the rest choose a URL that is
 * passed to the web view in a Bundle under the key "basebean".
 */
package com.cytatix.wodada.ui.activity.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.wodada.MainActivity;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseActivity;
import com.cytatix.wodada.ui.activity.WebViewActivity;
import com.cytatix.wodada.util.DialogUtil;

import java.util.Map;

public class StoreManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.ll_ordermanage)
    LinearLayout llOrdermanage;
    @BindView(R.id.ll_orderaftermanage)
    LinearLayout llOrderaftermanage;
    @BindView(R.id.ll_payqrcode)
    LinearLayout llPayqrcode;
    @BindView(R.id.ll_stafflist)
    LinearLayout llStafflist;
    @BindView(R.id.ll_memberlist)
    LinearLayout llMemberlist;
    @BindView(R.id.ll_storeinfo)
    LinearLayout llStoreinfo;
    @BindView(R.id.ll_payset)
    LinearLayout llPayset;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.ll_chuzhika)
    LinearLayout llChuzhika;
    @BindView(R.id.ll_canying)
    LinearLayout llCanying;
    @BindView(R.id.ll_videoshop)
    LinearLayout llVideoshop;
    @BindView(R.id.ll_gasset)
    LinearLayout llGasset;
    @BindView(R.id.ll_tagmanage)
    LinearLayout llTagmanage;
    @BindView(R.id.ll_guidetagmanage)
    LinearLayout llGuidetagmanage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_manage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("门店设置");
        toolbar.setNavigationOnClickListener(v -> finish());

        // hasMenu stays false unless at least one of the nine checks below succeeds, and it alone
        // decides whether the no-permission dialog appears.
        boolean hasMenu = false;
        // Read from the MainActivity instance at setup time. Rows are only ever switched to
        // VISIBLE here, so a row whose key is missing or not "1" keeps the visibility declared in
        // the layout.
        Map<String,String> MenuAuthMap = MainActivity.mainActivity.getMenuAuthMap();

        // A key must be present and equal to the string "1". For example,
        // {"storeinfo":"1","payset":"0"} shows only the store info row, sets hasMenu and
        // suppresses the dialog.
        if (MenuAuthMap.containsKey("storeinfo")&&MenuAuthMap.get("storeinfo").equals("1") ){
            hasMenu = true;
            llStoreinfo.setVisibility(View.VISIBLE);
        }

        if (MenuAuthMap.containsKey("staffmanage")&&MenuAuthMap.get("staffmanage").equals("1") ){
            hasMenu = true;
            llStafflist.setVisibility(View.VISIBLE);
        }

        if (MenuAuthMap.containsKey("membermanage")&&MenuAuthMap.get("membermanage").equals("1") ){
            hasMenu = true;
            llMemberlist.setVisibility(View.VISIBLE);
        }

        if (MenuAuthMap.containsKey("membertagmanage")&&MenuAuthMap.get("membertagmanage").equals("1") ){
            hasMenu = true;
            llTagmanage.setVisibility(View.VISIBLE);
        }

        if (MenuAuthMap.containsKey("guidetagmanage")&&MenuAuthMap.get("guidetagmanage").equals("1") ){
            hasMenu = true;
            llGuidetagmanage.setVisibility(View.VISIBLE);
        }

        // Permission keys do not always match row ids: "caterset" controls ll_canying, and
        // "staffmanage" and "membermanage" control the staff list and member list rows.
        if (MenuAuthMap.containsKey("caterset")&&MenuAuthMap.get("caterset").equals("1") ){
            hasMenu = true;
            llCanying.setVisibility(View.VISIBLE);
        }

        if (MenuAuthMap.containsKey("payset")&&MenuAuthMap.get("payset").equals("1") ){
            hasMenu = true;
            llPayset.setVisibility(View.VISIBLE);
        }

        if (MenuAuthMap.containsKey("gasset")&&MenuAuthMap.get("gasset").equals("1") ){
            hasMenu = true;
            llGasset.setVisibility(View.VISIBLE);
        }

        if (MenuAuthMap.containsKey("videoshop")&&MenuAuthMap.get("videoshop").equals("1") ){
            hasMenu = true;
            llVideoshop.setVisibility(View.VISIBLE);
        }


        // With an empty map, or one where every checked key is absent or not "1", no row is shown,
        // so the dialog's only button finishes the activity instead of leaving an empty screen.
        if (!hasMenu){
            DialogUtil.showDialogMessage(this,"提示","您没有该门店的操作权限哦!", new String[]{"确定"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler against this activity's view
        // hierarchy, which must already exist here for the required lookups to succeed.
        ButterKnife.bind(this);
    }

    /**
     * Fourteen ids are wired here, including ll_ordermanage, ll_orderaftermanage, ll_payqrcode,
     * ll_jifen and ll_chuzhika, which initView never makes visible. They still respond whenever
     * the layout shows them.
     */
    @OnClick({R.id.ll_storeinfo, R.id.ll_stafflist, R.id.ll_orderaftermanage, R.id.ll_memberlist, R.id.ll_jifen, R.id.ll_chuzhika, R.id.ll_canying, R.id.ll_gasset, R.id.ll_videoshop, R.id.ll_tagmanage, R.id.ll_guidetagmanage, R.id.ll_payset, R.id.ll_payqrcode, R.id.ll_ordermanage})
    public void onViewClicked(View view) {
        // Url starts empty and is set only by the web-backed cases. The staff list, member tag and
        // guide tag cases start their own activity and leave it empty, so the web view step at the
        // end is skipped for them.
        String Url="";
        Intent intent;
        switch (view.getId()) {

            case R.id.ll_storeinfo:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=storeinfo";
                break;
            case R.id.ll_stafflist:
                intent = new Intent(this, StoreStaffListActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_orderaftermanage:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=orderaftermanage";
                break;
            case R.id.ll_memberlist:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=memberlist";
                break;
            case R.id.ll_tagmanage:
                intent = new Intent(this, StoreMemberTagActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_guidetagmanage:
                intent = new Intent(this, StoreGuideTagActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_payqrcode:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=payqrcode";
                break;
            // The refType sent is not always the row name: this row sends storepayset,
            // ll_videoshop sends videoshopset, ll_gasset sends gascenter and ll_canying sends
            // caterset.
            case R.id.ll_payset:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=storepayset";
                break;
            case R.id.ll_jifen:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=jifen";
                break;
            case R.id.ll_chuzhika:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=chuzhika";
                break;
            case R.id.ll_canying:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=caterset";
                break;
            case R.id.ll_videoshop:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=videoshopset";
                break;
            case R.id.ll_gasset:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=gascenter";
                break;
            case R.id.ll_ordermanage:
                Url = "https://eshop.example/mobile/dgAppCarousel.ashx?refType=ordermanage";
                break;
        }
        // Only a case that chose a URL reaches the body. The address travels as a String extra
        // under "basebean", so the receiving screen must read that same key.
        if(Url!=""){
            intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("basebean", Url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

}
