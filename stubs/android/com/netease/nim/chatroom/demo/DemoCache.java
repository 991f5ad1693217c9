// Stand-in for the NIM chat-room demo's cache: the signed-in IM account, in memory, and the
// context the demo's preference helpers use (the app's Application).
package com.netease.nim.chatroom.demo;

import android.content.Context;

import com.elletra.sxll.common.MyApplication;

public class DemoCache {

    private static String account;

    public static Context getContext() {
        return MyApplication.getInstance();
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
