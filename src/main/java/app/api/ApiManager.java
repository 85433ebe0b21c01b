/*
 * Builds one OkHttpClient with fixed timeouts and a request interceptor, then one Retrofit
 * instance on top of it, and hands out a single lazily created ApiService from that Retrofit. The
 * three static fields are shared by every caller. init fills them, and getApiService reads
 * retrofit, so init (directly or through the constructor) must run before the first getApiService
 * call.
 */
package app.api;

import app.converter.ResponseConverterFactory;
import app.util.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiManager {

    public static ApiService apiService;

    public static final String SERVICE_URL = "http://service.evcharge.example/";

    public static final String IM_URL = "http://im.evcharge.example/";

    public static final String API_BASE_URL = "http://api.evcharge.example/";

    /**
     * Milliseconds, matching the TimeUnit passed in init: 10000 is a 10 second connect limit, and
     * READ_WRITE_TIMEOUT's 20000 allows 20 seconds for each read and each write.
     */
    public static final long CONNECT_TIMEOUT = 10000L;

    public static final long READ_WRITE_TIMEOUT = 20000L;

    public static Retrofit retrofit;

    public static OkHttpClient httpClient;

    public static ApiService getApiService() {
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public ApiManager() {
        init();
    }

    public static void init() {

        // The null checks make init idempotent, so creating several ApiManager objects keeps the
        // first client and Retrofit.
        if (httpClient == null) {
            httpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(READ_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(READ_WRITE_TIMEOUT, TimeUnit.MILLISECONDS).addInterceptor(new RequestInterceptor())
                    .build();
        }

        // Runs after the client block so that client(httpClient) receives the built client rather
        // than null, and every service call shares its timeouts and interceptor.
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(ResponseConverterFactory.create())
                    .client(httpClient)
                    .build();
        }
    }


}
