/*
 * Gson-mapped update response: version name and code, download and store links, dialog title and
 * message, a force flag, a hash and UpdateMode targeting.
 */
package com.valrarel.zfont2.AppUpdater;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateModel {

@SerializedName("versionName")
@Expose
public String versionName;
@SerializedName("versionCode")
@Expose
public Integer versionCode;
@SerializedName("download")
@Expose
public String downloadUrl;
@SerializedName("main_server")
@Expose
public String mainServer;
@SerializedName("playstore")
@Expose
public String playStoreUrl;
@SerializedName("app_gallery")
@Expose
public String appGalleryUrl;
@SerializedName("title")
@Expose
public String title;
@SerializedName("message")
@Expose
public String message;
@SerializedName("force")
@Expose
public Boolean forceUpdate;
@SerializedName("hash")
@Expose
public String hash;
@SerializedName("update_mode")
@Expose
public UpdateMode updateMode;

/**
 * Has no Gson annotations; AppUpdater sets it to the installed version code before comparing it
 * with versionCode.
 */
public int currentVersionCode;
}
