package com.cytatix.wodada.http;

import android.os.Environment;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Addresses and shared values of the network side.
 */
public class ApiConstant {

    /**
     * Base URLs of the store API and the shop API, each ending with "/". They are settings:
     * the system properties wodada.api.url and wodada.shop.url give them; RxService reads them
     * each time it builds a service.
     */
    public static String BASE_URL = System.getProperty("wodada.api.url", "http://www.app-host.example/");
    public static String SHOP_URL = System.getProperty("wodada.shop.url", "http://www.shop.example/");

    //微信,注册于MainActivity
    public static IWXAPI WX_API;

    //上传前压缩图片的临时目录 (the app's own cache directory on Android)
    public static String NET_DATA_PATH = System.getProperty("java.io.tmpdir");

    //保存图片到相册的目录
    public static String IMAGESAVE2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/wodada";

    /**
     * 线程变换: subscribes on the io scheduler and delivers on the main thread.
     *
     * @param <T> Object
     * @return tObservableTransformer
     */
    public static <T> ObservableTransformer<T, T> setThread() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
