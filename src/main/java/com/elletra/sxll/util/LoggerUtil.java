/*
 * Thin wrapper over the orhanobut Logger. init sets the tag "SXLLHttp", hides thread info and
 * switches all output on or off, and the other methods forward messages.
 */
package com.elletra.sxll.util;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class LoggerUtil {

    public static void init(boolean isLogEnable) {
        Logger.init("SXLLHttp").hideThreadInfo().logLevel(isLogEnable ? LogLevel.FULL : LogLevel.NONE).methodOffset(2);
    }

    public static void d(String message) {
        Logger.d(message);
    }

    public static void i(String message) {
        Logger.i(message);
    }

    public static void w(String message, Throwable e) {
        // Warnings carry only the exception's toString after a full-width colon, with no stack
        // trace, and show the text "null" when no exception is passed.
        Logger.w(message + "：" + (e == null ? "null" : e.toString()));
    }

    public static void e(String message, Throwable e) {
        Logger.e(e, message);
    }

    public static void json(String json) {
        Logger.json(json);
    }

}
