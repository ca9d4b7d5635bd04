package com.valrarel.zfont2.utils.fontchanger.Samsung.Generator;

import android.content.Context;
import android.widget.Toast;

import com.android.apksig.ApkSigner;
import com.android.apksig.SignerHelper;
import com.valrarel.zfont2.Async.TaskRunner;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds a OneUI (FlipFont) font APK from a font file: the template of an assets folder
 * (AndroidManifest.xml and font.xml) gets the font's package name and names, the font goes to
 * assets/fonts, and the APK is signed with the app's own signer key.
 */
public class AllOneUI {
    public interface OnFinished {
        void onMessage(String status);

        void onTitle(String status);

        void onComplete();
    }

    /** Package names that Samsung's font settings list as FlipFont packages start with this. */
    public static final String PACKAGE_PREFIX = "com.monotype.android.font.";
    static final String TEMPLATE_PACKAGE = "com.monotype.android.font.zfonttemplate";
    static final String TEMPLATE_DISPLAY_NAME = "zFontDisplayName";
    static final String TEMPLATE_FILE_NAME = "zFontFileName";
    static final String KEY_ALIAS = "zfont";
    static final char[] KEY_PASSWORD = "zfont".toCharArray();

    public final Context context;
    public final File fontFile;
    public OnFinished onFinished;

    public File baseApkFile;
    public String nameState;
    public String baseApkString;
    public String baseApkSignInfo;
    public String baseApkName;
    public String baseApkPackageState;
    public String baseApkDisplayName;

    public AllOneUI(Context context, String fontName, File fontFile) {
        this.context = context;
        this.nameState = fontName;
        this.fontFile = fontFile;
    }

    public final String getFontName() {
        return nameState;
    }

    /**
     * Builds and signs the APK on a background task. onMessage/onTitle may come from that task;
     * onComplete comes on the main thread, also after a failure (then with a toast).
     */
    public final void generate(String assetDir) {
        baseApkName = toFileName(nameState);
        baseApkDisplayName = nameState;
        baseApkPackageState = PACKAGE_PREFIX + baseApkName.toLowerCase(Locale.ROOT);
        baseApkFile = new File(Constants.getOrCreateDir("OneUI"), baseApkName + ".apk");
        new TaskRunner().execute(() -> build(assetDir), new TaskRunner.Callback<File>() {
            @Override
            public void onSuccess(File result) {
                if (onFinished != null) onFinished.onComplete();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(context, context.getString(R.string.oneui_failed, error), Toast.LENGTH_LONG).show();
                if (onFinished != null) onFinished.onComplete();
            }
        });
    }

    public final File build(String assetDir) throws Exception {
        title(R.string.oneui_generating);
        message(R.string.oneui_step_copy);
        byte[] manifest = readAsset(assetDir + "/AndroidManifest.xml");
        Map<String, String> names = new java.util.HashMap<>();
        names.put(TEMPLATE_PACKAGE, baseApkPackageState);
        names.put(TEMPLATE_DISPLAY_NAME, baseApkDisplayName);
        manifest = replaceStrings(manifest, names);
        String fontXml = new String(readAsset(assetDir + "/font.xml"), StandardCharsets.UTF_8)
                .replace(TEMPLATE_DISPLAY_NAME, escapeXml(baseApkDisplayName))
                .replace(TEMPLATE_FILE_NAME, baseApkName);

        message(R.string.oneui_step_pack);
        File unsigned = new File(context.getCacheDir(), baseApkName + "-unsigned.apk");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(unsigned))) {
            zos.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zos.write(manifest);
            zos.closeEntry();
            zos.putNextEntry(new ZipEntry("assets/fonts/" + baseApkName + ".ttf"));
            try (InputStream in = new FileInputStream(fontFile)) {
                copy(in, zos);
            }
            zos.closeEntry();
            zos.putNextEntry(new ZipEntry("assets/xml/" + baseApkName + ".xml"));
            zos.write(fontXml.getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
        }

        message(R.string.oneui_step_sign);
        KeyStore.PrivateKeyEntry key = loadOrCreateKey();
        X509Certificate certificate = (X509Certificate) key.getCertificate();
        ApkSigner.SignerConfig signerConfig = new ApkSigner.SignerConfig.Builder(
                "ZFONT", key.getPrivateKey(), Collections.singletonList(certificate)).build();
        try {
            new ApkSigner.Builder(Collections.singletonList(signerConfig))
                    .setInputApk(unsigned)
                    .setOutputApk(baseApkFile)
                    .setMinSdkVersion(21)
                    .setV1SigningEnabled(true)
                    .setV2SigningEnabled(true)
                    .setV3SigningEnabled(false)
                    .build()
                    .sign();
        } finally {
            unsigned.delete();
        }
        baseApkString = new SignerHelper(context).getApkSign(baseApkFile.getPath());
        baseApkSignInfo = "Subject: " + certificate.getSubjectX500Principal().getName()
                + "\nIssuer: " + certificate.getIssuerX500Principal().getName()
                + "\nSerial: " + certificate.getSerialNumber().toString(16)
                + "\nValid: " + certificate.getNotBefore() + " - " + certificate.getNotAfter()
                + "\nAlgorithm: " + certificate.getSigAlgName();
        return baseApkFile;
    }

    /**
     * The signer key is made once (RSA 2048, self-signed) and kept in the app's files, so every
     * APK built here, and a rebuilt one that updates an installed font, has the same signer.
     */
    public final KeyStore.PrivateKeyEntry loadOrCreateKey() throws Exception {
        File storeFile = new File(context.getFilesDir(), "oneui_signer.p12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        if (storeFile.exists()) {
            try (InputStream in = new FileInputStream(storeFile)) {
                store.load(in, KEY_PASSWORD);
            }
            return (KeyStore.PrivateKeyEntry) store.getEntry(KEY_ALIAS, new KeyStore.PasswordProtection(KEY_PASSWORD));
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=zFont OneUI, O=zFont");
        long now = System.currentTimeMillis();
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86400000L),
                        new Date(now + 30L * 365 * 86400000L), name, pair.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        PrivateKey privateKey = pair.getPrivate();
        store.load(null, null);
        store.setKeyEntry(KEY_ALIAS, privateKey, KEY_PASSWORD, new Certificate[]{certificate});
        try (OutputStream out = new FileOutputStream(storeFile)) {
            store.store(out, KEY_PASSWORD);
        }
        return new KeyStore.PrivateKeyEntry(privateKey, new Certificate[]{certificate});
    }

    public final void title(int resId) {
        if (onFinished != null) onFinished.onTitle(context.getString(resId));
    }

    public final void message(int resId) {
        if (onFinished != null) onFinished.onMessage(context.getString(resId));
    }

    public final byte[] readAsset(String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
    }

    /** Letters and digits of the name, starting with a letter: "My Font-2" gives "MyFont2". */
    public static String toFileName(String fontName) {
        String name = fontName == null ? "" : fontName.replaceAll("[^A-Za-z0-9]", "");
        if (name.isEmpty() || !Character.isLetter(name.charAt(0))) name = "zfont" + name;
        return name;
    }

    static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Rewrites the string pool of a binary XML file (as aapt writes AndroidManifest.xml), putting
     * each replacement in place of the string it maps; other chunks are copied as they are.
     */
    public static byte[] replaceStrings(byte[] axml, Map<String, String> replacements) {
        ByteBuffer in = ByteBuffer.wrap(axml).order(ByteOrder.LITTLE_ENDIAN);
        int poolStart = in.getShort(2) & 0xffff;
        if (in.getShort(poolStart) != 0x0001) throw new IllegalArgumentException("No string pool");
        int poolHeaderSize = in.getShort(poolStart + 2) & 0xffff;
        int poolSize = in.getInt(poolStart + 4);
        int stringCount = in.getInt(poolStart + 8);
        int styleCount = in.getInt(poolStart + 12);
        int flags = in.getInt(poolStart + 16);
        int stringsStart = in.getInt(poolStart + 20);
        int stylesStart = in.getInt(poolStart + 24);
        boolean utf8 = (flags & 0x100) != 0;

        List<String> strings = new ArrayList<>();
        for (int i = 0; i < stringCount; i++) {
            int at = poolStart + stringsStart + in.getInt(poolStart + poolHeaderSize + i * 4);
            String value = utf8 ? readUtf8(in, at) : readUtf16(in, at);
            strings.add(replacements.containsKey(value) ? replacements.get(value) : value);
        }

        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int[] offsets = new int[stringCount];
        for (int i = 0; i < stringCount; i++) {
            offsets[i] = data.size();
            byte[] encoded = utf8 ? writeUtf8(strings.get(i)) : writeUtf16(strings.get(i));
            data.write(encoded, 0, encoded.length);
        }
        while (data.size() % 4 != 0) data.write(0);
        byte[] styles = new byte[0];
        if (styleCount > 0) {
            styles = new byte[poolSize - stylesStart];
            System.arraycopy(axml, poolStart + stylesStart, styles, 0, styles.length);
        }
        int newStringsStart = poolHeaderSize + (stringCount + styleCount) * 4;
        int newPoolSize = newStringsStart + data.size() + styles.length;

        ByteBuffer pool = ByteBuffer.allocate(newPoolSize).order(ByteOrder.LITTLE_ENDIAN);
        pool.put(axml, poolStart, poolHeaderSize);
        pool.putInt(4, newPoolSize);
        pool.putInt(20, newStringsStart);
        pool.putInt(24, styleCount > 0 ? newStringsStart + data.size() : 0);
        pool.position(poolHeaderSize);
        for (int offset : offsets) pool.putInt(offset);
        for (int i = 0; i < styleCount; i++) pool.putInt(in.getInt(poolStart + poolHeaderSize + (stringCount + i) * 4));
        pool.put(data.toByteArray());
        pool.put(styles);

        int rest = axml.length - (poolStart + poolSize);
        ByteBuffer out = ByteBuffer.allocate(poolStart + newPoolSize + rest).order(ByteOrder.LITTLE_ENDIAN);
        out.put(axml, 0, poolStart);
        out.putInt(4, poolStart + newPoolSize + rest);
        out.position(poolStart);
        out.put(pool.array());
        out.put(axml, poolStart + poolSize, rest);
        return out.array();
    }

    static String readUtf16(ByteBuffer in, int at) {
        int length = in.getShort(at) & 0xffff;
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7fff) << 16) | (in.getShort(at + 2) & 0xffff);
            at += 2;
        }
        return new String(in.array(), at + 2, length * 2, StandardCharsets.UTF_16LE);
    }

    static byte[] writeUtf16(String value) {
        byte[] chars = value.getBytes(StandardCharsets.UTF_16LE);
        int length = value.length();
        ByteBuffer out = ByteBuffer.allocate((length > 0x7fff ? 4 : 2) + chars.length + 2).order(ByteOrder.LITTLE_ENDIAN);
        if (length > 0x7fff) {
            out.putShort((short) (0x8000 | (length >> 16)));
            out.putShort((short) length);
        } else {
            out.putShort((short) length);
        }
        out.put(chars);
        out.putShort((short) 0);
        return out.array();
    }

    static String readUtf8(ByteBuffer in, int at) {
        at += (in.get(at) & 0x80) != 0 ? 2 : 1;
        int length = in.get(at) & 0xff;
        if ((length & 0x80) != 0) {
            length = ((length & 0x7f) << 8) | (in.get(at + 1) & 0xff);
            at++;
        }
        return new String(in.array(), at + 1, length, StandardCharsets.UTF_8);
    }

    static byte[] writeUtf8(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeUtf8Length(out, value.length());
        writeUtf8Length(out, bytes.length);
        out.write(bytes, 0, bytes.length);
        out.write(0);
        return out.toByteArray();
    }

    static void writeUtf8Length(ByteArrayOutputStream out, int length) {
        if (length > 0x7f) out.write(0x80 | (length >> 8));
        out.write(length & 0xff);
    }
}
