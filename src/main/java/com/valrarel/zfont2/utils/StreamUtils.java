/*
 * Copies an input stream into a file or into another stream through a 1 KB buffer. It creates
 * missing parent folders before writing a file.
 */
package com.valrarel.zfont2.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static boolean copyToFile(File output, InputStream inputStream) throws IOException {
        File parentFile = output.getParentFile();
        // Parent folders are created even when inputStream turns out to be null and nothing is
        // written.
        if (parentFile != null && !parentFile.exists())
            parentFile.mkdirs();
        if (inputStream == null)
            return false;
        // The file is opened only after the null check, so a false return never creates or
        // truncates it.
        FileOutputStream outputStream = new FileOutputStream(output);
        return copyStream(inputStream, outputStream, true);
    }

    public static boolean copyStream(InputStream inputStream, OutputStream outputStream, boolean closeInputStream) throws IOException {
        if(inputStream == null || outputStream == null)
            return false;
        int read;
        byte[] bytes = new byte[1024];
        while ((read = inputStream.read(bytes)) != -1) {
            outputStream.write(bytes, 0, read);
        }
        outputStream.flush();
        // On a normal return the output is always closed, and the input is closed only when
        // closeInputStream is true. This lets a ZipInputStream keep reading later entries.
        outputStream.close();
        if (closeInputStream)
            inputStream.close();
        return true;
    }
}
