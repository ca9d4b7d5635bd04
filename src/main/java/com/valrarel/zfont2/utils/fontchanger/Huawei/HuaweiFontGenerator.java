/*
 * Builds a theme archive around a font file from a template bundled in the app's assets.
 * generateTheme empties a .temp work folder, unpacks the template into it, copies the font in
 * under a fixed name, puts the theme name into the template's XML files, renders preview images in
 * the font and zips the folder into a .hwt file. One of those previews comes from
 * createPreviewBitmap. The work folder is the same path for every instance and is removed at the
 * end whether or not generation succeeds.
 */
package com.valrarel.zfont2.utils.fontchanger.Huawei;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.valrarel.xzipper.XZipper;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.StorageUtils;
import com.valrarel.zfont2.utils.ZipUtils;
import com.valrarel.zfont2.utils.textToImage.TextToImage;

import java.io.File;
import java.io.IOException;

public class HuaweiFontGenerator {

    public final Context context;
    public final File fontFile;
    public final String themeName;
    public final File tempDir = new File(Constants.fontDir, ".temp");
    public final String fontDisplayName;
    public final String briefInfo;

    public HuaweiFontGenerator(ZFontBaseActivity activity, File fontFile, String themeName) {
        this.context = activity;
        this.fontFile = fontFile;
        this.themeName = themeName;
        // Both strings are read from resources once here and later written into description.xml.
        this.fontDisplayName = activity.getString(R.string.font_royalred_sans_serif);
        this.briefInfo = activity.getString(R.string.default_huawei_theme);
    }

    /**
     * Always returns the target File, never null: on an IOException or InterruptedException the
     * partial archive is deleted, so callers must test exists(). A themeName of Sunset gives
     * Sunset_ThemeByzFont.hwt.
     */
    public final File generateTheme(File themeDir) {
        File result = new File(themeDir,themeName+"_ThemeByzFont.hwt");
        try {
            // Clears leftovers of an earlier run before unpacking, so stale files are not zipped
            // into this theme.
            StorageUtils.deleteFile(tempDir,true);
            ZipUtils.unzip(tempDir,context.getAssets().open("source/huawei/huawei"));
            File fonts = new File(tempDir,"fonts");
            File defaultFont = new File(fonts,"DroidSansChinese.ttf");
            // The chosen font replaces the template's DroidSansChinese.ttf, so the theme carries
            // it under that fixed name.
            StorageUtils.copyFile(fontFile,defaultFont);
            //Edit theme.xml
            File themeXml = new File(tempDir,"unlock/theme.xml");
            // The theme name is HTML-escaped because it goes into XML; every zFont token in
            // theme.xml is replaced.
            String data = StorageUtils.readFile(themeXml).replace("zFont",TextUtils.htmlEncode(themeName));
            StorageUtils.writeText(themeXml,data);
            //Edit description.xml
            File descFile = new File(tempDir, "description.xml");
            // Order matters: zFontTitle must be replaced before zFont, or the shorter token would
            // match inside it and leave Title behind. The brief info is inserted right after the
            // opening briefinfo tag.
            String descData = StorageUtils.readFile(descFile)
                    .replace("zFontTitle", TextUtils.htmlEncode(themeName))
                    .replace("zFont", fontDisplayName)
                    .replace("<briefinfo>", "<briefinfo>"+briefInfo);
            StorageUtils.writeText(descFile,descData);
            //Generate theme preview
            Typeface typeface = Typeface.createFromFile(fontFile);
            // This preview comes from createPreviewBitmap and is compressed as PNG; the four files
            // under preview share one textToBitmap image compressed as JPEG.
            TextToImage.saveBitmap(createPreviewBitmap(themeName, typeface), new File(fonts, "pic_font_default.jpg").getPath(), Bitmap.CompressFormat.PNG);
            Bitmap bitmap = TextToImage.textToBitmap(context, themeName, typeface);
            TextToImage.saveBitmap(bitmap,new File(tempDir,"preview/cover.jpg").getPath(), Bitmap.CompressFormat.JPEG);
            TextToImage.saveBitmap(bitmap,new File(tempDir,"preview/pic_font_default.jpg").getPath(), Bitmap.CompressFormat.JPEG);
            TextToImage.saveBitmap(bitmap,new File(tempDir,"preview/preview_fonts_0.jpg").getPath(), Bitmap.CompressFormat.JPEG);
            TextToImage.saveBitmap(bitmap,new File(tempDir,"preview/preview_unlock_0.jpg").getPath(), Bitmap.CompressFormat.JPEG);
            //Zip temp to theme
            XZipper.Companion.zipDirectory(tempDir.getPath(), result.getPath());
            // Below Android 11 the archive is also copied into HWThemes on shared storage.
            if(!Constants.isAndroid11OrAbove()){
                StorageUtils.copyFile(result,new File(Environment.getExternalStorageDirectory(),"HWThemes/" + result.getName()));
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            result.delete();
        } finally {
            try {
                // Runs after success and failure alike; a failure to delete is only logged.
                StorageUtils.deleteFile(tempDir,true);
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Draws on a fixed 537 by 384 white canvas: a grey caption at the vertical centre, the sample
     * text in the given typeface above it, and an orange band with a centred image icon below it.
     */
    public final Bitmap createPreviewBitmap(String text,Typeface typeface) {
        Rect bounds = new Rect();
        Bitmap textBitmap = Bitmap.createBitmap(537, 384, Bitmap.Config.ARGB_8888);
        Canvas activityCanvas = new Canvas(textBitmap);
        activityCanvas.drawColor(Color.WHITE);
        //Draw top
        Paint textPaint = new Paint();
        textPaint.setTextSize(30);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String topText = context.getString(R.string.default_huawei_theme);
        textPaint.getTextBounds(topText,0,topText.length(),bounds);
        int height = bounds.height();
        int xPos = (activityCanvas.getWidth() / 2);
        // Descent plus ascent is negative, so subtracting half of it moves the baseline down from
        // the centre row 192 by half the text height, centring the caption vertically.
        int yPos = (int) (activityCanvas.getHeight()/2 - ((textPaint.descent() + textPaint.ascent()) / 2)) ;
        activityCanvas.drawText(topText, xPos, yPos , textPaint);
        //Draw main text
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        int textSize = 60;
        // Shrinks from size 60 one step at a time until the measured width fits within 537 pixels;
        // textSize ends one below the size in use, and an empty string stops after one pass at 60.
        do {
            paint.setTextSize(textSize);
            textSize--;
        } while(paint.measureText(text) > textBitmap.getWidth());
        paint.getTextBounds(text,0,text.length(),bounds);
        int height2 = bounds.height();
        // The main text's baseline sits one text height above the caption's baseline.
        activityCanvas.drawText(text, xPos,(yPos-height2), paint);
        //Draw stuff on colored line
        Bitmap rectangle = Bitmap.createBitmap(textBitmap.getWidth(), 100, Bitmap.Config.ARGB_8888);
        Canvas rectCanvas = new Canvas(rectangle);
        rectCanvas.drawColor(ContextCompat.getColor(context, R.color.orange));
        activityCanvas.drawBitmap(rectangle, 0, yPos + height, null);
        //Draw image icon
        Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_image);
        Bitmap resizedImage = Bitmap.createScaledBitmap(imageBitmap, 80, 80, false);
        // Centres the 80-pixel icon in the 100-pixel band: (100 - 80) / 2 = 10 pixels below the
        // band's top, and horizontally on xPos.
        float imageYPos = yPos + height + (rectangle.getHeight() - resizedImage.getHeight()) / 2f;
        activityCanvas.drawBitmap(resizedImage, xPos - (resizedImage.getWidth() / 2f), imageYPos, null);
        return textBitmap;
    }
}
