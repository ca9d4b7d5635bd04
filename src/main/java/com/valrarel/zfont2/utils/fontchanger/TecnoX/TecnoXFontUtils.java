package com.valrarel.zfont2.utils.fontchanger.TecnoX;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.transsion.fantasyfont.cloudfont.CloudFontFile;
import com.transsion.magicfonts.a.b;

import java.io.File;
import java.io.Serializable;

/**
 * Tries the older component first and then the newer one. A dialog appears only if neither starts.
 * activityTag becomes the font name sent to the app; fontName is used only in the failure message.
 */
public class TecnoXFontUtils {
    public static void launchFontApp(ZFontBaseActivity activity, String activityTag, String path, String fontName) {
        if (!tryLaunchFontActivity(activity, activityTag, path, true)){
            if (!tryLaunchFontActivity(activity, activityTag, path, false)){
                ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(activity);
                builder.animated = true;
                builder.setIcon(R.drawable.ic_font_app);
                builder.setTitle(R.string.tecno_apply_font);
                builder.message = activity.getString(R.string.tecno_font_app_failed, fontName);
                builder.setPositiveButton(R.string.ok, null);
                builder.show();
            }
        }
    }

    /**
     * legacy picks both the target component and the class of the "tag" extra; both branches fill
     * the same fields. The size is the source file's length as text, and it is "0" if the file
     * does not exist. The flags start the target in a fresh, cleared task that is not kept in
     * history.
     */
    public static boolean tryLaunchFontActivity(ZFontBaseActivity activity, String activityTag, String path, boolean legacy) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Serializable tag = null;
        Bundle extras = new Bundle();
        if (legacy) {
            intent.setComponent(new ComponentName("com.transsion.magicfont","com.transsion.fantasyfont.fonts.activity.FontActivity"));
            File sourceFile = new File(path);
            String sampleURL = "http://cdn.shalltry.com/public/osFont/sample_font/1603098273612/Cream-sub.ttf";
            String subURL = "http://cdn.shalltry.com/public/osFont/full_font/1603098273612/Cream.ttf";
            CloudFontFile cloudFontFile = new CloudFontFile();
            cloudFontFile.setId("166");
            cloudFontFile.setName(activityTag);
            cloudFontFile.setURL("http://cdn.shalltry.com/public/osFont/full_font/1603098273612/Cream.ttf");
            cloudFontFile.setVersion("1.0");
            cloudFontFile.setFileName(sourceFile.getName());
            cloudFontFile.setSampleURL(sampleURL);
            cloudFontFile.setSize(String.valueOf(sourceFile.length()));
            cloudFontFile.setLocale("en");
            cloudFontFile.setSubFile(sourceFile);
            cloudFontFile.setFile(sourceFile);
            cloudFontFile.setSubURL(subURL);
            cloudFontFile.setRecommend("0");
            tag = cloudFontFile;
        }
        else {
            intent.setComponent(new ComponentName("com.transsion.magicfont","com.transsion.magicfonts.fonts.activity.FontActivity"));
            File sourceFile = new File(path);
            String sampleURL = "http://cdn.shalltry.com/public/osFont/sample_font/1603098273612/Cream-sub.ttf";
            String subURL = "http://cdn.shalltry.com/public/osFont/full_font/1603098273612/Cream.ttf";
            // The target app deserializes this exact class, so its name must match.
            b oldLocalFont = new b();
            oldLocalFont.setId("166");
            oldLocalFont.setName(activityTag);
            oldLocalFont.setURL("http://cdn.shalltry.com/public/osFont/full_font/1603098273612/Cream.ttf");
            oldLocalFont.setVersion("1.0");
            oldLocalFont.setFileName(sourceFile.getName());
            oldLocalFont.setSampleURL(sampleURL);
            oldLocalFont.setSize(String.valueOf(sourceFile.length()));
            oldLocalFont.setLocale("en");
            oldLocalFont.setSubFile(sourceFile);
            oldLocalFont.setFile(sourceFile);
            oldLocalFont.setSubURL(subURL);
            oldLocalFont.setRecommend("0");
            tag = oldLocalFont;
        }

        extras.putSerializable("tag", tag);
        extras.putInt("ColorId", 1);
        extras.putInt("view_position", 0);
        extras.putInt("local_type", 1);
        intent.putExtras(extras);
        // An uninstalled or unreachable component throws here. Catching every Exception turns any
        // failure into false, so the caller moves on to the other component.
        try {
            activity.startActivity(intent);
            return true;
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
