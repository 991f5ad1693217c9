// Stand-in for the NIM SDK's entry point: hands out the sign-in service. The IM service and its
// notifications are not rebuilt.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;

public class NIMClient {

    private static final AuthService AUTH_SERVICE = new AuthService();

    /**
     * Only AuthService is served.
     */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(AUTH_SERVICE);
    }

    public static void toggleNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
