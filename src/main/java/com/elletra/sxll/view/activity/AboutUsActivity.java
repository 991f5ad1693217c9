/*
 * Shows a static about-us image, loaded center-cropped into the bound view during initView, with a
 * back button that closes the screen.
 */
package com.elletra.sxll.view.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;
import com.elletra.sxll.glide.GlideApp;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.image_view)
    ImageView imageView;

    @Override
    protected void initView() {
        super.initView();
        GlideApp.with(this)
                .load(R.drawable.about_us)
                .centerCrop()
                .into(imageView);
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_about_us;
    }

    @OnClick(R.id.iv_back)
    void onBackClick(){
        finish();
    }

}
