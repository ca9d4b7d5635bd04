/*
 * Holds an app update notice read from JSON through Gson: title and message text, download, Play
 * Store and app gallery links, a hash, version code and name, targeting rules in UpdateMode, and
 * force and show-alert flags. Unset keys keep the null or false field defaults. The few mutators
 * only overwrite text or switch flags on. equals, hashCode and toString cover all eleven fields in
 * the same order.
 */
package com.valrarel.zfont4.appupdater;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateModel {
    @SerializedName("app_gallery")
    private String appGallery = null;

    @SerializedName("download")
    private String download = null;

    @SerializedName("force")
    private boolean force = false;

    @SerializedName("hash")
    private String hash = null;

    @SerializedName("message")
    private String message = null;

    @SerializedName("playstore")
    private String playStore = null;

    @SerializedName("show_alert")
    private boolean showAlert = false;

    @SerializedName("title")
    private String title = null;

    @SerializedName("update_mode")
    private UpdateMode updateMode = null;

    /**
     * Boxed Long so an absent versionCode stays null instead of becoming 0.
     */
    @SerializedName("versionCode")
    private Long versionCode = null;

    /**
     * versionName has no getter here; only equals, hashCode and toString read it.
     */
    @SerializedName("versionName")
    private String versionName = null;

    public final String getAppGallery() {
        return this.appGallery;
    }

    public final String getDownload() {
        return this.download;
    }

    public final boolean isForce() {
        return this.force;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPlayStore() {
        return this.playStore;
    }

    public final boolean isShowAlert() {
        return this.showAlert;
    }

    public final String getTitle() {
        return this.title;
    }

    public final UpdateMode getUpdateMode() {
        return this.updateMode;
    }

    public final Long getVersionCode() {
        return this.versionCode;
    }

    /**
     * There is no way to turn force back off once this is called; enableShowAlert below works the
     * same way.
     */
    public final void enableForce() {
        this.force = true;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void enableShowAlert() {
        this.showAlert = true;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UpdateModel)) {
            return false;
        }

        UpdateModel updateModel = (UpdateModel) obj;

        // Compares every field, including the nested UpdateMode through its own equals.
        return Intrinsics.areEqual(this.title, updateModel.title)
                && Intrinsics.areEqual(this.message, updateModel.message)
                && Intrinsics.areEqual(this.download, updateModel.download)
                && Intrinsics.areEqual(this.playStore, updateModel.playStore)
                && Intrinsics.areEqual(this.updateMode, updateModel.updateMode)
                && Intrinsics.areEqual(this.appGallery, updateModel.appGallery)
                && Intrinsics.areEqual(this.hash, updateModel.hash)
                && Intrinsics.areEqual(this.versionName, updateModel.versionName)
                && Intrinsics.areEqual(this.versionCode, updateModel.versionCode)
                && this.force == updateModel.force
                && this.showAlert == updateModel.showAlert;
    }

    /**
     * Folds fields in the same order as equals, with 0 standing in for each null field.
     */
    public final int hashCode() {
        String str = this.title;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.download;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.playStore;

        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;

        UpdateMode updateMode = this.updateMode;
        int iHashCode5 = (iHashCode4 + (updateMode == null ? 0 : updateMode.hashCode())) * 31;

        String str5 = this.appGallery;
        int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;

        String str6 = this.hash;
        int iHashCode7 = (iHashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;

        String str7 = this.versionName;
        int iHashCode8 = (iHashCode7 + (str7 == null ? 0 : str7.hashCode())) * 31;

        Long l = this.versionCode;
        // With every object field null and both flags false: iHashCode8 is 0, then (0*31 +
        // 1237)*31 + 1237 = 39584.
        return ((iHashCode8 + (l != null ? l.hashCode() : 0)) * 31 + (this.force ? 1231 : 1237)) * 31 + (this.showAlert ? 1231 : 1237);
    }

    public final String toString() {
        return "UpdateModel(title=" + this.title + ", message=" + this.message + ", download=" + this.download + ", playStore=" + this.playStore + ", updateMode=" + this.updateMode + ", appGallery=" + this.appGallery + ", hash=" + this.hash + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", force=" + this.force + ", showAlert=" + this.showAlert + ")";
    }
}
