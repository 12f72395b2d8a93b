package com.biz.httputils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.net.INetManager;
import com.biz.httputils.net.OkHttpNetManager;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.finalteam.okhttpfinal.RequestParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts a route to Api.BASE_URL (read at call time) as form fields API and data, plus the client
 * fields, and parses the JSON reply with Gson. Callbacks run on the main thread.
 */
public class HttpRequestUtil {
    /** The error a reply carries when the request needs a login (no token, or an expired one). */
    public static final String ERROR_NEED_LOGIN = "101";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).build();
    private static final Gson GSON = new Gson();

    private interface Reply<T> {
        void done(T result, Exception error);
    }

    /** Form fields every request carries besides API and data. */
    public static Map<String, String> clientFields() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("TOKEN", Api.TOKEN == null ? "" : Api.TOKEN);
        fields.put("CLIENT_API", Api.CLIENT_API);
        fields.put("CLIENT_OS", Api.CLIENT_OS);
        fields.put("CLIENT_VER", Api.CLIENT_VER);
        fields.put("CITY_ID", Api.CITY_ID);
        return fields;
    }

    public static INetManager getNetManager() {
        return new OkHttpNetManager();
    }

    /**
     * onSuccess only for error "0"; the login error calls goLogin; any other error shows the
     * server's message and calls onFailure with the error as a number. A failed request shows
     * 网络连接出错 and calls onFailure with -1.
     */
    public static void httpRequest(String api, String json, HttpRequestCallback callback) {
        dispatch(form(api, json), callback);
    }

    /** Every parsed reply goes to onSuccess; the caller reads its error. A failed request shows 网络连接出错. */
    public static <T> void httpRequestWithGenericity(String api, String json,
                                                     final HttpRequestCallbackWithGenericity<T> callback) {
        HttpRequestUtil.<T>send(form(api, json), replyType(callback), (result, error) -> {
            if (error != null) {
                ToastUtil.show(MyApplication.context, R.string.网络连接出错);
                callback.onFailure(-1, error.getMessage());
            } else {
                callback.onSuccess(result);
            }
        });
    }

    /** Multipart upload: the parts of params plus API, data (when not empty) and the client fields. */
    public static void requestFileData(String api, RequestParams params, String json, HttpRequestCallback callback) {
        MultipartBody.Builder body = params.toMultipartBuilder().setType(MultipartBody.FORM)
                .addFormDataPart("API", api);
        if (!TextUtils.isEmpty(json)) {
            body.addFormDataPart("data", json);
        }
        for (Map.Entry<String, String> field : clientFields().entrySet()) {
            body.addFormDataPart(field.getKey(), field.getValue());
        }
        dispatch(body.build(), callback);
    }

    private static RequestBody form(String api, String json) {
        FormBody.Builder form = new FormBody.Builder().add("API", api).add("data", json);
        for (Map.Entry<String, String> field : clientFields().entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        return form.build();
    }

    private static void dispatch(RequestBody body, final HttpRequestCallback callback) {
        HttpRequestUtil.<BizResponse>send(body, BizResponse.class, (response, error) -> {
            if (error != null) {
                ToastUtil.show(MyApplication.context, R.string.网络连接出错);
                callback.onFailure(-1, error.getMessage());
            } else if ("0".equals(response.error)) {
                callback.onSuccess(response);
            } else if (ERROR_NEED_LOGIN.equals(response.error)) {
                callback.goLogin();
            } else {
                if (!TextUtils.isEmpty(response.message)) {
                    ToastUtil.show(MyApplication.context, response.message);
                }
                callback.onFailure(Utils.parseInt(response.error), response.message);
            }
        });
    }

    private static Type replyType(Object callback) {
        Class<?> type = callback.getClass();
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private static <T> void send(RequestBody body, final Type type, final Reply<T> reply) {
        Request request = new Request.Builder().url(Api.BASE_URL).post(body).build();
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> reply.done(null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                Exception error = null;
                try (ResponseBody responseBody = response.body()) {
                    result = GSON.fromJson(responseBody.string(), type);
                    if (result == null) {
                        throw new JsonParseException("empty reply");
                    }
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
                final T parsed = result;
                final Exception failure = error;
                main.post(() -> reply.done(parsed, failure));
            }
        });
    }
}
