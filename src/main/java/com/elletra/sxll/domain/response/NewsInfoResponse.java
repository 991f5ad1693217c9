/*
 * Response listing news items; each item implements IHomeItem through its title and image URL, so
 * code that takes IHomeItem can show it, while the target url is reachable only through getUrl on
 * the concrete type.
 */
package com.elletra.sxll.domain.response;

import com.elletra.sxll.view.widget.IHomeItem;

import java.util.List;

/**
 * 获取资讯
 */
public class NewsInfoResponse extends BaseResponseModel {

    private List<NewsInfoEntity> data;

    public List<NewsInfoEntity> getData() {
        return data;
    }

    public static class NewsInfoEntity implements IHomeItem {
        private String title;
        private String imageUrl;
        private String url;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
