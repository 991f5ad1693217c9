// Stand-in for the NIM chat-room demo's progress dialog helper. The app only dismisses its
// dialog, and nothing in the app opens one, so there is nothing to close.
package com.netease.nim.chatroom.demo.im.ui.dialog;

public class DialogMaker {

    public static void dismissProgressDialog() {
    }
}
