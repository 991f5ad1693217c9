// Stand-in for the AgentWeb library: puts a platform WebView into the given parent, opens links
// inside it, hands page titles to the title callback and loads the URL given to go().
package com.just.library;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        this.mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView get() {
                return mWebView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onResume() {
                mWebView.onResume();
            }
        };
    }

    public interface WebCreator {
        WebView get();
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();
    }

    public static class AgentBuilder {

        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private ChromeClientCallbackManager.ReceivedTitleCallback mTitleCallback;

        AgentBuilder(Activity activity) {
            this.mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.mParent = parent;
            this.mLayoutParams = layoutParams;
            return this;
        }

        /**
         * No loading indicator is drawn over the page.
         */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        /**
         * Does nothing, since no progress bar exists here. In AgentWeb it sets the default colour
         * of the loading indicator.
         */
        public AgentBuilder defaultProgressBarColor() {
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.mTitleCallback = callback;
            return this;
        }

        /**
         * The WebView is added to the parent here; nothing is loaded before go().
         */
        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(mActivity);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (mTitleCallback != null) {
                        mTitleCallback.onReceivedTitle(view, title);
                    }
                }
            });
            mParent.addView(webView, mLayoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {

        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            mAgentWeb.mWebView.getSettings().setJavaScriptEnabled(true);
            mAgentWeb.mWebView.getSettings().setDomStorageEnabled(true);
            return this;
        }

        /**
         * AgentWeb's go() runs ready() first when it was not called. This one loads at once, so
         * without an earlier ready() JavaScript and DOM storage stay at the WebView defaults.
         */
        public AgentWeb go(String url) {
            mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }
}
