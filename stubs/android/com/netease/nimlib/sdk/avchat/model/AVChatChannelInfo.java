// Stand-in for the NIM AV SDK's room description; the app reads nothing from it.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}
