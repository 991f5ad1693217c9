// Stand-in for ShareSDK's one-key share: the title, text and URL go to the system share sheet;
// a sheet that cannot be started is reported to the callback's onError.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private String title;
    private String text;
    private String url;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Only text is handed to the sheet.
     */
    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * The URL is added to the text unless the text already holds it.
     */
    public void show(Context context) {
        String shareText = text == null ? "" : text;
        if (url != null && !shareText.contains(url)) {
            shareText = shareText + " " + url;
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            context.startActivity(Intent.createChooser(send, title));
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(null, 0, e);
            }
        }
    }
}
