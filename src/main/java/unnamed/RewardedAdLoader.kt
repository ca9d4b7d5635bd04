/*
 * Wraps the callback-based rewarded ad load in a suspend function. The caller stays suspended
 * until LoadCallback resumes the continuation or the coroutine is cancelled.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardedAdLoader(private val activity: Activity) {
    private val adUnitId = "ca-app-pub-0000000000000000/0000000000"

    suspend fun loadRewardedAd(): Result<RewardedAd> = suspendCancellableCoroutine { continuation ->
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            activity,
            adUnitId,
            adRequest,
            LoadCallback(continuation)
        )

        continuation.invokeOnCancellation {
        }
    }
}
