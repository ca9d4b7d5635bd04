package com.valrarel.zfont2.utils.textToImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Theme preview pictures: a text drawn in a typeface, and saving a bitmap to a file.
 */
public class TextToImage {
    public static final int WIDTH = 540;
    public static final int HEIGHT = 960;

    /**
     * The text, centred on a white portrait picture, as large as fits the width (at most 96 px).
     */
    public static Bitmap textToBitmap(Context context, String text, Typeface typeface) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        float size = 96;
        paint.setTextSize(size);
        while (size > 8 && paint.measureText(text) > WIDTH - 40) {
            paint.setTextSize(--size);
        }
        float y = HEIGHT / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, WIDTH / 2f, y, paint);
        return bitmap;
    }

    /** Missing parent folders are made first. */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
    }
}
