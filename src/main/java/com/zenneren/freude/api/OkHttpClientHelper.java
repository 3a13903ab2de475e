/*
 * Builds the HTTP client and the Retrofit ApiInterface that the api classes use. Each call to
 * createApi makes a fresh Retrofit and OkHttpClient, so requests made through separate calls share
 * no connection pool.
 */
package com.zenneren.freude.api;

import android.content.Context;

import com.zenneren.freude.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * APIアクセス用のOkHttpClient（User-Agent・言語ヘッダ付き）
 * 読み込みがタイムアウトすると、メッセージ"timeout"の例外がObserverに届く
 */
public class OkHttpClientHelper {
    private static final int CONNECT_TIMEOUT_SEC = 10;
    /**
     * Both limits are in seconds, so a stalled connect or read fails after ten seconds.
     */
    private static final int READ_TIMEOUT_SEC = 10;

    /**
     * Private, so the class is used only through its static methods.
     */
    private OkHttpClientHelper() { }

    public static OkHttpClient create(Context context) {
        return new OkHttpClient.Builder()
                .addInterceptor(new ChangeUAInterceptor())
                .connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SEC, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 読み込みのタイムアウトはOkioの監視だけで数える（ソケットが先に切れると"Read timed out"になるため）
                        chain.connection().socket().setSoTimeout(0);
                        return chain.proceed(chain.request());
                    }
                })
                .build();
    }

    /**
     * BASE_URLのサーバへアクセスするApiInterface（Gson・RxJava2）
     */
    public static ApiInterface createApi(Context context) {
        // Retrofit rejects a BASE_URL that does not end in a slash, throwing while the builder
        // runs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(create(context))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
