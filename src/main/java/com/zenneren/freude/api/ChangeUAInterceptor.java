/*
 * OkHttp interceptor that rewrites two headers on every request it sees: User-Agent becomes
 * "Android", and Accept-Language becomes the value of Localize.getLanguage(). The request is then
 * passed on down the chain.
 */
package com.zenneren.freude.api;

import com.zenneren.freude.util.Localize;
import com.zenneren.freude.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ChangeUAInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        LogUtil.d("ChangeUAInterceptor", "intercept()");
        // Each header is removed before it is added, because addHeader appends and would otherwise
        // leave two values.
        Request request = chain.request().newBuilder()
                .removeHeader("User-Agent")             // 古いヘッダを削除
                .addHeader("User-Agent", "Android")
                .removeHeader("Accept-Language") // 古いヘッダを削除
                .addHeader("Accept-Language", Localize.getLanguage())
                .build();
        return chain.proceed(request);
    }
}
