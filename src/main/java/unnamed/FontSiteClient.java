/*
 * Turns HTML font listings from two site layouts into FontItem entries with a thumbnail, download
 * URL, author and a save folder under zFont/Fonts/<site>/<name>. It also opens or shares saved
 * files through FileProvider content URIs and chooser intents. Through its ad-library interfaces
 * it returns one of three services and reacts to callbacks. The kind passed at construction picks
 * both the HTML layout and the service, and the stored context serves storage lookups, URI
 * building and activity launches.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.internal.util.zzaz;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzbir;
import com.google.android.gms.internal.ads.zzbkz;
import com.google.android.gms.internal.ads.zzcj;
import com.google.android.gms.internal.ads.zzdek;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzehq;
import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzjw;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FontSiteClient implements Callback2, zzg, zzgvc, zzdjm, zzhcv {
    // Selects which site parser or service this instance stands for
    public final int kind;
    /**
     * Used for external-files lookups, FileProvider authorities, package manager queries and
     * starting activities; the one-argument constructor rejects null through getClass.
     */
    public final Context context;

    @Override // unnamed.Callback2
    public final ArrayList parseFontList(String source) {
        source.getClass();
        // Only kind 1 takes the second layout; kind 0 and every other value fall to the default
        // branch, even though it is written first.
        switch (this.kind) {
            default:
                HtmlElement doc = HtmlParser.parse(source);
                doc.getClass();
                ArrayList elements = doc.select(".font-list-item");
                elements.getClass();
                ArrayList results = new ArrayList();
                for (Object element : elements) {
                    HtmlElement e = (HtmlElement) element;
                    e.getClass();
                    HtmlElements preview = e.select(".txt-preview source");
                    // The thumbnail comes from the srcset of the preview's source element, and an
                    // entry with a blank srcset is dropped below.
                    String url = preview.attr("srcset");
                    url.getClass();
                    String thumbUrl = null;
                    if (!StringStripper.isBlank(url)) {
                        thumbUrl = StringExt.replace(url, ",,", "");
                        if (!StringExt.startsWith(thumbUrl, "http", false)) {
                            thumbUrl = "https:".concat(thumbUrl);
                        }
                    }
                    Object obj = null;
                    if (thumbUrl != null) {
                        String titleText = e.select(".font-title").text();
                        titleText.getClass();
                        final String name;
                        final String author;
                        if (StringStripper.contains(titleText, " by ", false)) {
                            // A title such as "Sans by Someone" yields name "Sans" and author
                            // "Someone"; titles without " by " keep the whole text as name.
                            List parts = StringStripper.split(titleText, new String[]{" by "}, 0, 6);
                            name = StringStripper.trim((String) parts.get(0)).toString();
                            author = StringStripper.trim((String) parts.get(1)).toString();
                        } else {
                            name = titleText;
                            author = "Unknown";
                        }

                        HtmlElements downloadBtn = e.select(".btn-download");
                        String rawUrl = downloadBtn.attr("href");
                        rawUrl.getClass();

                        String fullUrl = rawUrl;
                        // Relative download links such as "/download/sans" are joined to the
                        // site's base URL.
                        if (!StringExt.startsWith(rawUrl, "http", false)) {
                            fullUrl = "https://www.1001fonts.com".concat(rawUrl);
                        }

                        // The file name is the text after the last slash, or the whole URL if it
                        // has none, so ".../download/sans" gives "sans", which becomes "sans.zip".
                        // A name already ending in "zip", even without a dot, is left alone.
                        String zipName = StringStripper.substringAfterLast(fullUrl, "/", fullUrl);

                        if (!StringExt.endsWith(zipName, "zip", false)) {
                            zipName = zipName.concat(".zip");
                        }

                        File baseDownloadDir;
                        // API 30 and later use the app's external files directory; earlier
                        // versions use a zFont folder in shared external storage. getClass makes a
                        // null directory fail here.
                        if (Build.VERSION.SDK_INT >= 30) {
                            Context ctx = context;
                            baseDownloadDir = ctx.getExternalFilesDir("zFont");
                            baseDownloadDir.getClass();
                        } else {
                            baseDownloadDir = new File(Environment.getExternalStorageDirectory(), "zFont");
                        }

                        File siteDir = FileUtils.resolve(
                            FileUtils.resolve(baseDownloadDir, "Fonts"),
                            "1001Fonts"
                        );
                        File finalSaveDir = FileUtils.resolve(
                            siteDir,
                            name
                        );

                        // A name that resolves outside the site folder, such as "../x", fails this
                        // check, and the entry is left out instead of pointing elsewhere.
                        if (isWithinDir(finalSaveDir, siteDir)) {
                            FontItem fontItem = new FontItem(name, fullUrl, author, thumbUrl, finalSaveDir, zipName);
                            obj = fontItem;
                        }
                    }
                    if (obj != null) results.add(obj);
                }
                return results;
            case 1:
                HtmlElement doc2 = HtmlParser.parse(source);
                doc2.getClass();
                ArrayList previews = doc2.select(".post-list .post-inner");
                previews.getClass();
                ArrayList results2 = new ArrayList();
                for (Object element : previews) {
                    HtmlElement e = (HtmlElement) element;
                    Object obj = null;
                    // Any exception, such as a missing download button or header link, drops only
                    // that entry and parsing goes on with the next.
                    try {
                        e.getClass();
                        Pair2 pair = parseNameAndAuthor(e);
                        String name = (String) pair.first;
                        String author = (String) pair.second;
                        HtmlElements previewImg = e.select("img");
                        String rawImg = previewImg.attr("src");
                        rawImg.getClass();
                        // Image links are moved from http: to https:, but protocol-relative ones
                        // are kept as they are, unlike in the default branch.
                        String imgUrl = StringExt.replace(rawImg, "http:", "https:");
                        String dl = getDownloadUrl(e);
                        File baseDir = null;
                        // In this layout the archive name comes from the parsed font name rather
                        // than from the URL.
                        String zipName2 = name + ".zip";
                        if (Build.VERSION.SDK_INT >= 30) {
                            baseDir = context.getExternalFilesDir("zFont");
                            baseDir.getClass();
                        } else {
                            baseDir = new File(Environment.getExternalStorageDirectory(), "zFont");
                        }

                        File siteDir2 = FileUtils.resolve(FileUtils.resolve(baseDir, "Fonts"), "FontM");
                        File finalDir = FileUtils.resolve(siteDir2, name);
                        if (isWithinDir(finalDir, siteDir2)) {
                            obj = new FontItem(name, dl, author, imgUrl, finalDir, zipName2);
                        }
                    } catch (Exception e2) {
                    }
                    if (obj != null) results2.add(obj);
                }
                return results2;
        }
    }

    /**
     * Canonical paths resolve ".." and links before comparing. The separator is appended so that
     * "/x/FontsMore" is not taken as inside "/x/Fonts". An IOException counts as outside, so the
     * entry is dropped.
     */
    private static boolean isWithinDir(File dir, File parent) {
        try {
            String base = parent.getCanonicalPath();
            String path = dir.getCanonicalPath();
            return path.equals(base) || path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException ex) {
            return false;
        }
    }

    // Reads the link of the green "download" button of a font entry
    public static String getDownloadUrl(HtmlElement element) {
        // Both the label and the link come from every element matching the combined classes. The
        // label must contain "download", or Preconditions2.fail is called and null returned, which
        // the second layout's try block catches.
        HtmlElements buttons = element.select(".btn.medium.green");
        buttons.getClass();
        String label = buttons.text();
        label.getClass();
        if (StringStripper.contains(label, "download", true)) {
            String href = buttons.attr("href");
            href.getClass();
            String url = StringExt.replace(href, "http:", "https:");
            if (StringExt.startsWith(url, "http", false)) {
                return url;
            }
            return "https:".concat(url);
        }
        Preconditions2.fail("Download button not found");
        return null;
    }

    // Takes the name from the first header link and the author from the second, if present
    public static Pair2 parseNameAndAuthor(HtmlElement element) {
        // At least one header link is expected; with two or more, the first gives the name and the
        // second the author, and any further links are ignored.
        ArrayList links = element.select(".fontPreviewHeader a");
        if (links.size() >= 2) {
            String name = ((HtmlElement) links.get(0)).text();
            String author = ((HtmlElement) links.get(1)).text();
            return new Pair2(name, author);
        }
        String name = ((HtmlElement) links.get(0)).text();
        return new Pair2(name, "Unknown");
    }

    /**
     * Any int is stored, and it selects both the parseFontList layout and the zza result.
     */
    public FontSiteClient(Context ctx, int i) {
        this.kind = i;
        this.context = ctx;
    }

    /**
     * Kind 3 returns the deep-link service created from the context, kind 4 returns zzcj.a of the
     * context, and any other kind returns a new zzabc.
     */
    @Override
    public Object zza() {
        switch (this.kind) {
            case 3:
                return HsdpDeepLinkServiceFactory._lambda$createInternal$1(this.context);
            case 4:
                return zzcj.a(this.context);
            default:
                int i2 = zzjw.A;
                return new zzabc(this.context);
        }
    }

    public FontSiteClient(Context ctx) {
        this.kind = 0;
        ctx.getClass();

        this.context = ctx;
    }

    @Override
    public void a(Object context) {
        ((zzdek) context).u(this.context);
    }

    /**
     * The file is exposed as a content URI under the authority "<package>.provider", with its
     * display name added as a query parameter, and the intent views it with the given MIME type.
     */
    public final void shareFile(LoadParams item, String mimeType) {
        item.getClass();
        mimeType.getClass();

        Intent intent = new Intent("android.intent.action.VIEW");
        Context ctx = this.context;
        ctx.getClass();

        String authority = AuthorityKt.concat(ctx.getPackageName(), ".provider");
        File file = item.file;
        String displayName = item.info.displayName();

        Uri uri = FileProvider.getUriForFile(ctx, authority, file)
                .buildUpon()
                .appendQueryParameter("displayName", displayName)
                .build();

        uri.getClass();
        intent.setDataAndType(uri, mimeType);
        intent.setFlags(1);
        // For a directory, the system documents UI is tried under three component names in order,
        // and the first that resolves is offered alongside the plain view intent.
        if (file.isDirectory()) {
            ComponentName[] components = new ComponentName[]{
                    new ComponentName("com.google.android.documentsui", "com.android.documentsui.files.FilesActivity"),
                    new ComponentName("com.android.documentsui", "com.android.documentsui.files.FilesActivity"),
                    new ComponentName("com.android.documentsui", "com.android.documentsui.FilesActivity")
            };

            Intent finalIntent = null;
            for (ComponentName comp : components) {
                Intent test = new Intent(Intent.ACTION_VIEW);
                test.setComponent(comp);
                File externalRoot = Environment.getExternalStorageDirectory();
                externalRoot.getClass();
                // The document id is "primary:" plus the path relative to external storage, so a
                // folder zFont/Fonts under the root gives "primary:zFont/Fonts".
                Uri docUri = DocumentsContract.buildDocumentUri(
                        "com.android.externalstorage.documents",
                        "primary:" + FileUtils.relativePath(file, externalRoot)
                );
                docUri.getClass();
                test.setData(docUri);

                if (ctx.getPackageManager().resolveActivity(test, 0) != null) {
                    finalIntent = test;
                    break;
                }
            }

            // When no component resolves, control falls through to launching the plain view
            // intent.
            if (finalIntent != null) {
                Intent chooser = Intent.createChooser(intent, null);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{finalIntent});
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(chooser);
                return;
            }
        }

        // A new task is requested because the stored context need not be an Activity, and such
        // launches require it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Acts only when the zzbkz.j flag reads true, then passes the context to zzbir.a.
     */
    @Override
    public void k(Object o) {
        zzehq zzehqVar = (zzehq) o;
        Context ctx = this.context;
        if (((Boolean) zzbkz.j.c()).booleanValue()) {
            zzbir.a(ctx);
        }
    }

    @Override
    public void s(Throwable th) {
        Context ctx = this.context;
        // Returns unless the zzbkz.h flag is true and the throwable is a zzaz.
        if (!((Boolean) zzbkz.h.c()).booleanValue() || !(th instanceof zzaz)) {
            return;
        }
        zzbir.a(ctx);
    }

    /**
     * Every file is turned into the same kind of FileProvider URI that shareFile builds, and the
     * whole list is handed to sendUris in input order.
     */
    public final void shareFiles(List<LoadParams> fonts) {
        Object uris = new ArrayList(es0.collectionSizeOrDefault(fonts, 10));

        for (LoadParams params : fonts) {
            params.getClass();

            String authority = AuthorityKt.concat(context.getPackageName(), ".provider");
            File file = params.file;
            String displayName = params.info.displayName();

            Uri uri = FileProvider.getUriForFile(context, authority, file)
                    .buildUpon()
                    .appendQueryParameter("displayName", displayName)
                    .build();

            uri.getClass();
            ((ArrayList) uris).add(uri);
        }
        List listUris = CollectionUtils.toList((Collection) uris);
        sendUris(listUris);
    }

    public final void sendUris(List<Uri> uris) {
        Context ctx = this.context;
        ctx.getClass();
        Intent intent = new Intent().setAction("android.intent.action.SEND");

        // The calling package is set under both the androidx and the older support key, so
        // receivers reading either one find it.
        intent.putExtra(
            "androidx.core.app.EXTRA_CALLING_PACKAGE",
            ctx.getPackageName()
        );
        intent.putExtra(
            "android.support.v4.app.EXTRA_CALLING_PACKAGE",
            ctx.getPackageName()
        );

        intent.addFlags(524288);

        Context context = ctx;
        Activity activity = null;

        // The wrapper chain is walked down to the first Activity; a non-wrapper context, such as a
        // plain application context, ends the search, and the activity extras are then left out.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            }

            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            ComponentName componentName = activity.getComponentName();
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }

        Object mutableList = null;

        // The list stays null for an empty input, which the branches below treat as having no
        // stream.
        for (Object obj : uris) {
            Collection list = (Collection) mutableList;
            if (list == null) {
                list = new ArrayList();
                mutableList = list;
            }
            list.add(obj);
        }

        intent.setType("*/*");

        // Two or more URIs go out as SEND_MULTIPLE with a stream list and clip data, and one URI
        // goes out as SEND with a single stream. With none, the stream, the clip data and the
        // lowest flag bit are cleared.
        if (mutableList != null && ((List) mutableList).size() > 1) {
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                (ArrayList<? extends Parcelable>) mutableList
            );
            ClipDataHelper.addClipData(intent, (ArrayList) mutableList);
        } else {
            intent.setAction("android.intent.action.SEND");

            if (mutableList == null || ((Collection) mutableList).isEmpty()) {
                intent.removeExtra(Intent.EXTRA_STREAM);
                intent.setClipData(null);
                intent.setFlags(intent.getFlags() & ~1);
            } else {
                Object first = ((List) mutableList).get(0);
                intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) first);
                ClipDataHelper.addClipData(intent, (ArrayList) mutableList);
            }
        }

        // The share is always shown through a chooser, and it needs a new task for the same
        // non-Activity context reason as in shareFile.
        Intent chooser = Intent.createChooser(intent, null, null);

        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        chooser.getClass();
        ctx.startActivity(chooser);
    }
}
