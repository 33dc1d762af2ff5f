/*
 * Holds the fields of one ad-list entry. Builder creates a single AdData up front, and each setter
 * writes straight into it and returns the builder for chaining. build hands back that same object
 * without copying it, so setters called after build still change the object that was already
 * returned.
 */
package com.landeza.admodule;

/**
 * One entry of the server's ad list (AdManager.parseAdData), built through Builder.
 */
public class AdData {
    /**
     * adSwitch, adId, resUrl and packageName have no getter in this class; only toString reads
     * them.
     */
    private boolean adSwitch;
    private String adId;
    /**
     * AdDispatcher switches on this value, from COMPANY (1) to REWARD_VIDEO (11); the default 0,
     * left when setFlag is never called, matches no case, so the entry is skipped.
     */
    private int flag;
    private String resUrl;
    private String downloadUrl;
    private String title;
    private String packageName;
    /**
     * Kept as text; AdDispatcher runs Integer.parseInt on it for COMPANY entries, so a non-numeric
     * value throws NumberFormatException there.
     */
    private String index;
    private String content;
    /**
     * Text, parsed with Integer.parseInt by AdDispatcher for every entry that adds a task to the
     * sequence; null or non-numeric text throws there.
     */
    private String delayTime;
    /**
     * Holds JSON for COMPANY entries and the slot-id text for the GDT, KS and TT id entries.
     */
    private String extra;
    private String adIconImageUrl;

    public int getFlag() { return flag; }

    public String getDownloadUrl() { return downloadUrl; }

    public String getTitle() { return title; }

    public String getIndex() { return index; }

    public String getContent() { return content; }

    public String getDelayTime() { return delayTime; }

    public String getExtra() { return extra; }

    public String getAdIconImageUrl() { return adIconImageUrl; }

    @Override
    public String toString() {
        return "AdData{adSwitch=" + adSwitch + ", adId=" + adId + ", flag=" + flag + ", resUrl=" + resUrl
                + ", downloadUrl=" + downloadUrl + ", title=" + title + ", packageName=" + packageName
                + ", index=" + index + ", content=" + content + ", delayTime=" + delayTime
                + ", extra=" + extra + ", adIconImageUrl=" + adIconImageUrl + '}';
    }

    public static class Builder {
        private final AdData data = new AdData();

        public Builder setAdSwitch(boolean adSwitch) {
            data.adSwitch = adSwitch;
            return this;
        }

        public Builder setAdId(String adId) {
            data.adId = adId;
            return this;
        }

        public Builder setFlag(int flag) {
            data.flag = flag;
            return this;
        }

        public Builder setResUrl(String resUrl) {
            data.resUrl = resUrl;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            data.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setTitle(String title) {
            data.title = title;
            return this;
        }

        public Builder setPackageName(String packageName) {
            data.packageName = packageName;
            return this;
        }

        public Builder setIndex(String index) {
            data.index = index;
            return this;
        }

        public Builder setContent(String content) {
            data.content = content;
            return this;
        }

        public Builder setDelayTime(String delayTime) {
            data.delayTime = delayTime;
            return this;
        }

        public Builder setExtra(String extra) {
            data.extra = extra;
            return this;
        }

        public Builder setAdIconImageUrl(String adIconImageUrl) {
            data.adIconImageUrl = adIconImageUrl;
            return this;
        }

        public AdData build() {
            // Returns the one instance; calling build twice yields the same object.
            return data;
        }
    }
}
