/*
 * A Gson-mapped entry for one font family in a Google Fonts list: kind, family, category,
 * variants, subsets, version, last-modified time and a files object. The class only stores and
 * returns these values. files is kept untyped and is read back as a map.
 */
package com.valrarel.zfont2.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class GoogleFontsModel {
    @SerializedName("kind")
    private String kind;
    @SerializedName("family")
    private String family;
    @SerializedName("category")
    private String category;
    /**
     * Stays null when the JSON has no "variants" key. The same holds for subsets, so callers must
     * check for null before iterating.
     */
    @SerializedName("variants")
    private List<String> variants = null;
    @SerializedName("subsets")
    private List<String> subsets = null;
    @SerializedName("version")
    private String version;
    @SerializedName("lastModified")
    private String lastModified;
    /**
     * Declared as Object, so Gson turns the JSON object into its default map type, LinkedTreeMap,
     * which getFiles casts back.
     */
    @SerializedName("files")
    private Object files;

    public String getKind() {
        return kind;
    }

    public String getFamily() {
        return family;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getVariants() {
        return variants;
    }

    public List<String> getSubsets() {
        return subsets;
    }

    public String getVersion() {
        return version;
    }

    public String getLastModified() {
        return lastModified;
    }

    /**
     * A null files value returns null. A value stored through setFiles that is not a LinkedTreeMap
     * throws ClassCastException here.
     */
    public LinkedTreeMap getFiles() {
        return (LinkedTreeMap) files;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setVariants(List<String> variants) {
        this.variants = variants;
    }

    public void setSubsets(List<String> subsets) {
        this.subsets = subsets;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setFiles(Object files) {
        this.files = files;
    }
}
