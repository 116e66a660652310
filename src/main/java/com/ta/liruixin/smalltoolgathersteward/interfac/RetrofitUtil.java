/*
 * Keeps one lazily built Retrofit holder for the four lookup services. getInstance builds it once,
 * and the constructor creates only the proxy its type selects, so the other three getters return
 * null. A later call with another type gets the same object back until deleteInstance clears it.
 */
package com.ta.liruixin.smalltoolgathersteward.interfac;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    private static volatile RetrofitUtil sInstance;
    private PhoneService phoneService;
    private GarbageServiec garbageServiec;
    private DreamService mdreamService;
    private PostService postService;

    /**
     * Static, so a holder rebuilt after deleteInstance reuses this same client and its 15-second
     * limits.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15,TimeUnit.SECONDS)
            .build();

    /**
     * Field initialisers run before the constructor body, so mRetrofit exists when the switch
     * calls create.
     */
    private Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl("http://www.toolbox-api.example")
            .client(RetrofitUtil.client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    public static RetrofitUtil getInstance(int type) {
        if (sInstance == null) {
            synchronized (RetrofitUtil.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitUtil(type);
                }
            }
        }
        return sInstance;
    }

    // Only the service matching the requested type is created:
    // 1 = dream, 2 = garbage, 3 = postcode, 4 = phone
    private RetrofitUtil(int type) {

        switch (type){
            case 4:
                phoneService = mRetrofit.create(PhoneService.class);
                break;
            case 2:
                garbageServiec = mRetrofit.create(GarbageServiec.class);
                break;
            case 1:
                mdreamService = mRetrofit.create(DreamService.class);
                break;
            case 3:
                postService = mRetrofit.create(PostService.class);
                break;
        }
    }

    public DreamService getDreamService() {
        return mdreamService;
    }

    public GarbageServiec getGarbageServiec() {
        return garbageServiec;
    }

    public PhoneService getPhoneService() {
        return phoneService;
    }

    public PostService getPostService() {
        return postService;
    }

    /**
     * Only drops the reference, so the next getInstance builds a fresh holder for its type.
     */
    public static void deleteInstance() {
        if (sInstance != null) {
            sInstance = null;
        }
    }

}
