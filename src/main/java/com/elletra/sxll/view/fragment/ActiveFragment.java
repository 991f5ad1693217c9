/*
 * Shows a web page inside the fragment's frame, with its address fetched from the server rather
 * than fixed in the app. initWidget builds the AgentWeb view into frameLayout and keeps its ready
 * handle. initData then requests the about-us record and hands its activity URL to that handle, so
 * initWidget has to run before initData. A key listener on the bound web view turns a back press
 * into a step back in that view's history.
 */
package com.elletra.sxll.view.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.elletra.sxll.R;
import com.elletra.sxll.common.Fragment;
import com.elletra.sxll.domain.response.AboutUsResponse;
import com.elletra.sxll.domain.response.HomeInfoResponse;
import com.elletra.sxll.http.HttpUtils;
import com.elletra.sxll.http.callback.CallbackImpl;

public class ActiveFragment extends Fragment {


    private AgentWeb mAgentWeb;
    /**
     * Handle returned by ready(); go() on it loads the page. It is null until initWidget has run.
     */
    private AgentWeb.PreAgentWeb ready;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll)
    FrameLayout frameLayout;
    private HomeInfoResponse.HomeAllInfoEntity data;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_active;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The web view fills the frame. ready() holds the page until initData has a URL for go(),
        // so ready must be set before that request succeeds.
        ready = AgentWeb.with(getActivity()).setAgentWebParent( frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {

                    }
                })
                .createAgentWeb()
                .ready();
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean handled = false;
                // The event is consumed only for a key-down of back while the view has history. In
                // every other case false is returned, so the press passes on; on the first page,
                // for example, back reaches the activity.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HttpUtils.getAboutUs(new CallbackImpl<AboutUsResponse>() {
            @Override
            public void onSuccess(AboutUsResponse result) {
                super.onSuccess(result);
                AboutUsResponse.AboutUsInfoEntity data = result.getData();
                // With no data nothing is loaded and the frame stays empty. A failed request
                // likewise only reaches the base callback, with no retry.
                if (data != null) {
                    String activityUrl = data.getActivityUrl();
                    ready.go(activityUrl);
                }
            }

            @Override
            public void onFailure(String info) {
                super.onFailure(info);
            }
        });
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
    }
}
