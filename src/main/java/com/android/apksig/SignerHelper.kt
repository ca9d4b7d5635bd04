package com.android.apksig

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.android.apksig.util.DataSources
import unnamed.getPackageInfoCompat
import unnamed.toSha256
import java.io.RandomAccessFile
import java.nio.ByteBuffer

// Helper for reading APK and app signatures
class SignerHelper(private val context: Context) {

    /**
     * Trying to get signature from apk file, prefer method: filename.
     * Method 1st trying to read signature from ZipEntry
     * Method 2nd using PackageManager to get signature from the archive's package info
     * Method 3rd trying to read signature from the file via ApkVerifier
     *
     * @param path full path of the file
     * @return signature else an empty string
     */
    fun getApkSign(path: String): String {
        return try {
            // method V1: signature is listed in ZipEntry
            // only the V1 signature is read here
            V1Signer.findV1Sign(path)?.run {
                toSha256()
            } ?: run {
                // method V2: using PackageManager
                val packageManager = context.packageManager
                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageManager.getPackageArchiveInfo(
                            path,
                            PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        packageManager.getPackageArchiveInfo(
                            path,
                            PackageManager.GET_SIGNING_CERTIFICATES
                        )
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageArchiveInfo(
                        path,
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNATURES.toLong())
                    )
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageArchiveInfo(
                        path,
                        PackageManager.GET_SIGNATURES
                    )
                }
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo!!.signingInfo?.apkContentsSigners
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo!!.signatures
                })!!.firstOrNull()!!.toByteArray().toSha256()
            }
        } catch (e: Exception) {
            RandomAccessFile(path, "r").use { file ->
                val source = DataSources.asDataSource(file)
                SignerCompat.findAnySign(source) // V1, V2, V3, V3.1, V4
            }
        }
    }

    /**
     * Retrieve signature from byte buffer.
     * Tries the V1 signature first, then any signature via ApkVerifier.
     *
     * @param byteBuff buffer
     * @return signature else an empty string
     */
    fun getApkSign2(byteBuff: ByteBuffer): String {
        return V1Signer.findV1Sign(byteBuff)?.run {
            toSha256()
        } ?: run {
            SignerCompat.findAnySign(DataSources.asDataSource(byteBuff))
        }
    }

    /**
     * Get signature of installed app via PackageManager.
     *
     *  @param packageName package name of the installed app
     * @return signature as string
     */
    fun getAppSign(packageName: String): String {
        val packageManager = context.packageManager
        val packageInfo =  packageManager.getPackageInfoCompat(packageName)!!
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            packageInfo.signatures
        })!!.firstOrNull()!!.toByteArray().toSha256()
    }
}
