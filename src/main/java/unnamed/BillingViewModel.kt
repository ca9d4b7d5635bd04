/*
 * Keeps the screen's font, settings and billing state in one StateFlow. At construction it fills
 * that state from a background font-list fetch, a combine over stored settings, a separate
 * install-mode stream and the purchase restore path. UI actions reach handleEvent, which launches
 * coroutines in viewModelScope to import a shared file, reset the font through per-method or
 * per-manufacturer helpers, open purchase or subscription screens, or load and remove a banner
 * AdView. Purchases from the billing wrapper's channel are verified on the IO dispatcher and
 * written back as the premium flag. onCleared deletes a cache trigger file, unbinds whichever file
 * services are connected and releases the ad.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.zalrirel.zfontcompose.NativeLib
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingViewModel(
    private val billingRepository: BillingRepository,
    private val fontRepository: SafStorageHelper,
    private val context: Context,
    private val billingClientWrapper: BillingManager,
    private val signatureChecker: CacheIndexStore,
    fontSquirrelClient: FontSquirrelClient
): ViewModel() {
    /**
     * Starts with the System theme, three false flags, no directory and a loading font list.
     * Install mode defaults to ZFILE on API 30 and above and LEGACY below, until a stored mode
     * replaces it.
     */
    private val uiState = MutableStateFlow(
        FontState(
            ThemeMode.System,
            false,
            false,
            false,
            if (Build.VERSION.SDK_INT >= 30) InstallMode.ZFILE else InstallMode.LEGACY,
            null,
            FontListState.Loading,
            StateUpdate.None
        )
    )
    val uiStateFlow = uiState.asStateFlow()
    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    val events = Channel<ActivityEvent>()
    val eventFlow = events.receiveAsFlow()
    /**
     * restorePurchases collects this channel in its fallback path and passes each purchase to
     * handlePurchase.
     */
    val purchaseEvents = billingClientWrapper.channel
    private val adLoadState = MutableStateFlow(AdLoadState(null, false))
    val adLoadStateFlow = adLoadState.asStateFlow()
    val adViewHolder = MutableStateFlow<AdView?>(null)  // Holds the AdView for UI
    val adViewFlow = adViewHolder.asStateFlow()

    /**
     * Holds the coroutine that creates the AdView for LoadAd; releaseAdView cancels it and clears
     * it.
     */
    private var purchaseJob: Job? = null
    /**
     * Tracks the latest file import so that a new PurchaseParams event can cancel an import that
     * is still running.
     */
    private var uriJob: Job? = null

    init {
        // Stores a detected directory only when none is stored yet; it runs in its own coroutine
        // so construction does not wait on the stored lookup.
        viewModelScope.launch {
            loadDirectory()
        }
        // The list is fetched once on the IO dispatcher and replaces fontList; until it arrives
        // the state keeps FontListState.Loading.
        flow { emit(fontSquirrelClient.fetchFontList(context)) }
            .flowOn(Dispatchers.IO)
            .onEach { fontList -> uiState.update { it.copy(fontList = fontList) } }
            .launchIn(viewModelScope)
        // Mirror the stored settings into the UI state
        combine(
            billingRepository.themeMode,
            billingRepository.isPremium,
            billingRepository.isRooted,
            billingRepository.installMode,
            billingRepository.directory
        ) { themeMode, isPremium, isRooted, _, directory ->
            uiStateFlow.value.copy(
                themeMode = themeMode,
                isPremium = isPremium,
                isRooted = isRooted,
                directory = directory
            )
        }
            .onEach { state -> uiState.value = state }
            .launchIn(viewModelScope)
        // Gets its own coroutine because the fallback path suspends in collect and does not come
        // back.
        viewModelScope.launch {
            restorePurchases()
        }
        // The combine above ignores the install mode, so this stream sets it. distinctUntilChanged
        // drops repeats, and filterNotNull keeps the SDK default while nothing is stored.
        billingRepository.installMode
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { installMode -> uiState.update { it.copy(installMode = installMode) } }
            .launchIn(viewModelScope)
    }

    // Verify a purchase and store the resulting premium flag
    private suspend fun handlePurchase(purchase: Purchase?) {
        // A null purchase clears premium at once, without verification and regardless of the
        // loading flag.
        if (purchase == null) {
            billingRepository.setPremium(false)
            return
        }
        // While the state reports loading, a non-null purchase is dropped and the stored flag
        // stays as it was.
        if (uiStateFlow.value.isLoading) return

        // Any exception thrown by verifyPurchase goes to onFailure, which stores false. Otherwise
        // result.success becomes the premium flag.
        runCatching {
            withContext(Dispatchers.IO) { billingClientWrapper.verifyPurchase(purchase) }
        }.onSuccess { result ->
            billingRepository.setPremium(result.success)
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }.onFailure { e ->
            billingRepository.setPremium(false)
            e.printStackTrace()
            // When the exception has no message, toString turns the null into the text "null",
            // which the toast then shows.
            Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    // Resolve and store the install mode when none is stored yet
    private suspend fun loadFontState() {
        // Runs only until an install mode has been stored. OnClose triggers it.
        if (billingRepository.installMode.first() != null) return
        // Prefers the directory already in the UI state, which the settings combine fills.
        // Otherwise it detects one from the repository's context, and that result may be null.
        val directory = uiState.value.directory
            ?: FontDirectory.detect(fontRepository.context)
        val installMode = fontRepository.resolveInstallMode(directory)
        billingRepository.setInstallMode(installMode)
    }

    // Detect and store the font directory when none is stored yet
    private suspend fun loadDirectory() {
        if (billingRepository.directory.first() != null) return
        val directory = FontDirectory.detect(context)
        // When detection finds nothing, nothing is stored, so the next construction tries again.
        if (directory != null) {
            billingRepository.setDirectory(directory)
        }
    }

    // Check the app signature; if that fails, connect billing and handle purchase updates
    private suspend fun restorePurchases() {
        // The catch block handles any exception thrown here, such as a package lookup failure, a
        // null signer list hitting !! or an empty list in first().
        try {
            val packageManager = signatureChecker.context.packageManager
            val info = packageManager.getPackageInfoCompat(signatureChecker.packageName)
            // API 28 and above read the signers from signingInfo; older releases use the
            // signatures field of the package info.
            val signatures = if (Build.VERSION.SDK_INT >= 28) {
                info.signingInfo?.apkContentsSigners
            } else {
                info.signatures
            }
            val signature = signatures!!.first()
            // When the hash matches the native value, the index store is cleared; when it does
            // not, the method goes straight on.
            if (signatureHash(signature.toByteArray()) == NativeLib.getAppSign()) {
                signatureChecker.clearIndex()
            }
        } catch (e: Exception) {
            // Fallback path: it marks the wrapper as connecting, starts the billing connection
            // with a listener bound to the wrapper, then collects purchases.
            Log.d("BillingManager", "Attempting to initialize billing connection...")
            billingClientWrapper.state.update { it.copy(connectionState = ConnectionState.Connecting) }
            billingClientWrapper.billingClient.startConnection(BillingConnectionListener(billingClientWrapper))
            // Never returns: the purchase flow does not complete
            purchaseEvents.collect { purchase -> handlePurchase(purchase) }
        }
        // Reached only when the signature lookup in the try block finished without throwing,
        // whether or not the hashes matched.
        billingRepository.setPremium(true)
    }

    // Clean up cache files, bound services and the ad when the ViewModel is destroyed
    override fun onCleared() {
        // Falls back to the internal cache when external storage gives no cache directory.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        val triggerFile = File(cacheDir, "DeleteOnExist")
        // The trigger is removed whether it is a plain file or a directory tree.
        if (triggerFile.exists()) {
            if (triggerFile.isFile) triggerFile.delete()
            else triggerFile.deleteRecursively()
        }
        val appContext = fontRepository.context
        // If the Shizuku or root unbind throws, the exception is printed and the unbinds after it
        // are skipped. releaseAdView still runs.
        try {
            if (ShizukuServiceProvider.shizukuService != null)
                ShizukuServiceProvider.unbindService(appContext)
            if (RootFileServiceProvider.service != null)
                RootFileServiceProvider.unbindService(appContext)
            if (SuFileServiceProvider.service != null) {
                Log.d("SuFileServiceProvider", "unbindService: isConnected => false")
                // The inner try with finally makes sure reset and the null assignment happen even
                // when unbind throws.
                try {
                    RootServiceHelper.unbind(SuFileServiceProvider.connection)
                } catch (e: Exception) {
                    Log.e("SuFileServiceProvider", "unbind failed", e)
                } finally {
                    SuFileServiceProvider.reset()
                    SuFileServiceProvider.service = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        releaseAdView()
    }

    // Destroy AdView and clean up
    private fun releaseAdView() {
        val holder = adViewHolder
        val adView = holder.value
        val parent = adView?.parent
        // The view is detached from its parent before destroy, so no layout keeps holding a
        // destroyed AdView.
        if (parent is ViewGroup) parent.removeView(adView)
        adView?.destroy()
        holder.value = null
        // Cancelling the pending creation stops a coroutine still in flight from putting a new
        // AdView into the holder after the release.
        purchaseJob?.cancel()
        purchaseJob = null
    }

    // Dispatches UI events
    fun handleEvent(event: ActivityEvent) {
        when (event) {
            is OnClick -> viewModelScope.launch {

            }
            is OnDoubleClick -> viewModelScope.launch {

            }
            is OnLongClick -> viewModelScope.launch {

            }
            is OnClose -> viewModelScope.launch {
                // OnClose is the only event that resolves and stores the install mode.
                loadFontState()
            }
            // Take the file from the intent data, the shared stream or the "path" extra
            is PurchaseParams -> {
                val intent = event.intent
                // The previous import is cancelled even when this intent yields no Uri.
                uriJob?.cancel()
                // Sources are tried in order: intent data, then the EXTRA_STREAM extra, then the
                // "path" extra as a Uri, then as a string.
                var uri = intent.data
                if (uri == null) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // API 33 and above use the typed lookup. Older releases use an untyped lookup
                    // with a safe cast, so a Parcelable that is not a Uri gives null.
                    uri = if (sdkInt >= 33) {
                        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                    }
                    if (uri == null) {
                        val pathIntent = intent.takeIf { it.hasExtra("path") }
                        uri = if (pathIntent != null) {
                            (if (sdkInt >= 33) {
                                pathIntent.getParcelableExtra("path", Uri::class.java)
                            } else {
                                pathIntent.getParcelableExtra<Parcelable>("path") as? Uri
                            }) ?: pathIntent.getStringExtra("path")?.let { path ->
                                try {
                                    val file = File(path)
                                    if (file.exists()) Uri.fromFile(file) else Uri.parse(path)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                    }
                }
                if (uri != null) {
                    // Copies the Uri into a val so the coroutine captures a non-null value that
                    // cannot change.
                    val data: Uri = uri
                    uriJob = viewModelScope.launch {
                        fontRepository.importFont(data)
                    }
                }
            }
            // Restore the default font, falling back to the display settings
            is ResetFont -> {
                val method = event.method
                var opened = false
                // Branches on the method's ordinal: 1 launches a theme app, 2 uses root, 3 uses
                // Shizuku, and every other ordinal falls to the manufacturer branches.
                when (method.ordinal) {
                    1 -> {
                        // Theme packages are tried in list order. The first package with a launch
                        // intent that starts sets opened and stops the loop; a failed start is
                        // printed and the next package is tried.
                        for (packageName in DeviceUtils.themePackages) {
                            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                            if (launchIntent != null) {
                                // NEW_TASK lets the start work from a context that may not be an
                                // Activity; CLEAR_TASK clears the target's existing task.
                                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                try {
                                    context.startActivity(launchIntent)
                                    opened = true
                                    break
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    2 -> opened = RootFontHelper.resetFont(context)
                    3 -> opened = ShizukuFontHelper.resetFont(context)
                    else -> {
                        // Only the Samsung helper and the Asus toast use this name.
                        val fontName = "Default"
                        if (DeviceUtils.manufacturer().equals("samsung", ignoreCase = true)) {
                            opened = SamsungFontHelper.applyFont(context, fontName)
                        } else if (DeviceUtils.manufacturer().equals("xiaomi", ignoreCase = true)) {
                            opened = XiaomiFontHelper.applyFont(context, null)
                        } else if (DeviceUtils.manufacturer().equals("huawei", ignoreCase = true) ||
                            DeviceUtils.manufacturer().equals("honor", ignoreCase = true)
                        ) {
                            // getPackageInfo throws when the theme manager is not installed, which
                            // is mapped to false, so EMUI's helper is used instead.
                            val hasThemeManager = try {
                                context.packageManager.getPackageInfo("com.huawei.android.thememanager", 0) != null
                            } catch (e: Exception) {
                                false
                            }
                            opened = if (hasThemeManager) {
                                HuaweiThemeHelper.resetFont(context)
                            } else {
                                EmuiFontHelper.resetFont(context)
                            }
                        } else if (DeviceUtils.manufacturer().contains("lg", ignoreCase = true)) {
                            opened = LgFontHelper.resetFont(context)
                        } else if (DeviceUtils.manufacturer().equals("asus", ignoreCase = true)) {
                            try {
                                val intent = Intent("android.settings.DISPLAY_SETTINGS")
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                context.startActivity(intent)
                                // The toast appears only after the settings screen has started; a
                                // failed start leaves opened false.
                                Toast.makeText(context, "Font style -> $fontName", Toast.LENGTH_SHORT).show()
                                opened = true
                            } catch (e: Exception) {
                                // falls back to the display settings below
                            }
                        }
                    }
                }
                // The display settings open whenever no branch reported success, including
                // manufacturers that match none of the checks. This startActivity has no try
                // around it.
                if (!opened) {
                    val intent = Intent("android.settings.DISPLAY_SETTINGS")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                }
            }
            is DismissDialog -> updateState(StateUpdate.None)
            is ShowDialog -> updateState(StateUpdate.Shown)
            is PurchaseEvent -> when (event) {
                is LaunchPurchase -> {
                    val activity = event.activity
                    val productDetails = event.productDetails
                    viewModelScope.launch {
                        billingClientWrapper.launchPurchaseFlow(activity, productDetails)
                    }
                }
                is ManageSubscription -> {
                    val activity = event.activity
                    viewModelScope.launch {
                        billingClientWrapper.openSubscriptions(activity)
                    }
                }
            }
            is AdEvent -> when (event) {
                is HideAd -> releaseAdView()
                is LoadAd -> {
                    releaseAdView()
                    val collapsible = event.collapsible
                    val width = event.width
                    val activity = event.activity
                    // Kept in purchaseJob so that a later HideAd, LoadAd or onCleared can cancel
                    // the creation before it finishes.
                    purchaseJob = viewModelScope.launch {
                        adViewHolder.value = createAdView(activity, width, collapsible)
                    }
                }
            }
        }
    }

    // Helper to update UI state synchronously
    private fun updateState(update: StateUpdate) {
        // update replaces the state atomically and changes only its update field, keeping every
        // other field as it was.
        uiState.update { oldState ->
            oldState.copy(update = update)
        }
    }
}
