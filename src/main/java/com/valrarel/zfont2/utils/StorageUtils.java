/*
 * Static helpers for copying, moving and deleting files and for reading or writing text. moveFile
 * tries a rename first and falls back to copyRecursively or copyFile followed by deleteFile, which
 * runs the external rm command. Most methods print exceptions and report failure through a boolean
 * or a partial result instead of throwing; deleteFile and readStream pass their exceptions to the
 * caller.
 */
package com.valrarel.zfont2.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.channels.FileChannel;

public class StorageUtils {

    /**
     * Equal paths end the recursion at once. Destination directories are created as needed and
     * each child is copied under the same name; plain files go through copyFile, whose boolean
     * result is dropped here.
     */
    public static void copyRecursively(File src, File dest) {
        if (src.getPath().equals(dest.getPath())) return;
        if (src.isDirectory()) {
            if (!dest.exists()) {
                dest.mkdirs();
            }
            // Child names come from list, while listFiles bounds the loop; if either returns null,
            // such as for an unreadable directory, nothing inside is copied.
            String[] list = src.list();
            File[] srcFiles = src.listFiles();
            if (srcFiles != null && list != null) {
                for (int i = 0; i < srcFiles.length; i++) {
                    copyRecursively(
                            new File(src, list[i]),
                            new File(dest, list[i]));
                }
            }
        } else {
            copyFile(src, dest);
        }
    }

    public static boolean moveFile(File src, File dest) {
        // Returns true when src and dest is the same
        if (src.getPath().equals(dest.getPath())) return true;

        // Try to move by Rename
        if (src.renameTo(dest)) {
            return true;
        }

        // Anything that is not a regular file, a directory included, takes the recursive path,
        // which reports success once the copy and rm -r finish without an exception.
        try {
            // Full Recursively Copy Directory
            if (!src.isFile()) {
                copyRecursively(src, dest);
                deleteFile(src, true);
                return true;
            }

            // Try to copy file
            if (copyFile(src, dest)) {
                // Delete Source file
                deleteFile(src, false);
                return true;
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Spawns rm and blocks until it exits, then judges success only by whether the path still
     * exists; a path already absent returns false without running anything.
     */
    public static boolean deleteFile(File file, boolean isFolder) throws IOException, InterruptedException {
        if (file.exists()) {
            Runtime.getRuntime().exec(new String[]{
                    "rm", isFolder ? "-r" : "-f", file.getPath()})
                    .waitFor();
            return !file.exists();
        }
        return false;
    }

    public static boolean writeText(File src, String text) {
        try {
            File parent = src.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // FileWriter replaces any existing content; any exception yields false after its stack
            // trace is printed.
            Writer writer = new FileWriter(src);
            try {
                writer.append(text);
                writer.flush();
            } finally {
                writer.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean copyFile(File src, File dest) {
        // Returns true when src and dest is the same
        if (src.getPath().equals(dest.getPath())) return true;

        FileInputStream inStream = null;
        FileOutputStream outStream = null;

        // Returns false when src is not a file
        if (!src.isFile()) return false;

        try {
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            inStream = new FileInputStream(src);
            outStream = new FileOutputStream(dest);

            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();

            // One transferTo call covers the source size as measured at this point; the finally
            // block closes both streams whatever happens.
            inChannel.transferTo(0, inChannel.size(), outChannel);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inStream);
            closeQuietly(outStream);
        }
        return false;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes with the platform default charset and leaves is open for the caller; every line, the
     * last included, gains a trailing newline.
     */
    public static String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder inputBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            inputBuilder.append(line).append("\n");
        }
        return inputBuilder.toString();
    }

    /**
     * readLine strips line endings, so a file holding a\r\nb comes back as a\nb\n; on an
     * IOException, including a missing file, the text read so far is returned, empty if nothing
     * was read.
     */
    public static String readFile(File src) {
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(src));
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

}
