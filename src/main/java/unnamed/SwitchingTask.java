/*
 * Runs one of thirty unrelated operations on a single captured object: selectors 0 to 28 each have
 * a case, and any other value takes the default. The object is cast to the type each case expects,
 * so pairing a selector with the wrong object throws ClassCastException. Cases run only for their
 * effect return Unit.INSTANCE; the rest return the value they compute or fetch. Every Throwable,
 * checked ones included, leaves through sneakyThrow unwrapped, so callers see the original
 * exception.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.inmobi.media.Ee;
import com.inmobi.media.H1;
import com.inmobi.media.Id;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.CommonTokenNumberProvider;

import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class SwitchingTask implements ComposableAction {
    public final int $$delegatingTo;
    /**
     * Target of the action; its required type depends on the selector.
     */
    public final Object $this;

    public SwitchingTask(Object obj, int i) {
        this.$$delegatingTo = i;
        this.$this = obj;
    }

    @Override // unnamed.ComposableAction
    public final Object invoke() {
        try {
            // Shared scratch slots. Case 4 stores the host context it finds here, case 13 stores
            // the pixel width, and case 23 returns obj2 still null when no ordinal matches.
            Context context = null;
            Object obj2 = null;
            switch (this.$$delegatingTo) {
                case 0:
                    Object type = CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) this.$this);
                    return type;
                case 1:
                    Object storedToken = CommonTokenNumberProvider.a((SessionRepository) this.$this);
                    return storedToken;
                case 2:
                    Object component2 = BottomSheetHost.secondOf((Pair2) this.$this);
                    return component2;
                case 3:
                    Object size = Integer.valueOf(((Map) this.$this).size());
                    return size;
                case 4: {
                    ViewInfo viewInfo = (ViewInfo) this.$this;
                    boolean sameSize = SizeUtils.sizesEqual(0L, 0L);
                    View view = viewInfo.view;
                    if (sameSize) {
                        Context viewContext = view.getContext();
                        Context context2 = viewContext;
                        // Walk the wrappers up to the hosting Activity, input method service or Application.
                        while (context2 instanceof ContextWrapper) {
                            if (context2 instanceof Activity || context2 instanceof InputMethodService
                                    || context2 instanceof Application) {
                                context = context2;
                                obj2 = context;
                                break;
                            }
                            Context baseContext = ((ContextWrapper) context2).getBaseContext();
                            // A wrapper with no base context ends the search with nothing found,
                            // which sends the code to the configuration fallback below.
                            if (baseContext == null) {
                                break;
                            }
                            context2 = baseContext;
                        }
                        if (obj2 != null) {
                            MetricsCalculator.INSTANCE.getClass();
                            MetricsSource metricsSource = MetricsHolder.metrics;
                            metricsSource.getClass();
                            int sdkInt = Build.VERSION.SDK_INT;
                            // Picks the metrics provider by API level: one for 34 and up, one for
                            // 30 to 33, and the legacy one below 30.
                            WindowMetrics metrics = (sdkInt >= 34 ? MetricsProvider34.INSTANCE
                                    : sdkInt >= 30 ? MetricsProvider30.INSTANCE : MetricsProviderLegacy.INSTANCE)
                                    .computeMetrics(context, metricsSource.options).metrics;
                            // Puts the width in the high 32 bits and the height in the low 32
                            // bits; the mask stops the height's sign bits from spilling into the
                            // width. For 1080x2400 the result is (1080L << 32) | 2400.
                            long m = (long) metrics.getBounds().width() << 32 | metrics.getBounds().height() & 0xffffffffL;
                            long m2 = DensityHolder.densityOf(context).pxToDp(SizeConverter.toFloatSize(m));
                            // The result holds the pixel size first and the dp size, converted
                            // with the host context's density, second.
                            return new SizeResult(m, m2);
                        }
                        // With no host context, the size comes from the configuration's screen dp
                        // values. They are converted to pixels with the view context's density and
                        // rounded to whole values.
                        Configuration configuration = viewContext.getResources().getConfiguration();
                        Density c = DensityHolder.densityOf(viewContext);
                        long d = PackedSizes.packDp(configuration.screenWidthDp, configuration.screenHeightDp);
                        long m3 = SizeConverter.roundToIntSize(c.dpToPx(d));
                        return new SizeResult(m3, d);
                    }
                    long m4 = DensityHolder.densityOf(view.getContext()).pxToDp(SizeConverter.toFloatSize(0L));
                    return new SizeResult(0L, m4);
                }
                case 5: {
                    Iterable trustedCertificates = ((CertificateSource) this.$this).getCertificates();
                    // 10 is the default passed for the initial capacity.
                    int capacity = CollectionsKt.sizeOrDefault(trustedCertificates, 10);
                    Collection collection = new ArrayList<>(capacity);
                    for (Certificate next : (Iterable<Certificate>) trustedCertificates) {
                        next.getClass();
                        // Every element must be an X509Certificate: any other kind throws
                        // ClassCastException, and a null element throws NullPointerException at
                        // getClass first.
                        collection.add((X509Certificate) next);
                    }
                    return collection;
                }
                case 6:
                    // ":memory:" is SQLite's name for an in-memory database.
                    Object obj3 = ((DatabaseOpener) this.$this).open(":memory:");
                    return obj3;
                case 7:
                    Object instance = ((SourceProvider) this.$this).provide();
                    return instance;
                case 8:
                    Object orientationState = new OrientationState((Orientation) this.$this, 0.0f);
                    return orientationState;
                case 9:
                    Object body = ((ValueSupplier) this.$this).get();
                    return body;
                case 10:
                    ((ResourceHandle) this.$this).close();
                    return Unit.INSTANCE;
                case 11:
                    ShutdownHelper.shutdown((ShutdownHelper) this.$this);
                    return Unit.INSTANCE;
                case 12: {
                    AdRenderer adRenderer = new AdRenderer((SessionSource) this.$this, 0);
                    return adRenderer;
                }
                case 13: {
                    DrawerStateHolder result = (DrawerStateHolder) this.$this;
                    // toPx(400f) runs only when a density has been set. Otherwise ErrorUtils.error
                    // gets the holder and the two message halves, with the suffix passed before
                    // the prefix, and obj2 stays null.
                    Density other = (Density) result.densityState.getValue();
                    if (other != null) {
                        DrawerConfig config = ModalDrawerDefaults.INSTANCE;
                        obj2 = other.toPx(400.0f);
                    } else {
                        ErrorUtils.error(result, ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?",
                                "The density on DrawerState (");
                    }
                    return obj2;
                }
                case 14:
                    Object output = Ee.a((Ee) this.$this);
                    return output;
                case 15: {
                    DragStateHolder this_reset = (DragStateHolder) this.$this;
                    // The reset runs in this order: the state goes back to Idle and the animation
                    // stops, then sizes and scales go back to their defaults. Any pending anchor
                    // lists are emptied, offsets are zeroed, the pivot is centred at 0.5,0.5, and
                    // the three callbacks are dropped.
                    this_reset.dragState.setValue(DragValue.Idle);
                    this_reset.animatable.stop();
                    this_reset.contentSize = 0L;
                    this_reset.scaleX = 1.0f;
                    this_reset.scaleY = 1.0f;
                    Tracking tracking = this_reset.tracking;
                    if (tracking != null) {
                        Anchors anchors = (Anchors) tracking.pending;
                        IndexedList indexedList = (IndexedList) anchors.first;
                        ArrayContainsUtils.fill(null, indexedList.items);
                        indexedList.size = 0;
                        IndexedList indexedList2 = (IndexedList) anchors.second;
                        ArrayContainsUtils.fill(null, indexedList2.items);
                        indexedList2.size = 0;
                        anchors.offset = 0L;
                    }
                    this_reset.pivot = OffsetFactory.of(0.5f, 0.5f);
                    this_reset.offsetValue = 0L;
                    this_reset.onDrag = null;
                    this_reset.onDragEnd = null;
                    this_reset.callback = null;
                    return Unit.INSTANCE;
                }
                case 16: {
                    long packed = ((PackedLong) ((PackedStateOwner) this.$this).state.getValue()).value;
                    // Returns a new wrapper around the packed value read from the state, not the
                    // stored wrapper object.
                    return new PackedLong(packed);
                }
                case 17: {
                    SpanInfo spanInfo = (SpanInfo) this.$this;
                    if (spanInfo.secondary != null) {
                        // When a secondary span is set, API 31 and up get a value built from the
                        // primary span and older levels get the LEGACY default. When no secondary
                        // span is set, the EMPTY default is returned.
                        if (Build.VERSION.SDK_INT >= 31) {
                            Object composeTextMovementMethod = TintFactory.create(spanInfo.primary);
                            return composeTextMovementMethod;
                        }
                        Object composeTextMovementMethod2 = TintDefaults.LEGACY;
                        return composeTextMovementMethod2;
                    }
                    Object composeTextMovementMethod3 = TintDefaults.EMPTY;
                    return composeTextMovementMethod3;
                }
                case 18: {
                    SuspendingTask task = (SuspendingTask) this.$this;
                    FontLoader fontLoader = (FontLoader) task.loader;
                    Context context4 = (Context) task.context;
                    String relativePath = "zFont";
                    File rootFolder;
                    // From API 30 the root is zFont under the app's external files dir, and a null
                    // from getExternalFilesDir throws at getClass. Earlier levels use zFont at the
                    // external storage root. Fonts is then resolved under whichever root was
                    // chosen.
                    if (Build.VERSION.SDK_INT >= 30) {
                        rootFolder = context4.getExternalFilesDir(relativePath);
                        rootFolder.getClass();
                    } else {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        rootFolder = new File(externalStorageDirectory, relativePath);
                    }
                    File path = FileUtils.resolve(rootFolder, "Fonts");
                    fontLoader.getClass();
                    LoadedFonts fonts = fontLoader.load(path, FontDefaults.INSTANCE);
                    fonts.getClass();
                    return fonts;
                }
                case 19: {
                    File file = (File) this.$this;
                    // The entry, keyed by absolute path, is removed while holding FontCache.LOCK,
                    // so other code that takes the same lock never sees the cache mid-change.
                    synchronized (FontCache.LOCK) {
                        FontCache.CACHE.remove(file.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                }
                case 20:
                    ((AwaitHolder) this.$this).latch.await();
                    return Unit.INSTANCE;
                case 21:
                    Object obj5 = ((Animatable) this.$this).current();
                    return obj5;
                case 22:
                    ((Disposable) this.$this).release();
                    return Unit.INSTANCE;
                case 23: {
                    ListStore items = (ListStore) this.$this;
                    ItemGroup group = items.entries;
                    Companion selection = items.selection;
                    Holder type2 = group.second;
                    selection.getClass();
                    // Ordinals 0 and 2 both return the second entry; 1 returns the first, 3 the
                    // third and 4 the fourth.
                    switch (selection.ordinal()) {
                        case 0:
                            return type2;
                        case 1:
                            return group.first;
                        case 2:
                            return type2;
                        case 3:
                            return group.third;
                        case 4:
                            return group.fourth;
                        default:
                            BranchErrors.noMatch();
                            return obj2;
                    }
                }
                case 24: {
                    HelperConfig config2 = (HelperConfig) this.$this;
                    String name = config2.name;
                    SQLiteOpenHelper helper;
                    // A named database with useNoBackup gets an absolute path inside the no-backup
                    // files dir, and requireNonNull throws if that dir is null. Otherwise the name
                    // is passed as it is, including null. Write-ahead logging is applied
                    // afterwards on both paths.
                    if (name != null && config2.useNoBackup) {
                        Context context5 = config2.context;
                        context5.getClass();
                        File noBackupFilesDir = context5.getNoBackupFilesDir();
                        File file2 = new File(Objects.requireNonNull(noBackupFilesDir), name);
                        Context context6 = config2.context;
                        String absolutePath3 = file2.getAbsolutePath();
                        HelperDelegate delegate2 = new HelperDelegate(16);
                        OpenCallback callback2 = config2.callback;
                        boolean z3 = config2.enabled;
                        helper = new DatabaseHelper(context6, absolutePath3, delegate2, callback2, z3);
                    } else {
                        Context context7 = config2.context;
                        String filePath = config2.name;
                        HelperDelegate delegate = new HelperDelegate(16);
                        OpenCallback callback = config2.callback;
                        boolean z2 = config2.enabled;
                        helper = new DatabaseHelper(context7, filePath, delegate, callback, z2);
                    }
                    helper.setWriteAheadLoggingEnabled(config2.writeAheadLogging);
                    return helper;
                }
                case 25:
                    return H1.a((H1) this.$this);
                case 26:
                    ((Worker) this.$this).execute();
                    return Unit.INSTANCE;
                case 27:
                    ((Worker) this.$this).execute();
                    return Unit.INSTANCE;
                case 28: {
                    Connection connection = (Connection) this.$this;
                    connection.getClass();
                    try {
                        // A write failure is not rethrown. It fails the connection with
                        // PROTOCOL_ERROR as both error codes and the IOException as the cause, and
                        // the case still returns Unit.
                        connection.writer.ping(2, 0, false);
                    } catch (IOException e) {
                        Http2ErrorCode errorCode = Http2ErrorCode.PROTOCOL_ERROR;
                        connection.fail(errorCode, errorCode, e);
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // Reached by every selector above 28 or below 0.
                    return Id.a((Id) this.$this);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through as it is; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
