/*
 * Zips a folder tree into a file or stream, and unzips a stream into a folder. Both zip methods
 * set the static basePath before calling the recursive addToZip. addToZip strips that prefix from
 * each file's absolute path to name its entry, so entry names are relative to the zipped folder.
 * addToZip therefore depends on basePath being set first.
 */
package com.valrarel.zfont2.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    public static void zipFolder(File fileToZip, File output) throws IOException {
        File parentFile = output.getParentFile();
        if (parentFile != null && !parentFile.exists())
            parentFile.mkdirs();
        // The trailing separator keeps entry names below the folder. For example, base /a/fonts/
        // and file /a/fonts/x.ttf give the entry name x.ttf.
        basePath = fileToZip.getPath() + File.separator;

        try (FileOutputStream fos = new FileOutputStream(output);
             ZipOutputStream zipOut = new ZipOutputStream(fos)) {

            addToZip(zipOut, fileToZip);
        }
    }

    public static void zipFolderToStream(File fileToZip, OutputStream output) throws IOException {
        basePath = fileToZip.getPath() + File.separator;
        ZipOutputStream zipOut = new ZipOutputStream(output);
        addToZip(zipOut, fileToZip);
        // Closing the ZipOutputStream finishes the archive and also closes the caller's output
        // stream.
        zipOut.close();
    }

    public static String basePath;

    public static void addToZip(ZipOutputStream zipOut, File fileToZip) throws IOException {
        // Only files become entries. Folders are walked but get no entry of their own, so empty
        // folders do not appear in the archive.
        if (fileToZip.isFile()) {
            FileInputStream fis = new FileInputStream(fileToZip);

            ZipEntry zipEntry = new ZipEntry(fileToZip.getAbsoluteFile().getPath().substring(basePath.length()));
            zipOut.putNextEntry(zipEntry);
            byte[] bytes = new byte[1024];
            int length;
            while ((length = fis.read(bytes)) > 0) {
                zipOut.write(bytes, 0, length);
            }
            zipOut.closeEntry();
            fis.close();
        } else {
            File[] children = fileToZip.listFiles();
            // listFiles returns null for a path it cannot list, and such paths are skipped.
            if (children != null)
                for (File childFile : children) {
                    addToZip(zipOut, childFile);
                }
        }
    }

    public static void unzip(File targetDir, InputStream zipFileStream) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(zipFileStream);
        ZipEntry nextEntry;
        while ((nextEntry = zipInputStream.getNextEntry()) != null) {
            File file = new File(targetDir, nextEntry.getName());
            // Skip entries that would be written outside the target directory
            if (file.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                // Directory entries write nothing. Their folders are created only when a file
                // inside them needs its parent.
                if (!nextEntry.isDirectory()) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null && !parentFile.exists())
                        parentFile.mkdirs();

                    // Passing false keeps the ZipInputStream open so getNextEntry can continue.
                    // copyStream reads only to the end of the current entry and closes just the
                    // FileOutputStream.
                    StreamUtils.copyStream(zipInputStream, new FileOutputStream(file), false);
                }
            }
        }
    }
}
