package unnamed;

import com.valrarel.zfont2.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * FontZipDownloader's task (1) for a downloaded file: an archive has its .ttf/.otf entries written
 * into the folder, by file name only, and is then removed; a font file is kept as it is. Gives the
 * folder, and fails when the archive holds no font.
 */
public class ZipFileTask implements Callable<File> {
    public final File file;
    public final int which;
    public final File folder;

    public ZipFileTask(File file, int which, File folder) {
        this.file = file;
        this.which = which;
        this.folder = folder;
    }

    static boolean isFont(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".ttf") || lower.endsWith(".otf");
    }

    @Override
    public File call() throws Exception {
        if (isFont(file.getName())) return folder;
        int count = 0;
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = Constants.getFileName(entry.getName());
                if (entry.isDirectory() || !isFont(name)) continue;
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new FileOutputStream(new File(folder, name))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
                count++;
            }
        } finally {
            file.delete();
        }
        if (count == 0) throw new IOException("No font in " + file.getName());
        return folder;
    }
}
