/*
 * Bundles context-bound helpers behind several callback interfaces, with the type number chosen at
 * construction deciding what zza builds. For type 7 it runs a one-time, locked setup of an ads
 * flag store from package metadata and shared preferences, and for any other type it creates one
 * shared zzaby instance on first use. The remaining methods work on storage and packages: they
 * turn a font listing page into FontItem records, decide how a file under an Android/data, obb or
 * sandbox folder can be reached, find files through persisted document-tree grants, choose a
 * permission route for a MimeKey's font folders, and start an APK install after a signer check.
 * The only state is the two final fields, context and type, set once in a constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzbir;
import com.google.android.gms.internal.ads.zzbiz;
import com.google.android.gms.internal.ads.zzbje;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbkq;
import com.google.android.gms.internal.ads.zzbkz;
import com.google.android.gms.internal.ads.zzblh;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzdek;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzjw;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the first constructor and zza read type: the constructor treats 4 specially and zza treats
 * 7 specially.
 */
public final class StorageHelper implements Callback2, MetadataLoader, zzgvc, zzdjm {
    public final Context context;
    public final int type;

    /**
     * For type 4 the application context is kept in place of the given one, so the helper holds a
     * process-wide context; every other type keeps the argument after a null check.
     */
    public StorageHelper(Context context, int i) {
        this.type = i;
        switch (i) {
            case 4:
                this.context = context.getApplicationContext();
                return;
            default:
                // getClass() is used as a null check and throws NullPointerException when context
                // is null.
                context.getClass();
                this.context = context;
        }
    }

    /**
     * Stores the context exactly as given, with no null check and no switch to the application
     * context; the boolean only selects this overload and is never read.
     */
    public StorageHelper(Context context, int i, boolean marker) {
        this.type = i;
        this.context = context;
    }

    /**
     * Returns true when the remote service lists at least one child under the external-storage
     * path named by str. When file is non-null, a probe file is first created and deleted there,
     * so a directory that cannot be written ends in an IOException, rethrown unchecked, rather
     * than a false result.
     */
    public static boolean hasFilesAt(RemoteFileService remoteFileService, String str, File file) {
        try {
            if (file != null) {
                // Probes write access to the directory.
                File file2 = new File(file, "dummy");
                file2.createNewFile();
                file2.delete();
            }
            // str is resolved against the external-storage root, so it must be a relative name;
            // for example "Fonts" is listed as "<external root>/Fonts".
            Collection listChildren = remoteFileService.listChildren(new File(Environment.getExternalStorageDirectory(), str).getPath());
            listChildren.getClass();
            return !listChildren.isEmpty();
        } catch (IOException e) {
            // sneakyThrow never returns; the throw keyword is there only so the compiler sees that
            // this branch ends.
            throw sneakyThrow(e);
        }
    }

    /**
     * Hands the stored context to the argument's a method; any argument that is not a zzdek fails
     * with ClassCastException.
     */
    @Override
    public final void a(Object obj) {
        ((zzdek) obj).a(this.context);
    }

    @Override
    public void initialize(CoroutineLauncher bootstrapConfiguration) {
        // The pool has a core size of 0, at most one thread, and allows core threads to time out,
        // so its single worker ends after 15 idle seconds.
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, linkedBlockingDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The runnable receives this helper, the configuration and the executor itself, so the
        // work it runs has access to the same pool.
        threadPoolExecutor.execute(new DispatchRunnable(7, this, bootstrapConfiguration, threadPoolExecutor));
    }

    @Override
    public ArrayList parseFontList(String html) {
        html.getClass();
        HtmlDocument doc = HtmlParser.parse(html);
        doc.getClass();
        InputValidator.requireNotEmpty("lv1left dfbg");
        ArrayList titles = StreamCopier.collect(new ElementMatcher("lv1left dfbg", 2, false), doc);
        titles.getClass();
        InputValidator.requireNotEmpty("preview");
        ArrayList previews = StreamCopier.collect(new ElementMatcher("preview", 2, false), doc);
        previews.getClass();
        InputValidator.requireNotEmpty("dl");
        ArrayList links = StreamCopier.collect(new ElementMatcher("dl", 2, false), doc);
        links.getClass();
        // The loop runs over the title indices only, so the number of titles sets the number of
        // candidate items.
        IndexRange indices = BottomSheetHost.indices(titles);
        ArrayList arrayList = new ArrayList(CollectionExt.collectionSizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (((IndexIterator) it).hasNext) {
            int next = ((IntIteratorBase) it).nextInt();
            String text = ((HtmlElement) titles.get(next)).text();
            text.getClass();
            // Title cleanup runs in a fixed order: drop non-ASCII characters, strip control
            // characters, collapse runs of whitespace into one space, then trim; for example "Abcé
            // by  Sam " becomes "Abc by Sam".
            Pattern nonAscii = Pattern.compile("[^\\x00-\\x7F]");
            nonAscii.getClass();
            String asciiText = nonAscii.matcher(text).replaceAll("");
            asciiText.getClass();
            Pattern controls = Pattern.compile("\\p{Cntrl}&&[^\r\n\t]");
            controls.getClass();
            String withoutControls = controls.matcher(asciiText).replaceAll("");
            withoutControls.getClass();
            Pattern otherChars = Pattern.compile("\\p{C}");
            otherChars.getClass();
            String printable = otherChars.matcher(withoutControls).replaceAll("");
            printable.getClass();
            Pattern whitespace = Pattern.compile("\\s+");
            whitespace.getClass();
            String collapsed = whitespace.matcher(printable).replaceAll(" ");
            collapsed.getClass();
            String title = StringPathUtils.trim(collapsed).toString();
            Pair2 up;
            // The match needs a space on both sides of "by", so a title such as "Standby" keeps
            // the whole title as its name and gets the author "Unknown".
            if (StringPathUtils.contains(title, " by ", false)) {
                // The part before the word "by" becomes the font name and the part after it the
                // author; a title without the word "by" gets the author "Unknown".
                List parts = StringPathUtils.split(title, new String[]{" by "}, 0, 6);
                up = new Pair2(StringPathUtils.trim((String) parts.get(0)).toString(), StringPathUtils.trim((String) parts.get(1)).toString());
            } else {
                up = new Pair2(title, "Unknown");
            }
            // first holds the font name and second the author, and they go into the FontItem in
            // that order.
            String str = (String) up.first;
            String str2 = (String) up.second;
            String style = ((HtmlElement) previews.get(next)).attr("style");
            style.getClass();
            // The preview URL runs from its "http" scheme, or else the first "/" of the style
            // attribute, through the end of ".png" (+4 is its length), e.g.
            // "background:url(/img/p/a.png)" gives "/img/p/a.png", which is then prefixed with the
            // site origin.
            int start = StringPathUtils.indexOf(style, "/", 0, false, 6);
            int schemeStart = StringPathUtils.indexOf(style, "http", 0, false, 6);
            if (schemeStart >= 0 && schemeStart < start) {
                start = schemeStart;
            }
            String substring = style.substring(start, StringPathUtils.lastIndexOf(6, style, ".png") + 4);
            if (!StringExt.startsWith(substring, "http", false)) {
                substring = "https://www.dafont.com".concat(substring);
            }
            String href = ((HtmlElement) links.get(next)).attr("href");
            href.getClass();
            if (!StringExt.startsWith(href, "http", false)) {
                href = "https:".concat(href);
            }
            // The download file name is the text after the last "=", or the whole href when there
            // is none; for example "...?f=abc" gives "abc", which then becomes "abc.zip".
            String substringAfterLast = StringPathUtils.substringAfterLast(href, "=", href);
            if (!StringExt.endsWith(substringAfterLast, "zip", false)) {
                substringAfterLast = substringAfterLast.concat(".zip");
            }
            // Titles that are not a single plain path segment are dropped, so a name holding a
            // separator, "." or ".." never leads to a folder outside the DaFont directory.
            if (!isPlainFileName(str)) {
                continue;
            }
            File externalFilesDir;
            // From API 30 the base is the app's external files folder (getClass throws if it is
            // unavailable); before that it is the shared-storage root. Either way the font folder
            // ends up as <base>/zFont/Fonts/DaFont/<name>.
            if (Build.VERSION.SDK_INT >= 30) {
                externalFilesDir = this.context.getExternalFilesDir("zFont");
                externalFilesDir.getClass();
            } else {
                externalFilesDir = new File(Environment.getExternalStorageDirectory(), "zFont");
            }
            arrayList.add(new FontItem(str, href, str2, substring, FileUtils.resolve(FileUtils.resolve(FileUtils.resolve(externalFilesDir, "Fonts"), "DaFont"), str), substringAfterLast));
        }
        return arrayList;
    }

    /**
     * Returns DirectAccess when the path is not inside an Android/data, obb or sandbox folder, or
     * when the API level is below 30. Otherwise it looks up the installed DocumentsUI package and
     * chooses among direct access, DocumentsUiAccess and FallbackAccess.
     */
    public StorageAccess resolveStorageAccess(File file) {
        String str;
        file.getClass();
        Context context = this.context;
        // For "/storage/emulated/0/Android/data/com.x/files" the match is
        // "/storage/emulated/0/Android/data/com.x"; only whether a match exists is used below.
        Pattern compile = Pattern.compile("^(.*?/Android/(data|obb|sandbox))(?:/([^/]+))?");
        compile.getClass();
        String path = file.getPath();
        path.getClass();
        Matcher matcher = compile.matcher(path);
        matcher.getClass();
        RegexMatch match = ReflectionHelper.find(matcher, 0, path);
        if (match != null) {
            str = match.matcher.group();
            str.getClass();
        } else {
            str = null;
        }
        StorageAccess direct = DirectAccess.INSTANCE;
        if (str == null) {
            return direct;
        }
        if (Build.VERSION.SDK_INT < 30) {
            return direct;
        }
        DocumentsUiPackage documentsUi = null;
        try {
            // The Google build is tried first, and the loop stops at the first package that is
            // installed.
            for (String candidate : new String[]{"com.google.android.documentsui", "com.android.documentsui"}) {
                PackageManager packageManager = context.getPackageManager();
                packageManager.getClass();
                PackageInfo packageInfo = null;
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageInfo = packageManager.getPackageInfo(candidate, PackageManager.PackageInfoFlags.of(0L));
                    } else {
                        packageInfo = packageManager.getPackageInfo(candidate, 0);
                    }
                } catch (Exception e) {
                    // Package not installed.
                }
                if (packageInfo != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    applicationInfo.getClass();
                    String sourceDir = applicationInfo.sourceDir;
                    sourceDir.getClass();
                    String packageName = packageInfo.packageName;
                    packageName.getClass();
                    documentsUi = new DocumentsUiPackage(sourceDir, packageName);
                    break;
                }
            }
        } catch (Exception e) {
        }
        StorageAccess fallback = FallbackAccess.INSTANCE;
        if (documentsUi != null) {
            String packageName = documentsUi.packageName;
            String sourceDir = documentsUi.sourceDir;
            // The checks run in order: a match against the package's sourceDir means direct
            // access; a sourceDir under /system means fallback; otherwise DocumentsUiAccess is
            // chosen only when the file matches the expected priv-app APK path.
            if (FilePathChecks.matches(file, sourceDir)) {
                return direct;
            }
            if (StringExt.startsWith(sourceDir, "/system", false)) {
                return fallback;
            }
            String apkName = StringPathUtils.contains(packageName, ".google.", false) ? "DocumentsUIGoogle" : "DocumentsUI";
            // For "com.google.android.documentsui" the path checked is
            // "/system/priv-app/DocumentsUIGoogle/DocumentsUIGoogle.apk"; any other package name
            // uses the "DocumentsUI" folder and file name.
            return FilePathChecks.matches(file, TextConcat.of("/system/priv-app/", apkName, "/", apkName, ".apk")) ? new DocumentsUiAccess(packageName) : fallback;
        }
        return fallback;
    }

    public Intent buildInstallIntent(InstallRequest request, String action) {
        Intent intent = new Intent(action);
        File file = request.file;
        file.getClass();
        Context context = this.context;
        context.getClass();
        // The authority "<package>.provider" has to match a FileProvider declared by the app, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        uri.getClass();
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(268435459);
        intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
        if (request.clearInstaller) {
            intent.putExtra("android.intent.extra.INSTALLER_PACKAGE_NAME", (String) null);
        }
        // This runs after the clear step, so when both flags are set the installer name ends up as
        // the package name and not null.
        if (request.claimInstaller) {
            intent.putExtra("android.intent.extra.INSTALLER_PACKAGE_NAME", "com.example.fonts");
        }
        return intent;
    }

    /**
     * Completes a suspendable result with one permission route and returns awaitResult. Below API
     * 30, and whenever all-files access already covers every path, the answer is LEGACY. Next
     * comes SHIZUKU when that service is present and has granted permission. Otherwise it asks the
     * user through PermissionRequester.
     */
    public Object checkPermissions(MimeKey mimeKey, ContinuationBase continuation) {
        List pathsFor = getPathsFor(mimeKey);
        Context context = this.context;
        PermissionRequester requester = new PermissionRequester(context, pathsFor);
        SafeResult result = new SafeResult(CollectionUtils2.intercepted(continuation), ResumeMarker.UNDECIDED);
        AndroidSystemHelper systemHelper = new AndroidSystemHelper(context, (byte) 0);
        int i = Build.VERSION.SDK_INT;
        if (i < 30) {
            result.resumeWith(LocaleKey.LEGACY);
            return result.awaitResult();
        }
        boolean hasStorageAccess = false;
        // Execution only reaches this line at API 30 or higher, so the check that decides the
        // result is Environment.isExternalStorageManager.
        if (i <= 29 ? PermissionChecks.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 : Environment.isExternalStorageManager()) {
            hasStorageAccess = true;
        }
        if (hasStorageAccess) {
            // With all-files access, an empty path list gives LEGACY without any writability
            // check.
            if (pathsFor.isEmpty()) {
                result.resumeWith(LocaleKey.LEGACY);
                return result.awaitResult();
            }
            boolean allWritable = true;
            Iterator it = pathsFor.iterator();
            while (it.hasNext()) {
                // The first path that canWriteScoped rejects ends the loop, and the method then
                // goes on to the other routes.
                if (!systemHelper.canWriteScoped((File) it.next())) {
                    allWritable = false;
                    break;
                }
            }
            if (allWritable) {
                result.resumeWith(LocaleKey.LEGACY);
                return result.awaitResult();
            }
        }
        // The service counts as present if the cached flag is set or its package has a launch
        // intent, and in either case its permission must already be granted.
        if ((ShizukuState.available || context.getPackageManager().getLaunchIntentForPackage("moe.shizuku.privileged.api") != null) && ShizukuUnbinder.isPermissionGranted()) {
            result.resumeWith(LocaleKey.SHIZUKU);
            return result.awaitResult();
        }
        // An empty list can only reach this point when all-files access is missing, and then the
        // request runs at once on the calling thread.
        if (pathsFor.isEmpty()) {
            requester.request(result);
            return result.awaitResult();
        }
        PermissionResultTask task = new PermissionResultTask(10, result, requester);
        // With paths to cover, the request is posted to the main thread, and the result is
        // completed later by PermissionResultTask.
        MainThreadRunner.post(new PostedRunnable(2, task));
        return result.awaitResult();
    }

    /**
     * Goes through the persisted tree grants in order and returns the first document that the
     * given path resolves to. A grant whose tree no longer exists is released as it is passed, so
     * calling this method can shrink the app's grant list.
     */
    public AbstractStep findDocumentFile(File path) {
        File grantedRoot;
        path.getClass();
        Context context = this.context;
        for (UriPermission uriPermission : context.getContentResolver().getPersistedUriPermissions()) {
            Uri uri = uriPermission.getUri();
            uri.getClass();
            AbstractStep document = DocumentTrees.fromTreeUri(context, uri);
            if (document.exists()) {
                Uri uri2 = uriPermission.getUri();
                uri2.getClass();
                String treePath = uri2.getPath();
                if (treePath != null) {
                    // The granted root is the text after the last ":" of the tree URI path, placed
                    // under external storage; for example "/tree/primary:Fonts/X" becomes
                    // "<external root>/Fonts/X".
                    grantedRoot = new File(Environment.getExternalStorageDirectory(), StringPathUtils.substringAfterLast(treePath, ":", treePath));
                } else {
                    grantedRoot = null;
                }
                grantedRoot.getClass();
                String filePath = path.getPath();
                filePath.getClass();
                String rootPath = grantedRoot.getPath();
                rootPath.getClass();
                // The path must equal the root or lie below it as a whole path segment.
                if (filePath.equals(rootPath) || StringExt.startsWith(filePath, rootPath + File.separator, false)) {
                    // A path equal to the root gives an empty relative path, so the tree document
                    // itself is returned.
                    String relativePath = FileUtils.relativeTo(path, grantedRoot).toString();
                    String[] strArr = new String[1];
                    File.separator.getClass();
                    strArr[0] = File.separator;
                    // Empty segments are skipped, so doubled or leading separators have no effect.
                    for (Object segment : StringPathUtils.split(relativePath, strArr, 0, 6)) {
                        String str = (String) segment;
                        if (str.length() > 0) {
                            if (document != null) {
                                AbstractStep child = null;
                                // Children are scanned one by one and the first with an exactly
                                // equal name is used.
                                for (AbstractStep candidate : document.listFiles()) {
                                    if (str.equals(candidate.getName())) {
                                        child = candidate;
                                        break;
                                    }
                                }
                                if (child != null) {
                                    document = child;
                                    continue;
                                }
                            }
                            // A missing segment is created as a directory, including the last one,
                            // so a target that does not exist comes back as a new folder. If
                            // creation returns null, the remaining segments do nothing and the
                            // check below moves on to the next grant.
                            document = document != null ? document.createDirectory(str) : null;
                        }
                    }
                    if (document != null) {
                        return document;
                    }
                }
            } else {
                Uri uri3 = uriPermission.getUri();
                uri3.getClass();
                context.getContentResolver().releasePersistableUriPermission(uri3, 3);
            }
        }
        return null;
    }

    public AbstractStep findFile(File file) {
        file.getClass();
        AbstractStep findDocumentFile = findDocumentFile(file);
        if (findDocumentFile != null) {
            return findDocumentFile;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            String path = file.getPath();
            path.getClass();
            file = new File(StringExt.replace(path, "Android/", "\u200bAndroid/"));
        }
        return findDocumentFile(file);
    }

    public List getPathsFor(MimeKey mimeKey) {
        List paths;
        // i is the switch-map index for the key: null maps to -1, and any index other than 1 to 5
        // returns the empty list.
        int i = mimeKey == null ? -1 : MimeKeyMappings.$SwitchMap$unnamed$MimeKey[mimeKey.ordinal()];
        if (i == 1) {
            return BottomSheetHost.listOf(DefaultFontLocation.PATH);
        }
        if (i == 2) {
            return SystemFontLocations.PATHS;
        }
        if (i == 3) {
            return ThemeFontLocations.PATHS;
        }
        if (i == 4) {
            // Cases 1 and 5 wrap one folder in a list, cases 2 and 3 return fixed lists, and case
            // 4 works out its folders at the time of the call.
            paths = VivoFontUtils.getFontDirs();
        } else {
            if (i != 5) {
                return EmptyTopics.INSTANCE;
            }
            paths = BottomSheetHost.listOf(AppFontLocation.resolve(this.context));
        }
        return paths;
    }

    /**
     * Stops with SignatureMismatch only when the APK's package is already installed and the first
     * signer of each differs. Otherwise it picks an install route: the system VIEW intent, the
     * app's own open-with action, or NoInstallerFound.
     */
    public InstallResult installApk(InstallRequest request) {
        String str;
        request.getClass();
        File apkFile = request.file;
        Context context = this.context;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getClass();
            apkFile.getClass();
            String apkPath = apkFile.getPath();
            apkPath.getClass();
            int sdk = Build.VERSION.SDK_INT;
            PackageInfo archiveInfo;
            if (sdk >= 28) {
                if (sdk >= 33) {
                    archiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES));
                } else {
                    archiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNING_CERTIFICATES);
                }
            } else if (sdk >= 33) {
                archiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.PackageInfoFlags.of(64L));
            } else {
                archiveInfo = packageManager.getPackageArchiveInfo(apkPath, 64);
            }

            // An unreadable archive, a package that is not installed, or any exception during the
            // check leaves str null, and the install then goes ahead.
            if (archiveInfo == null) {
                str = null;
            } else {
                PackageManager packageManager2 = context.getPackageManager();
                packageManager2.getClass();
                String archivePackageName = archiveInfo.packageName;
                archivePackageName.getClass();
                PackageInfo installedInfo = PackageUtils.getPackageInfo(packageManager2, archivePackageName);
                if (installedInfo == null) {
                    str = null;
                } else {
                    Signature[] installedSigners;
                    if (sdk >= 28) {
                        SigningInfo signingInfo = installedInfo.signingInfo;
                        installedSigners = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
                    } else {
                        installedSigners = installedInfo.signatures;
                    }
                    Signature installedSigner = installedSigners != null ? (Signature) ArrayExt.firstOrNull(installedSigners) : null;
                    // Each signer is compared as the hex text of its first certificate; if a side
                    // has no signer, its hash is null.
                    String installedHash = installedSigner != null ? BottomSheetHost.toHexString(installedSigner.toByteArray()) : null;
                    Signature[] archiveSigners;
                    if (sdk >= 28) {
                        SigningInfo signingInfo = archiveInfo.signingInfo;
                        archiveSigners = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
                    } else {
                        archiveSigners = archiveInfo.signatures;
                    }
                    Signature archiveSigner = archiveSigners != null ? (Signature) ArrayExt.firstOrNull(archiveSigners) : null;
                    String archiveHash = archiveSigner != null ? BottomSheetHost.toHexString(archiveSigner.toByteArray()) : null;
                    // Two null hashes count as equal, but if only one side has a signer the result
                    // is a mismatch; e.g. installed "ab12…" against archive "cd34…" gives
                    // SignatureMismatch with the archive's package name.
                    str = Objects2.equals(archiveHash, installedHash) ? null : archiveInfo.packageName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        if (str != null) {
            return new SignatureMismatch(str);
        }
        context.getClass();
        int i = Build.VERSION.SDK_INT;
        InstallStarted started = InstallStarted.INSTANCE;
        // On API 26 or higher with install permission already granted, the VIEW intent is started
        // right away. If the permission is declared but not granted, the code also falls through
        // to the VIEW intent below.
        if (i < 26 || !context.getPackageManager().canRequestPackageInstalls()) {
            PackageManager packageManager3 = context.getPackageManager();
            packageManager3.getClass();
            String packageName = context.getPackageName();
            packageName.getClass();
            PackageInfo ownInfo = null;
            try {
                if (i >= 33) {
                    ownInfo = packageManager3.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(4096L));
                } else {
                    ownInfo = packageManager3.getPackageInfo(packageName, 4096);
                }
            } catch (Exception e) {
            }

            String[] requestedPermissions;
            // When the own package info cannot be read, the permission is treated as not
            // requested.
            if (ownInfo == null || (requestedPermissions = ownInfo.requestedPermissions) == null) {
                requestedPermissions = new String[0];
            }
            if (!ArrayExt.contains("android.permission.REQUEST_INSTALL_PACKAGES", requestedPermissions)) {
                // The custom action is only started if an activity resolves it; if none does, no
                // activity is launched and NoInstallerFound is returned.
                Intent openWithIntent = buildInstallIntent(request, "action.open.with.zfile");
                if (context.getPackageManager().resolveActivity(openWithIntent, 0) == null) {
                    return NoInstallerFound.INSTANCE;
                }
                context.startActivity(openWithIntent);
                return started;
            }
        }
        context.startActivity(buildInstallIntent(request, "android.intent.action.VIEW"));
        return started;
    }

    @Override
    public Object zza() {
        // Type 7 runs the flag-store setup and returns null. Every other type returns the shared
        // zzaby instance.
        switch (this.type) {
            case 7: {
                FlagRegistry flagRegistry = zzbjg.a;
                zzbje flagStore = zzba.e.c;
                Context appContext = this.context;
                // Double-checked: flagStore.c is tested again after taking the lock on
                // flagStore.a, so only one caller runs the setup, and callers arriving later
                // return null at the end.
                if (!flagStore.c) {
                    synchronized (flagStore.a) {
                        if (!flagStore.c) {
                            if (!flagStore.d) {
                                flagStore.d = true;
                            }
                            // When this app's package name equals the Play services package,
                            // flagStore.i is set, and both write-counter checks and the zzblh.e
                            // call are skipped.
                            flagStore.i = TextUtils.equals(appContext.getPackageName(), "com.google.android.gms");
                            if (appContext.getApplicationContext() != null) {
                                // The application context is used when one exists, so flagStore.g
                                // does not keep the caller's context.
                                appContext = appContext.getApplicationContext();
                            }
                            flagStore.g = appContext;
                            try {
                                // The finally below clears flagStore.d and calls
                                // flagStore.b.open() on every exit from this try, including the
                                // early returns.
                                try {
                                    // A missing package or a NullPointerException leaves
                                    // flagStore.f as it was.
                                    flagStore.f = Wrappers.packageManager(appContext).a(128, flagStore.g.getPackageName()).metaData;
                                } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                                }

                                // Prefer the Play services package context when it is available.
                                Context context = flagStore.g;
                                if (context != null) {
                                    Context gmsContext;
                                    try {
                                        gmsContext = context.createPackageContext("com.google.android.gms", 0);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        gmsContext = null;
                                    }
                                    // Preference lookup prefers the Play services package context,
                                    // then the application context, and otherwise keeps
                                    // flagStore.g.
                                    if (gmsContext == null) {
                                        gmsContext = context.getApplicationContext();
                                        if (gmsContext != null) {
                                            context = gmsContext;
                                        }
                                    } else {
                                        context = gmsContext;
                                    }
                                }
                                SharedPreferences preferences = context != null ? zzbiz.a(context) : null;
                                if (preferences != null) {
                                    // The preferences found are wrapped in PrefsFlagSource
                                    // together with the store and set into zzblz.a.
                                    zzblz.a.set(new PrefsFlagSource(flagStore, preferences));
                                }

                                if (!flagStore.i) {
                                    zzbkq crashLimit = zzbkz.d;
                                    // If the limit is positive and the count under
                                    // "crash_without_write" has reached it, for example a limit of
                                    // 3 with a count of 3, j and c are set and the setup stops.
                                    if ((Long) crashLimit.c() > 0L && zzbir.b(flagStore.g, "crash_without_write") >= (Long) crashLimit.c()) {
                                        flagStore.j = true;
                                        flagStore.c = true;
                                        return null;
                                    }
                                }
                                if (!flagStore.i) {
                                    zzbkq initLimit = zzbkz.f;
                                    // The same early stop applies to the "init_without_write"
                                    // count and its own limit.
                                    if ((Long) initLimit.c() > 0L && zzbir.b(flagStore.g, "init_without_write") >= (Long) initLimit.c()) {
                                        flagStore.j = true;
                                        flagStore.c = true;
                                        return null;
                                    }
                                }

                                // The context that supplies flag preferences switches to
                                // flagStore.g when zzblh.k is on, or when zzblh.l is on and the
                                // stored settings JSON has local_flags_enabled set to true.
                                Context settingsContext = flagStore.g;
                                if ((Boolean) zzblh.k.c()) {
                                    context = flagStore.g;
                                } else if ((Boolean) zzblh.l.c()) {
                                    SharedPreferences adPreferences = settingsContext.getSharedPreferences("admob", 0);
                                    if (adPreferences != null) {
                                        // StrictMode disk checks are relaxed only for the read,
                                        // and the finally restores the previous policy even if
                                        // getString throws.
                                        StrictMode.ThreadPolicy settingsPolicy = StrictMode.getThreadPolicy();
                                        String settingsJson;
                                        try {
                                            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(settingsPolicy).permitDiskReads().permitDiskWrites().build());
                                            settingsJson = adPreferences.getString("app_settings_json", "{}");
                                        } finally {
                                            StrictMode.setThreadPolicy(settingsPolicy);
                                        }
                                        try {
                                            // Malformed settings JSON leaves the chosen context as
                                            // it was.
                                            if (new JSONObject(settingsJson).optBoolean("local_flags_enabled")) {
                                                context = flagStore.g;
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }

                                // This exit leaves flagStore.c unset, so the guard at the top does
                                // not stop a later call from running the setup again.
                                if (context == null) {
                                    return null;
                                }
                                zzba clientApi = zzba.e;
                                flagStore.e = zzbiz.a(context);
                                if (!flagStore.i && (Boolean) zzblh.e.c()) {
                                    clientApi.d.a(flagStore.g);
                                }
                                // The store is registered as a preference listener only while
                                // zzblh.c is off.
                                if (!(Boolean) zzblh.c.c()) {
                                    SharedPreferences listenedPreferences = flagStore.e;
                                    if (listenedPreferences != null) {
                                        listenedPreferences.registerOnSharedPreferenceChangeListener(flagStore);
                                    }
                                }
                                SharedPreferences flagPreferences = flagStore.e;
                                if (flagPreferences != null) {
                                    StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                                    String flagJson;
                                    try {
                                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                                        flagJson = flagPreferences.getString("flag_configuration", "{}");
                                    } finally {
                                        StrictMode.setThreadPolicy(threadPolicy);
                                    }
                                    try {
                                        flagStore.h = new JSONObject(flagJson);
                                    } catch (JSONException e) {
                                        // A malformed flag configuration is ignored.
                                    }
                                }
                                // Setting c only after the flags are loaded means the guard at the
                                // top skips setup on later calls.
                                flagStore.c = true;
                                return null;
                            } finally {
                                flagStore.d = false;
                                flagStore.b.open();
                            }
                        }
                    }
                }
                // Reached when c was already set before entering, or when another caller completed
                // the setup while this one waited for the lock.
                return null;
            }
            default:
                int i = zzjw.A;
                Context appContext2 = this.context;
                com.google.android.gms.internal.ads.s staticConfig = zzaby.n;
                // Lazy creation under the zzaby class lock means the first caller's context is
                // used, and every later call returns the same instance whatever context this
                // helper holds.
                synchronized (zzaby.class) {
                    if (zzaby.t == null) {
                        Context applicationContext = appContext2 != null ? appContext2.getApplicationContext() : null;
                        // The map holds eight entries, matching the capacity it is given, and is
                        // passed once to the zzaby constructor.
                        HashMap hashMap = new HashMap(8);
                        hashMap.put(0, 1000000L);
                        hashMap.put(2, -9223372036854775807L);
                        hashMap.put(3, -9223372036854775807L);
                        hashMap.put(4, -9223372036854775807L);
                        hashMap.put(5, -9223372036854775807L);
                        hashMap.put(10, -9223372036854775807L);
                        hashMap.put(9, -9223372036854775807L);
                        hashMap.put(7, -9223372036854775807L);
                        zzaby.t = new zzaby(applicationContext, hashMap);
                    }
                    return zzaby.t;
                }
        }
    }

    // A single path segment that resolves to a child of its parent folder.
    private static boolean isPlainFileName(String name) {
        // For example "a/b" fails because its name part is "b", "a\\b" fails because of the
        // backslash, and "." and ".." are rejected by name.
        return new File(name).getName().equals(name) && name.indexOf('\\') < 0 && !name.equals(".") && !name.equals("..");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, and T is inferred as an unchecked type at the call
        // site, so the checked exception passes through without a throws clause; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
