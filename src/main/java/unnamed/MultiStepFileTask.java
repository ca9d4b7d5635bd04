package unnamed;

import android.content.pm.PackageInstaller;

import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.PropertyContentBinding;
import com.valrarel.zfont2.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File jobs run off the main thread, picked by the middle constructor argument.
 * 2: writes the APK (first) into the install session (second); the result is true.
 * 3: fills the properties dialog (first) with what reading the file (second) takes: its size (a
 * folder's is the sum of its files), and for a file its font format and font name.
 * 4: writes the archive entries (first) of the zip (second) into the Extracted folder, by file
 * name only; the result is whether every entry was written.
 */
public class MultiStepFileTask implements Callable<Object> {
    public final Object first;
    public final int which;
    public final Object second;

    public MultiStepFileTask(Object first, int which, Object second) {
        this.first = first;
        this.which = which;
        this.second = second;
    }

    @Override
    public Object call() throws Exception {
        switch (which) {
            case 2:
                return writeToSession((File) first, (PackageInstaller.Session) second);
            case 3:
                fillProperties((PropertyContentBinding) first, (File) second);
                return true;
            case 4:
                return extractEntries((List<?>) first, (ZipFile) second);
            default:
                throw new IllegalStateException("No file step " + which);
        }
    }

    public static Boolean writeToSession(File apk, PackageInstaller.Session session) throws IOException {
        try (InputStream in = new FileInputStream(apk);
             OutputStream out = session.openWrite(apk.getName(), 0, apk.length())) {
            byte[] buffer = new byte[65536];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            session.fsync(out);
        }
        return true;
    }

    /**
     * The views are set on the main thread. In the dialog of LocalUtils.showFileProperties the
     * size value is styleText, the format value authorText and the font name value pathText.
     */
    public static void fillProperties(PropertyContentBinding binding, File file) {
        final String size = Constants.formatFileSize(Constants.calculateSize(file));
        String format = null, fontName = null;
        if (file.isFile()) {
            try (RandomAccessFile font = new RandomAccessFile(file, "r")) {
                format = fontFormat(font);
                fontName = fontName(font);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final String formatText = format != null ? format : Constants.getFileExtension(file.getName()).replace(".", "").toUpperCase();
        final String fontNameText = fontName != null ? fontName : "-";
        binding.getRoot().post(() -> {
            binding.styleText.setText(size);
            if (file.isFile()) {
                binding.authorText.setText(formatText);
                binding.pathText.setText(fontNameText);
            }
        });
    }

    /**
     * The kind named by the first four bytes, or null when they are not a font's.
     */
    public static String fontFormat(RandomAccessFile font) throws IOException {
        if (font.length() < 12) return null;
        font.seek(0);
        int tag = font.readInt();
        switch (tag) {
            case 0x00010000:
            case 0x74727565: // "true"
                return "TrueType";
            case 0x4F54544F: // "OTTO"
                return "OpenType (CFF)";
            case 0x74746366: // "ttcf"
                return "TrueType Collection";
            case 0x774F4646: // "wOFF"
                return "WOFF";
            case 0x774F4632: // "wOF2"
                return "WOFF2";
            default:
                return null;
        }
    }

    /**
     * The full name (name id 4), else the family name (id 1), from the name table of a TrueType
     * or OpenType file (the first font of a collection); null when there is none.
     */
    public static String fontName(RandomAccessFile font) throws IOException {
        long base = 0;
        font.seek(0);
        int tag = font.readInt();
        if (tag == 0x74746366) { // "ttcf": the first font's offset follows the header
            font.seek(12);
            base = font.readInt() & 0xFFFFFFFFL;
            font.seek(base);
            tag = font.readInt();
        }
        if (tag != 0x00010000 && tag != 0x4F54544F && tag != 0x74727565) return null;
        int numTables = font.readUnsignedShort();
        long nameOffset = -1;
        for (int i = 0; i < numTables; i++) {
            font.seek(base + 12 + 16L * i);
            if (font.readInt() == 0x6E616D65) { // "name"
                font.readInt();
                nameOffset = font.readInt() & 0xFFFFFFFFL;
                break;
            }
        }
        if (nameOffset < 0) return null;
        font.seek(nameOffset);
        font.readUnsignedShort();
        int count = font.readUnsignedShort();
        long strings = nameOffset + font.readUnsignedShort();
        String family = null;
        for (int i = 0; i < count; i++) {
            font.seek(nameOffset + 6 + 12L * i);
            int platform = font.readUnsignedShort();
            int encoding = font.readUnsignedShort();
            font.readUnsignedShort();
            int nameId = font.readUnsignedShort();
            int length = font.readUnsignedShort();
            int offset = font.readUnsignedShort();
            if (nameId != 4 && nameId != 1) continue;
            byte[] bytes = new byte[length];
            font.seek(strings + offset);
            font.readFully(bytes);
            String value;
            if (platform == 3 || platform == 0) {
                value = new String(bytes, StandardCharsets.UTF_16BE);
            } else if (platform == 1 && encoding == 0) {
                value = new String(bytes, StandardCharsets.ISO_8859_1);
            } else {
                continue;
            }
            if (value.trim().isEmpty()) continue;
            if (nameId == 4) return value.trim();
            if (family == null) family = value.trim();
        }
        return family;
    }

    public static Boolean extractEntries(List<?> entries, ZipFile zipFile) throws IOException {
        boolean all = true;
        for (Object item : entries) {
            ZipEntry entry = (ZipEntry) item;
            File target = new File(Constants.getExtractedDir(), Constants.getFileName(entry.getName()));
            all &= StreamUtils.copyStream(zipFile.getInputStream(entry), new FileOutputStream(target), true);
        }
        return all;
    }
}
