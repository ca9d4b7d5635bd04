/*
 * Maps a JSON object with the keys "Myanmar", "English" and "Emoji", each holding a list of
 * strings, into three lists.
 */
package com.valrarel.zfont2.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootedModel {

    /**
     * The capitalised key names must match the JSON exactly. A missing or differently cased key
     * leaves that list null.
     */
    @SerializedName("Myanmar")
    private List<String> myanmar = null;
    @SerializedName("English")
    private List<String> english = null;
    @SerializedName("Emoji")
    private List<String> emoji = null;

    public List<String> getEmoji() {
        return emoji;
    }

    public void setEmoji(List<String> emoji) {
        this.emoji = emoji;
    }

    public List<String> getMyanmar() {
        return myanmar;
    }

    public void setMyanmar(List<String> myanmar) {
        this.myanmar = myanmar;
    }

    public List<String> getEnglish() {
        return english;
    }

    public void setEnglish(List<String> english) {
        this.english = english;
    }
}
