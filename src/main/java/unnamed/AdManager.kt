/*
 * Loads, caches and shows full-screen ads. loadAppOpenAd and loadInterstitialAd each launch a
 * coroutine on the main dispatcher. That coroutine calls loadWithRetry, which wraps the ads SDK
 * load callback in a suspending call, and then stores the ad together with its load time. A stored
 * ad becomes stale four hours after it loaded, and showAppOpenAdIfReady drops a stale app-open ad
 * before deciding whether to show. The instance registers with the process lifecycle when it is
 * built, so onStart runs each time the app comes to the foreground.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalrirel.zfontcompose.BuildConfig
import com.zalrirel.zfontcompose.ZFontApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean

class AdManager(
    private val context: Context,
    private val appState: MultiRoleHandler
) : DefaultLifecycleObserver {

    /**
     * A null here means no ad is cached; an expired app-open ad is also reset to null before any
     * show attempt.
     */
    private var interstitialAd: InterstitialAd? = null
    private var appOpenAd: AppOpenAd? = null
    private var lastShownTime = 0L
    /**
     * isShowingAd blocks a second show, and the two loading flags block a second load of the same
     * type while one is in flight.
     */
    private var isShowingAd = false
    private var isInterstitialLoading = false
    private var isAppOpenLoading = false
    private var interstitialLoadedTime = 0L
    private var appOpenLoadedTime = 0L
    private var adsDisabled = false
    /**
     * Launched loads run on the main thread, the same thread lifecycle callbacks use, and
     * SupervisorJob keeps one failed load from cancelling the other.
     */
    private val scope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Both load methods start work only while this is true; premiumStatus exposes it read-only.
     */
    private val premiumState = MutableStateFlow(false)
    val premiumStatus = premiumState.asStateFlow()

    private val loadingGuard = AtomicBoolean(false)

    companion object {
        private const val TAG = "AdManager"
        private const val MIN_ELAPSED_TIME_MS = 60_000L
        // 4 * 60 * 60 * 1000 = 14,400,000 ms, which fits in an Int and is widened to Long when
        // compared.
        private const val CACHE_DURATION_MS = 4 * 60 * 60 * 1000 // 4 Hours

        // With 3 here, loadWithRetry makes 4 attempts (0..3).
        private const val max_retries = 3
        private const val startDelay = 2000L
    }

    private var isFirstStart = true

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Nothing is shown while isFirstStart is true; otherwise each foregrounding tries the app-open
     * ad.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (!isFirstStart) {
            Log.d(TAG, "App foregrounded. Checking App Open Ad...")
            showAppOpenAdIfReady()
        }
    }

    private fun isCooldownElapsed(): Boolean {
        return System.currentTimeMillis() - lastShownTime >= MIN_ELAPSED_TIME_MS
    }

    /**
     * Checks run in order and the first match wins; for example, 15 s after the last show the
     * cooldown text reads (60000 - 15000) / 1000 = 45s left.
     */
    private fun getShowBlockReason(ad: Any?, activity: Activity?) = when {
        isShowingAd -> "Another ad is already showing"
        !isCooldownElapsed() -> "Cooldown active (${(MIN_ELAPSED_TIME_MS - (System.currentTimeMillis() - lastShownTime)) / 1000}s left)"
        ad == null -> "Ad not loaded (or expired)"
        activity == null -> "No active activity"
        else -> "Unknown"
    }

    /**
     * A loadedTime of 0 (never loaded) always counts as expired, since the current time is far
     * past four hours.
     */
    private fun isExpired(loadedTime: Long): Boolean {
        return (System.currentTimeMillis() - loadedTime) >= CACHE_DURATION_MS
    }

    fun loadAppOpenAd(onLoaded: () -> Unit = {}) {
        if (adsDisabled) return
        // A load starts only when no ad is cached or the cached one is stale, no load is running,
        // and premiumState is true; onLoaded runs only on success.
        if ((appOpenAd == null || isExpired(appOpenLoadedTime)) && !isAppOpenLoading && premiumState.value) {
            scope.launch {
                isAppOpenLoading = true
                val ad = loadWithRetry("AppOpenAd") { activity ->
                    suspendCancellableCoroutine<AppOpenAd?> { cont ->
                        AppOpenAd.load(
                            activity, BuildConfig.ad_unit_app_open, AdRequest.Builder().build(),
                            AppOpenLoadListener(cont),
                        )
                    }
                }
                // The flag is cleared whether the load succeeded or returned null, so a later call
                // can try again.
                isAppOpenLoading = false

                if (ad != null) {
                    appOpenAd = ad
                    appOpenLoadedTime = System.currentTimeMillis()
                    onLoaded()
                }
            }
        }
    }

    fun loadInterstitialAd(everyFive: Boolean = false, onLoaded: () -> Unit = {}) {
        if (adsDisabled) return
        if ((interstitialAd == null || isExpired(interstitialLoadedTime)) && !isInterstitialLoading && premiumState.value) {
            scope.launch {
                isInterstitialLoading = true
                val ad = loadWithRetry("Interstitial") { activity ->
                    suspendCancellableCoroutine<InterstitialAd?> { cont ->
                        InterstitialAd.load(
                            activity, BuildConfig.ad_unit_interstitial, AdRequest.Builder().build(),
                            InterstitialLoadListener(cont, everyFive),
                        )
                    }
                }
                isInterstitialLoading = false

                if (ad != null) {
                    interstitialAd = ad
                    interstitialLoadedTime = System.currentTimeMillis()
                    onLoaded()
                } else {
                    // Only a log line; interstitialAd keeps its previous, possibly stale, value.
                    Log.e(TAG, "Interstitial failed permanently (All retries exhausted)")
                }
            }
        }
    }

    /**
     * Generic helper to handle retries with exponential backoff.
     */
    private suspend fun <T : Any> loadWithRetry(
        adType: String,
        loadOperation: suspend (Activity) -> T?
    ): T? {
        // Waits double after each failure, 2 s, 4 s and then 8 s, so four failed attempts wait 14
        // s in total.
        var currentDelay: Long = startDelay
        for (attempt in 0..max_retries) {
            // We need the current activity for every attempt
            val activity =
                (context as ZFontApplication).currentActivity?.get() ?: return null

            Log.d(TAG, "Attempting to load $adType (Try: ${attempt + 1})")

            val result = loadOperation(activity)

            if (result != null) {
                Log.i(TAG, "$adType loaded successfully")
                return result
            }

            // No wait follows the last attempt.
            if (attempt < max_retries) {
                Log.w(TAG, "$adType load failed. Retrying in ${currentDelay / 1000}s...")
                delay(currentDelay)
                currentDelay *= 2 // Backoff
            }
        }
        Log.e(TAG, "Max retries reached for $adType. Loading failed.")
        return null
    }

    private fun showAppOpenAdIfReady() {
        if (adsDisabled) return
        // Clearing a stale ad first means it is never shown, and the else branch then reloads it.
        if (appOpenAd != null && isExpired(appOpenLoadedTime)) {
            Log.w(TAG, "App Open Ad expired. Clearing it.")
            appOpenAd = null
        }
        val activity = (context as ZFontApplication).currentActivity?.get()
        if (isCooldownElapsed() && appOpenAd != null && activity != null && !isShowingAd) {
            Log.d(TAG, "App Open: Trying to show!")

            // Callbacks are attached before show so that show and dismiss events reach this
            // manager.
            val onDismiss = AdShowCallback(this)
            appOpenAd?.setFullScreenContentCallback(AdDismissCallback(this, onDismiss))
            appOpenAd?.show(activity)
        } else {
            Log.d(TAG, "App Open skipped: ${getShowBlockReason(appOpenAd, activity)}")
            // A reload happens only when no ad is cached; a cooldown or another ad showing keeps
            // the cached ad.
            if (appOpenAd == null) loadAppOpenAd()
        }
    }

}
