/*
 * Gson-mapped targeting for an update: a flag covering every device, or lists of manufacturers and
 * SDK levels.
 */
package com.valrarel.zfont2.AppUpdater;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateMode {

@SerializedName("all")
@Expose
public Boolean all;
/**
 * AppUpdater matches against lowercased Build.MANUFACTURER, so entries must be lowercase to match.
 */
@SerializedName("manufacturer")
@Expose
public List<String> manufacturer = null;
@SerializedName("sdkVersion")
@Expose
public List<Integer> sdkVersion = null;

}
