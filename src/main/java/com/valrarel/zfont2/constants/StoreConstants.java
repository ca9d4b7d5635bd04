package com.valrarel.zfont2.constants;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import com.valrarel.zfont2.R;

public class StoreConstants {

    public static void openPlayStore(Context context,@NonNull String packageName){
        if(!tryOpenUri(context,"market://details?id=" + packageName)
                && !tryOpenUri(context,"appmarket://details?id=" + packageName)) {
            tryOpenUri(context,context.getString(R.string.play_store_web) + packageName);
        }
    }

    public static void openPlayStoreWeb(Context context, @NonNull String packageName){
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store_web) + packageName));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // When nothing handles the web link, it falls back to the scheme chain, whose last
            // step is the same web link tried again.
            openPlayStore(context,packageName);
        }
    }

    public static boolean tryOpenUri(Context context,@NonNull String uri){
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets a non-activity context start the activity.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            context.startActivity(goToMarket);
            return true;
        } catch (ActivityNotFoundException e) { return false; }
    }
}
