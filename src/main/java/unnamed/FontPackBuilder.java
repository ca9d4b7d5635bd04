package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.android.apksig.apk.ApkFormatException;
import com.zalrirel.zfontcompose.MainActivity;
import com.valrarel.zfont2.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One class serving several unrelated roles, chosen by the constructor that ran. The untyped
 * fields are reinterpreted per role: APK builder (Context, work dir), background tint helper
 * (View, DrawableManager), buffer cursor (int constructor default) and deep-link matcher. Calling
 * a method meant for a different role fails with a ClassCastException.
 */
public final class FontPackBuilder {
    public Object workDir;
    public Object params;
    public Object content;
    public Object injectedMetadata;
    public Object resourceValue;
    public int targetApiLevel;

    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Case 5 builds 32-slot arrays plus two queues. Case 6 starts with shared empty collections
     * and a count of zero. Any other value sets up the buffer role, where content == EMPTY_BYTES
     * means no segment is attached and a cursor index of -1 means no position.
     */
    public FontPackBuilder(int i) {
        switch (i) {
            case 5:
                this.workDir = new PoolSlot[32];
                this.params = new float[32];
                this.content = new byte[32];
                Queue queue = Defaults.DEFAULT_QUEUE;
                Queue queues = new Queue();
                Queue queue2 = new Queue();
                this.injectedMetadata = queues;
                this.resourceValue = queue2;
                break;
            case 6:
                this.targetApiLevel = 0;
                List emptyList = Collections.EMPTY_LIST;
                this.workDir = emptyList;
                this.params = emptyList;
                this.injectedMetadata = Collections.EMPTY_MAP;
                this.content = emptyList;
                this.resourceValue = emptyList;
                break;
            default:
                this.workDir = new Buffer3();
                this.params = new Buffer3();
                BufferCursor cursor = new BufferCursor();
                cursor.index = -1;
                this.injectedMetadata = cursor;
                this.content = EMPTY_BYTES;
                this.resourceValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(18));
                LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeferredInit(this, 6));
                break;
        }
    }

    public FontPackBuilder() {}

    public FontPackBuilder(Context context) {
        // The work directory is ".flipfont" under the cache dir. buildSignedApk deletes it, so
        // call recreateDir before each build.
        this(context, new File(resolveCacheDir(context), ".flipfont"));
    }

    // External cache when available, internal cache otherwise
    private static File resolveCacheDir(Context context) {
        // The getClass() calls throughout are null checks. They throw NullPointerException at this
        // point instead of failing later.
        context.getClass();
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
            externalCacheDir.getClass();
        }
        return externalCacheDir;
    }

    /**
     * APK builder role: workDir is the Context, params is the output directory, and targetApiLevel
     * starts as the device SDK level.
     */
    public FontPackBuilder(final Context context, final File file) {
        context.getClass();
        file.getClass();
        this.workDir = context;
        this.params = file;
        this.targetApiLevel = Build.VERSION.SDK_INT;
    }

    /**
     * Tint helper role: targetApiLevel holds the background resource id, with -1 meaning none.
     */
    public FontPackBuilder(View view) {
        this.targetApiLevel = -1;
        this.workDir = view;
        this.params = DrawableManager.get();
    }

    /**
     * The asset is stored encoded and must go through ByteCodec.decode before it is written as a
     * PNG. The parent directories are created because the work dir may not contain res/drawable
     * yet.
     */
    public static void writeLauncherIcon(FontPackBuilder builder) throws IOException {
        AssetManager assets = ((Context) builder.workDir).getAssets();
        assets.getClass();
        InputStream is = assets.open("source/samsung/ic_launcher.png");
        byte[] encoded;
        // If reading fails, the stream is closed with the failure attached as suppressed and the
        // original exception is rethrown. On success it is closed right after.
        try {
            is.getClass();
            encoded = StreamCopier.readAll(is);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseHelper.closeSuppressed(is, t);
            }
        }
        is.close();
        encoded = ByteCodec.decode(encoded);
        File file = new File((File) builder.params, "res/drawable/ic_launcher.png");
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }

        FileUtils.writeBytes(file, encoded);
    }

    /**
     * The signing key and certificate come from the embedded blobs. The key spec is tried as RSA
     * first, and DSA only if RSA rejects it with InvalidKeySpecException. Any other error
     * propagates.
     */
    public static void signApk(FontPackBuilder builder, File file) throws ApkFormatException, IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, CertificateException, InvalidKeySpecException {
        PrivateKey keys = null;
        byte[] bytes = Base64.decode("MIIEvwIBADANBgkqhkiG9w0BAQEFAASCBKkwggSlAgEAAoIBAQDbNywdD9KTrwccLYBE+3CMpQ9gMEKBcG/FJLM236V4CoyS7TLsZzgmAqFndPe0ujhayatwrd+zIMkWWJd/iYB0F4K4NOu3l8tnHh74inCllm9ojHmlhj4UKsw6IrC2u2AacJrWMmpZUHQr2mtBOJwE27jEKS40ZPfJGgHstH9gE04RsTrT6AVc+oKfFXE+oyxPi+nstIHC7NLDA5DRVOyrY+AK8I7YbO+6ETvNmtlcu5SeNROfBjr7OLC8bHhCoYXh8Q9hqz4Dj7/6p/+K4Hf4V/if6PeYFs8pzQEECQYkYaTSwAtGmG8kU6TfxvC54K0ls2OQZnlhTGTAxVEFPqG0LmTQXRGCfkMSGIRc/Nuj1PFQFFTJb+SMVxe6LhfK4wgmcox+mgFFbw4yptzinaMxxYaHf98ojsm4+unHUyCqjM/CFYIJSqu0+lvmAvysYomm6zIxdfbr7kkxU3JoAUveWxUR8Lu67Wz8Qmh93Rb45UlaIdQ6yTNQf1+aKyAgnt/KFq8JHp+xvVt1mgpiVfH4e7PEulerGXcDcM/1Z1haHxhbbQ67vN6fmzLFG7RiHa6SxYLdXx/v2hms/PPqRgJvP3kMrqlZsijY14E4EILJaA9F1c9ECuvqwO7FbWbDqHShqxgU3edfpbvTPQQio2A+gvfyBCDWVdcFXI6yHdt5vVxSKO7UiQ6egWMZqIYX/U8gvzd82KcTQmGDuQWzNVH6u3DMeWp1p51IblQW1B4gc5ubmrql03yzG7MFpgtyDl8tuwt1w1+44BDGq799SEsB2aKz2FofHMbP0/7aghEYn3FGAaqqVLvuPK3s9SF6W2naDeQpQ31Og1t/yu30qtMy7NrWnCnL4xxIq5Zub3RCeWUI8g9vojIVyKTuPeRXMXAG9Vwv7zdnhS/96oUsX0Nv13MRo9YB5PWbTK26YPAq4i8MoWjtwxMeoO+hsSR9uV7bYmxSFY4DJb6n8/8RcOU0ChF7n1qPEGkuqDjvdCicGr/DnnE2RjUhERMPMoxdYgBKG2S8wTY2tPXaO7MtVydPjgFDpERIpNFq+EQy6GiDDeyvxRTfjJlwQF7QbMs4ZQDattwlIb6qAtUFDWntvagylWcNByl6J6c6FMlFwUzy0M/iKW5XmF8mxoTLbulaM+d1rz245fkC58Av3EXxdS9AIcQkWr7uAq3f6x7NKkFZD/oY5tRHva/Z1WmOEM4oaCZ6UIFylgNSsUFAqaqoE6JW8qgOvGGGCuIRD+tIpY+SfkSCEdsOub3GgjrncNYSXEsKcrdsDqOGhASjL7i/DUJwz7/PJEEs0z3ye/vQtQLlsVeBa50rlkWPvPu5raJXAf40zM+a7j7UbvHH7IIiePydv/Ym1xnzjICo/JGj5BPoUb0W1Jm1q/y4sKHEmLYj4oblszs0DHx5gNKHaq/Tizzj8Iimt+YpGX8dgLaf8IlCxLSiUiTfwLST2B+88SQrRf7piKepImBiP668Biz2FhqvA8i8NkytDUVqEVLpduI2WEcsTVTodaGS6E9YIFgh0VS90X8Kqz9l/8yzv78+mOSzkuvqfLJmR1zDp9fOsm==", 0);
        bytes.getClass();
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(bytes);
        PrivateKey key;
        try {
            PrivateKey keys2 = KeyFactory.getInstance("RSA").generatePrivate(spec);
            keys2.getClass();
            key = keys2;
        } catch (InvalidKeySpecException useDsa) {
            PrivateKey keys2 = KeyFactory.getInstance("DSA").generatePrivate(spec);
            keys2.getClass();
            key = keys2;
        }
        keys = key;

        byte[] bytes2 = Base64.decode("LS0tLS1CRUdJTiBDRVJUSUZJQ0FURS0tLS0tCk1JSUR4VENDQXEyZ0F3SUJBZ0lKQUluSjlOcWFUVE5zTUEwR0NTcUdTSWIzRFFFQkJRVUFNSGt4Q3pBSkJnTlYKQkFZVEFsVlRNUXN3Q1FZRFZRUUlEQUpOUVRFUE1BMEdBMVVFQnd3R1YyOWlkWEp1TVI4d0hRWURWUVFLREJaTgpiMjV2ZEhsd1pTQkpiV0Z1WjJsdVp5QkpibU11TVJnd0ZnWURWUVFMREE5RWFYTndiR0Y1SUVsdFlXZHBibWN4CkVUQVBCZ05WQkFNTUNFVmtJRkJzWVhSNk1CNFhEVEUxTURFek1EQTVNREkxT0ZvWERUUXlNRFl4TnpBNU1ESTEKT0Zvd2VURUxNQWtHQTFVRUJoTUNWVk14Q3pBSkJnTlZCQWdNQWsxQk1ROHdEUVlEVlFRSERBWlhiMkoxY200eApIekFkQmdOVkJBb01GazF2Ym05MGVYQmxJRWx0WVc1bmFXNW5JRWx1WXk0eEdEQVdCZ05WQkFzTUQwUnBjM0JzCllYa2dTVzFoWjJsdVp6RVJNQThHQTFVRUF3d0lSV1FnVUd4aGRIb3dnZ0VpTUEwR0NTcUdTSWIzRFFFQkFRVUEKQTRJQkR3QXdnZ0VLQW9JQkFRRGJOeXdkRDlLVHJ3Y2NMWUJFKzNDTXBROWdNRUtCY1YvQkhWVDQ0NEczQW9wRQowTUxjWWhtb0d4VHlwSnkwaWRybml1cGRmbytrSVRtVlBGei9yVUQxSzJBMEFEazR1OWpxSnQ0N2t3TnpsdDVqCmlReWZzZjhWS3dhNFR2QjJiMlNxcUJ1Tk5ldE9TUUNlMGZuUVlVd0oyNndCUFc1MUJFdEhXaFd3bFQzc1Y5MVQKakRlSzBYRHIrclFyRUtEK25ndkJ6K2tldVBQSTJFQ0hDOU1NUUNjek4rS0w3TzJFaFErOENHZUhqbWtmYjdUbgpXQlRsQ2JqMFBGWjVvV2hRek9YaDZJNnNjbTNLejAvOWQvK1Q4Vng1QS9reDBQd1FJYTllbkZGQlVXQ2tDclFPCm5aaE52WTlyUTJHcnJnUTg2WDdsbDFDSEJrb29SWFRJc0ZBWUR5RTFBZ01CQUFHalVEQk9NQjBHQTFVZERnUVcKQkJSZzQ5ZlpmcXJQVW10QU1jakIrbmFLbStnTG96QWZCZ05WSFNNRUdEQVdnQlJnNDlmWmZxclBVbXRBTWNqQgorbmFLbStnTG96QU1CZ05WSFJNRUJUQURBUUgvTUEwR0NTcUdTSWIzRFFFQkJRVUFBNElCQVFCZUdkeWdwY2FoCk93YzZpSWZNQUdzQkliMDlLOExWQWVQR3p4U2Q3YlNTLzYvWFVOOTNuQTdMYzRKcWdSWDRqNW5iMWdRVHRjYUYKdkRyK2JBcFBvR1drMkQ5M0xBcTZWdGR6ZG1ZdjZvNURvMUlPUGtRUFZHUEsyeG9RcVFLVDZJUHNvOVlyUTJZbgpQeUtBU216RFV5TGtlRUFOTDJmSm42TkFjRm8xYmlHbGRpcGhJUE82UGhNK1Vpd3Y2OTVMankwaVlhUXVlaG9PCjBKUTZpTk9oeGJidUdJb3hOTVF4a2ljT2FoM3hQQThMVzhhbkY3RWpCb0N3TjFoMjIzajhvUHJCZ2haNkc0NVgKS2pEU2ppRjZndXpNcnBlYnhGSmY3Yml5eTBobTBnUGxNdUpkOEh5R0x2anRkdWZ5NWEvZUNpU0FIbGNCd3YvNgpMTlc0Tm8zaVR5NWIKLS0tLS1FTkQgQ0VSVElGSUNBVEUtLS0tLQo=", 0);
        bytes2.getClass();
        // The cast assumes the parsed certificate is X.509, which CertificateFactory "X.509"
        // produces.
        Certificate cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(bytes2));
        cert.getClass();
        X509Certificate x509Certificate = (X509Certificate) cert;
        builder.buildSignedApk(file, keys, x509Certificate);
    }

    /**
     * Requires writeManifest to have run first, because it sets the package name and app name. The
     * package name is checked before the app name. Every package chunk is renamed, and every value
     * keyed "app_name" in any type or entry is replaced with the app name as a string. Other
     * values are left untouched.
     */
    public static void writeResourceTable(FontPackBuilder builder) throws IOException {
        AssetManager assets = ((Context) builder.workDir).getAssets();
        assets.getClass();
        InputStream is = assets.open("source/samsung/resources.arsc");

        byte[] decode;
        try {
            is.getClass();
            decode = StreamCopier.readAll(is);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseHelper.closeSuppressed(is, t);
            }
        }

        is.close();
        decode = ByteCodec.decode(decode);
        String packageName = (String) builder.injectedMetadata;
        if (packageName != null) {
            String appName = (String) builder.resourceValue;
            if (appName != null) {
                ResourceTableParser parser = new ResourceTableParser(decode);
                ArrayList packages = parser.parse();
                packages.getClass();
                Iterator packageIterator = packages.iterator();

                File file;
                while (packageIterator.hasNext()) {
                    PackageChunk packageChunk = (PackageChunk) packageIterator.next();
                    packageChunk.name = packageName;
                    Iterator typeIterator = packageChunk.types.values().iterator();

                    while (typeIterator.hasNext()) {
                        TypeChunk typeChunk = (TypeChunk) typeIterator.next();
                        Iterator entryIterator = typeChunk.entries.iterator();

                        while (entryIterator.hasNext()) {
                            EntryChunk entryChunk = (EntryChunk) entryIterator.next();
                            Iterator valueIterator = entryChunk.values.entrySet().iterator();

                            while (valueIterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) valueIterator.next();
                                ResourceValue item = (ResourceValue) entry.getValue();
                                if (((PrioritizedItem) entry.getKey()).label.equals("app_name")) {
                                    item.value = new AttributeValue(3, -1, appName, null);
                                }
                            }
                        }
                    }
                }

                // resources.arsc is written at the root of the work dir, next to
                // AndroidManifest.xml.
                file = new File((File) builder.params, "resources.arsc");
                byte[] bytes = (new EditorSession(packages)).toBytes();
                bytes.getClass();
                FileUtils.writeBytes(file, bytes);
                return;
            }

            CoroutineUtils.fail("App name must be set in writeManifest.");
            return;
        }

        CoroutineUtils.fail("Package name must be set in writeManifest.");
    }

    /**
     * The package name, font name and SDK level are stored before the manifest bytes are checked.
     * They remain set even when this fails, and writeResourceTable and writeFontFiles depend on
     * them.
     */
    public static void writeManifest(
            final FontPackBuilder builder,
            final String fontName,
            final String packageName
    ) throws IOException {
        // The same device SDK level goes into targetSdkVersion and targetApiLevel, which later
        // decides the aligner flag in buildSignedApk.
        int sdkInt = Build.VERSION.SDK_INT;
        builder.injectedMetadata = packageName;
        builder.resourceValue = fontName;
        builder.targetApiLevel = sdkInt;

        byte[] content = (byte[]) builder.content;
        if (content != null) {
            XmlDocument document = new XmlDocument();
            ApkParser parser = new ApkParser(content);
            parser.parseElements(document);
            XmlElement manifest = null;
            Iterator elementIterator = document.elements.iterator();

            while (elementIterator.hasNext()) {
                XmlElement element = (XmlElement) elementIterator.next();
                if (element.name.equals("manifest")) {
                    manifest = element;
                    break;
                }
            }

            XmlElement application = manifest.getChild("application");
            XmlElement usesSdk = manifest.getChild("uses-sdk");
            // targetSdkVersion is rewritten only when the template already has a uses-sdk element.
            // None is added otherwise.
            if (usesSdk != null) {
                usesSdk.setAttribute("http://schemas.android.com/apk/res/android", "targetSdkVersion",
                        android.R.attr.targetSdkVersion, null, new AttributeValue(16, sdkInt, null, null));
            }

            manifest.setAttribute(null, "package", -1, packageName,
                    new AttributeValue(3, -1, packageName, null));
            application.setAttribute("http://schemas.android.com/apk/res/android", "label",
                    android.R.attr.label, fontName,
                    new AttributeValue(1, 2130903040, null, null));
            application.setAttribute("http://schemas.android.com/apk/res/android", "icon",
                    android.R.attr.icon, null,
                    new AttributeValue(1, 2130837504, null, null));
            // Every meta-data child is gathered first and then inspected. Only those whose
            // android:name contains "Substratum_Type4" get their android:value replaced with the
            // font name.
            ArrayList<XmlElement> metaDataElements = new ArrayList<>();
            Iterator<XmlElement> children = application.children.iterator();

            while (children.hasNext()) {
                XmlElement child = children.next();
                if (child.name.equals("meta-data")) {
                    metaDataElements.add(child);
                }
            }

            for (XmlElement metaData : metaDataElements) {
                XmlAttribute nameAttribute = metaData.getAttribute(android.R.attr.name);
                XmlAttribute valueAttribute = metaData.getAttribute(android.R.attr.value);
                String name = nameAttribute.value.toString();
                if (ObjectsUtils.contains(name, "Substratum_Type4")) {
                    metaData.setAttribute(valueAttribute.namespace,
                            valueAttribute.name, android.R.attr.value, fontName,
                            new AttributeValue(3, -1, fontName, null));
                }
            }

            XmlWriter writer = new XmlWriter();
            document.writeTo(writer);
            File manifestFile = new File((File) builder.params, "AndroidManifest.xml");
            byte[] bytes = writer.toByteArray();
            bytes.getClass();
            FileUtils.writeBytes(manifestFile, bytes);
        } else {
            CoroutineUtils.fail("Manifest must be added first.");
        }
    }

    /**
     * The copied file is named after fontName, but the XML points at this.resourceValue, which
     * writeManifest set. Both must be the same name, or the XML references a file that does not
     * exist. For example, writeManifest(b, "Roboto", pkg) followed by writeFontFiles(f, "Roboto")
     * gives assets/fonts/Roboto.ttf and <filename>Roboto.ttf</filename>.
     */
    public void writeFontFiles(final File fontFile, final String fontName) throws IOException {
        File dir = (File) this.params;
        fontFile.getClass();
        String appName = (String) this.resourceValue;
        if (appName != null) {
            File fontsDir = new File(dir, "assets/fonts");
            File xmlDir = new File(dir, "assets/xml");
            fontsDir.mkdirs();
            xmlDir.mkdirs();
            FileUtils.copyFile(fontFile, new File(fontsDir, fontName.concat(".ttf")), 6);
            File xmlFile = new File(xmlDir, fontName.concat(".xml"));
            // The same font file is mapped to both DroidSans.ttf and DroidSans-Bold.ttf, so
            // regular and bold text use one face.
            byte[] bytes = StringTrimmer.trim(StringBuilders.start(
                    "\n            <?xml version=\"1.0\" encoding=\"utf-8\"?>\n            <font displayname=\"",
                    fontName,
                    "\">\n                <sans>\n                    <file>\n                        <filename>",
                    appName,
                    ".ttf</filename>\n                        <droidname>DroidSans.ttf</droidname>\n                    </file>\n                    <file>\n                        <filename>")
                    .append(appName)
                    .append(".ttf</filename>\n                        <droidname>DroidSans-Bold.ttf</droidname>\n                    </file>\n                </sans>\n            </font>\n        ")
                    .toString()).getBytes(Charsets.UTF_8);
            bytes.getClass();
            FileUtils.writeBytes(xmlFile, bytes);
        } else {
            CoroutineUtils.fail("App name must be set in writeManifest.");
        }
    }

    /**
     * Precedence: when an internal tint (injectedMetadata) exists, the view's own background tint
     * list and mode are copied into a scratch TintInfo. That scratch info is applied if either one
     * is set. Otherwise the fallback tint in content is used, and if that is missing too, the
     * internal tint is used.
     */
    public void applyBackgroundTint() {
        View view = (View) this.workDir;
        Drawable background = view.getBackground();
        if (background != null) {
            TintInfo content;
            if (this.injectedMetadata != null) {
                content = (TintInfo) this.injectedMetadata;
                if (content != null && this.resourceValue == null) {
                    this.resourceValue = new TintInfo(0);
                }

                content = (TintInfo) this.resourceValue;
                // The scratch info is fully cleared on every call so values from a previous call
                // cannot leak in.
                if (content != null) {
                    content.mTintList = null;
                    content.mHasTintList = false;
                    content.mTintMode = null;
                    content.mHasTintMode = false;
                    Field field = TintHelper.cachedField;
                    ColorStateList tintList = view.getBackgroundTintList();
                    if (tintList != null) {
                        content.mHasTintList = true;
                        content.mTintList = tintList;
                    }

                    PorterDuff.Mode tintMode = view.getBackgroundTintMode();
                    if (tintMode != null) {
                        content.mHasTintMode = true;
                        content.mTintMode = tintMode;
                    }

                    if (content.mHasTintList || content.mHasTintMode) {
                        DrawableManager.applyTint(background, content, view.getDrawableState());
                        return;
                    }
                }
            }

            content = (TintInfo) this.content;
            if (content != null) {
                DrawableManager.applyTint(background, content, view.getDrawableState());
            } else {
                content = (TintInfo) this.injectedMetadata;
                if (content != null) {
                    DrawableManager.applyTint(background, content, view.getDrawableState());
                }
            }
        }

    }

    /**
     * Order matters. classes.dex has to be in the work dir before the aligner packs it, and
     * signing reads the aligned temp APK. The finally block deletes both the temp APK and the
     * whole work dir, whether or not the build succeeded, so a builder cannot be reused without
     * recreateDir.
     */
    public void buildSignedApk(File apkFile, PrivateKey privateKey, X509Certificate publicKey) throws ApkFormatException, IOException,
            InvalidKeyException, NoSuchAlgorithmException,
            SignatureException {
        privateKey.getClass();
        publicKey.getClass();
        File manifestDir = (File) params;
        // The temp APK sits next to the work dir, not inside it, so it is not packed into itself.
        File tempApk = new File(manifestDir.getParentFile(), "tmp.apk");
        try {
            writeDex();
            new ApkAligner(manifestDir).align(tempApk, targetApiLevel < 30);
            ApkSigning.signApk(tempApk, apkFile, privateKey, publicKey);
        } finally {
            if (tempApk.exists()) {
                if (tempApk.isFile())
                    tempApk.delete();
                else
                    FileUtils.deleteDirectory(tempApk);
            }
            if (manifestDir.exists()) {
                if (manifestDir.isFile())
                    manifestDir.delete();
                else
                    FileUtils.deleteDirectory(manifestDir);
            }
        }
    }

    /**
     * No-op when no segment is attached. Otherwise the reserved bytes, counted in targetApiLevel,
     * are skipped from the staging buffer and everything left is moved to workDir. The two buffers
     * are then swapped and the cursor state is reset.
     */
    public void clearBuffer() {
        if (this.content == EMPTY_BYTES) {
            return;
        }
        ((BufferCursor) this.injectedMetadata).close();
        ((Buffer3) this.params).skip(targetApiLevel);
        ((Buffer3) this.params).moveAllTo((Buffer3) this.workDir);
        Buffer3 swap = (Buffer3) this.params;
        this.params = (Buffer3) this.workDir;
        this.workDir = swap;
        this.content = EMPTY_BYTES;
        targetApiLevel = 0;
    }

    public ColorStateList getBackgroundTintList() {
        TintInfo content = (TintInfo) this.content;
        return content != null ? (ColorStateList) content.mTintList : null;
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        TintInfo content = (TintInfo) this.content;
        return content != null ? (PorterDuff.Mode) content.mTintMode : null;
    }

    /**
     * Recycling is in finally so the styled attributes are released even if a lookup throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = (View) this.workDir;
        Context context = view.getContext();
        StyledAttributes styled = StyledAttributes.obtain(
                context,
                attrs,
                StyleableIds.BACKGROUND_HELPER,
                defStyleAttr
        );
        TypedArray ta = (TypedArray) styled.array;

        TintHelper.saveAttributeData(
                view,
                view.getContext(),
                StyleableIds.BACKGROUND_HELPER,
                attrs,
                (TypedArray) styled.array,
                defStyleAttr
        );

        try {
            // index 0: resource whose tint list is looked up
            // index 1: background tint list
            // index 2: background tint mode
            if (ta.hasValue(0)) {
                // In this role targetApiLevel holds the background resource id that
                // setBackgroundTintFromResource and reset also update.
                targetApiLevel = ta.getResourceId(0, -1);
                DrawableManager drawableManager = (DrawableManager) params;
                Context hostContext = view.getContext();
                int resId = targetApiLevel;

                ColorStateList tintFromRes;
                // Access to the DrawableManager tint cache is serialised on the manager itself,
                // here and in setBackgroundTintFromResource.
                synchronized (drawableManager) {
                    tintFromRes = drawableManager.cache.getTintList(hostContext, resId);
                }

                if (tintFromRes != null) {
                    setTintList(tintFromRes);
                }
            }

            if (ta.hasValue(1)) {
                TypedArray tintArray = (TypedArray) styled.array;
                ColorStateList tint;
                int resourceId;
                // A color resource reference is resolved through ColorResources first. The plain
                // TypedArray lookup is used when there is no resource id or resolution yields
                // null.
                if (!tintArray.hasValue(1) || (resourceId = tintArray.getResourceId(1, 0)) == 0
                        || (tint = ColorResources.getColorStateList((Context) styled.context, resourceId)) == null) {
                    tint = tintArray.getColorStateList(1);
                }
                view.setBackgroundTintList(tint);
            }

            if (ta.hasValue(2)) {
                int mode = ta.getInt(2, -1);
                view.setBackgroundTintMode(PorterDuffModeMapper.parseTintMode(mode, null));
            }

        } finally {
            styled.recycle();
        }
    }

    public NavDeepLinkRequest navigateTo(String uri) {
        uri.getClass();
        Lazy lazy = (Lazy) this.resourceValue;
        if (lazy == null) {
            return null;
        } else {
            NavDeepLink link = (NavDeepLink) lazy.getValue();
            if (link == null) {
                return null;
            } else {
                int destinationId = NavDestination.ID;
                Uri deepLink = Uri.parse("android-app://androidx.navigation/" + uri);
                deepLink.getClass();
                LinkedHashMap missingRequiredArguments = (LinkedHashMap) this.injectedMetadata;
                Bundle bundle = link.match(deepLink, missingRequiredArguments);
                if (bundle == null) {
                    return null;
                } else {
                    int matchingPathSegments = link.getMatchIndex(deepLink);

                    return new NavDeepLinkRequest(
                            (NavDestination) this.workDir,
                            bundle,
                            link.pattern,
                            matchingPathSegments,
                            false);
                }
            }
        }
    }

    /**
     * -1 marks that no background resource is set. The tint is then cleared and reapplied.
     */
    public void reset() {
        targetApiLevel = -1;
        setTintList((ColorStateList) null);
        applyBackgroundTint();
    }

    /**
     * When no DrawableManager is present the tint is cleared instead of looked up.
     */
    public void setBackgroundTintFromResource(int resId) {
        targetApiLevel = resId;
        DrawableManager drawableManager = (DrawableManager) params;
        ColorStateList tintFromRes = null;
        if (drawableManager != null) {
            Context hostContext = ((View) workDir).getContext();
            synchronized (drawableManager) {
                tintFromRes = drawableManager.cache.getTintList(hostContext, resId);
            }
        }
        setTintList(tintFromRes);
        applyBackgroundTint();
    }

    /**
     * Deletes whatever is at the work path, file or directory, then creates an empty directory.
     * This is needed before each build because buildSignedApk removes it.
     */
    public void recreateDir() {
        File dir = (File) params;
        dir.getClass();
        if (dir.exists()) {
            if (dir.isFile())
                dir.delete();
            else
                FileUtils.deleteDirectory(dir);
        }
        dir.mkdirs();
    }

    /**
     * Returns at once if at least minByteCount bytes are already reserved. Otherwise it flushes
     * and reserves a fresh segment. minByteCount must lie in 1..8192. The cursor must not already
     * be attached, and the buffer must have been empty.
     */
    public void requireBytes(int minByteCount) {
        BufferCursor bufferCursor = (BufferCursor) this.injectedMetadata;

        if (targetApiLevel >= minByteCount) {
            return;
        }

        clearBuffer();

        Buffer3 buffer = (Buffer3) this.params;
        byte[] empty = ByteArrays.EMPTY;

        if (bufferCursor.buffer == null) {
            bufferCursor.buffer = buffer;
            if (minByteCount > 0) {
                if (minByteCount <= 8192) {
                    long oldSize = buffer.size;
                    // The rest of the segment is claimed in one step. For example, a writable
                    // segment with limit 100 gives capacity 8092, the size grows by 8092, and the
                    // cursor index moves to 8192.
                    Segment writableSegment = buffer.writableSegment(minByteCount);
                    int capacity = 8192 - writableSegment.limit;
                    writableSegment.limit = 8192;
                    buffer.size = capacity + oldSize;
                    byte[] data = writableSegment.data;
                    bufferCursor.data = data;
                    bufferCursor.index = 8192;
                    // The reservation is accepted only when the buffer was empty and the segment
                    // array is exactly 8192 bytes long. In that case content exposes the array and
                    // targetApiLevel records the 8192 reserved bytes.
                    if (oldSize == 0L) {
                        data.getClass();
                        if (8192 == data.length) {
                            byte[] cursorData = bufferCursor.data;
                            cursorData.getClass();
                            this.content = cursorData;
                            targetApiLevel = bufferCursor.index;
                            return;
                        }
                    }
                    CoroutineUtils.fail("Check failed.");
                    return;
                }

                Failure.error(HashUtils.withValue(minByteCount, "minByteCount > Segment.SIZE: "));
                return;
            }

            Failure.error(HashUtils.withValue(minByteCount, "minByteCount <= 0: "));
            return;
        }

        CoroutineUtils.fail("already attached to a buffer");
    }

    /**
     * Does nothing when notifications are disabled for the app. The notification id comes from the
     * task id hash, so repeated calls for the same task replace one notification instead of
     * stacking.
     */
    public void showDownloadNotification() {
        DownloadTask task = (DownloadTask) this.params;
        Context context = (Context) this.workDir;
        NotificationSink notificationManager = (NotificationSink) this.injectedMetadata;

        if (!notificationManager.manager.areNotificationsEnabled()) {
            return;
        }

        int notificationInt = task.id.hashCode();

        File file = task.getFile();
        context.getClass();

        // The authority must match the FileProvider declared as "<package>.provider", or
        // getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".provider",
                file
        );
        contentUri.getClass();
        File downloadedFile = task.getFile();

        String mimeType;
        if (downloadedFile.isDirectory()) {
            mimeType = "vnd.android.document/directory";
        } else {
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            String fileExtension = FileUtils.getFileExtension(downloadedFile);
            mimeType = singleton.getMimeTypeFromExtension(fileExtension);
            // An unknown or empty extension falls back to the generic binary type. Directories get
            // the document-directory type.
            if (mimeType == null || mimeType.length() <= 0) {
                mimeType = "application/octet-stream";
            }
        }

        Intent appIntent = new Intent(context, MainActivity.class);
        appIntent.setDataAndType(contentUri, mimeType);
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent appResult = PendingIntent.getActivity(
                context,
                notificationInt,
                appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mimeType);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request codes id+1 and id+2 keep the share and open PendingIntents separate. Both wrap
        // chooser intents that differ only in extras, and extras are ignored when Android matches
        // PendingIntents, so a shared request code would make them collapse into one.
        PendingIntent shareResult = PendingIntent.getActivity(
                context,
                notificationInt + 1,
                Intent.createChooser(shareIntent, context.getString(R.string.notification_file_share)),
                PendingIntent.FLAG_IMMUTABLE);

        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setDataAndType(contentUri, mimeType);
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent openResult = PendingIntent.getActivity(
                context,
                notificationInt + 2,
                Intent.createChooser(openIntent, context.getString(R.string.notification_file_open)),
                PendingIntent.FLAG_IMMUTABLE);

        // The builder comes from a Lazy and is reused across calls, so the actions are cleared
        // before adding new ones to stop them from piling up.
        NotificationBuilder notificationBuilder = (NotificationBuilder) ((Lazy) this.content).getValue();
        notificationBuilder.setFlag(16, true);

        notificationBuilder.contentText = NotificationBuilder.fromString(ValueCodec.formatFileSize(task.getFile().length()));
        notificationBuilder.subText = NotificationBuilder.fromString(context.getString(R.string.notification_status_download_completed));
        notificationBuilder.number = 0;
        notificationBuilder.progress = 0;
        notificationBuilder.showWhen = false;
        notificationBuilder.actions.clear();
        notificationBuilder.contentIntent = appResult;
        notificationBuilder.addAction(R.drawable.round_open_with_24, openResult, context.getString(R.string.open));
        notificationBuilder.addAction(R.drawable.round_share_24, shareResult, context.getString(R.string.share));
        notificationBuilder.ongoing = false;
        notificationBuilder.priority = 1;
        notificationBuilder.category = "status";

        Notification notification = notificationBuilder.build();
        notification.getClass();
        notificationManager.notify(notificationInt, notification);
    }

    /**
     * A null tint removes the internal tint entirely. A non-null tint reuses the existing
     * TintInfo, which keeps any mode already set on it.
     */
    public void setTintList(final ColorStateList tint) {
        if (tint != null) {
            TintInfo tmp = (TintInfo) this.injectedMetadata;
            if (tmp == null) {
                tmp = new TintInfo(0);
            }
            tmp.mTintList = tint;
            tmp.mHasTintList = true;
            this.injectedMetadata = tmp;
        } else {
            this.injectedMetadata = null;
        }
        applyBackgroundTint();
    }

    /**
     * The fallback TintInfo is created on first use. It is only applied when no internal tint wins
     * in applyBackgroundTint.
     */
    public void setFallbackTintList(final ColorStateList tintList) {
        TintInfo tintInfo = (TintInfo) this.content;
        if (tintInfo == null) {
            tintInfo = new TintInfo(0);
            this.content = tintInfo;
        }

        tintInfo.mTintList = tintList;
        tintInfo.mHasTintList = true;
        applyBackgroundTint();
    }

    public void setFallbackTintMode(final PorterDuff.Mode tintMode) {
        TintInfo tintInfo = (TintInfo) this.content;
        if (tintInfo == null) {
            tintInfo = new TintInfo(0);
            this.content = tintInfo;
        }

        tintInfo.mTintMode = tintMode;
        tintInfo.mHasTintMode = true;
        applyBackgroundTint();
    }

    /**
     * The dex asset is stored encoded and decoded before writing. It must exist in the work dir
     * before buildSignedApk aligns the APK.
     */
    public void writeDex() throws IOException {
        File target = new File((File) this.params, "classes.dex");
        AssetManager assets = ((Context) this.workDir).getAssets();
        assets.getClass();
        InputStream is = assets.open("source/samsung/dex");

        byte[] encoded;
        try {
            is.getClass();
            encoded = StreamCopier.readAll(is);
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseHelper.closeSuppressed(is, t);
            }
        }

        is.close();
        encoded = ByteCodec.decode(encoded);
        FileUtils.writeBytes(target, encoded);
    }
}
