package com.elletra.sxll.view.activity;

import butterknife.OnClick;

import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;

/**
 * 帮助页面，只显示布局中的帮助说明
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_help;
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }
}
