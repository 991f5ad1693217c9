package com.elletra.sxll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.CloseChatRoomRequest;
import com.elletra.sxll.domain.request.UploadImageRequest;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.CloseChatRoomResponse;
import com.elletra.sxll.domain.response.UploadFileResponse;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * 教室：加入音视频房间，查看教学计划；创建者(老师)可上传教案图片和下课
 */
public class ChatRoomActivity extends BaseActivity {

    private static final int REQUEST_CODE_PICTURE = 188;

    @BindView(R.id.chat_upload)
    TextView uploadText;
    @BindView(R.id.chat_close)
    TextView closeText;
    @BindView(R.id.chat_remark)
    EditText remarkEdit;

    private String roomId;
    private boolean isCreator;
    /**
     * 课时id
     */
    private String id;
    private String teachAccid;
    private KProgressHUD mKProgressHUD;

    public static void start(Context context, String roomId, boolean isCreator, String id, String teachAccid) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isCreator", isCreator);
        intent.putExtra("id", id);
        intent.putExtra("teachAccid", teachAccid);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        roomId = intent.getStringExtra("roomId");
        isCreator = intent.getBooleanExtra("isCreator", false);
        id = intent.getStringExtra("id");
        teachAccid = intent.getStringExtra("teachAccid");
        // 上传教案、下课和评价只有老师可见
        int visibility = isCreator ? View.VISIBLE : View.GONE;
        uploadText.setVisibility(visibility);
        closeText.setVisibility(visibility);
        remarkEdit.setVisibility(visibility);
    }

    @Override
    protected void initData() {
        super.initData();
        if (isCreator) {
            joinRoom();
            return;
        }
        // 学生先确认教室仍开放，retCode为1表示开放
        HttpUtils.obtainChatRoomState(id, new CallbackImpl<BaseResponseModel>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                finish();
            }

            @Override
            public void onSuccess(BaseResponseModel result) {
                super.onSuccess(result);
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    joinRoom();
                } else {
                    ToastUtil.showSingleToast("教室已关闭.");
                    finish();
                }
            }
        });
    }

    private void joinRoom() {
        AVChatManager.getInstance().joinRoom2(roomId, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showSingleToast("进入教室失败:" + code);
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.showSingleToast("进入教室失败.");
                finish();
            }
        });
    }

    /**
     * 只离开音视频房间，教室是否关闭由老师下课决定
     */
    private void leaveRoom() {
        AVChatManager.getInstance().leaveRoom2(roomId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        finish();
    }

    @Override
    public void onBackPressed() {
        leaveRoom();
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        leaveRoom();
    }

    @OnClick(R.id.chat_plan)
    void onPlanClick() {
        GalleryActivity.start(this, id);
    }

    @OnClick(R.id.chat_upload)
    void onUploadClick() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .selectionMode(1)
                .forResult(REQUEST_CODE_PICTURE);
    }

    @OnClick(R.id.chat_close)
    void onCloseClick() {
        showProgress("正在下课...");
        String creator = Factory.phone;
        HttpUtils.closeChatRoom(new CloseChatRoomRequest(creator, remarkEdit.getText().toString(), id, teachAccid),
                new CallbackImpl<CloseChatRoomResponse>() {
                    @Override
                    public void onFailure(String info) {
                        super.onFailure(info);
                        mKProgressHUD.dismiss();
                    }

                    @Override
                    public void onSuccess(CloseChatRoomResponse result) {
                        super.onSuccess(result);
                        mKProgressHUD.dismiss();
                        if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                            leaveRoom();
                        } else {
                            ToastUtil.showSingleToast(result.getRetMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE_PICTURE) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        File file = new File(selectList.get(0).getCompressPath());
        showProgress("正在上传...");
        HttpUtils.uploadFile("question", file, new CallbackImpl<UploadFileResponse>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                mKProgressHUD.dismiss();
            }

            @Override
            public void onSuccess(UploadFileResponse result) {
                super.onSuccess(result);
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    uploadQuestion(result.getData().getUrl());
                } else {
                    mKProgressHUD.dismiss();
                    ToastUtil.showSingleToast(result.getRetMsg());
                }
            }
        });
    }

    /**
     * 把上传后的图片地址记为本课时的教学计划
     */
    private void uploadQuestion(String url) {
        UploadImageRequest request = new UploadImageRequest();
        request.setDetailsId(id);
        request.setQuestion(url);
        HttpUtils.uploadQuestionImage(request, new CallbackImpl<BaseResponseModel>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
                mKProgressHUD.dismiss();
            }

            @Override
            public void onSuccess(BaseResponseModel result) {
                super.onSuccess(result);
                mKProgressHUD.dismiss();
                ToastUtil.showSingleToast(result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS ? "上传成功." : result.getRetMsg());
            }
        });
    }

    private void showProgress(String label) {
        mKProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(label)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }
}
