/*
 * Runs the apksig verifier over a data source and turns its result into one SHA-256 string of a
 * signer certificate's encoding. Signer lists are checked in a fixed order: V1, V2, V3, V3.1, then
 * V4. If there are no signers, or any exception is thrown, the result is an empty string.
 */
package com.android.apksig

import com.android.apksig.util.DataSource
import unnamed.toSha256
import java.security.cert.X509Certificate

object SignerCompat {

    private fun getSHA256(certificate: X509Certificate): String {
        return certificate.encoded.toSha256()
    }

    /** Returns the SHA-256 of the first signer certificate found by ApkVerifier (V1, V2, V3, V3.1, V4), else an empty string */
    fun findAnySign(source: DataSource): String {
        return try {
            val result = ApkVerifier.Builder(source).build().verify()
            // The return inside apply exits findAnySign itself, so a later scheme's list is only
            // checked when every earlier list is empty.
            result.v1SchemeSigners.firstOrNull()?.apply {
                return getSHA256(certificate)
            }
            result.v2SchemeSigners.firstOrNull()?.apply {
                return getSHA256(certificate)
            }
            result.v3SchemeSigners.firstOrNull()?.apply {
                return getSHA256(certificate)
            }
            result.v31SchemeSigners.firstOrNull()?.apply {
                return getSHA256(certificate)
            }
            result.v4SchemeSigners.firstOrNull()?.apply {
                return getSHA256(certificate)
            }
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
