/*
 * Maps the ad config JSON onto plain beans that fastjson fills through setters, for FXAd.init to
 * read once. That call starts a platform SDK for each non-empty app id. It also sorts the
 * placement beans by type, keeping list order. Type and platform come in as text codes, which
 * dedicated setters turn into enums.
 */
package com.melbenor.ads;

import com.alibaba.fastjson.annotation.JSONField;
import com.melbenor.ads.enums.AdType;
import com.melbenor.ads.enums.PlatformType;

import java.util.List;

/**
 * 广告配置（assets/ad_config.json）：各平台的 app id 和广告位列表
 */
public class AdInfoEntity {
    /**
     * All four app ids are optional: FXAd.init starts a platform's SDK holder only when its id is
     * non-empty, and topOnAppKey goes along with topOnAppId.
     */
    private String gmAppId;
    private String csjAppId;
    private String ylhAppId;
    private String topOnAppId;
    private String topOnAppKey;
    /**
     * Order matters: FXAd keeps this order within each type and tries placements of a type first
     * to last.
     */
    private List<AdBean> adList;

    public String getGmAppId() {
        return gmAppId;
    }

    public void setGmAppId(String gmAppId) {
        this.gmAppId = gmAppId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getYlhAppId() {
        return ylhAppId;
    }

    public void setYlhAppId(String ylhAppId) {
        this.ylhAppId = ylhAppId;
    }

    public String getTopOnAppId() {
        return topOnAppId;
    }

    public void setTopOnAppId(String topOnAppId) {
        this.topOnAppId = topOnAppId;
    }

    public String getTopOnAppKey() {
        return topOnAppKey;
    }

    public void setTopOnAppKey(String topOnAppKey) {
        this.topOnAppKey = topOnAppKey;
    }

    public List<AdBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdBean> adList) {
        this.adList = adList;
    }

    public static class AdBean {
        private String adId;
        private String adGroupId;
        private AdType type;
        private PlatformType platformType;
        /**
         * FXAd.init drops placements whose valid is false, and also those with a null type or
         * platform.
         */
        private boolean valid;
        /**
         * Under fastjson bean naming, isIs_bidding and setIs_bidding both map to the JSON key
         * is_bidding.
         */
        private boolean is_bidding;
        private float price;
        private PlatformType zjPlatform;
        private String zjAdId;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdGroupId() {
            return adGroupId;
        }

        public void setAdGroupId(String adGroupId) {
            this.adGroupId = adGroupId;
        }

        public AdType getType() {
            return type;
        }

        /**
         * Kept out of deserialization so the JSON key type reaches setTypeText, which takes the
         * text code, rather than this enum setter.
         */
        @JSONField(deserialize = false)
        public void setType(AdType type) {
            this.type = type;
        }

        /**
         * json 里是类型的文字代码，如 "reward"
         */
        @JSONField(name = "type")
        public void setTypeText(String text) {
            // The enum comes from AdType.fromString, and FXAd.init skips a bean whose type is
            // still null afterwards.
            this.type = AdType.fromString(text);
        }

        public PlatformType getPlatformType() {
            return platformType;
        }

        @JSONField(deserialize = false)
        public void setPlatformType(PlatformType platformType) {
            this.platformType = platformType;
        }

        @JSONField(name = "platformType")
        public void setPlatformTypeText(String text) {
            // Same pattern as type: the platformType key is read as text and converted with
            // PlatformType.fromString.
            this.platformType = PlatformType.fromString(text);
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public boolean isIs_bidding() {
            return is_bidding;
        }

        public void setIs_bidding(boolean is_bidding) {
            this.is_bidding = is_bidding;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public PlatformType getZjPlatform() {
            return zjPlatform;
        }

        public void setZjPlatform(PlatformType zjPlatform) {
            this.zjPlatform = zjPlatform;
        }

        public String getZjAdId() {
            return zjAdId;
        }

        public void setZjAdId(String zjAdId) {
            this.zjAdId = zjAdId;
        }

        @Override
        public String toString() {
            // FXAd's load logs print beans through this, so every field is listed.
            return "AdBean{adId=" + adId + ", adGroupId=" + adGroupId + ", type=" + type
                    + ", platformType=" + platformType + ", valid=" + valid + ", is_bidding=" + is_bidding
                    + ", price=" + price + ", zjPlatform=" + zjPlatform + ", zjAdId=" + zjAdId + "}";
        }
    }
}
