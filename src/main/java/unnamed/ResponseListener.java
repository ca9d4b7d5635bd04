package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.android.volley.ParseError;
import com.android.volley.Response;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.Ads.MyInterstitialAds;
import com.valrarel.zfont2.Model.freesites.GoogleFontsModel;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.ui.freesites.google.GoogleFontFragment;
import com.valrarel.zfont2.utils.ClipboardUtils;
import com.valrarel.zfont2.utils.fontchanger.Xiaomi.XiaomiFontChanger;
import com.valrarel.zfont2.utils.restore.RestoreFont;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Callbacks that carry a target and a value: 4, the interstitial before an activity start
 * (ZFontBaseActivity.startActivityWithAd) starts the intent once the ad is done; 5, GoogleFontFragment's
 * font list: each entry of the JSON "items" (its "family" and its "regular" file, else its first
 * file) goes into the given list, which becomes the fragment's whole list; 9, the settings' Xiaomi
 * restore dialog: the default font names (the value) go to the clipboard and the theme app opens,
 * where they are searched for and applied.
 */
public class ResponseListener implements MyInterstitialAds.OnShowed, Response.Listener<String>, SingleClickListener {
    public final Object target;
    public final int which;
    public final Object value;

    public ResponseListener(Object target, int which, Object value) {
        this.target = target;
        this.which = which;
        this.value = value;
    }

    @Override
    public void onFinished() {
        if (which == 4) {
            ((ZFontBaseActivity) target).startActivity((Intent) value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(String response) {
        if (which == 5) {
            GoogleFontFragment fragment = (GoogleFontFragment) target;
            List<GoogleFontsModel> list = (List<GoogleFontsModel>) value;
            try {
                JSONArray items = new JSONObject(response).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    JSONObject files = item.optJSONObject("files");
                    String url = null;
                    if (files != null) {
                        url = files.optString("regular", null);
                        if (url == null && files.keys().hasNext()) url = files.optString(files.keys().next(), null);
                    }
                    list.add(new GoogleFontsModel(item.getString("family"), url));
                }
            } catch (JSONException e) {
                new ErrorReloadListener(fragment).onErrorResponse(new ParseError(e));
                return;
            }
            fragment.allItems.clear();
            fragment.allItems.addAll(list);
            // The view may already be gone when a late answer arrives.
            if (fragment.getView() == null) return;
            fragment.binding.refreshLayout.setRefreshing(false);
            fragment.viewModel.getContentList().setValue(list);
        }
    }

    @Override
    public void onClick() {
        if (which == 9) {
            Activity activity = ((RestoreFont) target).activity;
            ClipboardUtils.copyToClipboard(activity, (String) value);
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(XiaomiFontChanger.xiaomiThemePackage);
            RestoreClickListener.start(activity, launch != null ? launch : new Intent(Settings.ACTION_DISPLAY_SETTINGS));
        }
    }
}
