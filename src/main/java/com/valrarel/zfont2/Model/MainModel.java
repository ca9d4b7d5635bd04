/*
 * The Gson root of the app's configuration JSON. It holds ad unit strings for several formats,
 * image and font endpoints, an ad timing value, flags, and lists of language, rooted, featured and
 * per-category font entries. Every list field starts as null and stays null when its key is
 * missing, so readers must check for null. Font lists hold FontModel, so their thumbnail and url
 * resolution applies to each entry.
 */
package com.valrarel.zfont2.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainModel {

    @SerializedName("main")
    private String main;
    @SerializedName("banner")
    private String banner;
    @SerializedName("sponsor")
    private String sponsor;
    @SerializedName("img")
    private String img;
    @SerializedName("font")
    private String font;
    @SerializedName("interstitial")
    private String interstitial;
    @SerializedName("fb_banner")
    private String fbBanner;
    @SerializedName("fb_interstitial")
    private String fbInterstitial;
    @SerializedName("ss_img")
    private String ssImg;
    @SerializedName("ss_font")
    private String ssFont;
    /**
     * Null when the JSON has no "oppo_fonts" key.
     */
    @SerializedName("oppo_fonts")
    private List<OppoFontModel> oppoFonts = null;
    /**
     * Mapped from "native", which is a Java keyword and cannot be a field name.
     */
    @SerializedName("native")
    private String admonNative;
    @SerializedName("app_open")
    private String appOpen;
    @SerializedName("rewarded_interstitial")
    private String rewardedInterstitial;
    /**
     * A long that is 0 when the key is missing. The shown code does not define its unit.
     */
    @SerializedName("show_ad_in")
    private long showAdIn;
    /**
     * Stays false when the JSON has no "remove_ads" key, because Gson runs the field initializer
     * through the no-argument constructor.
     */
    @SerializedName("remove_ads")
    private boolean remove_ads = false;


    /**
     * Null when the "lang" key is missing, like every list below.
     */
    @SerializedName("lang")
    private List<LangModel> lang = null;
    /**
     * Each RootedModel holds per-language string lists read from one JSON object.
     */
    @SerializedName("rooted")
    private List<RootedModel> rooted = null;
    /**
     * Entries resolve relative preview paths against AppState.baseUrl through
     * FeaturedModel.getPreview.
     */
    @SerializedName("featured")
    private List<FeaturedModel> featured = null;
    /**
     * emoji, color, stylish and myanmar each hold FontModel entries, so getUrl and getThumbnail on
     * those entries look for local copies and resolve relative paths.
     */
    @SerializedName("emoji")
    private List<FontModel> emoji = null;
    @SerializedName("color")
    private List<FontModel> color = null;
    @SerializedName("stylish")
    private List<FontModel> stylish = null;
    @SerializedName("myanmar")
    private List<FontModel> myanmar = null;
    /**
     * Read from the "mono" key and false when it is missing.
     */
    @SerializedName("mono")
    private boolean showMono;

    /**
     * The accessor keeps the field's underscore name.
     */
    public boolean isRemove_ads() {
        return remove_ads;
    }

    public void setRemove_ads(boolean remove_ads) {
        this.remove_ads = remove_ads;
    }

    public long getShowAdIn() {
        return showAdIn;
    }

    public void setShowAdIn(long showAdIn) {
    }

    public String getAppOpen() {
        return appOpen;
    }

    public void setAppOpen(String appOpen) {
        this.appOpen = appOpen;
    }

    public String getRewardedInterstitial() {
        return rewardedInterstitial;
    }

    public void setRewardedInterstitial(String rewardedInterstitial) {
        this.rewardedInterstitial = rewardedInterstitial;
    }

    public String getAdmonNative() {
        return admonNative;
    }

    public void setAdmonNative(String admonNative) {
        this.admonNative = admonNative;
    }

    /**
     * Returns the deserialized list itself, not a copy, so changes made through it affect this
     * model.
     */
    public List<OppoFontModel> getOppoFonts() {
        return oppoFonts;
    }

    public void setOppoFonts(List<OppoFontModel> oppoFonts) {
        this.oppoFonts = oppoFonts;
    }

    public boolean isShowMono() {
        return showMono;
    }

    public void setShowMono(boolean showMono) {
        this.showMono = showMono;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getSsImg() {
        return ssImg;
    }

    public void setSsImg(String ssImg) {
        this.ssImg = ssImg;
    }

    public String getSsFont() {
        return ssFont;
    }

    public void setSsFont(String ssFont) {
        this.ssFont = ssFont;
    }

    /**
     * Returns the stored list directly, or null when the JSON had no "lang" key.
     */
    public List<LangModel> getLang() {
        return lang;
    }

    public void setLang(List<LangModel> lang) {
        this.lang = lang;
    }

    public List<RootedModel> getRooted() {
        return rooted;
    }

    public void setRooted(List<RootedModel> rooted) {
        this.rooted = rooted;
    }

    public List<FeaturedModel> getFeatured() {
        return featured;
    }

    public void setFeatured(List<FeaturedModel> featured) {
        this.featured = featured;
    }

    public List<FontModel> getEmoji() {
        return emoji;
    }

    public void setEmoji(List<FontModel> emoji) {
        this.emoji = emoji;
    }

    public List<FontModel> getColor() {
        return color;
    }

    public void setColor(List<FontModel> color) {
        this.color = color;
    }

    public List<FontModel> getStylish() {
        return stylish;
    }

    public void setStylish(List<FontModel> stylish) {
        this.stylish = stylish;
    }

    public List<FontModel> getMyanmar() {
        return myanmar;
    }

    public void setMyanmar(List<FontModel> myanmar) {
        this.myanmar = myanmar;
    }
}
