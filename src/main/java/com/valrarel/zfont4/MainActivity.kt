/*
 * Builds the main screen from an inflated layout, connects the bottom navigation bar to the
 * navigation controller, and then starts a chain of startup work. The chain runs in this order: a
 * signature and installer check on a companion package (which sets AppState.isPremium or opens a
 * billing connection), a consent update with ad setup when ads may be requested, and then either
 * the terms dialog or the storage-permission check. When no storage prompt is needed, that check
 * goes on to requestStartupPermissions, which handles the notification permission, the what's-new
 * note and any font passed in the launching intent. AppState.isPremium is read later by the
 * options menu and by ad setup. onDestroy tears down the billing client and asks the Shizuku
 * server to remove the user service.
 */
package com.valrarel.zfont4

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrirel.ActionBarDestinationListener
import com.zalrirel.AdRequestData
import com.zalrirel.AdapterCreator
import com.zalrirel.AdsExecutors
import com.zalrirel.AdsFlagStore
import com.zalrirel.AdsFlagValues
import com.zalrirel.AdsFlags
import com.zalrirel.AdsInitListener
import com.zalrirel.AdsInitRunnable
import com.zalrirel.AdsInitTask
import com.zalrirel.AdsLog
import com.zalrirel.AdsSettingManager
import com.zalrirel.AlertDialogBuilder
import com.zalrirel.AppActionListener
import com.zalrirel.AppActions
import com.zalrirel.AppOpenAdLoader
import com.zalrirel.AppOpenAdManager
import com.zalrirel.AppOpenLoadCallback
import com.zalrirel.AppState
import com.zalrirel.AppUtils
import com.zalrirel.BannerAdHelper
import com.zalrirel.BannerLayoutListener
import com.zalrirel.BaseCompatActivity
import com.zalrirel.BillingEvents
import com.zalrirel.BillingHelper
import com.zalrirel.BillingLogger
import com.zalrirel.BillingReceiver
import com.zalrirel.BindingHolder
import com.zalrirel.BottomNavDestinationListener
import com.zalrirel.BundleHelpers
import com.zalrirel.ConfigHolder
import com.zalrirel.ConsentComponent
import com.zalrirel.ConsentFailureListener
import com.zalrirel.ConsentInfo
import com.zalrirel.ConsentRequestConfig
import com.zalrirel.ConsentUpdateTask
import com.zalrirel.ContentBinding
import com.zalrirel.CoroutineLauncher
import com.zalrirel.DeepLinkBuilder
import com.zalrirel.DeepLinkDestination
import com.zalrirel.DeepLinkRequest
import com.zalrirel.DefaultNavigateUpListener
import com.zalrirel.DeviceSupport
import com.zalrirel.DialogParams
import com.zalrirel.DialogShowListener
import com.zalrirel.FontImportTask
import com.zalrirel.IntentExtrasApi33
import com.zalrirel.LazyProvider
import com.zalrirel.LifecycleScopes
import com.zalrirel.LocalSearchSheet
import com.zalrirel.MainActivityCallback
import com.zalrirel.MainActivityTask
import com.zalrirel.MainDialogAction
import com.zalrirel.MainViewModel
import com.zalrirel.MarkdownRenderer
import com.zalrirel.MenuHandler
import com.zalrirel.MobileAdsManager
import com.zalrirel.NavDestinationNode
import com.zalrirel.NavGraphNode
import com.zalrirel.NavItemSelectedListener
import com.zalrirel.NavigationController
import com.zalrirel.NotificationChecker
import com.zalrirel.PermissionHelper
import com.zalrirel.PreferenceHelper
import com.zalrirel.ResultContract
import com.zalrirel.ResultLauncher
import com.zalrirel.RuntimeChecks
import com.zalrirel.ShizukuBridge
import com.zalrirel.ShizukuServiceManager
import com.zalrirel.ShizukuServiceProxy
import com.zalrirel.ShizukuServiceStub
import com.zalrirel.SignatureFormatter
import com.zalrirel.StorageAccess
import com.zalrirel.StringDecoder
import com.zalrirel.ViewBindingUtils
import com.zalrirel.ViewModelLazyLoader
import com.zalrirel.ViewModelProducer
import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements MenuHandler and passes itself to addMenuProvider in onCreate, so its menu callbacks
 * below build and handle the options menu.
 */
class MainActivity : BaseCompatActivity(), MenuHandler {
    /**
     * Assigned only in onCreate, once every required view has been found; initializeAds reads the
     * ad container through it, so it must not run before that assignment.
     */
    lateinit var binding: BindingHolder
    /**
     * Holds the top-level destination ids built in onCreate; the same instance is handed to the
     * action-bar destination listener.
     */
    lateinit var appBarConfiguration: ConfigHolder
    /**
     * Taken from the NavHostFragment in onCreate; onSupportNavigateUp and the "local" menu item
     * both read it, so they rely on onCreate having finished.
     */
    lateinit var navController: NavigationController
    /**
     * Set in onCreate from the consent component before the update task is queued, and read there
     * to decide whether ads start.
     */
    lateinit var consentInformation: ConsentInfo
    /**
     * Keeps the extra_permission menu item after onCreateOptionsMenu runs; null until the menu is
     * built.
     */
    var optionsMenuItem: MenuItem? = null
    /**
     * Set at the end of initializeAds; stays null if ads were never initialized for this activity.
     */
    public var adHelper: BannerAdHelper? = null
    /**
     * Resolved lazily on first access; the observers registered in onCreate are its first use.
     */
    val mainViewModel: MainViewModel by ViewModelLazyLoader(
        MainViewModel::class,
        ViewModelProducer(this, 11),
        ViewModelProducer(this, 10),
        ViewModelProducer(this, 12)
    )
    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before onCreate.
     */
    val notificationPermissionLauncher =
        registerForResult(MainActivityCallback(this, 1), ResultContract(1)) as ResultLauncher
    /**
     * Guards initializeAds so its body runs at most once for each activity instance.
     */
    val adsInitialized = AtomicBoolean(false)
    /**
     * Created lazily and bound to this activity; onCreate sets its onPremiumUnlocked callback and
     * uses its client, and onDestroy shuts that client down.
     */
    val billingViewModel: BillingHelper by lazy { BillingHelper(this) }
    /**
     * Shared renderer for the permission dialogs; other dialogs create their own renderer with
     * MarkdownRenderer.create.
     */
    val htmlHelper: MarkdownRenderer by lazy { MarkdownRenderer.create(this) }
    /**
     * Registered at construction time for the same reason as the notification launcher above.
     */
    val storagePermissionLauncher =
        registerForResult(MainActivityCallback(this, 2), ResultContract(1)) as ResultLauncher

    /**
     * Inflates the layout and looks up each required view in turn; if any is missing, it throws a
     * NullPointerException naming that view's resource. It then wires navigation and starts the
     * license check, consent update, ads and first-run dialogs in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(2131492897, null, false)
        // The included content view is required; every other lookup below searches inside it.
        val appMain: View? = ViewBindingUtils.findChildViewById(root, 2131296443)
        if (appMain == null) {
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(2131296443)
            )
        }
        // Names the view whose lookup failed. It starts as the ad container id, becomes the nav
        // host id once the container is found, and becomes the bottom-nav id if only that one is
        // missing. The throw at the end therefore names the first view that was null.
        var missingId = 2131296340
        val adLayout: FrameLayout? = ViewBindingUtils.findChildViewById(appMain, 2131296340)
        if (adLayout != null) {
            missingId = R.id.nav_host_fragment_content_main
            val navHostContainer: FragmentContainerView? =
                ViewBindingUtils.findChildViewById(appMain, R.id.nav_host_fragment_content_main)
            if (navHostContainer != null) {
                val bottomNavigation: BottomNavigationView? =
                    ViewBindingUtils.findChildViewById(appMain, 2131296703)
                if (bottomNavigation != null) {
                    val contentRoot = appMain as ConstraintLayout
                    val content = ContentBinding(3, adLayout, bottomNavigation, false)
                    val coordinator = root as CoordinatorLayout
                    binding = BindingHolder(coordinator, content, 3)
                    // Sets the content before findFragmentById, because the NavHostFragment only
                    // exists once the container view has been attached.
                    setContentView(coordinator)
                    val navView = (binding.content as ContentBinding).navView as BottomNavigationView
                    val navHostFragment =
                        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
                    // These five ids are copied into a HashSet and handed to ConfigHolder together
                    // with the default navigate-up listener.
                    val topLevelDestinations = setOf(
                        2131296713,
                        2131296710,
                        R.id.navigation_info,
                        R.id.navigation_theme,
                        2131296714
                    )
                    val infoItem = navView.menu.findItem(R.id.navigation_info)
                    // Because && binds tighter than ||, the scoped-storage condition applies only
                    // to the primary vendor. Any one of the other three vendor checks shows the
                    // info tab on its own.
                    infoItem.isVisible =
                        DeviceSupport.isPrimaryVendor() && StorageAccess.isScopedStorage() ||
                            DeviceSupport.isSecondaryVendor() || DeviceSupport.isTertiaryVendor() ||
                            DeviceSupport.isOtherVendor()
                    navController = navHostFragment.navController
                    val destinationIds = HashSet<Int>()
                    destinationIds.addAll(topLevelDestinations)
                    val configuration = ConfigHolder(destinationIds, DefaultNavigateUpListener())
                    appBarConfiguration = configuration
                    // Keeps the action bar in step with destination changes, using the top-level
                    // set built above.
                    navController.addOnDestinationChangedListener(ActionBarDestinationListener(this, configuration))
                    val controller = navController
                    // A tapped bottom-nav item is routed through the controller. The reverse
                    // listener holds the view only through a WeakReference, so the controller does
                    // not keep the bar alive.
                    navView.setOnItemSelectedListener(NavItemSelectedListener(controller, 15))
                    controller.addOnDestinationChangedListener(
                        BottomNavDestinationListener(WeakReference(navView), controller)
                    )
                    addMenuProvider(this)
                    // The observer acts only on false; the next line stores true, so nothing is
                    // requested here. requestStartupPermissions runs when false is posted later,
                    // or through checkStoragePermission.
                    mainViewModel.permissionState.observe(this) { if (!it) requestStartupPermissions() }
                    mainViewModel.permissionState.setValue(true)
                    // A true navigation event switches the bottom bar to the info tab.
                    mainViewModel.navigationEvent.observe(this) { if (it) navView.selectedItemId = R.id.navigation_info }
                    // Invoked by the license check below after an installer has been read,
                    // whatever value isPremium ended up with, so the rationale dialog follows that
                    // check.
                    billingViewModel.onPremiumUnlocked = { showStoragePermissionRationale() }
                    val billingHelper = billingViewModel
                    val activity = billingHelper.activity
                    // Package name of the companion app whose signature and installer are checked
                    // below.
                    val targetPackage = StringDecoder.decode("\u1019\u1004\u103a\u1038\u1019\u1031\u101c\u102d\u102f\u1038\u101c\u102d\u102f\u1000\u103aY29tLmh0ZXR6bmFpbmcuemZvbnRfbm9hZHM=\u1019\u1004\u103a\u1038\u1019\u1031\u101c\u102d\u102f\u1038\u101c\u102d\u102f\u1000\u103a")
                    val sourcePackageManager = activity.packageManager
                    val lookupPackageManager = activity.packageManager
                    // Checks the signing certificate and installer of the companion package.
                    run licenseCheck@{
                        // The check runs only when the package is installed. If it is absent,
                        // control goes straight to starting the billing connection.
                        if (DeviceSupport.getPackageInfoCompat(lookupPackageManager, targetPackage, 0) != null) {
                            val expectedSignature = StringDecoder.decode(MyApplication.getFakeKey())
                            // From API 28 the signers come from signingInfo.apkContentsSigners,
                            // and on older versions from the signatures array. Either can be null,
                            // which leaves no hash.
                            val apkContentsSigners: Array<Signature>? = if (Build.VERSION.SDK_INT >= 28) {
                                DeviceSupport.getPackageInfoCompat(sourcePackageManager, targetPackage, 134217728)
                                    ?.signingInfo?.apkContentsSigners
                            } else {
                                DeviceSupport.getPackageInfoCompat(sourcePackageManager, targetPackage, 64)?.signatures
                            }
                            var signatureHash: String?
                            if (apkContentsSigners != null) {
                                signatureHash = try {
                                    // Each signer is formatted by SignatureFormatter and the
                                    // results are joined with no separator, then trimmed. A
                                    // NoSuchAlgorithmException is printed and yields no hash.
                                    apkContentsSigners.joinToString("", transform = SignatureFormatter(0)).trim()
                                } catch (e: NoSuchAlgorithmException) {
                                    e.printStackTrace()
                                    null
                                }
                                // A blank result is treated the same as having no signers.
                                if (signatureHash == null || signatureHash.length <= 0) {
                                    signatureHash = null
                                }
                            } else {
                                signatureHash = null
                            }
                            // On a match, the installer is checked next. On a mismatch, control
                            // goes to onUnverifiedPackage and then the billing connection.
                            if (expectedSignature == signatureHash) {
                                val initiatingPackageName: String?
                                val installingPackageName: String?
                                if (Build.VERSION.SDK_INT >= 30) {
                                    val installSourceInfo = sourcePackageManager.getInstallSourceInfo(targetPackage)
                                    initiatingPackageName = installSourceInfo.initiatingPackageName
                                    installingPackageName = installSourceInfo.installingPackageName
                                } else {
                                    initiatingPackageName = sourcePackageManager.getInstallerPackageName(targetPackage)
                                    installingPackageName = sourcePackageManager.getInstallerPackageName(targetPackage)
                                }
                                // If either installer name is null, the package counts as
                                // unverified and falls through to onUnverifiedPackage.
                                if (initiatingPackageName != null && installingPackageName != null) {
                                    val expectedInstaller = StringDecoder.decode("\u1019\u1004\u103a\u1038\u1019\u1031\u101c\u102d\u102f\u1038\u101c\u102d\u102f\u1000\u103aY29tLmFuZHJvaWQudmVuZGluZw==\u1019\u1004\u103a\u1038\u1019\u1031\u101c\u102d\u102f\u1038\u101c\u102d\u102f\u1000\u103a")
                                    // Premium is granted when either installer name equals the
                                    // expected one. The return that follows skips
                                    // onUnverifiedPackage and the billing connection.
                                    AppState.isPremium = expectedInstaller == initiatingPackageName ||
                                        expectedInstaller == installingPackageName
                                    billingHelper.onPremiumUnlocked?.invoke()
                                    return@licenseCheck
                                }
                            }
                            // Reached when the signature or installer data does not verify; the
                            // billing connection is still started after it.
                            AppState.onUnverifiedPackage(activity, targetPackage)
                        }
                        // Reached when the companion package is missing or unverified; the result
                        // arrives through the BindingHolder listener.
                        billingHelper.billingClient().startConnection(BindingHolder(billingHelper, 23))
                    }
                    // Consent parameters are built with under-age tagging turned off.
                    val paramsBuilder = ConsentRequestConfig(0)
                    paramsBuilder.tagForUnderAgeOfConsent = false
                    val params = ConsentRequestConfig(paramsBuilder)
                    consentInformation =
                        (ConsentComponent.getInstance(this).consentInfoProvider as LazyProvider).provide() as ConsentInfo
                    val failureListener = ConsentFailureListener(1)
                    val successListener = MainActivityCallback(this, 0)
                    val info = consentInformation
                    // Marks the update as requested under the consent object's lock before the
                    // task is queued.
                    synchronized(info.lock) {
                        info.updateRequested = true
                    }
                    // The update runs on the updater's executor. Success is reported to
                    // MainActivityCallback and failure to ConsentFailureListener.
                    val updater = info.updater
                    (updater.executor as Executor).execute(
                        ConsentUpdateTask(updater, this, params, successListener, failureListener, 4, false)
                    )
                    // Checked right after queuing, without waiting for the update, so ads start
                    // here only if consent state already allows them.
                    if (consentInformation.canRequestAds()) {
                        initializeAds()
                    }
                    // Until the terms_alert preference is true, a non-cancelable terms dialog is
                    // shown and the user must pick one of its buttons. Otherwise the storage check
                    // starts at once.
                    if (!PreferenceHelper.getDefaultPreferences(this).getBoolean("terms_alert", false)) {
                        val builder = AlertDialogBuilder(this)
                        val dialogParams = builder.params as DialogParams
                        dialogParams.cancelable = false
                        builder.setTitle(2131952325)
                        val markdown = MarkdownRenderer.create(this)
                        // Reads the whole raw resource as text; use closes the reader even if
                        // reading fails.
                        val htmlContent = resources.openRawResource(2131886089)
                            .bufferedReader()
                            .use { it.readText() }
                        dialogParams.message = markdown.toMarkdown(htmlContent)
                        builder.setPositiveButton(2131951653, MainDialogAction(this, 5))
                        builder.setNegativeButton(2131951789, MainDialogAction(this, 6))
                        val dialog = builder.create()
                        // The listener is attached before show so that it runs when the dialog
                        // appears.
                        dialog.setOnShowListener(DialogShowListener(dialog, 2))
                        dialog.show()
                    } else {
                        checkStoragePermission()
                    }
                    // Normal exit; the throw below is reached only when a nested lookup returned
                    // null.
                    return
                }
                missingId = 2131296703
            }
        }
        // Names the first view that could not be found, as tracked by missingId.
        throw NullPointerException("Missing required view with ID: " + appMain.resources.getResourceName(missingId))
    }

    /**
     * Ends the billing connection first, then removes the Shizuku user service if one is
     * connected.
     */
    override fun onDestroy() {
        super.onDestroy()
        val billingHelper = billingViewModel
        Log.i("FuckingBilling", "Terminating connection")
        val billingClient = billingHelper.billingClient()
        // Logs an event before teardown starts.
        billingClient.logEvent(BillingEvents.create(12))
        try {
            // Both receivers are unregistered from the context that the broadcast manager holds.
            if (billingClient.broadcastManager != null) {
                val broadcastManager = billingClient.broadcastManager!!
                val receiver = broadcastManager.primaryReceiver as BillingReceiver
                val context = broadcastManager.context as Context
                receiver.unregister(context)
                (broadcastManager.alternateReceiver as BillingReceiver).unregister(context)
            }
            if (billingClient.serviceConnection != null) {
                val connection = billingClient.serviceConnection!!
                // Under the connection's lock, drops its listener and marks it disconnected.
                synchronized(connection.lock) {
                    connection.listener = null
                    connection.disconnected = true
                }
            }
            // Unbinds only when both the connection and the service are set. The service reference
            // is cleared either way.
            if (billingClient.serviceConnection != null && billingClient.billingService != null) {
                BillingLogger.logVerbose("BillingClient", "Unbinding from service.")
                billingClient.appContext.unbindService(billingClient.serviceConnection!!)
                billingClient.serviceConnection = null
            }
            billingClient.billingService = null
            val executor = billingClient.executorService
            if (executor != null) {
                // shutdownNow interrupts running tasks and drops queued ones; the reference is
                // then cleared.
                executor.shutdownNow()
                billingClient.executorService = null
            }
        } catch (e: Exception) {
            BillingLogger.logWarning("BillingClient", "There was an exception while ending connection!", e)
        } finally {
            // In finally, so the client state is set even when teardown threw.
            billingClient.clientState = 3
        }
        Log.d(ShizukuServiceManager.TAG, "unbindService: isConnected=" + ShizukuServiceManager.isConnected())
        if (ShizukuServiceManager.isConnected()) {
            val userServiceArgs = ShizukuServiceManager.getUserServiceArgs()
            // Asks the Shizuku server to remove the user service.
            try {
                val shizukuService = ShizukuBridge.requireService()
                val options = Bundle()
                // The request bundle carries the service component and a remove flag set to true.
                options.putParcelable("shizuku:user-service-arg-component", userServiceArgs.component)
                options.putBoolean("shizuku:user-service-remove", true)
                val proxy = shizukuService as ShizukuServiceProxy
                // Both parcels are recycled in the finally block, even when transact or
                // readException throws.
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("moe.shizuku.server.IShizukuService")
                    data.writeStrongBinder(null)
                    data.writeInt(1)
                    options.writeToParcel(data, 0)
                    if (!proxy.remote.transact(13, data, reply, 0)) {
                        ShizukuServiceStub.defaultImplFlag
                    }
                    // readException rethrows any exception the server wrote into the reply.
                    reply.readException()
                    reply.readInt()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } catch (e: RemoteException) {
                // A RemoteException is rethrown unchecked, so it escapes onDestroy.
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Returns true for each id it handles and false otherwise, so other menu handlers can take the
     * item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val appActions = AppActions(this)
        return when (menuItem.itemId) {
            // On the theme destination this opens the local search sheet. Anywhere else it
            // launches MainActivityTask.
            R.id.local -> {
                val destination = navController.findCurrentDestination()
                if (destination != null && destination.id == R.id.navigation_theme) {
                    LocalSearchSheet().show(supportFragmentManager, "localSearch")
                } else {
                    AppUtils.launchTask(this, MainActivityTask(this, null, 1))
                }
                true
            }

            2131296448 -> {
                val builder = AlertDialogBuilder(this)
                val title = getString(2131951751) + " \u00a9"
                val dialogParams = builder.params as DialogParams
                dialogParams.title = title
                dialogParams.message = MarkdownRenderer.create(this).toMarkdown(getString(2131951753))
                builder.setPositiveButton(2131952133, null)
                val dialog = builder.create()
                dialog.setOnShowListener(DialogShowListener(dialog, 3))
                dialog.show()
                true
            }

            // Promo dialog whose two buttons are handled by AppActions listeners.
            R.id.promo -> {
                val builder = AlertDialogBuilder(this)
                val string = getString(2131951893)
                val title = AppActions.capitalizeTitle(string) + " \ud83d\udcf1"
                (builder.params as DialogParams).title = title
                builder.setMessage(2131951894)
                builder.setPositiveButton(2131952323, AppActionListener(appActions, 1))
                builder.setNegativeButton(2131951823, AppActionListener(appActions, 2))
                builder.show()
                true
            }

            // Tries the store app's market scheme first. If no activity handles it, the same
            // developer id is opened through the web store address.
            R.id.more_apps -> {
                val devId: String = getString(2131951782)
                try {
                    startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + devId))
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/developer?id=" + devId)
                        )
                    )
                }
                true
            }

            // This item is hidden for premium users by onCreateOptionsMenu. Its dialog buttons go
            // to MainDialogAction.
            R.id.extra_permission -> {
                val builder = AlertDialogBuilder(this)
                builder.setTitle(2131952114)
                val message = MarkdownRenderer.create(this).toMarkdown(getString(2131952100))
                (builder.params as DialogParams).message = message
                builder.setPositiveButton(2131952199, MainDialogAction(this, 0))
                builder.setNegativeButton(2131952175, MainDialogAction(this, 1))
                builder.show()
                true
            }

            // Privacy text comes from a raw resource, read fully and rendered as markdown.
            R.id.privacy -> {
                val builder = AlertDialogBuilder(this)
                val string = getString(2131952196)
                val title = AppActions.capitalizeTitle(string)
                val dialogParams = builder.params as DialogParams
                dialogParams.title = title
                val markdown = MarkdownRenderer.create(this)
                val htmlContent = resources.openRawResource(2131886088)
                    .bufferedReader()
                    .use { it.readText() }
                dialogParams.message = markdown.toMarkdown(htmlContent)
                builder.setPositiveButton(2131952133, null)
                val dialog = builder.create()
                dialog.setOnShowListener(DialogShowListener(dialog, 4))
                dialog.show()
                true
            }

            // Confirm dialog; only the positive button has an action, and the negative one just
            // closes it.
            2131296800 -> {
                val builder = AlertDialogBuilder(this)
                builder.setTitle(2131952203)
                builder.setMessage(2131952202)
                builder.setPositiveButton(2131952306, AppActionListener(appActions, 0))
                builder.setNegativeButton(2131952108, null)
                builder.show()
                true
            }

            // Sends plain text through the system chooser.
            R.id.share -> {
                val shareIntent = Intent("android.intent.action.SEND")
                shareIntent.type = "text/plain"
                shareIntent.putExtra("android.intent.extra.TEXT", getString(2131952270))
                startActivity(Intent.createChooser(shareIntent, getString(2131952271)))
                true
            }

            R.id.whatsnew -> {
                appActions.showWhatsNew()
                true
            }

            else -> false
        }
    }

    /**
     * Nothing to adjust before display; item visibility is set once when the menu is created.
     */
    override fun onPrepareMenu(menu: Menu) {}

    /**
     * Visibility follows isPremium at inflation time. The item is kept in optionsMenuItem.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(2131623943, menu)
        val item = menu.findItem(R.id.extra_permission)
        item.isVisible = !AppState.isPremium
        optionsMenuItem = item
    }

    override fun onMenuClosed(menu: Menu) {}

    /**
     * When only one destination is on the back stack, builds a fresh task stack instead of
     * popping. Otherwise it uses navigateUp. If neither handles the event, it falls back to super.
     */
    override fun onSupportNavigateUp(): Boolean {
        val controller = navController
        appBarConfiguration
        controller.findCurrentDestination()
        var handled = false

        // One destination on the stack means navigateUp has nothing to pop within this activity.
        if (controller.backStackDestinationCount() == 1) {
            val activity = controller.activity
            val startIntent = activity?.intent
            val extras = startIntent?.extras
            // The launching intent carries no deep-link ids, so the target is the nearest parent
            // graph of the current destination.
            if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                var currentDestination: NavDestinationNode = controller.findCurrentDestination()!!
                var parent: NavGraphNode?
                // Walks up to the first parent whose start destination is not the child.
                do {
                    val currentId = currentDestination.id
                    parent = currentDestination.parent
                    if (parent == null) {
                        break
                    }
                    currentDestination = parent
                } while (parent.startDestinationId == currentId)
                if (parent != null) {
                    val args = Bundle()
                    // When the launching intent has data, the intent and any arguments from a
                    // matching deep link are passed to the new stack.
                    if (activity != null && activity.intent != null && activity.intent.data != null) {
                        args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                        val currentGraph = controller.currentGraph!!
                        val request = currentGraph.matchDeepLink(DeepLinkRequest(activity!!.intent))
                        val matchingArgs = request?.matchingArgs
                        if (matchingArgs != null) {
                            args.putAll(request.destination.addInDefaultArgs(matchingArgs))
                        }
                    }
                    // The new stack holds only the parent graph. Its activities are started and
                    // this activity finishes.
                    val deepLinkTaskStackBuilder = DeepLinkBuilder(controller)
                    val graphId = parent.id
                    val destinations = deepLinkTaskStackBuilder.destinations as ArrayList<DeepLinkDestination>
                    destinations.clear()
                    destinations.add(DeepLinkDestination(graphId, null))
                    if (deepLinkTaskStackBuilder.graph != null) {
                        deepLinkTaskStackBuilder.verifyAllDestinations()
                    }
                    (deepLinkTaskStackBuilder.intent as Intent).putExtra(
                        "android-support-nav:controller:deepLinkExtras", args
                    )
                    deepLinkTaskStackBuilder.createTaskStackBuilder().startActivities()
                    activity?.finish()
                    handled = true
                }
            } else if (controller.deepLinkHandled) {
                val deepLinkActivity = activity!!
                val deepLinkIntent = deepLinkActivity.intent
                val deepLinkBundle = deepLinkIntent.extras!!
                val deepLinkIds = deepLinkBundle.getIntArray(
                    "android-support-nav:controller:deepLinkIds"
                )!!.toMutableList()
                val deepLinkArgs = deepLinkBundle.getParcelableArrayList<Bundle>(
                    "android-support-nav:controller:deepLinkArgs"
                )
                // Drops the last id and its arguments, which belong to the current screen. If no
                // ids remain, nothing is handled.
                var destId = deepLinkIds.removeLast()
                val globalArgs: Bundle? = deepLinkArgs?.removeLast()

                if (deepLinkIds.isNotEmpty()) {
                    val node = NavigationController.findDestination(controller.requireGraph(), destId)
                    // A graph id is replaced by the id of its start destination so it can be
                    // compared with the current destination.
                    if (node is NavGraphNode) {
                        destId = RuntimeChecks.findStartDestination(node).id
                    }
                    val current = controller.findCurrentDestination()
                    // The stack is rebuilt only when the current destination matches the id being
                    // left.
                    if (current != null && destId == current.id) {
                        val newTaskStackBuilder = DeepLinkBuilder(controller)
                        val destArgs = BundleHelpers.bundleOf(
                            "android-support-nav:controller:deepLinkIntent" to deepLinkIntent
                        )
                        val newExtras = deepLinkBundle.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (newExtras != null) {
                            destArgs.putAll(newExtras)
                        }
                        (newTaskStackBuilder.intent as Intent).putExtra(
                            "android-support-nav:controller:deepLinkExtras", destArgs
                        )
                        // Each remaining id is paired with the argument bundle at the same index,
                        // when arguments exist.
                        deepLinkIds.forEachIndexed { index, id ->
                            val args = if (deepLinkArgs != null) deepLinkArgs[index] else null
                            (newTaskStackBuilder.destinations as ArrayList<DeepLinkDestination>)
                                .add(DeepLinkDestination(id, args))
                            if (newTaskStackBuilder.graph != null) {
                                newTaskStackBuilder.verifyAllDestinations()
                            }
                        }
                        newTaskStackBuilder.createTaskStackBuilder().startActivities()
                        deepLinkActivity.finish()
                        handled = true
                    }
                }
            }
        } else {
            handled = controller.navigateUp()
        }

        // Unhandled cases go to the default behaviour.
        return handled || super.onSupportNavigateUp()
    }

    /**
     * First handles the notification permission and returns early if a prompt is shown. Next it
     * shows the what's-new note once, then imports any font the launching intent carries.
     */
    fun requestStartupPermissions() {
        // areNotificationsEnabled is called on every version, but the prompt appears only from API
        // 33.
        if (!NotificationChecker(this).areNotificationsEnabled() && Build.VERSION.SDK_INT >= 33) {
            if (PermissionHelper.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                // Reuses the same rationale dialog as the storage path.
                showStoragePermissionRationale()
            } else {
                val builder = AlertDialogBuilder(this)
                val dialogParams = builder.params as DialogParams
                dialogParams.cancelable = false
                builder.setTitle(2131952115)
                dialogParams.message = htmlHelper.toMarkdown(getString(2131952116) + "\n" + getString(2131952213))
                builder.setPositiveButton(2131951906, MainDialogAction(this, 7))
                builder.setNegativeButton(2131951686, MainDialogAction(this, 8))
                builder.setNeutralButton(2131952266, MainDialogAction(this, 9))
                builder.show()
            }
            return
        }

        // Shown once; the flag is saved right after the note is shown.
        if (!PreferenceHelper.getDefaultPreferences(this).getBoolean("showed_whats_new_76", false)) {
            AppActions(this).showWhatsNew()
            PreferenceHelper.getDefaultPreferences(this).edit().putBoolean("showed_whats_new_76", true).apply()
        }

        // The font source is tried in this order: intent data, then the stream extra as a Uri,
        // then the path extra.
        var data: Uri? = intent.data
        if (data == null) {
            val startIntent = intent
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                IntentExtrasApi33.getStreamUri(startIntent) as Parcelable?
            } else {
                val parcelableExtra: Parcelable? = startIntent.getParcelableExtra("android.intent.extra.STREAM")
                parcelableExtra as? Uri
            }
            data = parcelable as Uri?
        }
        var fontSource: Any? = data

        if (data == null && intent.hasExtra("path")) {
            val startIntent = intent
            val path: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                IntentExtrasApi33.getPathExtra(startIntent)
            } else {
                startIntent.getSerializableExtra("path")
            }
            fontSource = path
            val stringPath = intent.getStringExtra("path")
            // The string path is used only when the serializable lookup returned null. For
            // example, an existing "/sdcard/a.ttf" becomes a file Uri, and anything else is parsed
            // as a Uri string.
            if (fontSource == null && stringPath != null) {
                val file = File(stringPath)
                fontSource = if (file.exists()) Uri.fromFile(file) else Uri.parse(stringPath)
            }
        }
        if (fontSource != null) {
            // Starts the import in the activity's lifecycle scope, so it is tied to this
            // activity's lifecycle.
            CoroutineLauncher.launch(LifecycleScopes.of(this), null, FontImportTask(this, fontSource, null), 3)
        }
    }

    /**
     * Prompts only before scoped storage and only when write permission is denied (-1). Either a
     * rationale or a request dialog is shown, and the method returns.
     */
    fun checkStoragePermission() {
        if (!StorageAccess.isScopedStorage() &&
            -1 == PermissionHelper.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        ) {
            if (PermissionHelper.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                showStoragePermissionRationale()
            } else {
                val builder = AlertDialogBuilder(this)
                val dialogParams = builder.params as DialogParams
                dialogParams.cancelable = false
                builder.setTitle(2131951833)
                dialogParams.message = htmlHelper.toMarkdown(getString(2131951834) + "\n" + getString(2131952213))
                builder.setPositiveButton(2131951906, MainDialogAction(this, 2))
                builder.setNegativeButton(2131951686, MainDialogAction(this, 3))
                builder.setNeutralButton(2131952266, MainDialogAction(this, 4))
                builder.show()
            }
            return
        }
        // No storage prompt is needed, so the chain moves on to the notification and intent
        // handling.
        requestStartupPermissions()
    }

    /**
     * Non-cancelable dialog reached from both permission paths and from the billing callback. Its
     * buttons go to MainDialogAction.
     */
    fun showStoragePermissionRationale() {
        val builder = AlertDialogBuilder(this)
        val dialogParams = builder.params as DialogParams
        dialogParams.cancelable = false
        builder.setTitle(2131952114)
        dialogParams.message = getString(2131951891)
        builder.setPositiveButton(2131952266, MainDialogAction(this, 10))
        builder.setNegativeButton(2131951686, MainDialogAction(this, 11))
        builder.show()
    }

    /**
     * Initializes the ads SDK once, then sets up the banner and may start loading an app-open ad.
     */
    fun initializeAds() {
        // Once the flag is set, later calls return here, before the banner and app-open steps.
        if (adsInitialized.get()) {
            return
        }
        adsInitialized.set(true)
        val mobileAdsManager = MobileAdsManager.getInstance()
        run initialization@{
            // If another caller is already initializing or has finished, only the SDK step is
            // skipped; the banner and app-open steps below still run.
            synchronized(mobileAdsManager.lock) {
                if (mobileAdsManager.initializing || mobileAdsManager.initialized) {
                    return@initialization
                }
                mobileAdsManager.initializing = true
            }

            // A RemoteException while setting listeners is logged, and initialization continues.
            synchronized(mobileAdsManager.settingsLock) {
                try {
                    mobileAdsManager.ensureSettingManager(this)
                    (mobileAdsManager.settingManager as AdsSettingManager)
                        .setInitializationListener(AdsInitListener(mobileAdsManager, 1))
                    (mobileAdsManager.settingManager as AdsSettingManager).setAdapterCreator(AdapterCreator())
                } catch (e: RemoteException) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e)
                }
                AdsFlags.initialize(this)
                // Uses the background executor when the background flag and the stored thread flag
                // are both true. It uses the UI executor when the UI flag and that same stored
                // flag are true. Otherwise it initializes on the calling thread.
                run threadSelection@{
                    if (AdsFlagValues.backgroundInit.value() as Boolean) {
                        val flag = AdsFlags.backgroundThreadFlag
                        if (AdsFlagStore.instance.flags.read(flag) as Boolean) {
                            AdsLog.info("Initializing on bg thread")
                            AdsExecutors.background.execute(AdsInitTask(mobileAdsManager, 11, this))
                            return@threadSelection
                        }
                    }
                    if (AdsFlagValues.uiInit.value() as Boolean) {
                        val flag = AdsFlags.backgroundThreadFlag
                        if (AdsFlagStore.instance.flags.read(flag) as Boolean) {
                            AdsExecutors.ui.execute(AdsInitRunnable(mobileAdsManager, 12, this))
                        } else {
                            AdsLog.info("Initializing on calling thread")
                            mobileAdsManager.initializeOnCallingThread(this)
                        }
                    } else {
                        AdsLog.info("Initializing on calling thread")
                        mobileAdsManager.initializeOnCallingThread(this)
                    }
                }
            }
        }

        // The banner helper gets the ad container. For premium users no layout listener is added,
        // so no banner is placed.
        val helper = BannerAdHelper(this)
        val adLayout = (binding.content as ContentBinding).adLayout as FrameLayout
        helper.container = adLayout
        if (!AppState.isPremium) {
            adLayout.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(adLayout, helper))
        }
        this.adHelper = helper

        val application = MyApplication.getInstance()
        AppOpenAdManager(application)
        // Loads an app-open ad only for non-premium users with no load in progress and no ad
        // cached. isLoadingAd is set before the load so that a repeat call does not start a second
        // one.
        if (!AppState.isPremium && !AppUtils.isLoadingAd && AppUtils.appOpenAd == null) {
            AppUtils.isLoadingAd = true
            val requestBuilder = ConfigHolder(4)
            AppOpenAdLoader.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                AdRequestData(requestBuilder),
                AppOpenLoadCallback()
            )
        }
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }
}
