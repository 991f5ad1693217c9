/*
 * Each line from OkHttp's logging interceptor goes out at debug level.
 */
package com.elletra.sxll.util;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求日志，经LoggerUtil输出
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LoggerUtil.d(message);
    }
}
