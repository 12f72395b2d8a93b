package com.biz.httputils.net;

import com.biz.httputils.HttpRequestUtil;
import com.dorronor.shbbiz.model.Api;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit for ApiService. Its base is Api.BASE_URL without the trailing "api.php", taken when
 * first asked and again whenever BASE_URL has changed since. Form requests get the client fields
 * that HttpRequestUtil sends too.
 */
public class RetrofitClient {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getRetrofit() {
        String base = Api.BASE_URL.substring(0, Api.BASE_URL.lastIndexOf('/') + 1);
        if (retrofit == null || !base.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(RetrofitClient::addClientFields)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrl = base;
        }
        return retrofit;
    }

    private static Response addClientFields(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof FormBody) {
            FormBody sent = (FormBody) request.body();
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < sent.size(); i++) {
                form.addEncoded(sent.encodedName(i), sent.encodedValue(i));
            }
            for (Map.Entry<String, String> field : HttpRequestUtil.clientFields().entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            request = request.newBuilder().post(form.build()).build();
        }
        return chain.proceed(request);
    }
}
