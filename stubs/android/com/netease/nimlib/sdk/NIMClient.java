// Stand-in for the NIM SDK's entry point: hands out the sign-in service and keeps the
// notification settings. The IM service itself is not rebuilt.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;

public class NIMClient {

    private static final AuthService AUTH_SERVICE = new AuthService();
    private static boolean notificationOn;
    private static StatusBarNotificationConfig statusBarNotificationConfig;

    /**
     * Only AuthService is served.
     */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(AUTH_SERVICE);
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarNotificationConfig = config;
    }
}
