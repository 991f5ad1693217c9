/*
 * Fetches the home info from the server each time the screen initialises and shows its QR code
 * image; start opens the screen from any Context. The response entity is kept in data, and the
 * image is loaded only when the return code is REQUEST_SUCCESS.
 */
package com.elletra.sxll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.domain.response.BaseResponseModel;
import com.elletra.sxll.domain.response.HomeInfoResponse;
import com.elletra.sxll.glide.GlideApp;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;

public class QRActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, QRActivity.class));
    }

    @BindView(R.id.qr_code_image)
    ImageView qrImage;

    /**
     * Holds the entity from the last successful response; it stays null until one arrives.
     */
    private HomeInfoResponse.HomeAllInfoEntity data;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_qr;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // On failure, or on any code other than REQUEST_SUCCESS, nothing is loaded and the image
        // view keeps its layout content.
        HttpUtils.getHomeAll(new CallbackImpl<HomeInfoResponse>() {
            @Override
            public void onFailure(String info) {
                super.onFailure(info);
            }

            @Override
            public void onSuccess(HomeInfoResponse result) {
                super.onSuccess(result);
                if (result.getRetCode() == BaseResponseModel.REQUEST_SUCCESS) {
                    data = result.getData();

                    // Shows the default picture while the QR image loads.
                    GlideApp.with(QRActivity.this)
                            .load(data.getQrCode())
                            .placeholder(R.drawable.picture_default)
                            .centerCrop()
                            .into(qrImage);
                }
            }
        });
    }

    /**
     * Empty handler, but the binding still needs a view with this id in the layout.
     */
    @OnClick(R.id.qr_code_image)
    void onQrImageClick(View view) {
    }

    @OnClick(R.id.title)
    void onTitleClick(View view) {
    }

    @OnClick(R.id.iv_back)
    void  onBackClick(View view) {
        finish();
    }
}
