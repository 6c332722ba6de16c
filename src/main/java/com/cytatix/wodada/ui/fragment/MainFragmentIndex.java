/*
 * Builds a home screen with a carousel of four fixed image URLs, a start-address field and two
 * radio buttons. finishCreateView fills the carousel and also installs StrictMode policies, with a
 * VM policy added only in debuggable builds. Clicks are routed through onViewClicked1: the address
 * field opens TencentMapActivity, and the two buttons are kept mutually exclusive by setting both
 * states by hand. ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.cytatix.wodada.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatix.wodada.R;
import com.cytatix.wodada.base.BaseFragment;
import com.cytatix.wodada.ui.Adapter.PagerViewAdapter;
import com.cytatix.wodada.ui.activity.TencentMapActivity;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropTransformation;

/**
 * 主页首页
 */

public class MainFragmentIndex extends BaseFragment {

    @BindView(R.id.rb_wsck)
    RadioButton rbWsck;
    @BindView(R.id.rb_wssj)
    RadioButton rbWssj;
    @BindView(R.id.edit_startaddr)
    EditText editStartaddr;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    Unbinder unbinder;
    private ArrayList<ImageView> aList;
    /**
     * Five slots are allocated, but finishCreateView fills and reads only indices 0 to 3.
     */
    String[] imgArr = new String[5];

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_index;
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void finishCreateView(Bundle state) {
        aList = new ArrayList<>();
        imgArr[0] = "http://files.example/upload/ad/2017/10/2d6b674c15ad4591a315df22a98e43386.png";
        imgArr[1] = "http://files.example/upload/ad/2017/11/dd855996c5d1406295e62f9cf786a6575.png";
        imgArr[2] = "http://files.example/upload/ad/2017/11/37466ddbb889405fa5dbd63aed1dea058.png";
        imgArr[3] = "http://files.example/upload/ad/2017/11/31e484d606b248ac9430f0d727bb20de3.png";
        // The thread policy covers the thread running finishCreateView. It only logs disk reads,
        // disk writes and network access made on that thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()   //在Logcat 中打印违规异常信息
                .build());
        // In debuggable builds, penaltyDeath makes any leaked SQLite or closeable object kill the
        // whole process, not just log it.
        if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
        }
        // The bound of 4 matches the four URLs filled above. Each image is cropped and cached on
        // disk by Glide and arrives asynchronously, so the pager shows empty views until the loads
        // finish.
        for (Integer i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(getContext());
            String img = imgArr[i];
            Glide.with(this)
                    .load(img)
                    .bitmapTransform(new CropTransformation(getContext()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            //设置图片控件的缩放模式
            imageView.setAdjustViewBounds(true);
            aList.add(imageView);
        }
        // A new adapter over these views replaces whatever pages the pager already had.
        PagerViewAdapter pagerViewAdapter = new PagerViewAdapter(aList);
        vpPager.setAdapter(pagerViewAdapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields, including the radio buttons used by the click handler, are null until
        // this bind runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.edit_startaddr, R.id.rb_wsck, R.id.rb_wssj})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.edit_startaddr:
                Intent intent = new Intent(getActivity(), TencentMapActivity.class);
                startActivity(intent);
                break;
            case R.id.rb_wsck:
                rbWsck.setChecked(true);
                rbWssj.setChecked(false);
                break;
            case R.id.rb_wssj:
                rbWsck.setChecked(false);
                rbWssj.setChecked(true);
                break;
        }
    }
}
