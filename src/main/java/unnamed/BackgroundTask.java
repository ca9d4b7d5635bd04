/*
 * Runs one of nineteen background jobs. An index fixed at construction picks the job, and each job
 * works on the single input object stored alongside the index. invoke builds a fresh copy through
 * create and runs invokeSuspend on it at once with u79.a. create ignores its own first argument
 * and reuses the stored input. invokeSuspend switches on the index to do asset, file, network,
 * disk-cache, package-query or state-flow work, and it returns either a result or u79.a. Any
 * throwable, checked or not, leaves invokeSuspend unwrapped.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zalrirel.zfontcompose.MainActivity;
import com.valrarel.zfont2.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask extends bd8 implements BinaryAction {
    /**
     * Selects the job in all three switches and is copied unchanged by create. Any value outside
     * 0–17 takes the default branch, which treats the input as a FeedAdSource.
     */
    public final int taskIndex;
    /**
     * Input for the chosen job. Its runtime type must match the cast used for that index in create
     * and invokeSuspend, or a ClassCastException follows.
     */
    public final Object taskInput;

    /**
     * Passes arity 2 and the continuation to the superclass, and stores the index and input so
     * create can rebuild an identical task.
     */
    public BackgroundTask(Object obj, r51 continuation, int i) {
        super(2, continuation);
        this.taskIndex = i;
        this.taskInput = obj;
    }

    /**
     * Returns a new task with the same index and input; obj is never read. The per-index cast
     * checks the stored input's type here, so a mismatched input fails before any job work starts.
     */
    @Override
    public final r51 create(Object obj, r51 continuation) {
        int i = this.taskIndex;
        Object obj2 = this.taskInput;
        switch (i) {
            case 0:
                return new BackgroundTask((ShellScriptSource) obj2, continuation, 0);
            case 1:
                return new BackgroundTask((DeferredAction) obj2, continuation, 1);
            case 2:
                return new BackgroundTask((rt9) obj2, continuation, 2);
            case 3:
                return new BackgroundTask((sr1) obj2, continuation, 3);
            case 4:
                return new BackgroundTask((ur1) obj2, continuation, 4);
            case 5:
                return new BackgroundTask((HelpRepository) obj2, continuation, 5);
            case 6:
                return new BackgroundTask((SupportViewModel) obj2, continuation, 6);
            case 7:
                return new BackgroundTask((MainActivity) obj2, continuation, 7);
            case 8:
                return new BackgroundTask((EmojiFontViewModel) obj2, continuation, 8);
            case 9:
                return new BackgroundTask((FontInstaller) obj2, continuation, 9);
            case 10:
                return new BackgroundTask((MutableValueHolder) obj2, continuation, 10);
            case 11:
                return new BackgroundTask((LatchHolder) obj2, continuation, 11);
            case 12:
                return new BackgroundTask((li6) obj2, continuation, 12);
            case 13:
                return new BackgroundTask((PendingWork) obj2, continuation, 13);
            case 14:
                return new BackgroundTask((fo7) obj2, continuation, 14);
            case 15:
                return new BackgroundTask((MagicFontChecker) obj2, continuation, 15);
            case 16:
                return new BackgroundTask((ComposableAction) obj2, continuation, 16);
            case 17:
                return new BackgroundTask((LifecycleBinding) obj2, continuation, 17);
            default:
                return new BackgroundTask((FeedAdSource) obj2, continuation, 18);
        }
    }

    /**
     * Creates a fresh task and runs it with u79.a as the resume value. For indexes 1, 2, 7, 8, 10,
     * 13, 15, 16 and 17 and the default branch, the job's result is dropped and u79.a is returned.
     * The other indexes return whatever invokeSuspend produced, such as the script File, the help
     * sections or the classifier. The casts on obj vary by index, but create never uses obj.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.taskIndex;
        u79 unit = u79.a;
        switch (i) {
            case 0:
                return ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
            case 1:
                ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((BackgroundTask) create((y31) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
            case 4:
                return ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
            case 5:
                return ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
            case 6:
                return ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
            case 7:
                ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                return ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
            case 10:
                ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                return ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
            case 12:
                return ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
            case 13:
                ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                return ((BackgroundTask) create((fo7) obj, (r51) obj2)).invokeSuspend(unit);
            case 15:
                ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
            case 16:
                ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((BackgroundTask) create((h71) obj, (r51) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Every branch first passes the resume value to ResultChecks.checkResult before doing its
     * work.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Used only as a 0/1 flag by the size checks in cases 3 and 4.
            int read;
            switch (this.taskIndex) {
                // Copies the bundled script asset into a cache folder, decoding it on the way, and
                // returns the File it wrote.
                case 0:
                    ResultChecks.checkResult(obj);
                    Context context = ((ShellScriptSource) this.taskInput).context;
                    context.getClass();
                    File externalCacheDir = context.getExternalCacheDir();
                    // getExternalCacheDir returns null when shared storage is unavailable, so the
                    // internal cache directory is used instead.
                    if (externalCacheDir == null) {
                        externalCacheDir = context.getCacheDir();
                        externalCacheDir.getClass();
                    }
                    File directory = FileUtils.resolve(externalCacheDir, "DeleteOnExist");
                    File scriptFile = FileUtils.resolve(directory, "pm.sh");
                    // The DeleteOnExist folder is created before the write, and the result of
                    // mkdirs is not checked.
                    File parentFile = scriptFile.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    AssetManager assets = context.getAssets();
                    assets.getClass();
                    InputStream open = assets.open("source/pm.sh");
                    byte[] scriptBytes;
                    // On failure the stream is closed through closeFinally with the error
                    // attached, and the error is rethrown. On success the stream is closed right
                    // after this block.
                    try {
                        open.getClass();
                        scriptBytes = StreamCopier.readBytes(open);
                    } catch (Throwable e) {
                        CloseHelper.closeFinally(open, e);
                        throw e;
                    }
                    open.close();
                    // The file receives the decoded bytes, not the raw asset content.
                    FileUtils.writeBytes(scriptFile, ByteCodec.decode(scriptBytes));
                    return scriptFile;
                case 1:
                    ResultChecks.checkResult(obj);
                    ((DeferredAction) this.taskInput).run();
                    return u79.a;
                case 2:
                    ResultChecks.checkResult(obj);
                    // Only logs the tracked item through bu4.g().c under tag p31.a; it changes no
                    // state.
                    String str = p31.a;
                    rt9 tracked = (rt9) this.taskInput;
                    bu4.g().c(str, "Constraints changed for " + tracked);
                    return u79.a;
                case 3:
                    ResultChecks.checkResult(obj);
                    sr1 diskCache = (sr1) this.taskInput;
                    // Both steps run under diskCache.h's monitor and only when m is true and n is
                    // false. A failure in V() just sets o, and the second step still runs. A
                    // failure in p0() sets p and replaces k with a new cw6 wrapping a new hb0.
                    synchronized (diskCache.h) {
                        if (diskCache.m) {
                            if (!diskCache.n) {
                                try {
                                    diskCache.V();
                                } catch (IOException unused) {
                                    diskCache.o = true;
                                }
                                try {
                                    // For example, j = 2500 sets the flag to 1 and calls p0(),
                                    // while j = 1999 skips it.
                                    if (diskCache.j >= 2000) {
                                        read = 1;
                                    } else {
                                        read = 0;
                                    }
                                    if (read != 0) {
                                        diskCache.p0();
                                    }
                                } catch (IOException unused2) {
                                    diskCache.p = true;
                                    diskCache.k = new cw6(new hb0());
                                }
                            }
                        }
                    }
                    return u79.a;
                case 4:
                    ResultChecks.checkResult(obj);
                    ur1 legacyDiskCache = (ur1) this.taskInput;
                    // Same steps as case 3 for a ur1, but it locks on the object itself and uses
                    // the fields l, m, n, i, o and j.
                    synchronized (legacyDiskCache) {
                        if (legacyDiskCache.l) {
                            if (!legacyDiskCache.m) {
                                try {
                                    legacyDiskCache.V();
                                } catch (IOException unused3) {
                                    legacyDiskCache.n = true;
                                }
                                try {
                                    if (legacyDiskCache.i >= 2000) {
                                        read = 1;
                                    } else {
                                        read = 0;
                                    }
                                    if (read != 0) {
                                        legacyDiskCache.p0();
                                    }
                                } catch (IOException unused4) {
                                    legacyDiskCache.o = true;
                                    legacyDiskCache.j = new cw6(new hb0());
                                }
                            }
                        }
                    }
                    return u79.a;
                case 5:
                    ResultChecks.checkResult(obj);
                    // Reads the raw help resource as text and splits it on "##". The piece before
                    // the first marker is dropped. Each remaining piece becomes a HelpSection: the
                    // title is its trimmed first line, and the body is the other lines joined with
                    // newlines and trimmed. For example, "Intro##Setup\nStep 1\nStep 2##FAQ\nQ"
                    // gives ("Setup", "Step 1\nStep 2") and ("FAQ", "Q").
                    InputStream openRawResource = ((HelpRepository) this.taskInput).context.getResources().openRawResource(R.raw.help);
                    openRawResource.getClass();
                    // Decodes with charset io0.a through an 8192-character buffer, and the reader
                    // is closed on both the failure and success paths.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, io0.a), 8192);
                    Collection<HelpSection> arrayList;
                    try {
                        Iterable sections = CollectionUtils.drop(1, StringPathUtils.split(ReaderUtils.readText(bufferedReader), new String[]{"##"}, 0, 6));
                        arrayList = new ArrayList<>(es0.f0(sections, 10));
                        for (String section : (Iterable<String>) sections) {
                            List lines = StringPathUtils.lines(section);
                            arrayList.add(new HelpSection(StringPathUtils.trim((String) CollectionUtils.first(lines)).toString(), StringPathUtils.trim(CollectionUtils.joinToString(CollectionUtils.drop(1, lines), "\n", null, null, null, 62)).toString()));
                        }
                    } catch (Throwable e) {
                        CloseHelper.closeFinally(bufferedReader, e);
                        throw e;
                    }
                    bufferedReader.close();
                    return arrayList;
                case 6:
                    ResultChecks.checkResult(obj);
                    Context context2 = ((SupportViewModel) this.taskInput).context;
                    context2.getClass();
                    // A new lazy JSON format is made on each run and is only forced after the
                    // asset bytes have been read.
                    pd8 jsonLazy = new pd8(new tn8(21));
                    // Picks the cn folder when isChineseLocale() is true and the asia folder
                    // otherwise.
                    String themesPath = StringConcat.concat("source/vivo/base/", VivoFontUtils.isChineseLocale() ? "cn" : "asia", "/themes.json");
                    AssetManager assets2 = context2.getAssets();
                    assets2.getClass();
                    InputStream open2 = assets2.open(themesPath);
                    byte[] themeBytes;
                    try {
                        open2.getClass();
                        themeBytes = StreamCopier.readBytes(open2);
                    } catch (Throwable e) {
                        CloseHelper.closeFinally(open2, e);
                        throw e;
                    }
                    open2.close();
                    // The asset bytes are decoded, read as text in io0.a, parsed as a list of
                    // ThemeItem, and wrapped by toStableList.
                    byte[] decodedThemes = ByteCodec.decode(themeBytes);
                    String themesJson = new String(decodedThemes, io0.a);
                    JsonFormat themeFormat = (JsonFormat) jsonLazy.getValue();
                    themeFormat.getClass();
                    return ComposableSingletons.toStableList((List) themeFormat.decodeFromString(new fs(ThemeItem.Companion.serializer(), 0), themesJson));
                case 7:
                    ResultChecks.checkResult(obj);
                    MainActivity mainActivity = (MainActivity) this.taskInput;
                    int flag = MainActivity.launchFlag;
                    ((BillingViewModel) mainActivity.viewModel.getValue()).handleEvent(new IntentEvent(Objects.requireNonNull(mainActivity.getIntent())));
                    return u79.a;
                case 8:
                    ResultChecks.checkResult(obj);
                    AppState appState = AppState.INSTANCE;
                    EmojiFontViewModel emojiFontViewModel = (EmojiFontViewModel) this.taskInput;
                    // The settings are updated with AppState.INSTANCE before the "reboot" item is
                    // created and run with RunOptions.DEFAULT and a null second argument.
                    emojiFontViewModel.updateSettings(appState);
                    ItemComposer.create("reboot").run(RunOptions.DEFAULT, null);
                    return u79.a;
                case 9:
                    ResultChecks.checkResult(obj);
                    // Reads the whole remote payload through a performance-monitored URL stream
                    // and closes it. It then decodes the bytes and parses the text as
                    // RemoteFontData with the installer's own JSON format. Network and parse
                    // failures propagate out of this method.
                    InputStream openStream = FirebasePerfUrlConnection.openStream(new URL("https://fonts.example/mono/data_compressed"));
                    byte[] fontBytes;
                    try {
                        openStream.getClass();
                        fontBytes = StreamCopier.readBytes(openStream);
                    } catch (Throwable e) {
                        CloseHelper.closeFinally(openStream, e);
                        throw e;
                    }
                    openStream.close();
                    byte[] decodedFonts = ByteCodec.decode(fontBytes);
                    JsonFormat fontFormat = ((FontInstaller) this.taskInput).json;
                    String fontsJson = new String(decodedFonts, io0.a);
                    fontFormat.getClass();
                    return fontFormat.decodeFromString(new fs(RemoteFontData.Companion.serializer(), 0), fontsJson);
                case 10:
                    ResultChecks.checkResult(obj);
                    MutableValueHolder mutableValueHolder = (MutableValueHolder) this.taskInput;
                    NullableAdapter nullableAdapter = ValueHolderDefaults.ADAPTER;
                    mutableValueHolder.setValue(Boolean.TRUE);
                    return u79.a;
                case 11:
                    ResultChecks.checkResult(obj);
                    // Blocks the current thread for up to one second on the holder's latch. It
                    // yields true if the count reached zero in time and false on timeout. The
                    // latch field is cast, so it must hold a CountDownLatch.
                    return Boolean.valueOf(((CountDownLatch) ((LatchHolder) this.taskInput).latch).await(1L, TimeUnit.SECONDS));
                case 12:
                    ResultChecks.checkResult(obj);
                    li6 classifierHolder = (li6) this.taskInput;
                    Context context3 = classifierHolder.b;
                    TextType textType = classifierHolder.c;
                    TextClassificationManager systemService = context3.getSystemService(TextClassificationManager.class);
                    // Maps the text type to a widget name by ordinal: 0 gives "edittext" and 1
                    // gives "textview". Any other ordinal calls Preconditions2.fail() and returns
                    // null.
                    int ordinal = textType.ordinal();
                    String widgetType;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Preconditions2.fail();
                            return null;
                        }
                        widgetType = "textview";
                    } else {
                        widgetType = "edittext";
                    }
                    ji6.q();
                    // Opens a classification session for this package and widget type. The session
                    // is stored in the holder's f field and also returned, so the holder and the
                    // caller share one classifier.
                    TextClassifier classifier = systemService.createTextClassificationSession(ji6.j(context3.getPackageName(), widgetType).build());
                    classifierHolder.f = classifier;
                    return classifier;
                case 13:
                    ResultChecks.checkResult(obj);
                    PendingWork.execute((PendingWork) this.taskInput);
                    return u79.a;
                case 14:
                    ResultChecks.checkResult(obj);
                    return (fo7) this.taskInput;
                case 15:
                    ResultChecks.checkResult(obj);
                    File baseDir = MagicFontPaths.BASE_DIR;
                    MagicFontChecker checker = (MagicFontChecker) this.taskInput;
                    Context context4 = checker.context;
                    context4.getClass();
                    PackageManager packageManager = context4.getPackageManager();
                    packageManager.getClass();
                    PackageInfo packageInfo = null;
                    // Checks whether one fixed package is installed. API 33 and later uses the
                    // PackageInfoFlags overload, and older versions use the int-flags overload.
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PackageManager.PackageInfoFlags of = PackageManager.PackageInfoFlags.of(0L);
                            packageInfo = packageManager.getPackageInfo("com.transsion.magicfont", of);
                        } else {
                            packageInfo = packageManager.getPackageInfo("com.transsion.magicfont", 0);
                        }
                    } catch (Exception unused5) {
                    }
                    // Any exception, including NameNotFoundException for an absent package, leaves
                    // packageInfo null and yields NotInstalled.
                    InstallStatus installStatus = NotInstalled.INSTANCE;
                    if (packageInfo != null) {
                        installStatus = Installed.INSTANCE;
                    }
                    a68 stateFlow = checker.state;
                    Object previous;
                    // Compare-and-set loop: it reads the current state and retries n(previous,
                    // new) until no other writer has changed the value in between. The new
                    // MagicFontState depends only on installStatus, not on the previous value.
                    do {
                        Object current;
                        previous = current = stateFlow.getValue();
                        ((MagicFontState) current).getClass();
                    } while (!stateFlow.n(previous, new MagicFontState(installStatus)));
                    return u79.a;
                case 16:
                    ResultChecks.checkResult(obj);
                    ((ComposableAction) this.taskInput).invoke();
                    return u79.a;
                case 17:
                    ResultChecks.checkResult(obj);
                    LifecycleBinding binding = (LifecycleBinding) this.taskInput;
                    LifecycleRegistration registration = binding.registration;
                    // Tears down the registration if there is one. Its job gets b(null) first, and
                    // then the observer and the registration itself are passed to lifecycle.c. The
                    // observer call needs both the observer and the lifecycle to be non-null.
                    if (registration != null) {
                        fl4 lifecycle = registration.lifecycle;
                        registration.job.b(null);
                        w33 observer = registration.observer;
                        if (observer != null && lifecycle != null) {
                            lifecycle.c(observer);
                        }
                        if (lifecycle != null) {
                            lifecycle.c(registration);
                        }
                    }
                    // The field is cleared even when it was already null, so a repeat run does
                    // nothing.
                    binding.registration = null;
                    return u79.a;
                default:
                    ResultChecks.checkResult(obj);
                    FeedAdSource feedAdSource = (FeedAdSource) this.taskInput;
                    Context context5 = feedAdSource.context;
                    // Loads two apps' icons by package name. It then writes a FeedAdState.copy of
                    // the current value that holds both icons, retrying n(current, copy) until the
                    // swap succeeds.
                    Drawable fileManagerIcon = ToastUtils.loadAppIcon(context5, "com.android.filemanager");
                    Drawable officeIcon = ToastUtils.loadAppIcon(context5, "com.yozo.vivo.office");
                    a68 adState = feedAdSource.state;
                    Object value;
                    while (!adState.n(value = adState.getValue(), FeedAdState.copy((FeedAdState) value, null, fileManagerIcon, officeIcon, 1))) {
                    }
                    return u79.a;
            }
        } catch (Throwable e) {
            // Rethrows the original throwable unwrapped, so callers see an IOException and similar
            // errors as they are. sneakyThrow never returns; the throw here only satisfies Java's
            // return rules.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
