/*
 * Builds Retrofit-backed ApiService instances and reports Wi-Fi state. createApi, getApi and
 * createDefaultApi all go through buildRetrofit, which pairs the custom response converter with an
 * OkHttp client from buildHttpClient, while createPlainApi uses neither. Every call builds a fresh
 * client and Retrofit, so services share no connection state.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.converter.ResponseConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * 网络请求工具类
 */
public class NetworkUtils {

    /**  网络请求 异常信息 */
    public static final String TAG ="NetUtils";

    /**
     * 构建 Retrofit 网络请求 接口服务
     */
    public static  ApiService createApi(String url){
        return buildRetrofit(url).create(ApiService.class);
    }

    /**
     * 同 createApi
     */
    public static ApiService getApi(String url) {
        return createApi(url);
    }

    // 不带转换器和拦截器的网络服务类
    public static ApiService createPlainApi(String url) {
        // With no converter factory, this service can only use Retrofit's built-in body types. It
        // runs on Retrofit's default client, without the request or logging interceptors.
        return new Retrofit.Builder().baseUrl(url).build().create(ApiService.class); }


    /**
     * 构建 Retrofit
     * @param baseUrl 请求地址
     * @return Retrofit
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in '/', so callers must pass one
        // that does.
        Retrofit.Builder builder =
                new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ResponseConverterFactory.create())
                        .client(buildHttpClient());
        return builder.build();
    }


    /**
     * 生成默认地址的接口服务
     */
    public static ApiService createDefaultApi() {
        return buildRetrofit("http://api.shop.example/").create(ApiService.class);
    }

    /**
     * use okHttp3
     */
    public static OkHttpClient buildHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.readTimeout(60, TimeUnit.SECONDS);//读取数据超时
        // Application interceptors run in the order they are added, so the logger sees each
        // request after RequestInterceptor has handled it.
        okHttpBuilder.addInterceptor(new RequestInterceptor());//全局拦截request
        okHttpBuilder.addInterceptor(interceptor);//全局拦截
        okHttpBuilder.connectTimeout(10000, TimeUnit.SECONDS)
                .writeTimeout(10000, TimeUnit.SECONDS);  //连接超时，写入超时
        return okHttpBuilder.build();
    }


    /**
     * 消息提示
     */
    public static void showMessage(Activity activity, String content) {
    }

    /**
     * 检测当前网络是否为 wifi 状态
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as not being on Wi-Fi.
        if (connectivityManager == null){
            return false;
        }else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Both no active network and an active network of another type, such as mobile, give
            // false.
            return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) ? true
                    : false;
        }
    }


}
