// Stand-in for the NIM SDK's status-bar notification settings. No IM messages arrive here, so
// nothing is ever shown with them.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
