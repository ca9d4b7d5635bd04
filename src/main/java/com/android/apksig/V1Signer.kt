/*
 * Pulls the encoded certificate out of the first META-INF .RSA, .DSA or .EC entry of an APK. The
 * APK can be read from a byte buffer, a path or a raw file descriptor. Each entry point wraps its
 * source in a ZipInputStream for the shared entry scan, and every failure becomes null.
 */
package com.android.apksig

import android.os.ParcelFileDescriptor
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.security.cert.CertificateFactory
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object V1Signer {

    /** Reads the certificate of the first META-INF signature block entry (V1 scheme) */

    private fun findSignatureEntry(zis: ZipInputStream): ByteArray? {
        var ze: ZipEntry
        // The loop only ends by returning a match or by throwing. When entries run out, nextEntry
        // yields null and the access fails, so the caller's catch returns null.
        do {
            ze = zis.nextEntry
            if (Pattern.compile("(META-INF/.*)\\.(RSA|DSA|EC)")
                    .matcher(ze.name)
                    .matches()
            ) {
                return readCertificateBytes(zis)
            }
        } while (true)
    }

    private fun readCertificateBytes(zis: ZipInputStream): ByteArray? {
        val factory = try {
            // Tries the BC provider first and uses the default provider if that lookup throws.
            CertificateFactory.getInstance("X509", "BC")
        } catch (e: Exception) {
            CertificateFactory.getInstance("X509")
        }
        val cert = factory.generateCertificate(zis)
        return cert?.encoded
    }

    fun findV1Sign(byteBuffer: ByteBuffer): ByteArray? {
        try {
            val bytes: ByteArray
            // Copying from position to limit leaves the caller's buffer position untouched;
            // duplicate() below does the same for buffers without an array.
            if (byteBuffer.hasArray()) {
                // Backed by an accessible array (e.g. ByteBuffer.wrap(...))
                bytes = byteBuffer.array().copyOfRange(
                    byteBuffer.arrayOffset() + byteBuffer.position(),
                    byteBuffer.arrayOffset() + byteBuffer.limit()
                )
            } else {
                // No accessible array: copy the remaining bytes
                bytes = ByteArray(byteBuffer.remaining())
                byteBuffer.duplicate().get(bytes)
            }
            ZipInputStream(ByteArrayInputStream(bytes)).use {
                return findSignatureEntry(it)
            }
        } catch (ignore: Exception) {}
        return null
    }

    fun findV1Sign(path: String): ByteArray? {
        try {
            ZipInputStream(FileInputStream(path)).use {
                return findSignatureEntry(it)
            }
        } catch (ignore: Exception) {}
        return null
    }

    fun findV1Sign(fileDescriptor: Int): ByteArray? {
        try {
            // Closing pfd at the end of use also closes the caller's descriptor.
            val pfd = ParcelFileDescriptor.adoptFd(fileDescriptor)
            pfd.use {
                return ZipInputStream(FileInputStream(pfd.fileDescriptor)).use {
                    findSignatureEntry(it)
                }
            }

        } catch (ignore: Exception) {}
        return null
    }
}
