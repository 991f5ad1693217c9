/*
 * Response gathering one screen's data into a single entity: a qrCode string plus lists of banner
 * and news entries whose element types come from BannerResponse and NewsInfoResponse. The entity
 * is a plain mutable bean whose setters store, and getters return, the same list objects, so a
 * caller that edits a returned list changes the entity.
 */
package com.elletra.sxll.domain.response;

import java.util.List;

/**
 * 获取首页信息
 */
public class HomeInfoResponse extends BaseResponseModel {

    public HomeAllInfoEntity getData() {
        return data;
    }

    private HomeAllInfoEntity data;

    public static class HomeAllInfoEntity{
        private String qrCode;
        private List<BannerResponse.BannerEntity> bannerViewList;
        private List<NewsInfoResponse.NewsInfoEntity> newsViewList;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public List<BannerResponse.BannerEntity> getBannerViewList() {
            return bannerViewList;
        }

        public void setBannerViewList(List<BannerResponse.BannerEntity> bannerViewList) {
            this.bannerViewList = bannerViewList;
        }

        public List<NewsInfoResponse.NewsInfoEntity> getNewsViewList() {
            return newsViewList;
        }

        public void setNewsViewList(List<NewsInfoResponse.NewsInfoEntity> newsViewList) {
            this.newsViewList = newsViewList;
        }
    }
}
