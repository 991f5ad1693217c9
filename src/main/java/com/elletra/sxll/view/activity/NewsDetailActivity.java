/*
 * Loads the page named by the "link" extra into a web view placed inside frameLayout, and shows
 * the page's title in the header. The back key steps back through the page history before it
 * leaves the screen. The activity's pause and resume are passed on to the web view.
 */
package com.elletra.sxll.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.elletra.sxll.R;
import com.elletra.sxll.common.BaseActivity;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.title)
    TextView titleText;

    private AgentWeb mAgentWeb;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        String path = getIntent().getStringExtra("link");
        // Called with the page title once the web view receives it, and replaces the header text.
        ChromeClientCallbackManager.ReceivedTitleCallback mCallback = (view, title) -> {
            titleText.setText(title);
        };

        // The web view fills frameLayout in both directions.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().defaultProgressBarColor().setReceivedTitleCallback(mCallback)
                .createAgentWeb().ready().go(path);

        final WebView webView = mAgentWeb.getWebCreator().get();
        // back key navigates inside the page history first
        webView.setOnKeyListener((view, keyCode, keyEvent) -> {
            boolean result;
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    result = true;
                } else {
                    // Returning false lets the key reach the activity, which then closes as usual.
                    result = false;
                }
            } else {
                result = false;
            }
            return result;
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mAgentWeb is assigned only in initView, so these lifecycle calls need initView to have
        // run first.
        mAgentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @OnClick(R.id.iv_back)
    void onBackClick(View view) {
        finish();
    }
}
