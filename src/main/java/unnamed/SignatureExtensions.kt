package unnamed

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/** SHA-256 of the bytes as lower-case hex, as SignerHelper/SignerCompat show signatures. */
fun ByteArray.toSha256(): String =
    MessageDigest.getInstance("SHA-256").digest(this).joinToString("") { "%02x".format(it) }

/** Package info of an installed app with its signing data, or null if it is not installed. */
fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo? = try {
    @Suppress("DEPRECATION")
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
} catch (e: PackageManager.NameNotFoundException) {
    null
}
