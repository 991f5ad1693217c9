// Stand-in for the NIM AV SDK's room manager. Live audio/video needs the vendor's native code and
// is not rebuilt: rooms are only kept in memory (this process), with create/join/leave answers
// posted to the main thread.
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVChatManager {

    private static final AVChatManager INSTANCE = new AVChatManager();
    private static final Map<String, AVChatChannelInfo> ROOMS = new HashMap<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * The camera and microphone permissions not granted yet; empty when all are held.
     */
    public static List<String> checkPermission(Context context) {
        List<String> missed = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missed.add(permission);
            }
        }
        return missed;
    }

    /**
     * A room that already exists fails with 417.
     */
    public void createRoom(final String roomName, final String extraMessage, final AVChatCallback<AVChatChannelInfo> callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ROOMS.containsKey(roomName)) {
                    callback.onFailed(417);
                } else {
                    AVChatChannelInfo info = new AVChatChannelInfo();
                    ROOMS.put(roomName, info);
                    callback.onSuccess(info);
                }
            }
        });
    }

    /**
     * An unknown room fails with 404.
     */
    public void joinRoom2(final String roomName, final AVChatCallback<AVChatChannelInfo> callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AVChatChannelInfo info = ROOMS.get(roomName);
                if (info == null) {
                    callback.onFailed(404);
                } else {
                    callback.onSuccess(info);
                }
            }
        });
    }

    /**
     * The room stays known after leaving; an unknown room fails with 404.
     */
    public void leaveRoom2(final String roomName, final AVChatCallback<Void> callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ROOMS.containsKey(roomName)) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailed(404);
                }
            }
        });
    }
}
