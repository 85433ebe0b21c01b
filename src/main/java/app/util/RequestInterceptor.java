/*
 * OkHttp interceptor that reads the system property anew on every request. Changing the property
 * therefore affects the next call without rebuilding the client.
 */
package app.util;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局请求拦截
 * 设置了系统属性 miaoxu.api(如 http://127.0.0.1:8080/)时, 每个请求的协议、主机和端口都改为它的,
 * 路径和参数不变; 未设置时请求照原地址发出
 */
public class RequestInterceptor implements Interceptor {

    public static final String API_PROPERTY = "miaoxu.api";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String api = System.getProperty(API_PROPERTY);
        if (api != null) {
            // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
            // URL. A bad property value therefore makes every request fail here.
            HttpUrl target = HttpUrl.get(api);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
