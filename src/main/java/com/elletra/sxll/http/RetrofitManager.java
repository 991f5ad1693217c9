/*
 * Builds one OkHttpClient and one Retrofit lazily and hands out ApiService proxies from them.
 * getRetrofit calls getClient first, so the client exists before Retrofit is configured, and both
 * are cached in the single instance for reuse. The base URL comes from the sxll.base_url system
 * property, or otherwise from Config's test or release URL depending on Config.isDebug.
 */
package com.elletra.sxll.http;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.elletra.sxll.common.Config;
import com.elletra.sxll.common.MyApplication;
import com.elletra.sxll.http.service.ApiService;
import com.elletra.sxll.util.HttpLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description: Retrofit包装类
 */
public class RetrofitManager {

    private static RetrofitManager instance = new RetrofitManager();

    /**
     * Read once at class load; Retrofit rejects a base URL that does not end in a slash, so an
     * override must keep one.
     */
    private static String base_url = System.getProperty("sxll.base_url", Config.isDebug ? Config.TEST_URL :
            Config.RELEASE_URL);
    private OkHttpClient client;
    private Retrofit retrofit;


    private RetrofitManager() {

    }

    public static OkHttpClient getClient() {
        if (instance.client != null) {
            return instance.client;
        }

        //创建日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        //设置日志级别，请求体中含有密码等信息，仅调试时输出
        loggingInterceptor.setLevel(Config.isDebug ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        /*保存Cookie*/
        ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(MyApplication.getInstance()));

        //创建网络请求客户端
        instance.client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    // Adds the JSON Content-Type header to every request; this interceptor is
                    // added before the logging one, so logged requests already show the header.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request oldRequest = chain.request();

                        Request.Builder builder = oldRequest.newBuilder();
                        builder.addHeader("Content-Type", "application/json");

                        Request request = builder.build();
                        return chain.proceed(request);
                    }
                })
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .addInterceptor(loggingInterceptor)
                .build();

        return instance.client;
    }

    public static Retrofit getRetrofit() {
        if (instance.retrofit != null) {
            return instance.retrofit;
        }

        // Building the client first means the cookie jar, header and logging interceptors apply to
        // every ApiService call.
        OkHttpClient client = getClient();

        Retrofit.Builder builder = new Retrofit.Builder();

        instance.retrofit = builder
                .baseUrl(base_url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(Factory.getGson()))
                .build();

        return instance.retrofit;
    }

    public static ApiService getApiService() {
        // Each call creates a new proxy over the cached Retrofit; BaseHttp keeps its own in a
        // static field.
        return getRetrofit().create(ApiService.class);
    }
}
