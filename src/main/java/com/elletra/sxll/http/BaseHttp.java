/*
 * Wraps Retrofit calls: one ApiService proxy is built when the class loads, callers register each
 * Call through addCall so that cancelAll can cancel them together, and CommonCallback reduces
 * Retrofit's two callbacks to onSuccess with the body or onFailure with a message.
 */
package com.elletra.sxll.http;

import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.http.service.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseHttp {
    /**
     * 使用静态变量加载一次apiService
     */
    static ApiService apiService = RetrofitManager.getApiService();
    /**
     * 储存所有的网络请求，用于取消所有的请求
     */
    private static List<Call> list = new ArrayList<>();

    /**
     * 写入一次网络请求
     */
    static void addCall(Call call) {
        list.add(call);
    }

    /**
     * 取消所有的请求
     */
    public static void cancelAll() {
        for (Call call : list) {
            if (null != call && !call.isCanceled()) {
                call.cancel();
            }
        }
        // Emptied after cancelling, so a later cancelAll only sees calls added since.
        list.clear();
    }

    /**
     * 再次对Retrofit的callback做一次封装，请求成功时onSuccess返回响应体，否则回调onFailure
     */
    abstract static class CommonCallback<T extends BaseResponseModel> implements Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Only 2xx status codes reach onSuccess, and the body may still be null, for example
            // on an empty 204 reply.
            if (null != response && response.isSuccessful()) {
                onSuccess(response.body());
            } else if (null != response) {
                onFailure(response.message());
            } else {
                onFailure("response null");
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A call cancelled by cancelAll also ends here, and the message may be null.
            onFailure(t.getMessage());
        }

        /**
         * 成功调用
         */
        abstract void onSuccess(T body);

        /**
         * 失败调用
         */
        abstract void onFailure(String error);
    }
}
