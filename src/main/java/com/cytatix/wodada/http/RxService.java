package com.cytatix.wodada.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services: createApi against the store API (ApiConstant.BASE_URL),
 * createApiShop against the shop API (ApiConstant.SHOP_URL). JSON is read with Gson, calls come
 * back as RxJava 2 Observables that run on the thread they are subscribed on.
 */
public class RxService {

    //one client for both APIs, so they share its connections
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    public static <T> T createApi(Class<T> clazz) {
        return create(ApiConstant.BASE_URL, clazz);
    }

    public static <T> T createApiShop(Class<T> clazz) {
        return create(ApiConstant.SHOP_URL, clazz);
    }

    /**
     * Built on each call, so a base URL changed at run time is used by the next request.
     */
    private static <T> T create(String baseUrl, Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }
}
