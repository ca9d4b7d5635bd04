package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;

import com.valrarel.zfont2.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class VivoFontUtils {

    /**
     * Both directories sit under the external storage root; the second lies inside the theme
     * package's own files folder.
     */
    public static final File primaryFontDir = tk2.W(Environment.getExternalStorageDirectory(), ".dwd/c/o/m/b/b/k/t/h/e/m/e");
    public static final File secondaryFontDir = tk2.W(Environment.getExternalStorageDirectory(), "Android/data/com.bbk.theme/files/.dwd/c/o/m/b/b/k/t/h/e/m/e");

    /**
     * Draws a 652x84 image: an 84x84 icon on a green square at the left, then the text centred
     * across the full width.
     */
    public static Bitmap renderSplashBitmap(Context context, String text) {
        context.getClass();
        text.getClass();
        Bitmap bitmap = Bitmap.createBitmap(652, 84, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas canvas = new Canvas(bitmap);
        int accentColor = Color.parseColor("#00A052");
        Bitmap splashIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_splash);
        splashIcon.getClass();
        Bitmap scaledIcon = Bitmap.createScaledBitmap(splashIcon, 84, 84, false);
        scaledIcon.getClass();
        Bitmap iconBitmap = Bitmap.createBitmap(84, 84, Bitmap.Config.ARGB_8888);
        iconBitmap.getClass();
        Canvas iconCanvas = new Canvas(iconBitmap);
        iconCanvas.drawColor(accentColor);
        iconCanvas.drawBitmap(scaledIcon, 0.0f, 0.0f, (Paint) null);
        canvas.drawBitmap(iconBitmap, 0.0f, 0.0f, (Paint) null);
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT);
        // -16777216 is 0xFF000000, opaque black.
        paint.setColor(-16777216);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(60.0f);
        // Each pass shrinks the size by one. The icon width is scaled by display density, so at
        // density 2.0 the text may take only 652 - 168 = 484 pixels.
        int textSize = 60;
        // Shrink the text until it fits beside the icon
        while (paint.measureText(text) > bitmap.getWidth() - (iconBitmap.getWidth() * (Resources.getSystem().getDisplayMetrics()).density)) {
            textSize--;
            paint.setTextSize(textSize);
        }
        int centerX = canvas.getWidth() / 2;
        float centerY = canvas.getHeight() / 2;
        float descent = paint.descent();
        // ascent is negative, so subtracting half of (ascent + descent) puts the glyphs' vertical
        // middle on centerY.
        canvas.drawText(text, centerX, (int) (centerY - ((paint.ascent() + descent) / 2.0f)), paint);
        return bitmap;
    }

    /**
     * Returns the first keys.json entry whose /data/fonts/<name>.ttf is absent or has the same MD5
     * as file, or null when no entry qualifies.
     */
    public static FontKey findMatchingFont(Context context, File file) throws IOException, NoSuchAlgorithmException, JSONException {
        context.getClass();
        file.getClass();
        byte[] fileBytes = tk2.T(file);
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(fileBytes);
        byte[] fileDigest = messageDigest.digest();
        fileDigest.getClass();
        String fileHash = rs.m0(fileDigest, "", new ByteTransform(3), 30);
        AssetManager assets = context.getAssets();
        assets.getClass();
        InputStream keysStream = assets.open("source/vivo/keys.json");
        byte[] encodedKeys;
        try {
            keysStream.getClass();
            encodedKeys = vy4.B(keysStream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                npa.q(keysStream, th);
            }
        }
        keysStream.close();
        // The keys asset is stored encoded and must be decoded before it can be parsed as JSON.
        byte[] decodedKeys = ByteCodec.decode(encodedKeys);
        JSONArray keys = new JSONArray(new String(decodedKeys, io0.a));
        int length = keys.length();
        for (int i = 0; i < length; i++) {
            JSONObject entry = keys.getJSONObject(i);
            String name = entry.getString("name");
            String key = entry.getString("key");
            String description = entry.getString("des");
            // All three fields are required, because getString throws JSONException when one is
            // absent.
            FontKey fontKey = new FontKey(Objects.requireNonNull(name), Objects.requireNonNull(key), Objects.requireNonNull(description));
            File systemFont = new File(StringJoiner.concat("/data/fonts/", name, ".ttf"));
            // Entries are checked in array order, and a missing system font counts as a match at
            // once.
            if (systemFont.exists()) {
                byte[] systemFontBytes = tk2.T(systemFont);
                MessageDigest systemDigest = MessageDigest.getInstance("MD5");
                systemDigest.update(systemFontBytes);
                byte[] systemFontDigest = systemDigest.digest();
                systemFontDigest.getClass();
                if (fileHash.equals(rs.m0(systemFontDigest, "", new ByteTransform(3), 30))) {
                    return fontKey;
                }
            } else {
                return fontKey;
            }
        }
        return null;
    }

    public static List getFontDirectories() {
        // API 30 and up also search the second directory; older versions search only the first.
        if (Build.VERSION.SDK_INT >= 30) {
            return mc.R(new File[]{primaryFontDir, secondaryFontDir});
        }
        return mc.Q(primaryFontDir);
    }

    /**
     * Reads ro.product.locale by reflection. A missing class or any exception counts as an empty
     * locale.
     */
    public static boolean isChineseLocale() {
        String locale;
        try {
            Class propertiesClass = SystemPropertiesHolder.propertiesClass;
            if (propertiesClass != null) {
                Object value = propertiesClass.getMethod("get", String.class, String.class).invoke(null, "ro.product.locale", "");
                value.getClass();
                locale = (String) value;
            } else {
                locale = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            locale = "";
        }
        String lowerCase = locale.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return r88.B0(lowerCase, "cn", false) || r88.s0(lowerCase, "cn", false);
    }

    public static boolean openThemeSettings(Context context) {
        context.getClass();
        ToastUtils.show(context, "com.bbk.theme");
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.bbk.theme");
        if (launchIntentForPackage != null) {
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK. A new task is
            // required when the context is not an Activity.
            launchIntentForPackage.setFlags(268468224);
            try {
                context.startActivity(launchIntentForPackage);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fallback actions are tried in order and the first that starts wins; false means
        // nothing could be started.
        for (String action : new String[]{"com.vivo.action.theme.setting.font", "vivo.intent.action.theme.FONT_FROM_SETTINGS"}) {
            Intent intent = new Intent(action);
            intent.setFlags(268468224);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return false;
    }
}
