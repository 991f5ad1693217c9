package com.elletra.sxll.common;

import android.app.Application;

import com.elletra.sxll.util.LocalTimeConvertUtil;
import com.elletra.sxll.util.LoggerUtil;

/**
 * 全局Application，保存实例供工具类取Context
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // LocalTimeConvertUtil must be filled before any other of its methods is called.
        LocalTimeConvertUtil.init();
        LoggerUtil.init(Config.isDebug);
    }
}
