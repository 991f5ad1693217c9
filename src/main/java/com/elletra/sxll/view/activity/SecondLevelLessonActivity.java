/*
 * Shows one coach's second-level lessons in a pull-to-refresh list and lets the user open a live
 * chat room for a lesson. Launch extras are read in initView, the list reloads on every onResume,
 * and initData fetches the user id once for later work-order submission. Tapping a lesson caches
 * it in item, then either proceeds or asks for the AVChat permissions, so
 * onRequestPermissionsResult can resume with the cached entry. createOrEnterRoom then creates a
 * server room plus an AVChat channel, or enters an existing room, depending on the stored user
 * type. The bottom text button either submits a course-completion work order or opens
 * WorkOrderActivity.
 */
package com.elletra.sxll.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.chatroom.demo.im.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.CreateChatRoomRequest;
import com.elletra.sxll.domain.request.SecondLevelLessonRequest;
import com.elletra.sxll.domain.request.WorkOrderRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.CreateChatRoomResponse;
import com.elletra.sxll.domain.response.EnterChatRoomResponse;
import com.elletra.sxll.domain.response.SecondLevelLessonResponse;
import com.elletra.sxll.domain.response.UserInfoResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.Callback;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.util.ToastUtil;
import com.elletra.sxll.view.widget.SecondLessonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级课程
 */

public class SecondLevelLessonActivity extends BaseActivity {

    /**
     * Request code used by both requestPermissions branches and matched in
     * onRequestPermissionsResult; any other code goes to the superclass.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;

    /**
     * Filled from launch extras, with 0 when an extra is missing; coachId and coachStatus are sent
     * with every list request.
     */
    private long coachId;
    private int coachStatus;
    private String lessonName;
    private String image;
    @BindView(R.id.second_list)
    RecyclerView mSecondList;
    @BindView(R.id.title)
    TextView title;

    private SecondLessonAdapter mAdapter;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * 0 when launched via start, 1 via startWithSetup, 2 via startCourseEnd; it is passed to the
     * adapter, and a value of 2 hides textHandle.
     */
    private int flag;
    @BindView(R.id.text_handle)
    TextView textHandle;
    /**
     * Stays null until getUserInfo returns the success code; courseBreakDown sends it as the work
     * order's user id.
     */
    private String userId;

    //作为处理权限成功后的回调缓存
    private SecondLevelLessonResponse.SecondLevelLessonEntity item;
    /**
     * Created in courseBreakDown and dismissed by that request's callbacks.
     */
    KProgressHUD mKProgressHUD;

    /**
     * Puts no flag extra, so parseIntent falls back to 0.
     */
    public static void start(Context context, long coachId, int coachStatus, String lessonName, String image) {
        Intent intent = new Intent(context, SecondLevelLessonActivity.class);
        intent.putExtra("coachId", coachId);
        intent.putExtra("coachStatus", coachStatus);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("image", image);
        context.startActivity(intent);
    }

    /**
     * Same extras as start plus flag 1.
     */
    public static void startWithSetup(Context context, long coachId, int coachStatus, String lessonName, String image) {
        Intent intent = new Intent(context, SecondLevelLessonActivity.class);
        intent.putExtra("coachId", coachId);
        intent.putExtra("coachStatus", coachStatus);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("image", image);
        intent.putExtra("flag", 1);
        context.startActivity(intent);
    }

    /**
     * Same extras plus flag 2, which hides the handle button once the screen is built.
     */
    public static void startCourseEnd(Context context, long coachId, int coachStatus, String lessonName, String image) {
        Intent intent = new Intent(context, SecondLevelLessonActivity.class);
        intent.putExtra("coachId", coachId);
        intent.putExtra("coachStatus", coachStatus);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("image", image);
        intent.putExtra("flag", 2);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_second_level_lesson;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the adapter is built, because the adapter takes flag in its constructor.
        parseIntent();
        mSecondList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SecondLessonAdapter(flag);
        // The tapped entry is stored before the permission check so that the permission result
        // handler can reuse it after the system dialog returns.
        mAdapter.setOnEnterRoomCallback(item -> {
            this.item = item;
            if (checkPermission()) {
                createOrEnterRoom(item);
            } else {
                requestPermissions();
            }
        });
        mSecondList.setAdapter(mAdapter);

        // The label depends on Factory.userType; any value other than 1 or 2 keeps the layout's
        // own text.
        if (Factory.userType == 1) {
            textHandle.setText("申请结算");
        } else if (Factory.userType == 2) {
            textHandle.setText("申请退课");
        }

        srl.setColorSchemeResources(R.color.themeMainColor);

        // Pull-to-refresh clears the adapter first, so if the reload fails or returns an empty
        // list the list stays empty.
        srl.setOnRefreshListener(() -> {
            mAdapter.clear();
            requestData(new SecondLevelLessonRequest(String.valueOf(coachId), coachStatus));
        });
        if (flag == 2) {
            textHandle.setVisibility(View.GONE);
        } else {
            textHandle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The image URL is handed to the adapter and the lesson name becomes the screen title.
        mAdapter.setImageUrl(image);
        title.setText(lessonName);

        HttpUtils.getUserInfo(new CallbackImpl<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse result) {
                super.onSuccess(result);
                // Only the success code sets userId; any other result leaves it unchanged.
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    UserInfoResponse.UserInfoEntity data = result.getData();
                    userId = String.valueOf(data.getId());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return, for example from the chat room or the
        // work-order screen. The adapter is not cleared here, so rows are replaced only when the
        // server sends a non-empty list.
        requestData(new SecondLevelLessonRequest(String.valueOf(coachId), coachStatus));
    }

    private void parseIntent() {
        Intent intent = getIntent();
        coachId = intent.getLongExtra("coachId", 0);
        coachStatus = intent.getIntExtra("coachStatus", 0);
        lessonName = intent.getStringExtra("lessonName");
        image = intent.getStringExtra("image");
        flag = intent.getIntExtra("flag", 0);
    }

    private void requestData(SecondLevelLessonRequest request) {
        // The spinner is turned on here, and every callback path below turns it off again.
        srl.setRefreshing(true);
        HttpUtils.getSecondLevelLesson(request, new Callback<SecondLevelLessonResponse>() {

            @Override
            public void onFailure(String info) {
                Toast.makeText(SecondLevelLessonActivity.this, info, Toast.LENGTH_SHORT).show();
                // srl is checked for null here, because the failure callback can arrive when the
                // bound view is no longer available.
                if (srl != null)
                    srl.setRefreshing(false);
            }

            @Override
            public void onSuccess(SecondLevelLessonResponse result) {
                if (result != null) {
                    if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                        List<SecondLevelLessonResponse.SecondLevelLessonEntity> data = result.getData();
                        // A null or empty list returns early and keeps whatever the adapter
                        // already shows.
                        if (data == null || data.isEmpty()) {
                            srl.setRefreshing(false);
                            return;
                        }
                        mAdapter.setNewData(data);
                    }
                }
                // Also reached for a null result or a non-success code, so the spinner stops and
                // the list is left untouched.
                srl.setRefreshing(false);
            }
        });
    }

    private void requestPermissions() {
        // Requests only the permissions AVChatManager reports as missing. If any of them needs a
        // rationale, a dialog comes first, and pressing Cancel requests nothing.
        final List<String> missed = AVChatManager.checkPermission(this);
        List<String> showRationale = new ArrayList<>();
        for (String permission : missed) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showRationale.add(permission);
            }
        }

        if (showRationale.size() > 0) {
            // 需要提供权限使用说明的情况
            new AlertDialog.Builder(this).setMessage("You need to allow some permission")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(SecondLevelLessonActivity.this, missed.toArray(new String[missed.size()]), PERMISSION_REQUEST_CODE);
                        }
                    }).setNegativeButton("Cancel", null).create().show();
        } else {
            // 弹出权限申请dialog
            ActivityCompat.requestPermissions(this, missed.toArray(new String[missed.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    private boolean checkPermission() {
        final List<String> missed = AVChatManager.checkPermission(this);
        // True only when AVChatManager reports no missing permission.
        return missed.size() == 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Checks AVChatManager again instead of reading grantResults, so the cached lesson
                // is opened only when every needed permission is now held.
                if (AVChatManager.checkPermission(this).size() == 0) {
                    createOrEnterRoom(item);
                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Creates the AVChat channel for a room the server has just made. On success it opens
     * ChatRoomActivity as creator and closes this screen. The progress dialog is dismissed in all
     * three callbacks.
     */
    private void createChannel(CreateChatRoomResponse.CreateChatRoomEntity data) {
        String roomId = data.getRoomid();
        AVChatManager.getInstance().createRoom(roomId, data.getName(), new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                DialogMaker.dismissProgressDialog();
                ChatRoomActivity.start(SecondLevelLessonActivity.this, roomId, true, data.getId(), data.getTeachAccid());
                finish();
            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                // Only this failure code also opens the room, and it leaves this screen open.
                // Other codes just close the dialog without a message.
                if (code == 417) {
                    ChatRoomActivity.start(SecondLevelLessonActivity.this, roomId, true, data.getId(), data.getTeachAccid());
                }
            }

            @Override
            public void onException(Throwable throwable) {
                DialogMaker.dismissProgressDialog();
                Toast.makeText(SecondLevelLessonActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void createOrEnterRoom(SecondLevelLessonResponse.SecondLevelLessonEntity item) {
        // The role is read from SPManager "user_type", defaulting to 1 when unset, not from
        // Factory.userType. Role 1 asks the server to create a room for the coach and lesson ids
        // and then builds the channel; any other role enters the existing room.
        if (SPManager.getInt("user_type", 1) == 1) {
            //创建教室
            HttpUtils.createChartRoom(new CreateChatRoomRequest(String.valueOf(item.getCoachId()),
                    item.getId()), new Callback<CreateChatRoomResponse>() {
                @Override

                public void onFailure(String info) {
                    Toast.makeText(SecondLevelLessonActivity.this, info, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(CreateChatRoomResponse result) {
                    // A null result or null data shows a toast and stops. The return code is not
                    // checked on this path, so any non-null data goes on to createChannel.
                    if (result == null) {
                        Toast.makeText(SecondLevelLessonActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        CreateChatRoomResponse.CreateChatRoomEntity data = result.getData();
                        if (data == null) {
                            Toast.makeText(SecondLevelLessonActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            createChannel(data);
                        }
                    }

                }
            });
        } else {
            //进入教室
            CreateChatRoomRequest request = new CreateChatRoomRequest();
            // This request is filled through setters with the same coach id and lesson id that the
            // create branch passes to its constructor.
            request.setCoachId(String.valueOf(item.getCoachId()));
            request.setId(item.getId());
            HttpUtils.enterChatRoom(request, new Callback<EnterChatRoomResponse>() {
                @Override

                public void onFailure(String info) {
                    Toast.makeText(SecondLevelLessonActivity.this, info, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(EnterChatRoomResponse result) {
                    if (result == null) {
                        Toast.makeText(SecondLevelLessonActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        result.getData();
                        // Only the success code opens the room. The room id comes from the list
                        // entry, not the response, and the user joins as non-creator with the
                        // lesson id and an empty string as the last argument. Other codes give no
                        // feedback.
                        if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                            String roomId = item.getRoomId();
                            Log.d("ChatRoomActivity", "createOrEnterRoom-----roomId:" + roomId);
                            ChatRoomActivity.start(SecondLevelLessonActivity.this, roomId, false, String.valueOf(item.getId()), "");
                        }
                    }

                }
            });
        }
    }

    @OnClick(R.id.text_handle)
    void onHandleTextClick(View view) {
        // For userType 1 a confirmation dialog guards courseBreakDown. Type 2 opens
        // WorkOrderActivity with the coach id, and any other value does nothing.
        if (Factory.userType == 1) {
            new AlertDialog.Builder(this).setTitle("课程结业确认").setMessage("课程一旦结业之后无法更改.").setPositiveButton("确认", (dialog, which) -> {
                courseBreakDown();
            }).setNegativeButton("取消", (dialog, which) -> {
            }).create().show();
        } else if (Factory.userType == 2) {
            WorkOrderActivity.start(this, String.valueOf(coachId));
        }
    }

    private void courseBreakDown() {

        // The work order carries a fixed type "18", a fixed identity string, Factory.phone as
        // contact and the userId fetched in initData; account, amount, platform and reason are
        // sent as empty strings.
        WorkOrderRequest request = new WorkOrderRequest();
        request.setAccount("");
        request.setAmount("");
        request.setCoachId(String.valueOf(coachId));
        request.setContact(Factory.phone);
        request.setIdentity("学生");
        request.setPlantForm("");
        request.setType("18");
        request.setUserId(userId);
        request.setReason("");
        HttpUtils.addWorkOrder(request, new CallbackImpl<BaseResponseModel>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                mKProgressHUD.dismiss();
            }

            @Override
            public void onSuccess(BaseResponseModel result) {
                super.onSuccess(result);
                mKProgressHUD.dismiss();
                // Return code 2 and any other non-success code both show the server's message;
                // only success shows the fixed confirmation text.
                if (result.getRetCode() == 2) {
                    ToastUtil.showSingleToast(result.getRetMsg());
                } else if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    ToastUtil.showSingleToast("课程结业申请提交成功，请等待工作人员审核");
                } else {
                    ToastUtil.showSingleToast(result.getRetMsg());
                }
            }
        });
        // The progress HUD is built and shown after the request has been issued. It is
        // cancellable, so the user can close it before a callback dismisses it.
        mKProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在提交，请耐心等待..")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @OnClick(R.id.back)
    void onBackClick(View view) {
        // Closes the screen without setting a result.
        finish();
    }
}
