/*
 * Groups unrelated small helpers in one class: building query strings from key/value lists,
 * encoding protocol names, picking a device-maker key, rounding em sizes to pixels, opening links,
 * packing and unpacking snapshots, reading settings JSON, mapping key events to editing commands
 * and committing input content. Many interface methods are empty or return fixed answers. The only
 * instance state is mode, which the constructor fixes and only toString reads. encode and read
 * form a pair and must agree on the same eight-slot order. encodeStringList builds on
 * filterProtocolNames, and the other helpers stand alone.
 */
package unnamed;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This one object serves every listed interface, so the behavior a caller sees depends on which
 * interface method it calls, not on mode.
 */
public class AppUtilityHelper implements TrackProvider, ViewTextCallback, FormatSupport, Describable, EventSink, SubtitleFactory, Encoder, SettingsParser, ValueReader, ValueMeta {
    /**
     * The Object argument is not used; only the int is kept as mode.
     */
    public AppUtilityHelper(Object obj, int i) {
        this.mode = i;
    }

    /**
     * Appends list entries to builder as key=value pairs joined by '&', reading the list as
     * alternating keys and values. The range runs from 0 up to the list size with a step of 2, so
     * ["a", "1", "b", null] appends "a=1&b". The list is expected to hold an even number of
     * entries, because each key at index reads its value from index + 1.
     */
    public static final void appendQueryParams(List list, StringBuilder builder) {
        IntProgression range = FloatRangeKt.step(FloatRangeKt.until(0, list.size()), 2);
        int index = range.first;
        int last = range.last;
        int step = range.step;
        // An empty list gives an empty range that fails this guard, so the builder is left
        // untouched.
        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
            while (true) {
                String key = (String) list.get(index);
                String value = (String) list.get(index + 1);
                // The separator is written only before the second and later pairs, so the first
                // pair goes in with no leading '&' even when builder already holds text.
                if (index > 0) {
                    builder.append('&');
                }
                builder.append(key);
                // A null value writes the bare key with no '='.
                if (value != null) {
                    builder.append('=');
                    builder.append(value);
                }
                // The loop ends when it reaches the range's last index exactly, not through a size
                // check.
                if (index == last) {
                    return;
                } else {
                    index += step;
                }
            }
        }
    }

    /**
     * Drops HTTP_1_0 entries and returns the protocol strings of the rest, in input order. For
     * example, [HTTP_1_0, A, B] yields [A.protocol, B.protocol], and an empty or all-HTTP_1_0 list
     * yields an empty list.
     */
    public static ArrayList filterProtocolNames(List list) {
        // Throws NullPointerException for a null list before any work is done.
        list.getClass();
        ArrayList filtered = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Compared by reference, so only that exact constant is removed.
            if (((HttpVersion) next) != HttpVersion.HTTP_1_0) {
                filtered.add(next);
            }
        }
        // The second pass maps the filtered versions to their protocol fields, in a list sized up
        // front from the filtered list.
        ArrayList names = new ArrayList(CollectionsKt.sizeFor(filtered, 10));
        int size = filtered.size();
        int i = 0;
        while (i < size) {
            Object item = filtered.get(i);
            i++;
            names.add(((HttpVersion) item).protocol);
        }
        return names;
    }

    /**
     * Serializes the filtered protocol names into one byte array, writing each name as its length
     * followed by its text, in list order. A name "h2" goes in as writeInt(2) followed by
     * writeString("h2"). HTTP_1_0 entries never reach the output because the filtering runs first.
     */
    public static byte[] encodeStringList(List list) {
        list.getClass();
        Buffer3 buffer = new Buffer3();
        ArrayList names = filterProtocolNames(list);
        int size = names.size();
        int i = 0;
        while (i < size) {
            Object item = names.get(i);
            i++;
            String name = (String) item;
            // The length comes from String.length(), which counts UTF-16 chars, not bytes.
            buffer.writeInt(name.length());
            buffer.writeString(name);
        }
        return buffer.toByteArray(buffer.bytes);
    }

    /**
     * Maps the device manufacturer to a MimeKey by testing name fragments in a fixed order and
     * returning on the first match. When no fragment matches, it falls back to an asynchronous
     * lookup bound to the given continuation.
     */
    public static Object detectOemType(Context context, ContinuationBase<? super MimeKey> continuationBase) {
        MimeKey mimeKey;
        // Order matters: a manufacturer string holding two fragments resolves to whichever test
        // comes first, so one containing both "samsung" and "oneplus" gives SAMSUNG.
        if (StringExt.containsIgnoreCase(PlatformInfo.getManufacturer(), "samsung", true)) {
            return MimeKey.SAMSUNG;
        }
        if (StringExt.containsIgnoreCase(PlatformInfo.getManufacturer(), "xiaomi", true)) {
            return MimeKey.XIAOMI;
        }
        // Huawei and Honor devices share this branch. Whether the Huawei theme manager package is
        // installed decides between HUAWEI and HONOR.
        if (StringExt.containsIgnoreCase(PlatformInfo.getManufacturer(), "huawei", true) || StringExt.containsIgnoreCase(PlatformInfo.getManufacturer(), "honor", true)) {
            List list = EmptyList.ITEMS;
            context.getClass();
            try {
                // getPackageInfo throws when the package is not installed. The catch below turns
                // that into null, which ends in HONOR.
                if (context.getPackageManager().getPackageInfo("com.huawei.android.thememanager", 0) != null) {
                    mimeKey = MimeKey.HUAWEI;
                } else {
                    mimeKey = null;
                }
            } catch (Exception e) {
                mimeKey = null;
            }
            if (mimeKey != null) {
                return mimeKey;
            }
            return MimeKey.HONOR;
        } else if (PlatformInfo.isVivo()) {
            return MimeKey.VIVO;
        } else {
            if (StringExt.containsIgnoreCase(PlatformInfo.getManufacturer(), "oppo", true) || StringExt.containsIgnoreCase(PlatformInfo.getManufacturer(), "realme", true)) {
                return MimeKey.OPPO_REALME;
            }
            String manufacturer = PlatformInfo.getManufacturer();
            // These three tests check a prefix rather than containment, so the manufacturer string
            // must begin with the fragment, ignoring case.
            if (StringPathUtils.startsWithIgnoreCase(manufacturer, "tecno", true) || StringPathUtils.startsWithIgnoreCase(manufacturer, "infinix", true) || StringPathUtils.startsWithIgnoreCase(manufacturer, "transsion", true)) {
                return MimeKey.TECNO_INFINIX;
            }
            // This is a prefix match: a name such as "LGE" returns LG, while a name that only
            // contains "lg" further in does not.
            if (StringPathUtils.startsWithIgnoreCase(PlatformInfo.getManufacturer(), "lg", true)) {
                return MimeKey.LG;
            }
            if (StringExt.containsIgnoreCase(PlatformInfo.getManufacturer(), "oneplus", true)) {
                return MimeKey.ONEPLUS;
            }
            if (StringExt.containsIgnoreCase(PlatformInfo.getManufacturer(), "asus", true)) {
                return MimeKey.ASUS;
            }
            // No fragment matched, so a deferred result is built around the unwrapped
            // continuation, handed to a Worker and dispatched as a task. Whatever the deferred
            // result holds at this point is returned, so the answer may arrive later rather than
            // right away.
            DeferredResult deferredResult = new DeferredResult(CollectionUtils2.unwrap(continuationBase), CoroutineSingletons.UNDECIDED);
            Worker worker = new Worker(deferredResult, 5);
            Dispatcher.dispatch(new Task(2, worker));
            return deferredResult.result();
        }
    }

    /**
     * Converts a Dimension to whole pixels: em values are multiplied by scale, any other unit is
     * taken as-is, and the result is then rounded. For example, 1.25 em at scale 16 gives 20.0 and
     * then 20; 7.6 in another unit gives 8.
     */
    public static int toPixels(Dimension dimension, float scale) {
        float size;
        if ("em".equals(dimension.unit)) {
            size = dimension.value * scale;
        } else {
            size = dimension.value;
        }
        // Adding 0.5 before the int cast rounds halves up for positive sizes. The cast truncates
        // toward zero, though, so -2.6 becomes -2.1 and then -2.
        return (int) (size + 0.5f);
    }

    @Override
    public void attach(Callback callback) {
    }

    /**
     * Returns a new NullTrackOutput on each call. id and type are ignored and nothing is
     * remembered, so endTracks has nothing to finish.
     */
    @Override
    public TrackOutput createTrackOutput(int id, int type) {
        return new NullTrackOutput();
    }

    @Override
    public void endTracks() {
    }

    /**
     * Reports the same support level for every format, whatever its contents.
     */
    @Override
    public int getSupportLevel(Format format) {
        return 1;
    }

    /**
     * Supports no format, which matches createParser refusing every call.
     */
    @Override
    public boolean supportsFormat(Format format) {
        return false;
    }

    /**
     * Opens link in whichever activity handles ACTION_VIEW for it, starting it from the view's
     * context.
     */
    @Override
    public void bindView(View view, String link) {
        Uri uri = Uri.parse(link);
        // A link without a scheme, such as a bare host, gets https so the intent has a scheme to
        // resolve.
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = uri.buildUpon().scheme("https").build();
        }
        Context context = view.getContext();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The browser application-id extra carries this app's package name, so a browser can tie
        // the page to the calling app.
        intent.putExtra("com.android.browser.application_id", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // When no activity handles the URI, the failure is logged with the original link and
            // swallowed, so callers see no exception.
            Log.w("LinkResolverDef", "Actvity was not found for the link: '" + link + "'");
        }
    }

    @Override
    public String describe() {
        return null;
    }

    /**
     * Every call throws IllegalStateException, since this factory supports no format.
     */
    @Override
    public SubtitleParser createParser(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void onEvent(long time, String message) {
    }

    /**
     * Packs a Snapshot into eight slots in this order: id, title, subtitle, start high and low 32
     * bits, end high and low 32 bits, duration. read depends on this exact order.
     */
    @Override
    public Object encode(SerializerContext serializerContext, Object obj) {
        Object[] values = new Object[8];
        Snapshot snapshot = (Snapshot) obj;
        values[0] = snapshot.id;
        values[1] = snapshot.title;
        values[2] = snapshot.subtitle;
        long start = snapshot.startTime;
        int unspecified = PackedRange.unspecified;
        // Each long time is split into two ints: the arithmetic shift gives the high half and the
        // mask gives the low half. For example, 0x1_00000005 gives 1 and 5, and a low half of
        // 0xFFFFFFFF becomes -1 after the int cast.
        Integer startHigh = (int) (start >> 32);
        Integer startLow = (int) (start & 4294967295L);
        long end = snapshot.endTime;
        Integer endHigh = (int) (end >> 32);
        Integer endLow = (int) (4294967295L & end);
        Long duration = snapshot.duration;
        values[3] = startHigh;
        values[4] = startLow;
        values[5] = endHigh;
        values[6] = endLow;
        // Duration is stored boxed as a Long, and read casts slot 7 back to Long.
        values[7] = duration;
        return BottomSheetHost.pack(values);
    }

    /**
     * Builds AppSettings from a settings JSON object, using defaults for missing optional fields:
     * cache duration 3600, upload rate 10.0, backoff base 1.2 and backoff step 60.
     */
    @Override
    public AppSettings parse(ParseContext parseContext, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionLimits sessionLimits;
        // The session object is optional. Without it, the same default of 8 comes from an empty
        // JSONObject.
        if (json.has("session")) {
            sessionLimits = new SessionLimits(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 7);
        } else {
            sessionLimits = new SessionLimits(new JSONObject().optInt("max_custom_exception_events", 8), 7);
        }
        // features is required: getJSONObject throws JSONException when it is missing, which
        // aborts the parse.
        JSONObject features = json.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        long expiresAt;
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            // Without expires_at, expiry is now plus the cache duration in milliseconds, and the
            // 1000L makes the product a long. With the default of 3600 seconds, that is now +
            // 3,600,000 ms.
            expiresAt = cacheDuration * 1000L + System.currentTimeMillis();
        }
        return new AppSettings(expiresAt, sessionLimits, featureFlags, uploadRate, backoffBase, backoffStep);
    }

    /**
     * Fills rect with the whole display size from the view's resources, with its origin at 0,0.
     * The view's own position and size play no part.
     */
    public void getScreenBounds(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Rebuilds a Snapshot from the eight-slot list that encode writes. Each slot is null-checked
     * with getClass, which throws NullPointerException, and is then cast to the type encode
     * stored. A list shorter than eight, or one holding other types, therefore fails with an
     * exception.
     */
    @Override
    public Object read(Object obj) {
        obj.getClass();
        List list = (List) obj;
        Object tag = Snapshot.TAG;
        Object idItem = list.get(0);
        idItem.getClass();
        int id = ((Integer) idItem).intValue();
        Object titleItem = list.get(1);
        titleItem.getClass();
        String title = (String) titleItem;
        Object subtitleItem = list.get(2);
        subtitleItem.getClass();
        String subtitle = (String) subtitleItem;
        Object startHighItem = list.get(3);
        startHighItem.getClass();
        int startHigh = ((Integer) startHighItem).intValue();
        Object startLowItem = list.get(4);
        startLowItem.getClass();
        // The high and low ints are passed to HtmlParser.combine to rebuild the start time; the
        // end time is rebuilt the same way below.
        long start = HtmlParser.combine(startHigh, ((Integer) startLowItem).intValue());
        Object endHighItem = list.get(5);
        endHighItem.getClass();
        int endHigh = ((Integer) endHighItem).intValue();
        Object endLowItem = list.get(6);
        endLowItem.getClass();
        long end = HtmlParser.combine(endHigh, ((Integer) endLowItem).intValue());
        Object durationItem = list.get(7);
        durationItem.getClass();
        // The last two constructor arguments are fixed and come from no slot.
        return new Snapshot(id, title, subtitle, start, end, ((Long) durationItem).longValue(), false, 64);
    }

    /**
     * Turns a key event into an editing command by trying four groups in turn and returning the
     * first non-null result, or null. Each group reads the meta state and compares it for exact
     * equality with fixed values. It then places the key code in the upper 32 bits of a long and
     * tests it against fixed key constants through KeyMaskUtils.matches.
     */
    public KeyCommand mapKeyToCommand(KeyEvent keyEvent) {
        KeyCommand keyCommand;
        long keyCode;
        // Line-wise navigation with shift or plain modifiers
        int metaState = KeyEventUtils.getMetaState(keyEvent);
        // Meta state is compared by equality, not as a bit mask, so an event carrying any other
        // modifier combination skips this group.
        if (metaState == 9) {
            keyCode = ((long) keyEvent.getKeyCode()) << 32;
            if (KeyMaskUtils.matches(keyCode, 90194313216L)) {
                keyCommand = KeyCommand.SELECT_LINE_LEFT;
            } else if (KeyMaskUtils.matches(keyCode, 94489280512L)) {
                keyCommand = KeyCommand.SELECT_LINE_RIGHT;
            } else if (KeyMaskUtils.matches(keyCode, 81604378624L)) {
                keyCommand = KeyCommand.SELECT_HOME;
            } else if (KeyMaskUtils.matches(keyCode, 85899345920L)) {
                keyCommand = KeyCommand.SELECT_END;
            } else {
                keyCommand = null;
            }
        } else if (metaState == 1) {
            keyCode = ((long) keyEvent.getKeyCode()) << 32;
            if (KeyMaskUtils.matches(keyCode, 90194313216L)) {
                keyCommand = KeyCommand.LINE_LEFT;
            } else if (KeyMaskUtils.matches(keyCode, 94489280512L)) {
                keyCommand = KeyCommand.LINE_RIGHT;
            } else if (KeyMaskUtils.matches(keyCode, 81604378624L)) {
                keyCommand = KeyCommand.HOME;
            } else if (KeyMaskUtils.matches(keyCode, 85899345920L)) {
                keyCommand = KeyCommand.END;
            } else if (KeyMaskUtils.matches(keyCode, 287762808832L)) {
                keyCommand = KeyCommand.DELETE_FROM_LINE_START;
            } else {
                keyCommand = null;
            }
        } else {
            keyCommand = null;
        }
        if (keyCommand != null) {
            return keyCommand;
        }
        // Deletion and new line
        metaState = KeyEventUtils.getMetaState(keyEvent);
        keyCode = ((long) keyEvent.getKeyCode()) << 32;
        // For this key the result depends only on meta state: states 0, 8 and 12 delete a
        // character, states 2 and 10 delete a word, and any other state falls through to the next
        // groups.
        if (KeyMaskUtils.matches(keyCode, 287762808832L)) {
            if (metaState == 0 || metaState == 8 || metaState == 12) {
                keyCommand = KeyCommand.DELETE_PREV_CHAR;
            } else if (metaState == 2 || metaState == 10) {
                keyCommand = KeyCommand.DELETE_PREV_WORD;
            } else {
                keyCommand = null;
            }
        } else if ((KeyMaskUtils.matches(keyCode, 283467841536L) || KeyMaskUtils.matches(keyCode, 687194767360L)) && (metaState == 0 || metaState == 8 || metaState == 2 || metaState == 10)) {
            // Reached for either of two key constants, but only with meta state 0, 8, 2 or 10.
            keyCommand = KeyCommand.NEW_LINE;
        } else {
            keyCommand = null;
        }
        if (keyCommand != null) {
            return keyCommand;
        }
        // Word and paragraph navigation
        metaState = KeyEventUtils.getMetaState(keyEvent);
        // The same key constants choose the selecting or the moving variant by meta state; for
        // example, 90194313216L gives SELECT_LEFT_WORD at state 10 and LEFT_WORD at state 2.
        if (metaState == 10) {
            keyCode = ((long) keyEvent.getKeyCode()) << 32;
            if (KeyMaskUtils.matches(keyCode, 90194313216L) || KeyMaskUtils.matches(keyCode, -4294967308884901888L)) {
                keyCommand = KeyCommand.SELECT_LEFT_WORD;
            } else if (KeyMaskUtils.matches(keyCode, 94489280512L) || KeyMaskUtils.matches(keyCode, -4294967313179869184L)) {
                keyCommand = KeyCommand.SELECT_RIGHT_WORD;
            } else if (KeyMaskUtils.matches(keyCode, 81604378624L) || KeyMaskUtils.matches(keyCode, -4294967300294967296L)) {
                keyCommand = KeyCommand.SELECT_PREV_PARAGRAPH;
            } else if (KeyMaskUtils.matches(keyCode, 85899345920L) || KeyMaskUtils.matches(keyCode, -4294967304589934592L)) {
                keyCommand = KeyCommand.SELECT_NEXT_PARAGRAPH;
            } else {
                keyCommand = null;
            }
        } else if (metaState == 2) {
            keyCode = ((long) keyEvent.getKeyCode()) << 32;
            if (KeyMaskUtils.matches(keyCode, 90194313216L) || KeyMaskUtils.matches(keyCode, -4294967308884901888L)) {
                keyCommand = KeyCommand.LEFT_WORD;
            } else if (KeyMaskUtils.matches(keyCode, 94489280512L) || KeyMaskUtils.matches(keyCode, -4294967313179869184L)) {
                keyCommand = KeyCommand.RIGHT_WORD;
            } else if (KeyMaskUtils.matches(keyCode, 81604378624L) || KeyMaskUtils.matches(keyCode, -4294967300294967296L)) {
                keyCommand = KeyCommand.PREV_PARAGRAPH;
            } else if (KeyMaskUtils.matches(keyCode, 85899345920L) || KeyMaskUtils.matches(keyCode, -4294967304589934592L)) {
                keyCommand = KeyCommand.NEXT_PARAGRAPH;
            } else if (KeyMaskUtils.matches(keyCode, 154618822656L)) {
                keyCommand = KeyCommand.DELETE_PREV_CHAR;
            } else if (KeyMaskUtils.matches(keyCode, 481036337152L)) {
                keyCommand = KeyCommand.DELETE_NEXT_WORD;
            } else if (KeyMaskUtils.matches(keyCode, 313532612608L)) {
                keyCommand = KeyCommand.DESELECT;
            } else {
                keyCommand = null;
            }
        } else if (metaState == 8) {
            keyCode = ((long) keyEvent.getKeyCode()) << 32;
            if (KeyMaskUtils.matches(keyCode, 523986010112L) || KeyMaskUtils.matches(keyCode, -4294967317474836480L)) {
                keyCommand = KeyCommand.SELECT_LINE_START;
            } else if (KeyMaskUtils.matches(keyCode, 528280977408L) || KeyMaskUtils.matches(keyCode, -4294967321769803776L)) {
                keyCommand = KeyCommand.SELECT_LINE_END;
            } else {
                keyCommand = null;
            }
        } else if (metaState == 1 && KeyMaskUtils.matches(((long) keyEvent.getKeyCode()) << 32, 481036337152L)) {
            keyCommand = KeyCommand.DELETE_TO_LINE_END;
        } else {
            keyCommand = null;
        }
        if (keyCommand != null) {
            return keyCommand;
        }
        // Default bindings: clipboard, undo/redo and cursor movement
        Object bindings = KeyBindings.DEFAULT.bindings;
        metaState = KeyEventUtils.getMetaState(keyEvent);
        // With meta state 10 only one key maps here, to REDO; at state 2 that same key constant
        // gives UNDO.
        if (metaState == 10) {
            keyCode = ((long) keyEvent.getKeyCode()) << 32;
            if (KeyMaskUtils.matches(keyCode, 231928233984L)) {
                keyCommand = KeyCommand.REDO;
            } else {
                keyCommand = null;
            }
        } else if (metaState == 2) {
            keyCode = ((long) keyEvent.getKeyCode()) << 32;
            if (KeyMaskUtils.matches(keyCode, 133143986176L) || KeyMaskUtils.matches(keyCode, 532575944704L) || KeyMaskUtils.matches(keyCode, -4294967334654705664L)) {
                keyCommand = KeyCommand.COPY;
            } else if (KeyMaskUtils.matches(keyCode, 214748364800L)) {
                keyCommand = KeyCommand.PASTE;
            } else if (KeyMaskUtils.matches(keyCode, 223338299392L)) {
                keyCommand = KeyCommand.CUT;
            } else if (KeyMaskUtils.matches(keyCode, 124554051584L)) {
                keyCommand = KeyCommand.SELECT_ALL;
            } else if (KeyMaskUtils.matches(keyCode, 227633266688L)) {
                keyCommand = KeyCommand.REDO;
            } else if (KeyMaskUtils.matches(keyCode, 231928233984L)) {
                keyCommand = KeyCommand.UNDO;
            } else {
                keyCommand = null;
            }
        } else if (metaState == 8) {
            keyCode = ((long) keyEvent.getKeyCode()) << 32;
            if (KeyMaskUtils.matches(keyCode, 90194313216L) || KeyMaskUtils.matches(keyCode, -4294967308884901888L)) {
                keyCommand = KeyCommand.SELECT_LEFT_CHAR;
            } else if (KeyMaskUtils.matches(keyCode, 94489280512L) || KeyMaskUtils.matches(keyCode, -4294967313179869184L)) {
                keyCommand = KeyCommand.SELECT_RIGHT_CHAR;
            } else if (KeyMaskUtils.matches(keyCode, 81604378624L) || KeyMaskUtils.matches(keyCode, -4294967300294967296L)) {
                keyCommand = KeyCommand.SELECT_UP;
            } else if (KeyMaskUtils.matches(keyCode, 85899345920L) || KeyMaskUtils.matches(keyCode, -4294967304589934592L)) {
                keyCommand = KeyCommand.SELECT_DOWN;
            } else if (KeyMaskUtils.matches(keyCode, 395136991232L) || KeyMaskUtils.matches(keyCode, -4294967326064771072L)) {
                keyCommand = KeyCommand.SELECT_PAGE_UP;
            } else if (KeyMaskUtils.matches(keyCode, 399431958528L) || KeyMaskUtils.matches(keyCode, -4294967330359738368L)) {
                keyCommand = KeyCommand.SELECT_PAGE_DOWN;
            } else if (KeyMaskUtils.matches(keyCode, 523986010112L) || KeyMaskUtils.matches(keyCode, -4294967317474836480L)) {
                keyCommand = KeyCommand.SELECT_LINE_START;
            } else if (KeyMaskUtils.matches(keyCode, 528280977408L) || KeyMaskUtils.matches(keyCode, -4294967321769803776L)) {
                keyCommand = KeyCommand.SELECT_LINE_END;
            } else if (KeyMaskUtils.matches(keyCode, 532575944704L) || KeyMaskUtils.matches(keyCode, -4294967334654705664L)) {
                keyCommand = KeyCommand.PASTE;
            } else {
                keyCommand = null;
            }
        } else if (metaState == 0) {
            keyCode = ((long) keyEvent.getKeyCode()) << 32;
            if (KeyMaskUtils.matches(keyCode, 90194313216L) || KeyMaskUtils.matches(keyCode, -4294967308884901888L)) {
                keyCommand = KeyCommand.LEFT_CHAR;
            } else if (KeyMaskUtils.matches(keyCode, 94489280512L) || KeyMaskUtils.matches(keyCode, -4294967313179869184L)) {
                keyCommand = KeyCommand.RIGHT_CHAR;
            } else if (KeyMaskUtils.matches(keyCode, 81604378624L) || KeyMaskUtils.matches(keyCode, -4294967300294967296L)) {
                keyCommand = KeyCommand.UP;
            } else if (KeyMaskUtils.matches(keyCode, 85899345920L) || KeyMaskUtils.matches(keyCode, -4294967304589934592L)) {
                keyCommand = KeyCommand.DOWN;
            } else if (KeyMaskUtils.matches(keyCode, 98784247808L)) {
                keyCommand = KeyCommand.CENTER;
            } else if (KeyMaskUtils.matches(keyCode, 395136991232L) || KeyMaskUtils.matches(keyCode, -4294967326064771072L)) {
                keyCommand = KeyCommand.PAGE_UP;
            } else if (KeyMaskUtils.matches(keyCode, 399431958528L) || KeyMaskUtils.matches(keyCode, -4294967330359738368L)) {
                keyCommand = KeyCommand.PAGE_DOWN;
            } else if (KeyMaskUtils.matches(keyCode, 523986010112L) || KeyMaskUtils.matches(keyCode, -4294967317474836480L)) {
                keyCommand = KeyCommand.LINE_START;
            } else if (KeyMaskUtils.matches(keyCode, 528280977408L) || KeyMaskUtils.matches(keyCode, -4294967321769803776L)) {
                keyCommand = KeyCommand.LINE_END;
            } else if (KeyMaskUtils.matches(keyCode, 283467841536L) || KeyMaskUtils.matches(keyCode, 687194767360L)) {
                keyCommand = KeyCommand.NEW_LINE;
            } else if (KeyMaskUtils.matches(keyCode, 287762808832L)) {
                keyCommand = KeyCommand.DELETE_PREV_CHAR;
            } else if (KeyMaskUtils.matches(keyCode, 481036337152L)) {
                keyCommand = KeyCommand.DELETE_NEXT_CHAR;
            } else if (KeyMaskUtils.matches(keyCode, 1198295875584L)) {
                keyCommand = KeyCommand.PASTE;
            } else if (KeyMaskUtils.matches(keyCode, 1189705940992L)) {
                keyCommand = KeyCommand.CUT;
            } else if (KeyMaskUtils.matches(keyCode, 1194000908288L)) {
                keyCommand = KeyCommand.COPY;
            } else if (KeyMaskUtils.matches(keyCode, 261993005056L)) {
                keyCommand = KeyCommand.TAB;
            } else {
                keyCommand = null;
            }
        } else {
            keyCommand = null;
        }
        // Null means no group produced a command for this key and meta state.
        return keyCommand;
    }

    /**
     * Commits content from taggedWrapper's ContentSource. On API 25 or later, with bit 1 of flags
     * set, read permission is requested first and the content URI is put into a copy of bundle. A
     * ClipData is then built from the description and the link URI, and the permission is
     * released. Every path returns false.
     */
    public boolean commitContent(TaggedWrapper taggedWrapper, int flags, Bundle bundle) {
        // Both conditions must hold; otherwise no permission is requested and bundle is not
        // touched in this block.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentSource) taggedWrapper.value).requestPermission();
            } catch (Exception e) {
                e.toString();
                // A failed permission request ends the call with false before the URI is read or
                // anything is released.
                return false;
            }
            Object contentUri = ((ContentSource) taggedWrapper.value).getContentUri();
            contentUri.getClass();
            Parcelable parcelable = (Parcelable) contentUri;
            // Copying the caller's bundle leaves the caller's object unchanged when the URI extra
            // is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("EXTRA_INPUT_CONTENT_INFO", parcelable);
        }
        ContentSource contentSource = (ContentSource) taggedWrapper.value;
        new ClipData(contentSource.getDescription(), new ClipData.Item(contentSource.getLinkUri()));
        contentSource.getDescription();
        // Release runs on every path that reaches this line, including calls where no permission
        // was requested.
        contentSource.releasePermission();
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        return false;
    }

    @Override
    public void onDetach() {
    }

    public void onLayout(LayoutParams layoutParams, int width, int height) {
    }

    /**
     * Modes 17 and 28 print a key-style name that joins "CreationExtras.Key@", the hex hash code,
     * "<", the qualified name of Bundle or Application, and ">". Every other mode uses
     * Object.toString. For example, a hash code of 255 in mode 28 gives "CreationExtras.Key@ff<"
     * followed by Application's qualified name and ">".
     */
    @Override
    public String toString() {
        switch (mode) {
            case 17: {
                int hashCode = hashCode();
                PlatformInfo.checkRadix(16);
                // Integer.toString with radix 16 keeps the sign, so a negative hash code such as
                // -1 prints as "-1", not "ffffffff".
                String hex = Integer.toString(hashCode, 16);
                hex.getClass();
                return LongHash.join("CreationExtras.Key@", hex, "<", ClassReferences.of(Bundle.class).qualifiedName(), ">");
            }
            case 28: {
                int hashCode = hashCode();
                PlatformInfo.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                hex.getClass();
                return LongHash.join("CreationExtras.Key@", hex, "<", ClassReferences.of(Application.class).qualifiedName(), ">");
            }
            default:
                return super.toString();
        }
    }

    /**
     * Each constructor sets this once, and only toString reads it, to pick its output.
     */
    public final int mode;

    /**
     * The no-argument form fixes mode at 8.
     */
    public AppUtilityHelper() {
        this.mode = 8;
        Provider provider = Registry.global;
        SystemUtils systemUtils = SystemUtils.DEFAULT;
    }

    /**
     * The Context form fixes mode at 29, which toString treats as the default case.
     */
    public AppUtilityHelper(Context context) {
        this.mode = 29;
        context.getApplicationContext();
    }

    /**
     * Takes mode as given; 17 and 28 are the values toString handles specially.
     */
    public AppUtilityHelper(int i) {
        this.mode = i;
    }
}
