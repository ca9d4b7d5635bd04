/*
 * Fetches a page with Volley and gives both the response and any error to BlogpostResponseHandler
 * objects bound to this getter, while three listener fields receive fonts, slides and labels. The
 * constructor takes the server URL from the "main_server" preference, falls back to the
 * application default, and creates a request queue. Each request is tagged and the tag is
 * remembered, so cancelAll can cancel every request and detach all listeners. Listeners must be
 * set before fetchPage for the start and progress calls to reach them. Static helpers map Volley
 * errors to messages and store a JSON field in preferences in encoded form.
 */
package com.valrarel.zfont2.fetcher;

import android.content.Context;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valrarel.zfont2.Model.CategoryItem;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.MyApplication;
import com.valrarel.zfont2.image_slider.model.ImageSliderItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogpostGetter {
    public final RequestQueue requestQueue;
    public final String serverUrl;
    /**
     * Raw list holding one String tag per fetchPage call, read back as strings in cancelAll.
     */
    public final ArrayList requestTags;
    public final String[] categories = {"Featured"};
    public OnResult resultListener;
    public OnSlideLoadedListener slideListener;
    public OnLabelsLoadedListener labelsListener;
    public String pageTitle;
    public String pageUrl;
    public String label;

    @SuppressWarnings("unchecked")
    public BlogpostGetter(Context context) {
        // A saved "main_server" value overrides the default; a null read means none was saved.
        String pref = MyApplication.sharedPreferences.getString("main_server", null);
        serverUrl = pref == null ? MyApplication.getMainServer() : pref;
        requestTags = new ArrayList();
        requestQueue = Volley.newRequestQueue(context);
    }

    public final void fetchPage(String pageUrl) {
        // The tag is the time in milliseconds, so two fetches in the same millisecond share a tag
        // and cancelAll cancels them together.
        String tag = String.valueOf(System.currentTimeMillis());
        if (resultListener != null) {
            resultListener.start();
        }
        if (resultListener != null) {
            resultListener.onProgress("Getting...");
        }
        // One handler instance is the success listener and another is the error listener; both are
        // bound to this getter.
        StringRequest sr = new StringRequest(pageUrl, new BlogpostResponseHandler(this), new BlogpostResponseHandler(this));
        sr.setTag(tag);
        requestQueue.add(sr);
        requestTags.add(tag);
    }

    // Stores the value as Base64 with A/B/C swapped for Myanmar letters, wrapped in a marker; null when absent
    public static void storeEncodedPref(String name, JSONObject jsonObject) throws JSONException {
        String value = getStringOrNull(name, jsonObject);
        String encoded = null;
        if (value != null) {
            // getBytes uses the platform default charset.
            byte[] data = value.getBytes();
            // Base64.DEFAULT wraps the output with line breaks, and those characters pass through
            // the loop unchanged.
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            if (base64 != null) {
                StringBuilder sb = new StringBuilder();
                // split("") yields one-character strings, so each Base64 symbol is checked on its
                // own.
                for (String vl : base64.split("")) {
                    switch (vl) {
                        case "A":
                            vl = "က";
                            break;
                        case "B":
                            vl = "ခ";
                            break;
                        case "C":
                            vl = "ဂ";
                            break;
                    }
                    sb.append(vl);
                }
                encoded = MyApplication.getForYou() + sb + MyApplication.getForYou();
            }
        }
        // When the field is missing, null is written, which SharedPreferences treats as removing
        // the key; apply writes asynchronously.
        MyApplication.sharedPreferences.edit().putString(name, encoded).apply();

    }

    public static String getStringOrNull(String name, JSONObject jsonObject) throws JSONException {
        // The has check guards getString, which throws JSONException for a missing key.
        return jsonObject.has(name) ? jsonObject.getString(name) : null;
    }

    public static String getErrorMessage(VolleyError error) {
        // Any error type not matched below keeps its toString text.
        String msg = error.toString();
        // AuthFailureError is reported as a connection failure as well.
        if (error instanceof NetworkError || error instanceof AuthFailureError) {
            msg = "Cannot connect to Internet!";
        } else if (error instanceof ServerError) {
            msg = "The server could not be found!";
        } else if (error instanceof ParseError) {
            msg = "Parsing error!";
        } else if (error instanceof TimeoutError) {
            msg = "Connection TimeOut!";
        }
        return msg;
    }

    public final void cancelAll() {
        // Cancels requests by tag; the tag list itself is kept.
        for (String tag : (ArrayList<String>) requestTags) {
            requestQueue.cancelAll(tag);
        }
        // With the listeners nulled, callbacks that null-check them reach nobody after
        // cancellation.
        resultListener = null;
        slideListener = null;
        labelsListener = null;
    }

    public interface OnResult {
        void start();

        void onProgress(String progress);

        void onFontsLoaded(List<OnlineFontItem> results);

        void onError(String error);
    }

    public interface OnSlideLoadedListener {
        void onSlidesLoaded(List<ImageSliderItem> sliders);
    }

    public interface OnLabelsLoadedListener {
        void onLabelsLoaded(List<CategoryItem> labels);
    }
}
