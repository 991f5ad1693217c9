/*
 * Response carrying a list of banners, each pairing an image address with a link; the list is
 * null, not empty, when data is absent.
 */
package com.elletra.sxll.domain.response;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerResponse extends BaseResponseModel {

    private List<BannerEntity> data;

    public List<BannerEntity> getData() {
        return data;
    }

    public static class BannerEntity {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
