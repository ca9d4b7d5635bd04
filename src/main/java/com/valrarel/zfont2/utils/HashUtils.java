package com.valrarel.zfont2.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digests of files. Note SHA-1 comes out lowercase and MD5 uppercase, so compare like with
 * like.
 */
public class HashUtils {
    /**
     * Returns 40 lowercase hex digits, or null on any error.
     */
    public static String computeSha1(File file) {
        //Get a reference to the file and create an input stream from it
        try (FileInputStream fis = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            //Define an array of bytes to hold the content read from file
            byte[] data = new byte[8192];

            //Define an integer to hold the number of bytes returned
            //from each read
            int read = 0;

            //Read bytes from the file input stream and update
            //the message digest
            while (read != -1) {
                read = fis.read(data);
                // Skips the final -1 so only bytes actually read are hashed.
                if (read > 0) {
                    digest.update(data, 0, read);
                }
            }

            //Get the hash's bytes
            byte[] hashBytes = digest.digest();

            //Create an instance of StringBuilder to hold the hexadecimal
            //values
            StringBuilder sb = new StringBuilder();

            //Convert the bytes to hexadecimal
            for (int i = 0; i < hashBytes.length; i++) {
                // The mask gives 0..255 so every byte is exactly two digits, e.g. -1 becomes "ff".
                sb.append(String.format("%02x", hashBytes[i] & 0xff));
            }

            //Return the hexadecimal string
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Closes the stream after a full read; returns 32 uppercase hex digits.
     */
    public static String md5Stream(FileInputStream is) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[1024];
        int read;
        while ((read = is.read(buffer)) != -1) {
            md.update(buffer, 0, read);
        }
        is.close();
        byte[] digest = md.digest();
        StringBuilder builder = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // High then low nibble; 0x3C gives "3C". The mask keeps a negative byte's shift within
            // 0..15.
            builder.append(HEX_DIGITS[(b & 0xF0) >>> 4]).append(HEX_DIGITS[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Returns null if the file cannot be opened, read or hashed.
     */
    public static String md5OfFile(File file) {
        String md5 = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            md5 = md5Stream(fileInputStream);
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return md5;
    }
}
