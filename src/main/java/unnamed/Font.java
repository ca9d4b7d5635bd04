/*
 * Immutable font catalog entry with a serializer constructor, a direct constructor, and helpers
 * that turn its paths into URLs and local files. The serializer constructor checks a presence
 * bitmask, then fills each optional field or sets it to null. Both constructors derive previewUrl
 * from previewPath unless a value was supplied, and both set up a lazily computed fontFiles list.
 * getCacheFile and getFontFile map the entry to files under the app's cache and storage
 * directories, and the size of fontFiles decides which layout getFontFile uses. equals, hashCode
 * and toString cover the thirteen direct-constructor fields and leave out previewUrl and
 * fontFiles.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.zalrirel.zfontcompose.NativeLib;

import java.io.File;
import java.util.List;

@ProviderAnnotation
public final class Font {
    public static final FontCompanion Companion = new FontCompanion();
    public static final KSerializer2[] childSerializers;
    public final CategoryInfo categories;
    public final String title;
    public final String family;
    public final String version;
    public final String style;
    public final int weight;
    public final long size;
    public final String checksum;
    public final String previewPath;
    public final String posterPath;
    public final String downloadPath;
    public final AuthorInfo designer;
    public final AuthorInfo attribution;
    public final String previewUrl;
    public final LazyValue fontFiles;

    static {
        // Only the first slot, for categories, has a serializer, created lazily in publication
        // mode from FontCategoryList(25); every other slot is null.
        childSerializers = new KSerializer2[]{LazyFactory.w(LazyMode.PUBLICATION, new FontCategoryList(25)), null, null, null, null, null, null, null, null, null, null, null, null, null};
    }

    public Font(int seen, CategoryInfo categories, String title, String family, String version, String style, int weight, long size, String checksum, String previewPath, String posterPath, String downloadPath, AuthorInfo designer, AuthorInfo attribution, String previewUrl) {
        // seen flags which fields were present, by parameter position. 0x5E7 (1511) needs bits 0,
        // 1, 2, 5, 6, 7, 8 and 10, that is categories, title, family, weight, size, checksum,
        // previewPath and downloadPath. For example, seen = 0x5E7 passes, while clearing bit 6
        // (size) sends control to ResultChecks.G with the serializer descriptor.
        if(1511 != (0x5E7 & seen)) {
            ResultChecks.G(seen, 1511, FontSerializer2.a.getDescriptor());
            // If G returns, throw null raises a NullPointerException, so construction never
            // continues with a required field missing.
            throw null;
        }
        this.categories = categories;
        this.title = title;
        this.family = family;
        // For optional fields, a clear bit means the value was absent and the field becomes null
        // whatever the argument holds: bit 3 (8) for version, bit 4 (16) for style, bit 9 for
        // posterPath, bits 11 and 12 for designer and attribution.
        if((seen & 8) == 0) {
            this.version = null;
        }
        else {
            this.version = version;
        }
        if((seen & 16) == 0) {
            this.style = null;
        }
        else {
            this.style = style;
        }
        this.weight = weight;
        this.size = size;
        this.checksum = checksum;
        this.previewPath = previewPath;
        if((seen & 0x200) == 0) {
            this.posterPath = null;
        }
        else {
            this.posterPath = posterPath;
        }
        this.downloadPath = downloadPath;
        if((seen & 0x800) == 0) {
            this.designer = null;
        }
        else {
            this.designer = designer;
        }
        if((seen & 0x1000) == 0) {
            this.attribution = null;
        }
        else {
            this.attribution = attribution;
        }
        // With bit 13 (0x2000) clear, previewUrl is rebuilt from previewPath, the same way as in
        // the direct constructor.
        if((seen & 0x2000) == 0) {
            this.previewUrl = Font.resolveUrl(previewPath);
        }
        else {
            this.previewUrl = previewUrl;
        }
        // The task receives this Font and runs on the first getValue(); getFontFile treats its
        // result as a List of FontFile. This constructor passes 0 as the task's first argument,
        // the other passes 1.
        this.fontFiles = new LazyValue(new FilterNonFeaturedTask(0, this));
    }

    public Font(CategoryInfo categories, String title, String family, String version, String style, int weight, long size, String checksum, String previewPath, String posterPath, String downloadPath, AuthorInfo designer, AuthorInfo attribution) {
        // getClass() works as a null check: a null required argument throws NullPointerException
        // before any field is set. version, style, posterPath, designer and attribution may be
        // null.
        categories.getClass();
        title.getClass();
        family.getClass();
        checksum.getClass();
        previewPath.getClass();
        downloadPath.getClass();
        this.categories = categories;
        this.title = title;
        this.family = family;
        this.version = version;
        this.style = style;
        this.weight = weight;
        this.size = size;
        this.checksum = checksum;
        this.previewPath = previewPath;
        this.posterPath = posterPath;
        this.downloadPath = downloadPath;
        this.designer = designer;
        this.attribution = attribution;
        this.previewUrl = Font.resolveUrl(previewPath);
        this.fontFiles = new LazyValue(new FilterNonFeaturedTask(1, this));
    }

    /**
     * Returns resourcePath unchanged when StringExt.B0(resourcePath, "http", false) is true.
     * Otherwise it joins a base URL from NativeLib, a "/" and the path; for example,
     * "previews/a.png" becomes baseUrl + "/previews/a.png". A null base URL throws on getClass().
     */
    public static String resolveUrl(String resourcePath) {
        if(StringExt.B0(resourcePath, "http", false)) {
            return resourcePath;
        }
        List entries = FontPathRegistry.a;
        NativeLib lib = NativeLib.INSTANCE;
        String baseUrl = lib.validateToken(lib.စဒအလ());
        baseUrl.getClass();
        return LongHash.A(baseUrl, "/", resourcePath);
    }

    /**
     * Prefers the external cache directory and falls back to internal cache when that returns
     * null, giving <cache>/Fonts/<checksum>.
     */
    public final File getCacheFile(Context context) {
        context.getClass();
        File cacheDir = context.getExternalCacheDir();
        if(cacheDir == null) {
            cacheDir = context.getCacheDir();
            cacheDir.getClass();
        }
        return FileUtils.W(FileUtils.W(cacheDir, "Fonts"), this.checksum);
    }

    /**
     * Has two layouts. With more than one entry in fontFiles the result is
     * <ContextUtils.G(context)>/Fonts/.storage/<checksum>; otherwise it is a file under a zFont
     * directory, grouped by category.
     */
    public final File getFontFile(Context context) {
        context.getClass();
        File downloadDir;
        if(((List)this.fontFiles.getValue()).size() > 1) {
            return FileUtils.W(FileUtils.W(FileUtils.W(ContextUtils.G(context), "Fonts"), ".storage"), this.checksum);
        }
        FontFile fontFile = (FontFile)CollectionUtils.v0(((List)this.fontFiles.getValue()));
        // The category comes from the FontFile that CollectionUtils.v0 picks from fontFiles.
        // Failing that, it comes from categories in the same way, and it is "" when both yield
        // null.
        String category = fontFile == null ? null : fontFile.a;
        if(category == null) {
            FontFile fontFile1 = (FontFile)CollectionUtils.v0(this.categories);
            category = fontFile1 == null ? "" : fontFile1.a;
        }
        // API 30 and above use the app-specific external files directory, where a null directory
        // throws on getClass(); older versions use a zFont folder at the external storage root.
        if(Build.VERSION.SDK_INT >= 30) {
            downloadDir = context.getExternalFilesDir("zFont");
            downloadDir.getClass();
        }
        else {
            downloadDir = new File(Environment.getExternalStorageDirectory(), "zFont");
        }
        File focusedDir = FileUtils.W(FileUtils.W(downloadDir, "Fonts"), category);
        // The file name is StringPathUtils.d1 applied to downloadPath with "/" and downloadPath as
        // its other arguments, placed under Fonts/<category>.
        return FileUtils.W(focusedDir, StringPathUtils.d1(this.downloadPath, "/", this.downloadPath));
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Font)) {
            return false;
        }
        if(!Objects2.R(this.categories, ((Font)other).categories)) {
            return false;
        }
        if(!Objects2.R(this.title, ((Font)other).title)) {
            return false;
        }
        if(!Objects2.R(this.family, ((Font)other).family)) {
            return false;
        }
        if(!Objects2.R(this.version, ((Font)other).version)) {
            return false;
        }
        if(!Objects2.R(this.style, ((Font)other).style)) {
            return false;
        }
        if(this.weight != ((Font)other).weight) {
            return false;
        }
        if(this.size != ((Font)other).size) {
            return false;
        }
        if(!Objects2.R(this.checksum, ((Font)other).checksum)) {
            return false;
        }
        if(!Objects2.R(this.previewPath, ((Font)other).previewPath)) {
            return false;
        }
        if(!Objects2.R(this.posterPath, ((Font)other).posterPath)) {
            return false;
        }
        if(!Objects2.R(this.downloadPath, ((Font)other).downloadPath)) {
            return false;
        }
        if(!Objects2.R(this.designer, ((Font)other).designer)) {
            return false;
        }
        return Objects2.R(this.attribution, ((Font)other).attribution);
    }

    @Override
    public final int hashCode() {
        // Folds fields in equals order with multiplier 0x1F (31). Nullable fields are folded
        // inline, where null adds 0; the others go through the HashUtils, LongHash and BundleUtils
        // helpers.
        int baseHash = HashUtils.d(HashUtils.d(this.categories.hashCode() * 0x1F, 0x1F, this.title), 0x1F, this.family);
        String str = this.version;
        int versionHash = (baseHash + (str == null ? 0 : str.hashCode())) * 0x1F;
        String str1 = this.style;
        int styleHash = (versionHash + (str1 == null ? 0 : str1.hashCode())) * 0x1F;
        int pathHash = HashUtils.d(HashUtils.d(LongHash.d(BundleUtils.c(this.weight, styleHash, 0x1F), this.size, 0x1F), 0x1F, this.checksum), 0x1F, this.previewPath);
        String str2 = this.posterPath;
        int downloadHash = HashUtils.d((pathHash + (str2 == null ? 0 : str2.hashCode())) * 0x1F, 0x1F, this.downloadPath);
        AuthorInfo designer = this.designer;
        int designerHash = (downloadHash + (designer == null ? 0 : designer.hashCode())) * 0x1F;
        AuthorInfo attribution = this.attribution;
        return designerHash + (attribution != null ? attribution.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Font(categories=");
        sb.append(this.categories);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", family=");
        BundleUtils.v(sb, this.family, ", version=", this.version, ", style=");
        sb.append(this.style);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", checksum=");
        sb.append(this.checksum);
        BundleUtils.v(sb, ", previewPath=", this.previewPath, ", posterPath=", this.posterPath);
        sb.append(", downloadPath=");
        sb.append(this.downloadPath);
        sb.append(", designer=");
        sb.append(this.designer);
        sb.append(", attribution=");
        sb.append(this.attribution);
        sb.append(")");
        return sb.toString();
    }
}
