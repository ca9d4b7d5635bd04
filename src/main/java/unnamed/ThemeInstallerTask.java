/*
 * Runs one of three font-install jobs as a coroutine body, chosen by kind, with three untyped
 * fields whose types depend on kind. Kind 0 builds a .hwt archive, either from an encoded asset
 * template plus the font and rendered previews or by FontPackageBuilder.buildPackage, installs it
 * into every target file and then deletes it. Kind 1 builds a font APK from a decoded manifest
 * asset and returns its File. Any other kind writes a decoded template APK, patches the fonts into
 * a copy, repacks and signs it, and returns both APKs. create rebuilds a task with the same fields
 * and kind, and invoke creates a task and runs it.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.CRC32;

public final class ThemeInstallerTask extends SuspendLambda implements UnaryFunction {
    // 0: Huawei theme or font package, 1: Samsung FlipFont APK, otherwise: One UI font APK
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind: 0 uses installer, package type and
     * target list; 1 uses font type, installer and label; any other kind uses installer, package
     * name and request.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ThemeInstallerTask(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The casts check each field against the types its kind expects, so a mismatch fails here
        // with ClassCastException rather than later inside invokeSuspend.
        switch (kind) {
            case 0:
                return new ThemeInstallerTask((HuaweiInstaller) first, (HuaweiPackageType) second,
                        (TargetFileList) third, continuation, 0);
            case 1:
                return new ThemeInstallerTask((SamsungFontType) first, (SamsungInstaller) second,
                        (String) third, continuation, 1);
            default:
                return new ThemeInstallerTask((SamsungInstaller) first, (String) second,
                        (OneUiRequest) third, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object continuation) {
        Continuation completion = (Continuation) continuation;
        // Each call builds a fresh task bound to the given completion and runs it with Unit. Kind
        // 0 drops invokeSuspend's return and gives Unit; the others pass on its result, a File for
        // kind 1 and a OneUiResult otherwise.
        switch (kind) {
            case 0:
                ((ThemeInstallerTask) create(completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((ThemeInstallerTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ThemeInstallerTask) create(completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (kind) {
                case 0: {
                    // Every branch passes the incoming result to ResultChecks.throwOnFailure
                    // before doing any work.
                    ResultChecks.throwOnFailure(result);
                    HuaweiInstaller installer = (HuaweiInstaller) first;
                    Context context = installer.context;
                    SelectedFont font = installer.font;
                    String fontName = font.name;
                    File fontFile = font.file;
                    // Both template branches take only the name, context and workDir from the
                    // builder; the third package type asks it for the whole package.
                    FontPackageBuilder builder = new FontPackageBuilder(context, fontName, fontFile);
                    String builderName = builder.name;
                    Context builderContext = builder.context;
                    File workDir = builder.workDir;
                    int ordinal = ((HuaweiPackageType) second).ordinal();
                    File file;
                    // Ordinal 0 builds a full theme archive, ordinal 1 a font-only archive, and
                    // ordinal 2 leaves the build to the builder.
                    if (ordinal == 0) {
                        try {
                            // getExternalCacheDir returns null when shared storage is unavailable,
                            // so the internal cache directory is used instead.
                            File externalCacheDir = context.getExternalCacheDir();
                            if (externalCacheDir == null) {
                                externalCacheDir = context.getCacheDir();
                            }
                            // For example, fontName "Sans" gives "Sans_ThemeByzFont.hwt" in the
                            // chosen cache directory.
                            file = FilesKt.resolve(externalCacheDir, fontName.concat("_ThemeByzFont.hwt"));
                            // Removes a stale file or directory of the same name so that
                            // zipDirectory writes a fresh archive.
                            if (file.exists()) {
                                if (file.isFile()) {
                                    file.delete();
                                } else {
                                    FilesKt.deleteRecursively(file);
                                }
                            }
                            File parentFile = file.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            // Wipes the work directory so that files left by an earlier run don't
                            // end up in this archive.
                            FilesKt.deleteRecursively(workDir);
                            workDir.mkdirs();
                            AssetManager assets = context.getAssets();
                            InputStream stream = assets.open("source/huawei/theme");
                            byte[] bytes;
                            // If reading fails, closeFinally closes the stream with the failure
                            // attached and the failure is rethrown; on success the stream is
                            // closed explicitly. The same pattern recurs for every stream below.
                            try {
                                bytes = StreamUtils.readAll(stream);
                            } catch (Throwable t) {
                                IoUtils.closeFinally(stream, t);
                                throw t;
                            }
                            stream.close();
                            // The asset is stored encoded; once AssetCodec decodes it, the bytes
                            // are a zip that is unpacked into workDir.
                            byte[] decoded = AssetCodec.decode(bytes);
                            ZipUtils.unzip(workDir, new ByteArrayInputStream(decoded));
                            // The chosen font is copied over the template's
                            // fonts/DroidSansChinese.ttf entry.
                            File targetFont = new File(workDir, "fonts/DroidSansChinese.ttf");
                            File fontParent = targetFont.getParentFile();
                            if (fontParent != null) {
                                fontParent.mkdirs();
                            }
                            FilesKt.copyTo(fontFile, targetFont, 4);
                            Typeface typeface = Typeface.DEFAULT;
                            // If the font file can't be loaded as a Typeface, the exception is
                            // swallowed and the pictures are rendered with Typeface.DEFAULT, so
                            // the build still completes.
                            try {
                                typeface = Typeface.createFromFile(fontFile);
                            } catch (Exception ignored) {
                                // keep the default typeface
                            }
                            File pictureFile = new File(workDir, "fonts/pic_font_default.jpg");
                            ThemeUtils.saveBitmap(ThemeUtils.renderDefaultPicture(builderContext, builderName, typeface),
                                    pictureFile, Bitmap.CompressFormat.JPEG);
                            File previewDir = new File(workDir, "preview");
                            previewDir.mkdirs();
                            Bitmap preview = ThemeUtils.renderPreview(builderContext, builderName, typeface);
                            // One preview bitmap is written under all five names; the last one
                            // reuses pictureFile's name, giving preview/pic_font_default.jpg.
                            String[] previewNames = {
                                    "cover.jpg",
                                    "preview_fonts_0.jpg",
                                    "preview_fonts_0_50.png",
                                    "preview_unlock_0.jpg",
                                    pictureFile.getName()
                            };
                            for (String previewName : previewNames) {
                                File previewFile = new File(previewDir, previewName);
                                Bitmap.CompressFormat format;
                                // Of these names only preview_fonts_0_50.png ends in "png", so it
                                // is the one PNG; all the others are JPEG.
                                if (StringUtils.endsWith(previewName, "png", false)) {
                                    format = Bitmap.CompressFormat.PNG;
                                } else {
                                    format = Bitmap.CompressFormat.JPEG;
                                }
                                FileOutputStream output = new FileOutputStream(previewFile);
                                try {
                                    // Android ignores the quality argument of 100 for PNG, which
                                    // is lossless.
                                    preview.compress(format, 100, output);
                                } catch (Throwable t) {
                                    IoUtils.closeFinally(output, t);
                                    throw t;
                                }
                                output.close();
                            }
                            // The escaped name fills title, title-cn and font in description.xml
                            // and the style attribute in unlock/theme.xml; for example "A&B"
                            // becomes "A&amp;B".
                            String xmlName = escapeXml(fontName);
                            FilesKt.writeText(new File(workDir, "description.xml"),
                                    "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<HwTheme>\n    <title>"
                                    + xmlName + "</title>\n    <title-cn>" + xmlName
                                    + "</title-cn>\n    <author>default</author>\n    <designer>default</designer>\n    <screen>HD</screen>\n    <version>8</version>\n    <font>"
                                    + xmlName
                                    + "</font>\n    <briefinfo>This font was installed by zFont 3</briefinfo>\n</HwTheme>\n");
                            File unlockFile = new File(workDir, "unlock/theme.xml");
                            File unlockParent = unlockFile.getParentFile();
                            if (unlockParent != null) {
                                unlockParent.mkdirs();
                            }
                            FilesKt.writeText(unlockFile,
                                    "<?xml version='1.0' encoding='UTF-8' ?>\n<HWTheme>\n  <item style=\""
                                    + xmlName + "\" />\n</HWTheme>");
                            // The archive is zipped only after every generated file has been
                            // written into workDir.
                            ZipUtils.zipDirectory(workDir, file);
                        } finally {
                            // The work directory is removed whether or not zipping succeeded; the
                            // archive file itself is kept for the install step.
                            FilesKt.deleteRecursively(workDir);
                        }
                    } else if (ordinal == 1) {
                        try {
                            File externalCacheDir = context.getExternalCacheDir();
                            if (externalCacheDir == null) {
                                externalCacheDir = context.getCacheDir();
                            }
                            file = FilesKt.resolve(externalCacheDir, fontName.concat("_FontByzFont.hwt"));
                            // Same preparation as the theme branch: clear the old archive, create
                            // its parent, and reset workDir.
                            ThemeUtils.deleteIfExists(file);
                            File parentFile = file.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            ThemeUtils.deleteIfExists(workDir);
                            workDir.mkdirs();
                            AssetManager assets = context.getAssets();
                            InputStream stream = assets.open("source/huawei/textstyles");
                            byte[] bytes;
                            try {
                                bytes = StreamUtils.readAll(stream);
                            } catch (Throwable t) {
                                IoUtils.closeFinally(stream, t);
                                throw t;
                            }
                            stream.close();
                            byte[] decoded = AssetCodec.decode(bytes);
                            ZipUtils.unzip(workDir, new ByteArrayInputStream(decoded));
                            File targetFont = new File(workDir, "fonts/DroidSansChinese.ttf");
                            File fontParent = targetFont.getParentFile();
                            if (fontParent != null) {
                                fontParent.mkdirs();
                            }
                            FilesKt.copyTo(fontFile, targetFont, 4);
                            // Here the typeface comes from ThemeUtils.loadTypeface rather than
                            // from a local try/catch.
                            Typeface typeface = ThemeUtils.loadTypeface(fontFile);
                            File pictureFile = new File(workDir, "fonts/pic_font_default.jpg");
                            ThemeUtils.saveBitmap(ThemeUtils.renderDefaultPicture(context, fontName, typeface),
                                    pictureFile, Bitmap.CompressFormat.JPEG);
                            // This font-only archive gets a single PNG preview instead of the five
                            // files of the theme branch.
                            File previewFile = new File(workDir, "preview/preview_fonts_0_50.png");
                            File previewParent = previewFile.getParentFile();
                            if (previewParent != null) {
                                previewParent.mkdirs();
                            }
                            ThemeUtils.saveBitmap(ThemeUtils.renderPreview(context, fontName, typeface),
                                    previewFile, Bitmap.CompressFormat.PNG);
                            FilesKt.writeText(new File(workDir, "description.xml"),
                                    "<?xml version='1.0' encoding='UTF-8' ?>\n<HwTheme>\n  <title>" + fontName
                                    + "</title>\n  <title-cn>" + fontName + "</title-cn>\n  <font>" + fontName
                                    + "</font>\n  <font-cn>" + fontName
                                    + "</font-cn>\n  <designer>default</designer>\n  <author>default</author>\n  <type>font</type>\n  <version>1</version>\n  <screen>FHD</screen>\n</HwTheme>");
                            ZipUtils.zipDirectory(workDir, file);
                        } finally {
                            FilesKt.deleteRecursively(workDir);
                        }
                    } else {
                        if (ordinal != 2) {
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                        // The builder produces the whole package, so the template steps are
                        // skipped for this type.
                        file = builder.buildPackage();
                    }
                    try {
                        // Each target StorageFile is resolved inside the archive's root and
                        // installed there, and the per-target results are collected for the check
                        // below.
                        ArchiveTarget target = new ArchiveTarget(file);
                        TargetFileList targets = (TargetFileList) third;
                        // Initial capacity is the target collection's size, or 10 when it has none
                        // to report.
                        ArrayList<Object> results = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(targets, 10));
                        Iterator iterator = targets.listIterator(0);
                        while (iterator.hasNext()) {
                            StorageFile resolved = ((StorageFile) iterator.next()).resolveIn(target.root(), true);
                            // A target that can't be resolved aborts the loop, so targets after it
                            // are not installed while earlier ones stay installed.
                            if (resolved == null) {
                                throw new IllegalStateException("Failed to resolve target file");
                            }
                            results.add(target.install(resolved));
                        }
                        // Checks the results in order; the first false one fails the task.
                        if (!results.isEmpty()) {
                            int size = results.size();
                            for (int i = 0; i < size; i++) {
                                if (!(Boolean) results.get(i)) {
                                    throw new IllegalStateException("Failed to install target file");
                                }
                            }
                        }
                    } finally {
                        // The built archive is deleted whether installation succeeded or threw.
                        if (file.exists()) {
                            if (file.isFile()) {
                                file.delete();
                            } else {
                                FilesKt.deleteRecursively(file);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultChecks.throwOnFailure(result);
                    SamsungFontType type = (SamsungFontType) first;
                    SamsungInstaller installer = (SamsungInstaller) second;
                    File file;
                    // The FOUNDATION type goes straight to
                    // FontPackageBuilder.buildFoundationPackage, and the label in third is not
                    // used.
                    if (type == SamsungFontType.FOUNDATION) {
                        file = new FontPackageBuilder(installer.context, installer.font.file, 13).buildFoundationPackage();
                    } else {
                        Context context = installer.context;
                        File fontFile = installer.font.file;
                        String label = (String) third;
                        FlipFontSpec spec;
                        if (type == SamsungFontType.FOUNDATION) {
                            spec = new FlipFontSpec("com.monotype.android.font.foundation",
                                    "source/samsung/k/AndroidManifest.xml", "Foundation", "foundation.apk");
                        } else {
                            // A CRC32 over the entire font file seeds both the package name and
                            // the font id, so identical font bytes always yield the same ids and
                            // different fonts usually yield different ones.
                            byte[] fontBytes = FilesKt.readBytes(fontFile);
                            CRC32 crc = new CRC32();
                            crc.update(fontBytes);
                            long value = crc.getValue();
                            String fontId = IdStrings.compose(value, "zfont_id", "z");
                            // Ordinals 0 to 4 each select their own manifest asset (k, l, m, n, o)
                            // and APK name; any other ordinal falls back to the k manifest with
                            // "flipfont.apk".
                            int ordinal = type.ordinal();
                            if (ordinal == 0) {
                                spec = new FlipFontSpec(IdStrings.compose(value, "com.monotype.android.font.zfont.id", "z"),
                                        "source/samsung/k/AndroidManifest.xml", fontId, "kitkat.apk");
                            } else if (ordinal == 1) {
                                spec = new FlipFontSpec(IdStrings.compose(value, "com.monotype.android.font.lollipop.id", "z"),
                                        "source/samsung/l/AndroidManifest.xml", fontId, "lollipop.apk");
                            } else if (ordinal == 2) {
                                spec = new FlipFontSpec(IdStrings.compose(value, "com.monotype.android.font.samsungsans.id", "z"),
                                        "source/samsung/m/AndroidManifest.xml", fontId, "marshmallow.apk");
                            } else if (ordinal == 3) {
                                spec = new FlipFontSpec(IdStrings.compose(value, "com.example.zfont.id", "z"),
                                        "source/samsung/n/AndroidManifest.xml", fontId, "nougat.apk");
                            } else if (ordinal == 4) {
                                spec = new FlipFontSpec(IdStrings.compose(value, "com.example.zfont.id", "z"),
                                        "source/samsung/o/AndroidManifest.xml", fontId, "oreo.apk");
                            } else {
                                spec = new FlipFontSpec(IdStrings.compose(value, "com.monotype.android.font.zfont.id", "z"),
                                        "source/samsung/k/AndroidManifest.xml", fontId, "flipfont.apk");
                            }
                        }
                        File externalCacheDir = context.getExternalCacheDir();
                        if (externalCacheDir == null) {
                            externalCacheDir = context.getCacheDir();
                        }
                        // The output is named by the spec, for example "lollipop.apk" in the cache
                        // directory for ordinal 1.
                        file = FilesKt.resolve(externalCacheDir, spec.apkName);
                        if (file.exists()) {
                            if (file.isFile()) {
                                file.delete();
                            } else {
                                FilesKt.deleteRecursively(file);
                            }
                        }
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        // The steps run in a fixed order: prepare, clear the work dir, assign the
                        // decoded manifest, set the identity, write the manifest, add the font,
                        // and build into file.
                        FlipFontApkBuilder apkBuilder = new FlipFontApkBuilder(context);
                        apkBuilder.prepare();
                        FlipFontApkBuilder.clearWorkDir(apkBuilder);
                        AssetManager assets = context.getAssets();
                        InputStream stream = assets.open(spec.manifestAsset);
                        byte[] bytes;
                        try {
                            bytes = StreamUtils.readAll(stream);
                        } catch (Throwable t) {
                            IoUtils.closeFinally(stream, t);
                            throw t;
                        }
                        stream.close();
                        apkBuilder.manifest = AssetCodec.decode(bytes);
                        // The label shown comes from the third field; the package name comes from
                        // the CRC-based spec.
                        FlipFontApkBuilder.setIdentity(apkBuilder, label, spec.packageName);
                        FlipFontApkBuilder.writeManifest(apkBuilder);
                        apkBuilder.addFont(fontFile, spec.fontName);
                        FlipFontApkBuilder.build(apkBuilder, file);
                    }
                    // Returns the built APK in both cases; invoke passes this File back to the
                    // caller.
                    return file;
                }
                default: {
                    ResultChecks.throwOnFailure(result);
                    // The first field supplies only the context; second is the package name for
                    // the patched APK, and third carries the template and the fonts.
                    Context context = ((SamsungInstaller) first).context;
                    String packageName = (String) second;
                    OneUiRequest request = (OneUiRequest) third;
                    OneUiTemplate template = request.template;
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir == null) {
                        externalCacheDir = context.getCacheDir();
                    }
                    String assetName = template.assetName;
                    String description = template.description;
                    String label = template.label;
                    // The decoded template is written to <assetName>.apk and later returned as the
                    // first APK, under template.packageName.
                    File file = FilesKt.resolve(externalCacheDir, assetName.concat(".apk"));
                    ThemeUtils.deleteIfExists(file);
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    // The file is recreated empty after deleteIfExists, and the decoded template
                    // bytes are written into it below.
                    file.createNewFile();
                    AssetManager assets = context.getAssets();
                    InputStream stream = assets.open("source/samsung/oneui/".concat(template.assetName));
                    byte[] bytes;
                    try {
                        bytes = StreamUtils.readAll(stream);
                    } catch (Throwable t) {
                        IoUtils.closeFinally(stream, t);
                        throw t;
                    }
                    stream.close();
                    FilesKt.writeBytes(file, AssetCodec.decode(bytes));
                    StorageFile regularFont = request.regularFont;
                    InputStream regularStream = regularFont.openInputStream();
                    byte[] regularBytes;
                    try {
                        regularBytes = StreamUtils.readAll(regularStream);
                    } catch (Throwable t) {
                        IoUtils.closeFinally(regularStream, t);
                        throw t;
                    }
                    regularStream.close();
                    StorageFile extraFont = request.extraFont;
                    InputStream extraStream;
                    byte[] extraBytes;
                    // The extra font is optional: a null extraFont, or a null stream from it,
                    // leaves extraBytes null for applyFonts.
                    if (extraFont != null && (extraStream = extraFont.openInputStream()) != null) {
                        try {
                            extraBytes = StreamUtils.readAll(extraStream);
                        } catch (Throwable t) {
                            IoUtils.closeFinally(extraStream, t);
                            throw t;
                        }
                        extraStream.close();
                    } else {
                        extraBytes = null;
                    }
                    // The template is read back from the file just written and handed to the
                    // patcher as bytes.
                    byte[] apkBytes = FilesKt.readBytes(file);
                    OneUiPatcher patcher = new OneUiPatcher(context, packageName, apkBytes);
                    File output;
                    try {
                        File outputCacheDir = context.getExternalCacheDir();
                        if (outputCacheDir == null) {
                            outputCacheDir = context.getCacheDir();
                        }
                        // The output always has the fixed name "all.apk", so each run replaces the
                        // previous output.
                        output = FilesKt.resolve(outputCacheDir, "all.apk");
                        ThemeUtils.deleteIfExists(output);
                        File outputParent = output.getParentFile();
                        if (outputParent != null) {
                            outputParent.mkdirs();
                        }
                        // The patcher's work directory is reset and then filled with the unzipped
                        // template before any patch step runs.
                        ThemeUtils.deleteIfExists(patcher.getWorkDir());
                        patcher.getWorkDir().mkdirs();
                        File workDir = patcher.getWorkDir();
                        ByteArrayInputStream apkStream = new ByteArrayInputStream(apkBytes);
                        try {
                            ZipUtils.unzip(workDir, apkStream);
                        } catch (Throwable t) {
                            IoUtils.closeFinally(apkStream, t);
                            throw t;
                        }
                        apkStream.close();
                        // The patch steps run in this order, and only after that is the work
                        // directory packed.
                        patcher.applyFonts(regularBytes, extraBytes);
                        patcher.patchManifest();
                        patcher.patchResources();
                        patcher.finish();
                        // The APK is packed into "all.apk.tmp" and then signed into output; if
                        // either step throws, the temporary file is deleted before the error is
                        // rethrown.
                        File tempFile = new File(output + ".tmp");
                        try {
                            // The second pack argument is true only below API level 30 (Android
                            // 11).
                            new ApkPacker(patcher.getWorkDir()).pack(tempFile, Build.VERSION.SDK_INT < 30);
                            ApkSigner.sign(tempFile, output);
                        } catch (Throwable t) {
                            if (tempFile.exists()) {
                                if (tempFile.isFile()) {
                                    tempFile.delete();
                                } else {
                                    FilesKt.deleteRecursively(tempFile);
                                }
                            }
                            throw t;
                        }
                        // After a successful signing the unsigned temporary file is removed.
                        ThemeUtils.deleteIfExists(tempFile);
                    } catch (Throwable t) {
                        // Any failure during patching, packing or signing removes the patcher's
                        // work directory before the error is rethrown.
                        File workDir = patcher.getWorkDir();
                        if (workDir.exists()) {
                            if (workDir.isFile()) {
                                workDir.delete();
                            } else {
                                FilesKt.deleteRecursively(workDir);
                            }
                        }
                        throw t;
                    }
                    // On success the work directory is removed as well, leaving only the template
                    // APK and "all.apk".
                    ThemeUtils.deleteIfExists(patcher.getWorkDir());
                    // Both APKs carry the template's label and description; the first is the
                    // decoded template under its own package name, the second is the patched
                    // output under packageName.
                    return new OneUiResult(new OneUiApk(file.getAbsolutePath(), template.packageName, label, description),
                            new OneUiApk(output.getAbsolutePath(), packageName, label, description));
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as an IOException from assets.open, leave
            // invokeSuspend without being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * "&" is replaced first so that the entities added afterwards are not escaped again: "<"
     * becomes "&lt;", whereas escaping "&" last would turn it into "&amp;lt;".
     */
    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
