/*
 * Shows the profile picture, nickname, address and phone kept in static fields of Factory, and
 * lets the user change the name, address and picture. Each change opens another screen or the
 * picture picker, and every result comes back through onActivityResult, which tells them apart by
 * request code. A new picture is previewed, then uploaded. On a successful upload its URL is
 * stored in preferences and in Factory.userImage, and it is sent to the server through
 * saveHeaderImage.
 */
package com.elletra.sxll.view.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.request.UserInfoRequset;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.UploadFileResponse;
import com.elletra.sxll.glide.GlideApp;
import com.elletra.sxll.http.Factory;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;
import com.elletra.sxll.util.SPManager;
import com.elletra.sxll.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class PersonDetailActivity extends BaseActivity {

    /**
     * Request code for the name editor. It must differ from the picker's 188 and from
     * AddressActivity.REQUEST_CODE so onActivityResult can route each result.
     */
    private static final int REQUEST_CODE_EDIT_NAME = 1000;

    @BindView(R.id.user_image)
    CircleImageView userImage;

    @BindView(R.id.user_name_tv)
    TextView userNameTv;

    @BindView(R.id.address_text)
    TextView addressText;

    @BindView(R.id.phone_text)
    TextView phoneText;

    /**
     * Kept as a field because the upload callback dismisses it after onActivityResult has
     * returned. Each new upload replaces it.
     */
    private KProgressHUD mKProgressHUD;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Loads the stored avatar URL from Factory.userImage into the circular view,
        // center-cropped.
        GlideApp.with(this)
                .load(Factory.userImage)
                .centerCrop()
                .into(userImage);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the static Factory values, so the screen shows whatever they held when it opened.
        userNameTv.setText(Factory.nickname);
        addressText.setText(Factory.address);
        phoneText.setText(Factory.phone);
    }

    @OnClick(R.id.tv_username_click)
    void onUsernameClick() {
        // The name now on screen is passed to EditActivity as its starting value, together with a
        // title.
        String userName = userNameTv.getText().toString().trim();
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("title", "姓名");
        intent.putExtra("user_name", userName);
        startActivityForResult(intent, REQUEST_CODE_EDIT_NAME);
    }

    @OnClick(R.id.tv_address_select)
    void onAddressSelectClick() {
        // The chosen address returns through onActivityResult, matched against
        // AddressActivity.REQUEST_CODE.
        AddressActivity.start(this);
    }

    @OnClick(R.id.user_image)
    void onSelectUserImage() {
        // Minimum and maximum are both 1 in single mode with a 1:1 crop, so the result list is
        // read only at index 0. Request code 188 is the case handled in onActivityResult.
        PictureSelector.create(PersonDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//设置主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(false)// 是否压缩
                .compressMode(1)// 压缩模式
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(true)   // 是否开启点击声音
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent there are no extras to read, so no branch runs.
        if (data == null) {
            return;
        }
        // The address result is checked first and returns, so it never reaches the switch below.
        if (resultCode == RESULT_OK && requestCode == AddressActivity.REQUEST_CODE) {
            addressText.setText(data.getStringExtra("address"));
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 使用裁剪后的路径
                    GlideApp.with(this)
                            .load(selectList.get(0).getCutPath())
                            .centerCrop()
                            .into(userImage);

                    // The file uploaded is the cropped one, the same path just shown in the
                    // preview.
                    File file = new File(selectList.get(0).getCutPath());
                    mKProgressHUD = KProgressHUD.create(PersonDetailActivity.this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setDetailsLabel("正在上传...")
                            .setCancellable(true)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f)
                            .show();
                    // The file is uploaded under the field name "userImage". Only a
                    // REQUEST_SUCCESS code stores the new URL. Any other code just closes the HUD,
                    // while the local preview stays.
                    HttpUtils.uploadFile("userImage", file, new CallbackImpl<UploadFileResponse>() {
                        @Override
                        public void onSuccess(UploadFileResponse result) {
                            super.onSuccess(result);
                            mKProgressHUD.dismiss();
                            if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                                ToastUtil.showSingleToast("上传成功.");

                                String url = result.getData().getUrl();
                                // The URL is written to preferences under "head_shot" and to
                                // Factory.userImage before being sent to the user record.
                                SPManager.put("head_shot", url);
                                Factory.userImage = url;
                                saveHeaderImage(url);
                            }
                        }

                        @Override
                        public void onFailure(String info) {
                            super.onFailure(info);
                            mKProgressHUD.dismiss();
                        }
                    });
                    break;
            }
        } else if (requestCode == REQUEST_CODE_EDIT_NAME) {
            userNameTv.setText(data.getStringExtra("name"));
        }
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    /**
     * Sends a user-info update carrying only the head-shot URL. Both callbacks defer to
     * CallbackImpl, so this screen shows no outcome.
     */
    private void saveHeaderImage(String imageUrl) {
        UserInfoRequset request = new UserInfoRequset();
        request.setHeadShot(imageUrl);
        HttpUtils.updateUserInfo(request, new CallbackImpl<BaseResponseModel>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
            }

            @Override
            public void onSuccess(BaseResponseModel result) {
                super.onSuccess(result);
            }
        });
    }
}
