/*
 * Gathers unrelated helpers behind one class whose instances differ only by an integer type.
 * Static methods draw banner, splash and text bitmaps in a given typeface, move and delete files,
 * format byte counts and relative times, load typefaces and start a remote process over a binder
 * service. Instance methods size and write boolean, double, log-record and attribute-list values
 * through a FieldWriter and a shared SizeCache, and turn a preferences map into a proto message
 * and back. Other methods run composer-driven rendering: they record changed-argument bits, apply
 * defaults and register a restarter when each restart group ends. Checked exceptions leave through
 * sneakyThrow without being wrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextPaint;
import android.util.Log;

import com.valrarel.zfont2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Only computeSize, writeValue and toString switch on type; every other interface method behaves
 * the same for all instances, so any constant below serves for those.
 */
public final class ValueCodec implements RequestFilter,
        ValueSizer,
        ValueEquality,
        ValueWriter,
        WindowBoundsProvider,
        Transformer,
        ValueFactory,
        ValueReader,
        ValueMeta,
        ValueStringer,
        ValueTyped,
        ValueDefaults,
        ValueHolder {
    /**
     * The number given becomes type. computeSize and writeValue treat 3 as a boolean and 8 as a
     * double, and send every other kind down their log-record branch; toString names only kinds 7
     * and 25.
     */
    public static final ValueCodec KIND_1 = new ValueCodec(1);
    public static final ValueCodec KIND_2 = new ValueCodec(2);
    public static final ValueCodec BOOLEAN_CODEC = new ValueCodec(3);
    public static final ValueCodec KIND_4 = new ValueCodec(4);
    public static final ValueCodec KIND_5 = new ValueCodec(5);
    public static final ValueCodec KIND_6 = new ValueCodec(6);
    public static final ValueCodec CONTEXT_PROPAGATORS = new ValueCodec(7);
    public static final ValueCodec DOUBLE_CODEC = new ValueCodec(8);
    public static final ValueCodec KIND_9 = new ValueCodec(9);
    public static final ValueCodec KIND_11 = new ValueCodec(11);
    public static final ValueCodec KIND_12 = new ValueCodec(12);
    public static final ValueCodec KIND_13 = new ValueCodec(13);
    public static final ValueCodec KIND_14 = new ValueCodec(14);
    public static final ValueCodec KIND_15 = new ValueCodec(15);
    public static final ValueCodec KIND_16 = new ValueCodec(16);
    public static final ValueCodec KIND_17 = new ValueCodec(17);
    public static final ValueCodec KIND_18 = new ValueCodec(18);
    public static final ValueCodec KIND_19 = new ValueCodec(19);
    public static final ValueCodec KIND_20 = new ValueCodec(20);
    public static final ValueCodec KIND_21 = new ValueCodec(21);
    public static final ValueCodec KIND_22 = new ValueCodec(22);
    /**
     * These belong to a separate class. Their numbers overlap the ValueCodec kinds, but they are
     * not read by this class's switches.
     */
    public static final KindHandler HANDLER_24 = new KindHandler(24);
    public static final KindHandler HANDLER_25 = new KindHandler(25);
    public static final KindHandler HANDLER_26 = new KindHandler(26);
    public static final KindHandler HANDLER_27 = new KindHandler(27);
    public static final KindHandler HANDLER_28 = new KindHandler(28);
    public static final ValueCodec STRUCTURAL_EQUALITY_POLICY = new ValueCodec(25);
    public static final ValueCodec KIND_26 = new ValueCodec(26);
    public static final DefaultHolder DEFAULT_HOLDER = new DefaultHolder();
    public static final ValueCodec KIND_28 = new ValueCodec(28);
    public static final DefaultProvider DEFAULT_PROVIDER = new DefaultProvider();
    /**
     * Fixed at construction and read by the switches in computeSize, writeValue and toString.
     */
    public final int type;

    public ValueCodec(int i10) {
        this.type = i10;
    }

    /**
     * Takes the StyleContext that the composer provides and lets resolveTextStyle return its
     * cached style, refreshed or created as needed.
     */
    public static TextStyleState currentTextStyle(int i10, ComposerState composerState) {
        return resolveTextStyle(((StyleContext) composerState.consume(ProviderKey.styleContext)).styleHolder, composerState);
    }

    /**
     * Returns true when nothing exists at the path. A plain file is removed with File.delete, and
     * anything else is handed to FileTreeUtils.deleteTree, whose result is returned as is.
     */
    public static boolean deleteRecursively(File file) {
        // Calling getClass on a null argument throws NullPointerException before any file access;
        // the other bare getClass calls in this class act as the same null check.
        file.getClass();
        if (file.exists()) {
            if (file.isFile()) {
                return file.delete();
            }
            return FileTreeUtils.deleteTree(file);
        }
        return true;
    }

    /**
     * Draws a 1432 by 1024 white card. A grey caption is centred vertically, the str text is
     * fitted to the width and drawn above the caption in the given typeface, and a 512-pixel band
     * in a fixed colour is placed under the caption with the splash icon centred in it.
     */
    public static Bitmap createInstallBanner(Context context, String str, Typeface typeface) {
        int parseColor = Color.parseColor("#00A052");
        context.getClass();
        str.getClass();
        Rect rect = new Rect();
        Bitmap createBitmap = Bitmap.createBitmap(1432, 1024, Bitmap.Config.ARGB_8888);
        createBitmap.getClass();
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(-1);
        Paint paint = new Paint();
        paint.setTextSize(50.0f);
        paint.setColor(-12303292);
        paint.setTextAlign(Paint.Align.CENTER);
        // The caption's bounds height is kept so the band can start one text height below the
        // caption baseline.
        paint.getTextBounds("This font was installed by zFont 3", 0, "This font was installed by zFont 3".length(), rect);
        float height = rect.height();
        int width = canvas.getWidth() / 2;
        float height2 = canvas.getHeight() / 2;
        float descent = paint.descent();
        // Subtracting half of ascent plus descent from the centre puts the text's vertical middle
        // on the centre line, since ascent is negative. With a centre of 512, an ascent of -46 and
        // a descent of 12, the baseline is 512 - (-34 / 2) = 529.
        float f10 = (int) (height2 - (paint.ascent() + descent) / 2.0f);
        canvas.drawText("This font was installed by zFont 3", width, f10, paint);
        Paint paint2 = new Paint();
        paint2.setTypeface(typeface);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setColor(-16777216);
        // Leaves a 20-pixel margin on each side, so with the 1432 width the text may be at most
        // 1392 pixels wide.
        float maxWidth = createBitmap.getWidth() - 40.0f;
        float f11 = 200.0f;
        paint2.setTextSize(200.0f);
        float f12 = 1.0f;
        // Binary search for the largest text size that fits the width
        while (f11 - f12 > 1.0f) {
            // f12 always holds a size known to fit (the start value 1 is assumed to) and f11 one
            // that was too wide or the 200 cap. Each pass halves the gap, so after eight passes it
            // drops to 199 / 256, about 0.78. Text that fits even at 200 therefore ends near
            // 199.2.
            float f13 = (f12 + f11) / 2.0f;
            paint2.setTextSize(f13);
            if (paint2.measureText(str) > maxWidth) {
                f11 = f13;
            } else {
                f12 = f13;
            }
        }
        // Uses the lower bound, the last size that fitted, never the midpoint that was rejected.
        paint2.setTextSize(f12);
        paint2.getTextBounds(str, 0, str.length(), rect);
        // Raises the baseline by the fitted text's bounds height above the caption baseline, so
        // the two lines do not overlap.
        canvas.drawText(str, width, f10 - rect.height(), paint2);
        // The band bitmap matches the card width and is filled with the colour parsed at the start
        // before it is drawn onto the card.
        Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap.getWidth(), 512, Bitmap.Config.ARGB_8888);
        createBitmap2.getClass();
        new Canvas(createBitmap2).drawColor(parseColor);
        // The band begins one caption height below the caption baseline.
        float height3 = f10 + height;
        canvas.drawBitmap(createBitmap2, 0.0f, height3, null);
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_splash);
        // BitmapFactory.decodeResource returns null when decoding fails, and this getClass then
        // throws NullPointerException instead of scaling a null bitmap.
        decodeResource.getClass();
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, 200, 200, false);
        createScaledBitmap.getClass();
        // Centres the 200-pixel icon in the 512-pixel band: (512 - 200) / 2 = 156 pixels below the
        // band's top.
        float top = (createBitmap2.getHeight() - createScaledBitmap.getHeight()) / 2.0f + height3;
        canvas.drawBitmap(createScaledBitmap, width - createScaledBitmap.getWidth() / 2.0f, top, null);
        return createBitmap;
    }

    /**
     * Builds a 720 by 1280 portrait image filled with the fixed colour. The icon is centred, the
     * fitted str text sits on the icon's top edge, a caption goes under the icon, and a link line
     * in a monospace face sits near the bottom.
     */
    public static Bitmap createSplashBitmap(Context context, String str, Typeface typeface) {
        int parseColor = Color.parseColor("#00A052");
        context.getClass();
        str.getClass();
        Rect rect = new Rect();
        // The icon size follows the system display density rather than the given context's, so on
        // a density of 2.0 the icon is 300 pixels square.
        float f10 = Resources.getSystem().getDisplayMetrics().density;
        Bitmap createBitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        createBitmap.getClass();
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(parseColor);
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_splash);
        int i12 = (int) (150.0f * f10);
        decodeResource.getClass();
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, i12, i12, false);
        createScaledBitmap.getClass();
        // Top edge of the centred icon; for the 300-pixel example it is 640 - 150 = 490.
        float height = createBitmap.getHeight() / 2.0f - createScaledBitmap.getHeight() / 2.0f;
        canvas.drawBitmap(createScaledBitmap, createBitmap.getWidth() / 2.0f - createScaledBitmap.getWidth() / 2.0f, height, null);
        int width = canvas.getWidth() / 2;
        Paint paint = new Paint();
        paint.setColor(-1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        // Applies the same 20-pixel side margin and the same halving search as the banner, here
        // starting from an upper size of 60.
        float maxWidth = createBitmap.getWidth() - 40.0f;
        float f12 = 60.0f;
        paint.setTextSize(60.0f);
        float f13 = 1.0f;
        // Binary search for the largest text size that fits the width
        while (f12 - f13 > 1.0f) {
            float f14 = (f13 + f12) / 2.0f;
            paint.setTextSize(f14);
            if (paint.measureText(str) > maxWidth) {
                f12 = f14;
            } else {
                f13 = f14;
            }
        }
        paint.setTextSize(f13);
        float centerX = width;
        // The text's baseline is the icon's top edge, so the text sits directly above the icon.
        canvas.drawText(str, centerX, height, paint);
        Paint paint2 = new Paint();
        paint2.setColor(-1);
        paint2.setTypeface(Typeface.DEFAULT);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setTextSize(40.0f);
        // Baseline 10 pixels below the icon's bottom edge.
        canvas.drawText("Created with zFont 3", centerX, height + createScaledBitmap.getHeight() + 10.0f, paint2);
        paint2.setTypeface(Typeface.MONOSPACE);
        paint2.setTextSize(30.0f);
        paint2.getTextBounds("https://typeface-studio.example", 0, "https://typeface-studio.example".length(), rect);
        float linkHeight = rect.height();
        // Lifts the baseline by the link text's own bounds height from the bitmap's bottom edge,
        // so descending glyphs stay inside the image.
        canvas.drawText("https://typeface-studio.example", centerX, createBitmap.getHeight() - linkHeight, paint2);
        return createBitmap;
    }

    /**
     * Renders text centred in a 435 by 70 bitmap. The size starts at 50 and drops one unit at a
     * time until the measured width is no wider than the bitmap; empty text keeps size 50.
     */
    public static Bitmap createTextBitmap(String text, Typeface typeface) {
        text.getClass();
        Paint paint = new TextPaint();
        paint.setColor(-16777216);
        float f10 = 50.0f;
        paint.setTextSize(50.0f);
        paint.setStrokeWidth(0.0f);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        Bitmap createBitmap = Bitmap.createBitmap(435, 70, Bitmap.Config.ARGB_8888);
        createBitmap.getClass();
        while (paint.measureText(text) > createBitmap.getWidth()) {
            f10 += -1.0f;
            paint.setTextSize(f10);
        }
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(0);
        int width2 = canvas.getWidth() / 2;
        float height = canvas.getHeight() / 2;
        float descent = paint.descent();
        // Uses the same ascent and descent centring as the banner to place the baseline.
        canvas.drawText(text, width2, (int) (height - (paint.ascent() + descent) / 2.0f), paint);
        return createBitmap;
    }

    /**
     * Returns the style cached in the holder. If one exists whose layout direction differs from
     * the composer's current one, it is rebuilt with that direction and stored back; if none
     * exists, a default built from colour tokens is stored and returned.
     */
    public static TextStyleState resolveTextStyle(TextStyleHolder textStyleHolder, ComposerState composerState) {
        TextStyleState textStyleState = textStyleHolder.style;
        if (textStyleState == null) {
            // Each path opens and closes its own keyed group, so the composer sees a different
            // group for the cached case and the empty case.
            composerState.startGroup(390452338);
            composerState.endGroup(false);
            textStyleState = null;
        } else {
            composerState.startGroup(390452339);
            LayoutDirectionValue layoutDirection = (LayoutDirectionValue) composerState.consume(LayoutDirectionKey.current);
            if (!Objects2.areEqual(textStyleState.layoutDirection, layoutDirection)) {
                textStyleState = TextStyleState.withLayoutDirection(textStyleState, layoutDirection);
                // Storing the rebuilt style means the next call with the same direction takes the
                // plain cached path.
                textStyleHolder.style = textStyleState;
            }
            composerState.endGroup(false);
        }
        // Can only be null here when the holder had no style on entry, because the refresh branch
        // never produces null.
        if (textStyleState == null) {
            composerState.startGroup(-1788321191);
            // Every colour comes from ColorTokens on the holder, some dimmed with withAlpha
            // factors of 0.38 or 0.12. The current layout direction is stored too, and the result
            // is cached in the holder before it is returned.
            TextStyleState textStyleState2 = textStyleHolder.style = new TextStyleState(
                    ColorTokens.fromToken(textStyleHolder, 17), ColorTokens.fromToken(textStyleHolder, 17),
                    ColorValue.withAlpha(0.38f, ColorTokens.fromToken(textStyleHolder, 17)),
                    ColorTokens.fromToken(textStyleHolder, 17), 0L, 0L, 0L, 0L,
                    ColorTokens.fromToken(textStyleHolder, 25), ColorTokens.fromToken(textStyleHolder, 1),
                    (LayoutDirectionValue) composerState.consume(LayoutDirectionKey.current),
                    ColorTokens.fromToken(textStyleHolder, 25), ColorTokens.fromToken(textStyleHolder, 23),
                    ColorValue.withAlpha(0.12f, ColorTokens.fromToken(textStyleHolder, 17)),
                    ColorTokens.fromToken(textStyleHolder, 1), ColorTokens.fromToken(textStyleHolder, 18),
                    ColorTokens.fromToken(textStyleHolder, 18),
                    ColorValue.withAlpha(0.38f, ColorTokens.fromToken(textStyleHolder, 17)),
                    ColorTokens.fromToken(textStyleHolder, 18), ColorTokens.fromToken(textStyleHolder, 18),
                    ColorTokens.fromToken(textStyleHolder, 18),
                    ColorValue.withAlpha(0.38f, ColorTokens.fromToken(textStyleHolder, 17)),
                    ColorTokens.fromToken(textStyleHolder, 1), ColorTokens.fromToken(textStyleHolder, 25),
                    ColorTokens.fromToken(textStyleHolder, 18),
                    ColorValue.withAlpha(0.38f, ColorTokens.fromToken(textStyleHolder, 17)),
                    ColorTokens.fromToken(textStyleHolder, 1), ColorTokens.fromToken(textStyleHolder, 18),
                    ColorTokens.fromToken(textStyleHolder, 18),
                    ColorValue.withAlpha(0.38f, ColorTokens.fromToken(textStyleHolder, 17)),
                    ColorTokens.fromToken(textStyleHolder, 18), ColorTokens.fromToken(textStyleHolder, 18),
                    ColorTokens.fromToken(textStyleHolder, 18),
                    ColorValue.withAlpha(0.38f, ColorTokens.fromToken(textStyleHolder, 17)),
                    ColorTokens.fromToken(textStyleHolder, 1), ColorTokens.fromToken(textStyleHolder, 18),
                    ColorTokens.fromToken(textStyleHolder, 18),
                    ColorValue.withAlpha(0.38f, ColorTokens.fromToken(textStyleHolder, 18)),
                    ColorTokens.fromToken(textStyleHolder, 18), ColorTokens.fromToken(textStyleHolder, 18),
                    ColorTokens.fromToken(textStyleHolder, 18),
                    ColorValue.withAlpha(0.38f, ColorTokens.fromToken(textStyleHolder, 18)),
                    ColorTokens.fromToken(textStyleHolder, 18));
            composerState.endGroup(false);
            return textStyleState2;
        }
        composerState.startGroup(-1788515437);
        composerState.endGroup(false);
        return textStyleState;
    }

    /**
     * Replaces target with source. It fails if the source is missing or if an existing target
     * cannot be deleted, and otherwise tries an in-place rename before falling back to a tree copy
     * followed by deleting the source.
     */
    public static void moveFile(File source, File target) {
        try {
            if (!source.exists()) {
                throw new FileOperationException(source, null, "The source file doesn't exist.");
            }
            if (target.exists() && !deleteRecursively(target)) {
                throw new FileOperationException(source, target, "Tried to overwrite the destination, but failed to delete it.");
            }
            File parentFile = target.getParentFile();
            if (parentFile != null) {
                // Creates missing parent directories so the rename or copy has somewhere to land.
                parentFile.mkdirs();
            }
            source.length();
            // File.renameTo reports false instead of throwing, for example when the move would
            // cross file systems, which triggers the copy path.
            if (!source.renameTo(target)) {
                FileTreeUtils.copyTree(source, target, 4);
                deleteRecursively(source);
            }
            target.length();
        } catch (Throwable th2) {
            // Rethrows anything, including checked I/O failures from the copy, without wrapping,
            // so callers see the original exception type.
            throw sneakyThrow(th2);
        }
    }

    /**
     * Sends the command array to the binder service as transaction 8, wraps the returned binder as
     * a remote-process interface, and registers a holder for it in the shared
     * RemoteProcessHolder.processes collection.
     */
    public static RemoteProcessHolder newRemoteProcess(String[] strArr) throws RemoteException {
        strArr.getClass();
        Object processes = RemoteProcessHolder.processes;
        ShizukuServiceProxy serviceProxy = (ShizukuServiceProxy) ShizukuUnbinder.requireService();
        serviceProxy.getClass();
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        RemoteProcessInterface remoteProcess;
        try {
            // The interface token must come first, because the receiving side checks it before it
            // reads the arguments that follow.
            obtain.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            obtain.writeStringArray(strArr);
            remoteProcess = null;
            obtain.writeStringArray(null);
            obtain.writeString(null);
            if (!serviceProxy.remote.transact(8, obtain, obtain2, 0)) {
                int fallback = TransactionFallback.value;
            }
            // Rethrows any exception the remote side wrote into the reply before the binder is
            // read.
            obtain2.readException();
            IBinder readStrongBinder = obtain2.readStrongBinder();
            int transactions = Transactions.value;
            if (readStrongBinder != null) {
                // queryLocalInterface returns the implementation itself when the binder lives in
                // this process; otherwise a proxy is built around the binder.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("moe.shizuku.server.IRemoteProcess");
                if (queryLocalInterface != null && queryLocalInterface instanceof RemoteProcessInterface) {
                    remoteProcess = (RemoteProcessInterface) queryLocalInterface;
                } else {
                    RemoteProcessProxy remoteProcessProxy = new RemoteProcessProxy();
                    remoteProcess = remoteProcessProxy;
                    remoteProcessProxy.binder = readStrongBinder;
                }
            }
        } finally {
            // Both parcels are recycled on every path, so nothing may read them after this block.
            obtain2.recycle();
            obtain.recycle();
        }
        RemoteProcessHolder holder = new RemoteProcessHolder();
        holder.remote = remoteProcess;
        try {
            ((RemoteProcessProxy) remoteProcess).binder.linkToDeath(new ProcessDeathRecipient(holder, 0), 0);
        } catch (RemoteException e10) {
            Log.e("ShizukuRemoteProcess", "linkToDeath", e10);
        }
        // The static collection keeps a reference to every holder created here.
        RemoteProcessHolder.processes.add(holder);
        return holder;
    }

    /**
     * Compresses the bitmap into the file at quality 100, which lossless formats ignore. If
     * compress throws, closeFinally closes the stream as the throwable propagates; otherwise the
     * stream is closed normally.
     */
    public static void saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat compressFormat) throws IOException {
        compressFormat.getClass();
        FileOutputStream stream = new FileOutputStream(file);
        try {
            bitmap.compress(compressFormat, 100, stream);
        } catch (Throwable e10) {
            try {
                throw e10;
            } finally {
                CloseHelper.closeFinally(stream, e10);
            }
        }
        stream.close();
    }

    public static String formatFileSize(long j10) {
        // Zero and negative counts both give "0 B".
        if (j10 <= 0L) {
            return "0 B";
        }
        String[] strArr = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        // Units step by decimal powers of 1000, not 1024, so 1,536,000 bytes gives "1.54 MB".
        long[] jArr = {1L, 1000L, 1000000L, 1000000000L, 1000000000000L, 1000000000000000L, 1000000000000000000L};
        // The unit index is that of the largest power of 1000 not above the value, and the value is
        // then divided by that power. For 5000 the index is 1 and the result is "5.00 KB".
        int unitIndex = 0;
        // The bound of 6 stops the index at the last unit, so Long.MAX_VALUE prints as "9.22 EB".
        while (unitIndex < 6 && j10 >= jArr[unitIndex + 1]) {
            unitIndex++;
        }
        if (unitIndex > 6) {
            unitIndex = 6;
        }
        // Uses the default locale, so the decimal separator follows the device, for example "5,00
        // KB".
        return String.format(Locale.getDefault(), "%.2f %s",
                Arrays.copyOf(new Object[]{Double.valueOf((double) j10 / jArr[unitIndex]), strArr[unitIndex]}, 2));
    }

    /**
     * Describes how long ago a timestamp was, using thresholds on the elapsed milliseconds first
     * and calendar fields only after a full day has passed.
     */
    public static String formatRelativeTime(long j10) {
        LazyValue a10 = DateFormats.sameWeekFormat;
        Date date = new Date(j10);
        long currentTimeMillis = System.currentTimeMillis();
        long time = date.getTime();
        long j13 = currentTimeMillis - time;
        // Timestamps in the future give a negative difference and also land here as "Just now".
        if (j13 < 60000L) {
            return "Just now";
        }
        String plural = "s";
        if (j13 < 3600000L) {
            // Integer division truncates, so 119 seconds is "1 minute ago" and 150 minutes is "2
            // hours ago".
            int i10 = (int) (j13 / 60000L);
            return i10 + " minute" + (i10 == 1 ? "" : plural) + " ago";
        }
        if (j13 < 86400000L) {
            int i11 = (int) (j13 / 3600000L);
            return i11 + " hour" + (i11 == 1 ? "" : plural) + " ago";
        }
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(time);
        // Calendar field 1 is YEAR and 6 is DAY_OF_YEAR; a time from yesterday evening that is
        // under 24 hours old has already returned an hour count above.
        int i12 = instance.get(1);
        int i13 = instance.get(6);
        int i14 = instance2.get(1);
        int i15 = instance2.get(6);
        // Years must match, so 31 December viewed on 1 January skips "Yesterday" and falls through
        // to the other-year format.
        if (i12 == i14 && i13 - i15 == 1) {
            return "Yesterday";
        }
        // Field 3 is WEEK_OF_YEAR. The 7-day limit keeps this branch for times from earlier in the
        // current calendar week.
        if (i12 == i14 && instance.get(3) == instance2.get(3) && j13 < 604800000L) {
            String format = ((SimpleDateFormat) DateFormats.sameWeekFormat.getValue()).format(date);
            format.getClass();
            return format;
        }
        if (i12 == i14) {
            String format2 = ((SimpleDateFormat) DateFormats.sameYearFormat.getValue()).format(date);
            format2.getClass();
            return format2;
        }
        String format3 = ((SimpleDateFormat) DateFormats.otherYearFormat.getValue()).format(date);
        format3.getClass();
        return format3;
    }

    /**
     * Loads a font file and returns Typeface.DEFAULT if Typeface.createFromFile throws. A null
     * file still throws, because its null check runs before the try.
     */
    public static Typeface loadTypeface(File file) {
        Typeface typeface = Typeface.DEFAULT;
        typeface.getClass();
        file.getClass();
        try {
            Typeface createFromFile = Typeface.createFromFile(file);
            createFromFile.getClass();
            return createFromFile;
        } catch (Exception unused) {
            return typeface;
        }
    }

    @Override
    public StyleSpec createSpec(int i10) {
        return new DefaultStyleSpec();
    }

    @Override
    public void renderContent(ComposableContent content, ComposerState composerState, int i10) {
        composerState.startRestartGroup(-2101003086);
        int i11 = (composerState.changed(this) ? 32 : 16) | i10;
        if (composerState.shouldExecute(i11 & 1, (i11 & 0x13) != 18)) {
            content.invoke(composerState, Integer.valueOf(6));
        } else {
            composerState.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerState.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContentRestarter(this, content, i10, 6);
        }
    }

    /**
     * Animates a border and a container colour for a text field. When z10 is true, the border
     * colour and width animate between focus states; when it is false, they are remembered as
     * fixed values. The final stroke is chained onto the motion spec and drawn with the container
     * colour read lazily.
     */
    public void renderAnimatedStyle(boolean z10, boolean z11, TextOptions textOptions, MotionSpec motionSpec,
            TextStyleState textStyleState, MotionMode motionMode, float f10, float f11, ComposerState composerState,
            int i10, int i11) {
        composerState.startRestartGroup(1035477640);
        // Each argument contributes a changed or unchanged bit pair to i12, so the skip test
        // further down can tell whether anything differs from the last run.
        int i12 = (composerState.changedBoolean(z10) ? 4 : 2) | i10 | (composerState.changedBoolean(z11) ? 32 : 16)
                | (composerState.changed(textOptions) ? 256 : 128);
        // Bits in i11 ask for defaults: 8 selects the motion spec default, 0x40 the f10 default
        // and 0x80 the f11 default.
        int defaultSpec = i11 & 8;
        MotionSpec motionSpec2;
        if (defaultSpec != 0) {
            i12 |= 0xc00;
            motionSpec2 = motionSpec;
        } else if ((i10 & 0xc00) == 0) {
            motionSpec2 = motionSpec;
            i12 |= composerState.changed(motionSpec) ? 2048 : 1024;
        } else {
            motionSpec2 = motionSpec;
        }
        int f14 = i12 | (composerState.changed(textStyleState) ? 16384 : 8192)
                | (composerState.changed(motionMode) ? 131072 : 65536);
        if ((0x180000 & i10) == 0) {
            int flag;
            if ((i11 & 0x40) == 0 && composerState.changedFloat(f10)) {
                flag = 1048576;
            } else {
                flag = 524288;
            }
            f14 |= flag;
        }
        if ((0xc00000 & i10) == 0) {
            int flag;
            if ((i11 & 0x80) == 0 && composerState.changedFloat(f11)) {
                flag = 8388608;
            } else {
                flag = 4194304;
            }
            f14 |= flag;
        }
        if (composerState.shouldExecute(f14 & 1, (0x2492493 & f14) != 38347922)) {
            composerState.startDefaults();
            // When the call is a restart and the defaults are still valid, the earlier values are
            // kept and only the flag bits for defaulted floats are cleared.
            if ((i10 & 1) != 0 && !composerState.getDefaultsInvalid()) {
                composerState.skipToGroupEnd();
                if ((i11 & 0x40) != 0) {
                    f14 &= ~0x380000;
                }
                if ((i11 & 0x80) != 0) {
                    f14 &= 0xfe3fffff;
                }
            } else {
                if (defaultSpec != 0) {
                    // The default values are DimensionsSpec.EMPTY, a focused width of 2.0 and an
                    // unfocused width of 1.0.
                    motionSpec2 = DimensionsSpec.EMPTY;
                }
                if ((i11 & 0x40) != 0) {
                    f14 &= ~0x380000;
                    f10 = 2.0f;
                }
                if ((i11 & 0x80) != 0) {
                    f14 &= 0xfe3fffff;
                    f11 = 1.0f;
                }
            }
            composerState.endDefaults();
            // The focus state of textOptions picks both the border colour and the target width,
            // f10 when focused and f11 otherwise.
            boolean booleanValue = (Boolean) Transitions.focusState(textOptions, composerState, f14 >> 6 & 0xe).getValue();
            long d10 = textStyleState.borderColor(z10, z11, booleanValue);
            AnimSpec colorSpec = AnimationUtils.specFor(4, composerState);
            StateHolder colorState;
            if (z10) {
                composerState.startGroup(-1674528831);
                colorState = ColorAnimation.animateColor(d10, colorSpec, composerState, 0);
                composerState.endGroup(false);
            } else {
                composerState.startGroup(-1674448076);
                colorState = ReflectionHelper.rememberState(new ColorValue(d10), composerState);
                composerState.endGroup(false);
            }
            AnimSpec widthSpec = AnimationUtils.specFor(1, composerState);
            StateHolder widthState;
            if (z10) {
                composerState.startGroup(-1674266664);
                widthState = FloatAnimation.animateFloat(booleanValue ? f10 : f11, widthSpec, composerState, 0, 12);
                composerState.endGroup(false);
            } else {
                composerState.startGroup(-1674084601);
                widthState = ReflectionHelper.rememberState(new FloatComparator(f11), composerState);
                composerState.endGroup(false);
            }
            // Width and colour are remembered together as one stroke, so the modifier chain reads
            // a single value.
            StateHolder strokeState = ReflectionHelper.rememberState(Transitions.strokeOf(
                    ((FloatComparator) widthState.getValue()).value, ((ColorValue) colorState.getValue()).value), composerState);
            AnimatedState containerState = ColorAnimation.animateColor(textStyleState.containerColor(z10, z11, booleanValue),
                    AnimationUtils.specFor(4, composerState), composerState, 0);
            StrokeSpec stroke = (StrokeSpec) strokeState.getValue();
            float width = stroke.width;
            BrushValue brush = stroke.brush;
            MotionSpec p10 = motionSpec2.then(new MotionArgs(width, brush, motionMode));
            // The draw action reads the animated container colour through a property reference
            // when drawing, instead of copying the value during composition.
            PropertyRef propertyRef = new PropertyRef(0, 4, StateHolder.class, containerState, "value", "getValue()Ljava/lang/Object;");
            PropertyFunction propertyFunction = new PropertyFunction(propertyRef, 1);
            Renderers.render(DelayUtils.withDrawAction(p10, new DrawAction(22, motionMode, propertyFunction)), composerState, 0);
        } else {
            composerState.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composerState.endRestartGroup();
        if (scopeUpdate != null) {
            // Captures motionSpec2, f10 and f11 after defaults were applied, so a restart reuses
            // the resolved values.
            scopeUpdate.block = new AnimatedStyleRestarter(this, z10, z11, textOptions, motionSpec2, textStyleState,
                    motionMode, f10, f11, i10, i11);
        }
    }

    @Override
    public int sizeOfList(Object obj, Object obj2, SizeCache sizeCache) {
        TagInfo listTag = ListFieldInfo.ARRAY_VALUES;
        int i10 = 0;
        switch (((ValueType) obj).ordinal()) {
            case 4:
                List list = (List) obj2;
                if (list.isEmpty()) {
                    return 0;
                }
                int i11 = listTag.tagSize;
                for (int i12 = 0; i12 < list.size(); i12++) {
                    String str = (String) list.get(i12);
                    // The slot is taken before the nested string sizing, which receives the same
                    // cache, so this element's entry comes before anything that call records.
                    int i13 = sizeCache.nextIndex();
                    int d10 = FieldSizer.stringFieldSize(FieldTypes.STRING_TAG, str, sizeCache);
                    sizeCache.sizes[i13] = d10;
                    // Outer cost per element is the list tag, the varint length of the inner size
                    // and the inner bytes. With tag sizes of 1 and a 3-byte string field, that is
                    // 1 + 1 + 3 = 5.
                    i10 += CodedSize.varint32Size(d10) + i11 + d10;
                }
                return i10;
            case 5:
                List list2 = (List) obj2;
                if (!list2.isEmpty()) {
                    int i14 = listTag.tagSize;
                    int i15 = 0;
                    for (int i16 = 0; i16 < list2.size(); i16++) {
                        Boolean bool = (Boolean) list2.get(i16);
                        int i17 = sizeCache.nextIndex();
                        int i18 = FieldTypes.BOOL_TAG.tagSize;
                        bool.getClass();
                        int i19 = CodedSize.FIXED_MARKER;
                        // A boolean payload is always 1 byte, so each inner entry is the tag plus
                        // 1, the same as computeSize for type 3.
                        int i20 = i18 + 1;
                        sizeCache.sizes[i17] = i20;
                        i15 += CodedSize.varint32Size(i20) + i14 + i20;
                    }
                    return i15;
                }
                return 0;
            case 6:
                List list3 = (List) obj2;
                if (!list3.isEmpty()) {
                    int i21 = listTag.tagSize;
                    int i22 = 0;
                    for (int i23 = 0; i23 < list3.size(); i23++) {
                        Long l10 = (Long) list3.get(i23);
                        int i24 = sizeCache.nextIndex();
                        int i25 = FieldTypes.INT_TAG.tagSize;
                        // Longs are sized as 64-bit varints, so small values cost fewer bytes than
                        // large ones.
                        int a10 = CodedSize.varint64Size(l10) + i25;
                        sizeCache.sizes[i24] = a10;
                        i22 += CodedSize.varint32Size(a10) + i21 + a10;
                    }
                    return i22;
                }
                return 0;
            case 7:
                List list4 = (List) obj2;
                if (!list4.isEmpty()) {
                    int i26 = listTag.tagSize;
                    int i27 = 0;
                    for (int i28 = 0; i28 < list4.size(); i28++) {
                        Double d11 = (Double) list4.get(i28);
                        int i29 = sizeCache.nextIndex();
                        int i30 = FieldTypes.DOUBLE_TAG.tagSize;
                        d11.getClass();
                        int i31 = CodedSize.FIXED_MARKER;
                        // Doubles are fixed at 8 bytes, the same as computeSize for type 8.
                        int i32 = i30 + 8;
                        sizeCache.sizes[i29] = i32;
                        i27 += CodedSize.varint32Size(i32) + i26 + i32;
                    }
                    return i27;
                }
                return 0;
            default:
                // Any other ordinal is reported through Preconditions2.unsupported.
                Preconditions2.unsupported("Unsupported attribute type.");
                return 0;
        }
    }

    @Override
    public Rect getWindowBounds(Activity activity) {
        try {
            activity.getClass();
            Configuration configuration = activity.getResources().getConfiguration();
            try {
                Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                // getDeclaredField finds non-public fields, but setAccessible is still needed
                // before get will read one.
                declaredField.setAccessible(true);
                Object obj = declaredField.get(configuration);
                Object invoke = obj.getClass().getDeclaredMethod("getBounds", null).invoke(obj, null);
                invoke.getClass();
                Rect rect = (Rect) invoke;
                return new Rect(rect);
            } catch (Exception e10) {
                // Only the four reflection failure types fall back; any other exception, such as a
                // null field value, is rethrown.
                if (!(e10 instanceof NoSuchFieldException) && !(e10 instanceof NoSuchMethodException)
                        && !(e10 instanceof IllegalAccessException) && !(e10 instanceof InvocationTargetException)) {
                    throw e10;
                }
                WindowBoundsProvider.COMPANION.getClass();
                Log.w(WindowBoundsLog.TAG, e10);
                return CompatCodec.LEGACY_BOUNDS.getWindowBounds(activity);
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    @Override
    public boolean isStringValue(RequestItem requestItem) {
        return requestItem.getPayload() instanceof String;
    }

    @Override
    public int computeSize(Object obj, SizeCache sizeCache) {
        switch (this.type) {
            case 3:
                {
                    Boolean bool = (Boolean) obj;
                    int i10 = FieldTypes.BOOL_TAG.tagSize;
                    bool.getClass();
                    int i11 = CodedSize.FIXED_MARKER;
                    return i10 + 1;
                }
            case 8:
                {
                    Double d10 = (Double) obj;
                    int i12 = FieldTypes.DOUBLE_TAG.tagSize;
                    d10.getClass();
                    int i13 = CodedSize.FIXED_MARKER;
                    return i12 + 8;
                }
            default:
                {
                    LogRecordSnapshot logRecord = (LogRecordSnapshot) obj;
                    int c10 = FixedSizes.fixed64FieldSize(LogFields.TIME, logRecord.timestampNanos());
                    int timesSize = FixedSizes.fixed64FieldSize(LogFields.OBSERVED_TIME, logRecord.observedTimestampNanos()) + c10;
                    TagInfo tagInfo = LogFields.SEVERITY_NUMBER;
                    int severityNumber = Severities.toSeverityValue(logRecord.getSeverity()).number;
                    int i14 = 0;
                    int severitySize;
                    // A severity number of 0 is left out entirely, as writeValue does.
                    if (severityNumber == 0) {
                        severitySize = 0;
                    } else {
                        int i15 = tagInfo.tagSize;
                        int numberSize;
                        if (severityNumber >= 0) {
                            numberSize = CodedSize.varint32Size(severityNumber);
                        } else {
                            int i16 = CodedSize.FIXED_MARKER;
                            // A negative int is encoded as a sign-extended 64-bit varint, which
                            // always takes 10 bytes.
                            numberSize = 10;
                        }
                        severitySize = i15 + numberSize;
                    }
                    int headerSize = severitySize + timesSize;
                    int a10 = FieldSizer.stringFieldSize(LogFields.SEVERITY_TEXT, logRecord.severityText(), sizeCache) + headerSize;
                    if (logRecord.body() != null) {
                        a10 += FieldSizer.messageFieldSize(LogFields.BODY, logRecord.body(), sizeCache);
                    }
                    int withAttributes;
                    if (logRecord instanceof CompactAttributes) {
                        int attributesSize = MapFields.attributesSize(LogFields.ATTRIBUTES, AttributeNames.attributesOf(logRecord), sizeCache) + a10;
                        // The dropped count is total attributes minus those retained; a count of 0
                        // adds nothing.
                        int dropped = logRecord.totalAttributeCount() - AttributeNames.attributesOf(logRecord).size();
                        TagInfo droppedTag = LogFields.DROPPED_ATTRIBUTES_COUNT;
                        int droppedSize;
                        if (dropped == 0) {
                            droppedSize = 0;
                        } else {
                            int i18 = droppedTag.tagSize;
                            droppedSize = CodedSize.varint32Size(dropped) + i18;
                        }
                        withAttributes = droppedSize + attributesSize;
                    } else {
                        TagInfo tagInfo3 = LogFields.ATTRIBUTES;
                        AttributeMap attributes = logRecord.getAttributes();
                        AttributeTypes attributeTypes = AttributeTypes.DEFAULT;
                        int attributesSize;
                        if (attributes.isEmpty()) {
                            attributesSize = 0;
                        } else {
                            // The sizer is reused through the cache, so its running size and
                            // settings are reset before each forEach pass.
                            AttributeSizer attributeSizer = (AttributeSizer) sizeCache.getOrCreate(FieldSizer.ATTRIBUTE_SIZER_KEY, new Allocator(15));
                            attributeSizer.size = 0;
                            attributeSizer.tagSize = tagInfo3.tagSize;
                            attributeSizer.codec = attributeTypes;
                            attributeSizer.cache = sizeCache;
                            attributes.forEach(attributeSizer);
                            attributesSize = attributeSizer.size;
                        }
                        int total = a10 + attributesSize;
                        int dropped = logRecord.totalAttributeCount() - logRecord.getAttributes().size();
                        TagInfo droppedTag = LogFields.DROPPED_ATTRIBUTES_COUNT;
                        int droppedSize;
                        if (dropped == 0) {
                            droppedSize = 0;
                        } else {
                            int i20 = droppedTag.tagSize;
                            droppedSize = CodedSize.varint32Size(dropped) + i20;
                        }
                        withAttributes = total + droppedSize;
                    }
                    SpanContextValue spanContext = logRecord.spanContext();
                    TagInfo tagInfo4 = LogFields.FLAGS;
                    // Non-zero trace flags add the tag plus a fixed 4 bytes.
                    if (spanContext.traceFlags.value != 0L) {
                        int i23 = tagInfo4.tagSize;
                        int i24 = CodedSize.FIXED_MARKER;
                        i14 = i23 + 4;
                    }
                    int withFlags = i14 + withAttributes;
                    String spanId = spanContext.spanId;
                    // Trace and span IDs are counted only when they differ from the constant
                    // strings they are compared with, as in writeValue.
                    if (!spanContext.traceId.equals("00000000000000000000000000000000")) {
                        withFlags += LogFields.TRACE_ID.tagSize + FixedSizes.TRACE_ID_SIZE;
                    }
                    int withIds = !spanId.equals("0000000000000000") ? withFlags + (LogFields.SPAN_ID.tagSize + FixedSizes.SPAN_ID_SIZE) : withFlags;
                    return FieldSizer.stringFieldSize(LogFields.EVENT_NAME, logRecord.eventName(), sizeCache) + withIds;
                }
        }
    }

    @Override
    public Object getDefaultValue() {
        return new PreferencesState(true);
    }

    /**
     * Shows a labelled text field. It remembers a TextHolder built from str, defaults the spacing
     * to 16 on all corners, wraps binaryAction2 as optional content, and passes everything to
     * TextFieldHelper.textField with the flag bits repacked.
     */
    public void renderLabeledText(String str, BinaryAction binaryAction, boolean z10, boolean z11, Failure failure,
            TextOptions textOptions, boolean z12, BinaryAction binaryAction2, BinaryAction binaryAction3,
            BinaryAction binaryAction4, BinaryAction binaryAction5, TextStyleState textStyleState,
            SpacingValues spacingValues, ComposableContent content, ComposerState composerState, int i10) {
        composerState.startRestartGroup(-1732281618);
        int i11;
        if ((i10 & 6) == 0) {
            i11 = (composerState.changed(str) ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 0x30) == 0) {
            i11 |= composerState.changedInstance(binaryAction) ? 32 : 16;
        }
        if ((i10 & 0x180) == 0) {
            i11 |= composerState.changedBoolean(z10) ? 256 : 128;
        }
        if ((i10 & 0xc00) == 0) {
            i11 |= composerState.changedBoolean(z11) ? 2048 : 1024;
        }
        int unchanged = 8192;
        if ((i10 & 0x6000) == 0) {
            i11 |= composerState.changed(failure) ? 16384 : 8192;
        }
        if ((i10 & 0x30000) == 0) {
            i11 |= composerState.changed(textOptions) ? 131072 : 65536;
        }
        if ((i10 & 0x180000) == 0) {
            i11 |= composerState.changedBoolean(z12) ? 1048576 : 524288;
        }
        if ((i10 & 0xc00000) == 0) {
            i11 |= composerState.changedInstance(binaryAction2) ? 8388608 : 4194304;
        }
        if ((i10 & 0x6000000) == 0) {
            i11 |= composerState.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((i10 & 0x30000000) == 0) {
            i11 |= composerState.changedInstance(binaryAction3) ? 536870912 : 268435456;
        }
        int h10 = 0xd80000 | (composerState.changedInstance(binaryAction4) ? 4 : 2)
                | (composerState.changedInstance(null) ? 32 : 16) | (composerState.changedInstance(null) ? 256 : 128)
                | (composerState.changedInstance(binaryAction5) ? 2048 : 1024)
                | (composerState.changed(textStyleState) ? 16384 : unchanged) | 0x10000;
        int one = 1;
        SpacingValues spacingValues2;
        // The body runs unless the composer allows skipping and both flag words show every
        // argument unchanged.
        if (composerState.shouldExecute(i11 & 1, (i11 & 0x12492493) != 306783378 || (h10 & 0x492493) != 4793490)) {
            composerState.startDefaults();
            int h11;
            if ((i10 & 1) != 0 && !composerState.getDefaultsInvalid()) {
                composerState.skipToGroupEnd();
                h11 = h10 & ~0x70000;
                spacingValues2 = spacingValues;
            } else {
                // Used whenever defaults are being computed, so any spacingValues passed in is
                // replaced on those runs.
                spacingValues2 = new Corners(16.0f, 16.0f, 16.0f, 16.0f);
                h11 = h10 & ~0x70000;
            }
            composerState.endDefaults();
            // Bit value 4 in the lowest three bits and 16384 in 0xe000 are the changed marks for
            // str and failure, so either change rebuilds the remembered holder.
            int invalid = ((i11 & 0xe) == 4 ? 1 : 0) | ((i11 & 0xe000) != 16384 ? 0 : one);
            Object L = composerState.rememberedValue();
            if (invalid != 0 || L == ComposeRuntimeHolder.EMPTY) {
                TextSource textSource = new TextSource(str);
                // failure must be non-null whenever the holder is rebuilt.
                failure.getClass();
                L = new TextHolder(textSource, PolicyHolder.DEFAULT_POLICY);
                composerState.updateRememberedValue(L);
            }
            // The text shown comes from the remembered holder, which matches str because any
            // change to str rebuilds the holder.
            String str2 = ((TextHolder) L).source.text;
            TextParams textParams = new TextParams(0);
            ComposableContent content2;
            if (binaryAction2 == null) {
                composerState.startGroup(1927010204);
                composerState.endGroup(false);
                content2 = null;
            } else {
                composerState.startGroup(1927010205);
                content2 = ComposeUtils.rememberLambda(-1819131923, new ComposableBlock(3, binaryAction2), composerState);
                composerState.endGroup(false);
            }
            // The shifts move each argument's flag bits from this method's positions to the ones
            // textField uses for the same argument.
            int i12 = i11 >> 12;
            int i13 = h11 << 18;
            TextFieldHelper.textField(str2, binaryAction, textParams, content2, null, binaryAction3, binaryAction4,
                    binaryAction5, z11, z10, z12, textOptions, spacingValues2, textStyleState, content, composerState,
                    i11 & 0x70 | i12 & 0xe000 | i12 & 0x70000 | i13 & 0x380000 | i13 & 0x1c00000 | i13 & 0xe000000
                    | i13 & 0x70000000,
                    i11 >> 9 & 0xe | i11 >> 3 & 0x70 | i12 & 0x380 | i11 >> 6 & 0x1c00 | h11 << 3 & 0x70000 | 0x180000);
        } else {
            composerState.skipToGroupEnd();
            spacingValues2 = spacingValues;
        }
        ScopeUpdate scopeUpdate = composerState.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LabeledTextRestarter(this, str, binaryAction, z10, z11, failure, textOptions, z12,
                    binaryAction2, binaryAction3, binaryAction4, binaryAction5, textStyleState, spacingValues2, content, i10);
        }
    }

    @Override
    public void writeValue(FieldWriter fieldWriter, Object obj, SizeCache sizeCache) {
        try {
            switch (this.type) {
                case 3:
                    {
                        Boolean bool = (Boolean) obj;
                        fieldWriter.writeBool(FieldTypes.BOOL_TAG, bool);
                        return;
                    }
                case 8:
                    {
                        Double d10 = (Double) obj;
                        fieldWriter.writeDouble(FieldTypes.DOUBLE_TAG, d10);
                        return;
                    }
                default:
                    {
                        LogRecordSnapshot logRecord = (LogRecordSnapshot) obj;
                        TagInfo tagInfo = LogFields.TIME;
                        long d11 = logRecord.timestampNanos();
                        if (d11 != 0L) {
                            fieldWriter.writeFixed64(tagInfo, d11);
                        }
                        TagInfo tagInfo2 = LogFields.OBSERVED_TIME;
                        long b = logRecord.observedTimestampNanos();
                        if (b != 0L) {
                            fieldWriter.writeFixed64(tagInfo2, b);
                        }
                        TagInfo tagInfo3 = LogFields.SEVERITY_NUMBER;
                        SeverityValue d12 = Severities.toSeverityValue(logRecord.getSeverity());
                        if (d12.number != 0) {
                            fieldWriter.writeEnum(tagInfo3, d12);
                        }
                        fieldWriter.writeString(LogFields.SEVERITY_TEXT, logRecord.severityText(), sizeCache);
                        if (logRecord.body() != null) {
                            fieldWriter.writeMessage(LogFields.BODY, logRecord.body(), sizeCache);
                        }
                        int totalCount;
                        int size;
                        if (logRecord instanceof CompactAttributes) {
                            MapFields.writeAttributes(fieldWriter, LogFields.ATTRIBUTES, AttributeNames.attributesOf(logRecord), sizeCache);
                            totalCount = logRecord.totalAttributeCount();
                            size = AttributeNames.attributesOf(logRecord).size();
                        } else {
                            TagInfo tagInfo6 = LogFields.ATTRIBUTES;
                            AttributeMap attributes = logRecord.getAttributes();
                            AttributeTypes attributeTypes = AttributeTypes.DEFAULT;
                            // The repeated section is opened and closed even when there are no
                            // attributes.
                            fieldWriter.startRepeated(tagInfo6);
                            if (!attributes.isEmpty()) {
                                // The writer instance is shared through the cache and is
                                // reconfigured before every use.
                                AttributeWriter attributeWriter = (AttributeWriter) sizeCache.getOrCreate(FieldWriter.ATTRIBUTE_WRITER_KEY, new Allocator(12));
                                attributeWriter.tag = tagInfo6;
                                attributeWriter.writer = fieldWriter;
                                attributeWriter.codec = attributeTypes;
                                attributeWriter.cache = sizeCache;
                                try {
                                    attributes.forEach(attributeWriter);
                                } catch (UncheckedIOException e10) {
                                    // The forEach callback cannot throw a checked IOException, so
                                    // the writer wraps it; it is unwrapped here and rethrown
                                    // unchanged by the outer catch.
                                    throw e10.getCause();
                                }
                            }
                            fieldWriter.endRepeated();
                            totalCount = logRecord.totalAttributeCount();
                            size = logRecord.getAttributes().size();
                        }
                        int dropped = totalCount - size;
                        TagInfo tagInfo7 = LogFields.DROPPED_ATTRIBUTES_COUNT;
                        // Written only when some attributes were dropped, so a record with none
                        // omits the field.
                        if (dropped != 0) {
                            fieldWriter.writeUInt32(tagInfo7, dropped);
                        }
                        SpanContextValue spanContext = logRecord.spanContext();
                        TagInfo tagInfo8 = LogFields.FLAGS;
                        byte b10 = spanContext.traceFlags.value;
                        if (b10 != 0) {
                            fieldWriter.writeByte(tagInfo8, b10);
                        }
                        String str = spanContext.spanId;
                        String str2 = spanContext.traceId;
                        if (!str2.equals("00000000000000000000000000000000")) {
                            fieldWriter.writeTraceId(LogFields.TRACE_ID, str2, sizeCache);
                        }
                        if (!str.equals("0000000000000000")) {
                            fieldWriter.writeSpanId(LogFields.SPAN_ID, str, sizeCache);
                        }
                        fieldWriter.writeString(LogFields.EVENT_NAME, logRecord.eventName(), sizeCache);
                        return;
                    }
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    @Override
    public Object get(NullabilityChecker nullabilityChecker) {
        // Resolves the executor registered under the BackgroundExecutor qualifier and wraps it; if
        // the result is null, getClass throws.
        Object a10 = nullabilityChecker.resolve(new QualifiedType(BackgroundExecutor.class, Executor.class));
        a10.getClass();
        return RequestUtils.wrapExecutor((Executor) a10);
    }

    @Override
    public boolean isEquivalent(Object obj, Object obj2) {
        return Objects2.areEqual(obj, obj2);
    }

    @Override
    public void writeList(FieldWriter fieldWriter, Object obj, Object obj2, SizeCache sizeCache) {
        TagInfo listTag = ListFieldInfo.ARRAY_VALUES;
        switch (((ValueType) obj).ordinal()) {
            case 4:
                List list = (List) obj2;
                fieldWriter.writeRepeated(listTag, list, CompatCodec.STRING_CODEC, sizeCache);
                return;
            case 5:
                List list2 = (List) obj2;
                ValueCodec valueCodec = BOOLEAN_CODEC;
                fieldWriter.writeRepeated(listTag, list2, valueCodec, sizeCache);
                return;
            case 6:
                List list3 = (List) obj2;
                AttributeTypes attributeTypes = AttributeTypes.LONG_CODEC;
                fieldWriter.writeRepeated(listTag, list3, attributeTypes, sizeCache);
                return;
            case 7:
                List list4 = (List) obj2;
                ValueCodec valueCodec2 = DOUBLE_CODEC;
                fieldWriter.writeRepeated(listTag, list4, valueCodec2, sizeCache);
                return;
            default:
                Preconditions2.unsupported("Unsupported attribute type.");
                return;
        }
    }

    @Override
    public Object readFrom(InputStream inputStream, SuspendContinuation continuation) {
        try {
            inputStream.getClass();
            PreferencesMessage preferencesMessage;
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                preferencesMessage = PreferencesMessage.parseFrom(inputStream);
            } catch (ProtoParseException e10) {
                // Parse failures surface as DataCorruptionException, with the parse error kept as
                // the cause.
                throw new DataCorruptionException("Unable to parse preferences proto.", e10);
            }
            PreferencePair[] pairs = new PreferencePair[0];
            PreferencesState preferencesState = new PreferencesState(false);
            PreferencePair[] pairs2 = Arrays.copyOf(pairs, 0);
            preferencesState.checkNotFrozen();
            if (pairs2.length > 0) {
                PreferencePair pair = pairs2[0];
                throw null;
            }
            Map map = preferencesMessage.getPreferencesMap();
            map.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                PreferenceValue value = (PreferenceValue) entry.getValue();
                key.getClass();
                value.getClass();
                int valueCase = value.getValueCase();
                // Value case 0 maps to -1 and is rejected as corrupt. Any other case is translated
                // through ValueCases.CASE_INDEX into the numbers handled below.
                switch (valueCase == 0 ? -1 : ValueCases.CASE_INDEX[AuthorityKt.ordinalOf(valueCase)]) {
                    case -1:
                        throw new DataCorruptionException("Value case is null.", null);
                    case 1:
                        preferencesState.set(new PreferenceKey(key), value.getBoolean());
                        continue;
                    case 2:
                        preferencesState.set(new PreferenceKey(key), value.getFloat());
                        continue;
                    case 3:
                        preferencesState.set(new PreferenceKey(key), value.getDouble());
                        continue;
                    case 4:
                        preferencesState.set(new PreferenceKey(key), value.getInteger());
                        continue;
                    case 5:
                        preferencesState.set(new PreferenceKey(key), value.getLong());
                        continue;
                    case 6:
                        preferencesState.set(new PreferenceKey(key), value.getString());
                        continue;
                    case 7:
                        {
                            PreferenceKey preferenceKey = new PreferenceKey(key);
                            ProtoStringList strings = value.getStringSet().getStrings();
                            strings.getClass();
                            // The proto's string list becomes a Set, so duplicate strings
                            // collapse.
                            preferencesState.set(preferenceKey, CollectionUtils.toSet(strings));
                            continue;
                        }
                    case 8:
                        {
                            PreferenceKey preferenceKey = new PreferenceKey(key);
                            ProtoBytes protoBytes = value.getBytes();
                            int size = protoBytes.size();
                            byte[] bytes;
                            // Empty byte values share ProtoInternal.EMPTY_BYTES; non-empty ones
                            // are copied into a new array.
                            if (size == 0) {
                                bytes = ProtoInternal.EMPTY_BYTES;
                            } else {
                                bytes = new byte[size];
                                protoBytes.copyTo(size, bytes);
                            }
                            preferencesState.set(preferenceKey, bytes);
                            continue;
                        }
                    case 9:
                        // A value whose case is recognised but carries no data is also treated as
                        // corrupt.
                        throw new DataCorruptionException("Value not set.", null);
                    default:
                        Preconditions2.unreachable();
                        return null;
                }
            }
            Map map1 = preferencesState.asMap();
            LinkedHashMap map2 = new LinkedHashMap<>(map1);
            return new PreferencesState(map2, true);
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    @Override
    public String toString() {
        // Only kinds 7 and 25 have names; all other kinds use Object's default string.
        switch (this.type) {
            case 7:
                return "DefaultContextPropagators{textMapPropagator=" + PolicyEqualityHolder.PROPAGATOR + "}";
            case 25:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    @Override
    public Object writeTo(Object obj, OutputStream outputStream, SuspendContinuation continuation) {
        Map map = ((PreferencesState) obj).asMap();
        MessageBuilder builder = PreferencesMessage.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            PreferenceKey preferenceKey = (PreferenceKey) entry.getKey();
            Object value = entry.getValue();
            String name = preferenceKey.name;
            PreferenceValue preferenceValue;
            if (value instanceof Boolean) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                boolean booleanValue = (Boolean) value;
                // Each builder is made writable before its instance is changed.
                valueBuilder.copyOnWrite();
                PreferenceValue.setBoolean((PreferenceValue) valueBuilder.instance, booleanValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Float) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.copyOnWrite();
                PreferenceValue.setFloat((PreferenceValue) valueBuilder.instance, floatValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Double) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.copyOnWrite();
                PreferenceValue.setDouble((PreferenceValue) valueBuilder.instance, doubleValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Integer) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.copyOnWrite();
                PreferenceValue.setInteger((PreferenceValue) valueBuilder.instance, intValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Long) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.copyOnWrite();
                PreferenceValue.setLong((PreferenceValue) valueBuilder.instance, longValue);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof String) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                String str2 = (String) value;
                valueBuilder.copyOnWrite();
                PreferenceValue.setString((PreferenceValue) valueBuilder.instance, str2);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Set) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                MessageBuilder setBuilder = StringSetMessage.newBuilder();
                Iterable iterable = (Iterable) (Set) value;
                setBuilder.copyOnWrite();
                // Every element of the set is added as a string.
                StringSetMessage.addAllStrings((StringSetMessage) setBuilder.instance, iterable);
                valueBuilder.copyOnWrite();
                PreferenceValue.setStringSet((PreferenceValue) valueBuilder.instance, (StringSetMessage) setBuilder.build());
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else {
                if (!(value instanceof byte[])) {
                    // The class name is read from the value, so a null value throws
                    // NullPointerException here.
                    Preconditions2.illegalArgument("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                    return null;
                }
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                byte[] bArr = (byte[]) value;
                ProtoBytes protoBytes = ProtoBytes.copyFrom(0, bArr, bArr.length);
                valueBuilder.copyOnWrite();
                PreferenceValue.setBytes((PreferenceValue) valueBuilder.instance, protoBytes);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            }
            builder.getClass();
            name.getClass();
            builder.copyOnWrite();
            // Entries are keyed by the key's name.
            PreferencesMessage.mutablePreferencesMap((PreferencesMessage) builder.instance).put(name, preferenceValue);
        }
        ProtoMessage message = (PreferencesMessage) builder.build();
        int serializedSize = message.getSerializedSize(null);
        Logger logger = JumpTarget.logger;
        // The buffer never exceeds 4096 bytes: a 300-byte message gets a 300-byte buffer and a
        // 10,000-byte message a 4096-byte one.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        JumpTarget jumpTarget = new JumpTarget(outputStream, bufferSize);
        message.serializeTo(jumpTarget);
        // Flushes only when bytes remain buffered; the stream is left open for the caller.
        if (jumpTarget.position > 0) {
            jumpTarget.flush();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The unchecked cast to the erased type parameter lets a checked throwable leave without being
     * declared. Callers write throw sneakyThrow(t) so the compiler sees the path end, and this
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
