/*
 * Declares the native static methods behind a set of Activity-based Android Dialogs, with
 * BangAlbin and cleanup as the only public static entry points. Private helpers return
 * LinearLayout cards, rows and buttons, ImageView icons, Bitmaps, Typefaces and dp sizes. The
 * numbered listener and runnable classes in this package reach the private helpers only through
 * the package-private access$ methods, passing the Activity, Typeface, View, Runnable, URL or
 * LinearLayout values they captured. The color constants are parsed from hex strings during class
 * initialization.
 */
package com.MiraRel;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import np.dcc.protect.EntryPoint;

public class YuunaDialog {
    // Registers the native implementations before any other static setup
    static {
        EntryPoint.stub(81);
    }

    /**
     * These are string literals and so compile-time constants, which Java initializes before any
     * static block runs.
     */
    private static final String TAG = "YuunaDialog";
    private static final String PREFS_NAME = "dialog_prefs_user";
    private static final String KEY_DONT_SHOW = "dont_show_dialog";
    // Modern AMOLED Color Palette
    private static final int COLOR_AMOLED_BG_START = Color.parseColor("#000000"); // Hitam pekat
    /**
     * Color.parseColor with six hex digits yields a fully opaque int, so "#0A0A0A" becomes
     * 0xFF0A0A0A. These initializers are not constants, so they run in textual order after the
     * EntryPoint.stub(81) block above.
     */
    private static final int COLOR_AMOLED_BG_MID = Color.parseColor("#0A0A0A"); // Hitam sangat gelap
    private static final int COLOR_AMOLED_BG_END = Color.parseColor("#111111"); // Hitam gelap
    private static final int COLOR_AMOLED_CARD = Color.parseColor("#0D0D0D"); // Card hitam
    /**
     * This parses the same string as COLOR_AMOLED_CARD, so both hold 0xFF0D0D0D; editing one of
     * the two leaves the other unchanged.
     */
    private static final int COLOR_AMOLED_CARD_BG = Color.parseColor("#0D0D0D"); // Card background
    private static final int COLOR_AMOLED_CARD_STROKE = Color.parseColor("#333333"); // Card stroke
    private static final int COLOR_AMOLED_CONTENT_BG = Color.parseColor("#0A0A0A"); // Content background
    /**
     * With eight hex digits alpha comes first: 0x80 is 128 of 255, about 50% opacity over the
     * 0x111111 gray.
     */
    private static final int COLOR_GLASS_DARK = Color.parseColor("#80111111"); // Glass effect gelap
    
    /**
     * This is the value access$5 hands out, so it is the one color the other classes can read
     * directly.
     */
    private static final int COLOR_ACCENT_BLUE = Color.parseColor("#2196F3");
    private static final int COLOR_ACCENT_DARK_BLUE = Color.parseColor("#1976D2");
    private static final int COLOR_CARD_BG = Color.parseColor("#1A1A1A");
    /**
     * Color.WHITE is the int 0xFFFFFFFF, fully opaque.
     */
    private static final int COLOR_TEXT_WHITE = Color.WHITE;
    private static final int COLOR_TEXT_GRAY = Color.parseColor("#B0B0B0");
    private static final int COLOR_TEXT_LIGHT_GRAY = Color.parseColor("#E0E0E0");
    
    // Gradient Colors
    private static final int COLOR_SAWERIA_START = Color.parseColor("#6A11CB");
    /**
     * Start and end colors come in pairs, matching the startColor and endColor int parameters of
     * createSpecialDonationCard.
     */
    private static final int COLOR_SAWERIA_END = Color.parseColor("#2575FC");
    private static final int COLOR_PAYPAL_START = Color.parseColor("#FF6B35");
    private static final int COLOR_PAYPAL_END = Color.parseColor("#FF8C42");
    private static final int COLOR_DANA_START = Color.parseColor("#00AA5B");
    private static final int COLOR_DANA_END = Color.parseColor("#00CC6A");

    // Accessors used by the inner listener and runnable classes
    static int access$5() {
        // Each access$ method is static and package-private, so the separate YuunaDialog$N classes
        // in this package can call the private method it forwards to. access$5 returns an int
        // copy, so callers cannot alter the constant.
        return COLOR_ACCENT_BLUE;
    }

    static void access$8(View view) {
        // This is the single-View bridge to animateCoolEntrance; access$11 has the same argument
        // shape but reaches animateIn instead.
        animateCoolEntrance(view);
    }

    static void access$6(View view, Runnable onComplete) {
        // The completion Runnable is passed through unchanged; access$10 is the matching bridge
        // for animateOut.
        animateCoolExit(view, onComplete);
    }

    static void access$3(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular) {
        // access$0 to access$4 and access$9 share the order Activity, bold Typeface, regular
        // Typeface, exactly as YuunaDialog$1 to $5 and $11 store their fields.
        showSocialMediaDialog(activity, fontRobotoBold, fontRobotoRegular);
    }

    static void access$4(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular) {
        showSpecialDonationDialog(activity, fontRobotoBold, fontRobotoRegular);
    }

    static void access$1(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular) {
        showAboutModderDialog(activity, fontRobotoBold, fontRobotoRegular);
    }

    static void access$2(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular) {
        showChangelogDialog(activity, fontRobotoBold, fontRobotoRegular);
    }

    static void access$7(Activity activity, String url) {
        // This is the only bridge to openUrl. The classes holding an Activity with a url or link
        // field carry exactly these two values.
        openUrl(activity, url);
    }

    static void access$0(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular) {
        showFullDescriptionDialog(activity, fontRobotoBold, fontRobotoRegular);
    }

    static void access$9(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular) {
        showFeaturedModsDialog(activity, fontRobotoBold, fontRobotoRegular);
    }

    static void access$12(LinearLayout parent) {
        // This takes a LinearLayout, the type held in YuunaDialog$35's list field and
        // YuunaDialog$38's row field.
        animateStaggerCardsModern(parent);
    }

    static void access$11(View view) {
        animateIn(view);
    }

    static void access$10(View view, Runnable onComplete) {
        animateOut(view, onComplete);
    }

    // Metode utama untuk menampilkan dialog
    public static native void BangAlbin(Activity activity);
    
    // Method untuk cleanup resources
    public static native void cleanup();
    
    private static native void showSocialMediaDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    private static native void showSpecialDonationDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    private static native void showFullDescriptionDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);
    
    private static native void showFeaturedModsDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);
    
    private static native void showChangelogDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    private static native void showAboutModderDialog(Activity activity, Typeface fontRobotoBold, Typeface fontRobotoRegular);
    
    private static native Typeface loadFontWithFallback(Activity activity, String assetPath, Typeface fallback);
    
    // Helper untuk menutup dialog
    public static final class YuunaDialog$$ExternalSyntheticLambda9 implements Runnable {
        /**
         * f$0 is final and set only in the constructor, so each instance stays bound to the one
         * Dialog it was created with.
         */
        public final Dialog f$0;

        static {
            // This runs once when the nested class initializes, independently of the outer class's
            // own static block.
            EntryPoint.stub(80);
        }

        public YuunaDialog$$ExternalSyntheticLambda9(Dialog dialog) { f$0 = dialog; }

        @Override
        public final native void run();
    }
    
    private static native LinearLayout createModernAppCard(Activity activity,
            String appName, String description, String iconName);
    
    private static native void setModernFallbackAppIcon(ImageView iconView);

    private static native boolean isAssetExists(Activity activity, String path);

    private static native Bitmap loadBitmapFromAsset(Activity activity, String path);

    /**
     * The icon variant below takes the same arguments plus an iconName inserted between url and
     * the two fonts.
     */
    private static native LinearLayout createSocialButton(Activity activity, String platform,
            String username, String url, Typeface fontRobotoBold, Typeface fontRobotoRegular);
    
    private static native LinearLayout createSocialButtonWithIconAmoled(Activity activity, String platform,
            String username, String url, String iconName, Typeface fontRobotoBold, Typeface fontRobotoRegular);

    private static native void setFallbackSocialIcon(ImageView imageView, String platform);
    
    /**
     * startColor and endColor are both int, so swapping them at a call site compiles without error
     * and only reverses the gradient pair.
     */
    private static native LinearLayout createSpecialDonationCard(Activity activity,
            String title, String description, String emoji,
            Typeface fontRobotoBold, Typeface fontRobotoRegular,
            int startColor, int endColor, String iconName);

    private static native void setFallbackDonationIcon(ImageView imageView, String emoji);

    private static native void setupDialogWindow(Dialog dialog, Activity activity, float widthRatio);
    
    /**
     * labels and listeners are separate arrays passed side by side; YuunaDialog$12 holds such an
     * OnClickListener array together with one int index into it.
     */
    private static native LinearLayout createQuickActionRowAmoled(Activity activity,
            String[] labels, View.OnClickListener[] listeners, Typeface fontRobotoBold);

    private static native void animateIn(View view);
    
    private static native void animateOut(View view, Runnable onComplete);
    
    private static native void animateStaggerCardsModern(LinearLayout parent);
    
    private static native void animateCoolEntrance(View view);
    
    private static native void animateCoolExit(View view, Runnable onComplete);

    /**
     * dpFromContext has the Context signature under its own name, so it never takes part in the
     * overload choice between the two dp methods.
     */
    private static native int dpFromContext(android.content.Context context, float dp);

    /**
     * A call whose argument has static type Activity resolves here, because Activity is a subtype
     * of Context and the more specific overload wins. A plain Context reference goes to
     * dp(Context, float).
     */
    private static native int dp(Activity activity, float dp);

    private static native int dp(android.content.Context context, float dp);

    private static native void openUrl(Activity activity, String url);

    private static native void loadLogoWithCoolAnimation(Activity activity, ImageView imageView);

    private static native void loadLogoFromAssets(Activity activity, ImageView imageView);
    
    private static native ImageView createSocialIconView(Activity activity, String iconName, int sizeDp);
    
    private static native ImageView createDonationIconView(Activity activity, String iconName, int sizeDp);
    
    /**
     * android.graphics.Bitmap is the same type as the imported Bitmap; the full name here changes
     * nothing.
     */
    private static native android.graphics.Bitmap getCircularBitmap(android.graphics.Bitmap bitmap);
    
    private static native android.graphics.Bitmap createBitmapFromEmoji(android.content.Context context, String emoji, int size);
    
    private static native void setFallbackLogo(ImageView imageView);

    private static native android.graphics.Bitmap loadSocialIconFromAssets(Activity activity, String iconName);
    
    /**
     * This returns a Bitmap, while loadDonationIconDirectly further down takes an ImageView and
     * returns nothing.
     */
    private static native android.graphics.Bitmap loadDonationIconFromAssets(Activity activity, String logoName);
    
    private static native void loadDonationIconDirectly(Activity activity, ImageView imageView, String logoName);
    
    private static native void setFallbackDonationIconDirectly(ImageView imageView, String emoji);
    
    private static native void setSimpleFallbackIcon(ImageView imageView, String text);
}
