// Stand-in for the NIM chat-room demo's user settings: the notification toggle in
// SharedPreferences (on unless turned off) and the status-bar settings.
package com.netease.nim.chatroom.demo.im.config;

import android.content.Context;

import com.netease.nim.chatroom.demo.DemoCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class UserPreferences {

    private static final String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";

    public static boolean getNotificationToggle() {
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE)
                .getBoolean(KEY_SB_NOTIFY_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        return new StatusBarNotificationConfig();
    }
}
