/*
 * Runs GET requests on OkHttp's background threads and hands each result to the caller on the
 * Android main thread. A single OkHttpClient and a main-looper Handler are built once in a static
 * block and shared by every instance. get enqueues the call, and each OkHttp callback posts a
 * Runnable to the handler, so INetCallBack methods can touch views directly. Exactly one of
 * onSuccess or onFailure is posted for each request.
 */
package com.biz.httputils.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpNetManager implements INetManager {
    /**
     * Shared by all instances so the connection pool and threads are reused across requests.
     */
    private static OkHttpClient sOkHttpClient;
    //创建主线程handler对象用于转换为主线程
    private static Handler sHandler;
    private static final String TAG = "jyw";

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is changed to 15 seconds; read and write timeouts keep OkHttp's
        // defaults.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        sOkHttpClient = builder.build();
        // Bound to the main looper, so posted Runnables run on the UI thread whatever thread posts
        // them.
        sHandler = new Handler(Looper.getMainLooper());
    }



    @Override
    public void get(String url, INetCallBack callBack) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Log.i(TAG, "get: url路径=="+url);
        //异步执行操作
        sOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //回调不在主线程，切换到主线程再通知
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Network errors, timeouts and cancellations arrive here and are passed on
                        // unchanged.
                        callBack.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    //返回正文，注意：只能调用一次，多次调用将会发生IllegalStateException 异常
                    String res = response.body().string();
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(res);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure while reading the body is reported through onFailure, just like a
                    // failed call.
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e);
                        }
                    });
                }
            }
        });
    }

}
