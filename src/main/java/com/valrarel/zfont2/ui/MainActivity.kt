/*
 * Runs the main screen: a bottom-navigation shell whose three top-level destinations share one
 * NavHostController, plus the options menu, ads and connectivity monitoring. onCreate sets up
 * navigation, the shared MainViewModel and EventBus in that order, then imports a shared file from
 * EXTRA_STREAM. After that it starts the connection monitor, shows a one-time new-version dialog
 * and runs an update check. EventBus MessageEvents are moved into the ViewModel's LiveData, so
 * code that observes messageEvents receives them instead of reading the bus. onDestroy undoes the
 * EventBus registration and the monitor's callback, and the companion holds the shared NavOptions
 * plus static helpers for opening a font.
 */
package com.valrarel.zfont2.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valrarel.zdialog.ZAlertMaterialDialog
import com.valrarel.zfont2.Ads.AdsUtils
import com.valrarel.zfont2.Ads.MyBannerAds
import com.valrarel.zfont2.Async.TaskRunner
import com.valrarel.zfont2.Model.OnlineFontItem
import com.valrarel.zfont2.MyApplication
import com.valrarel.zfont2.R
import com.valrarel.zfont2.constants.Constants
import com.valrarel.zfont2.constants.StoreConstants
import com.valrarel.zfont2.databinding.ActivityMainBinding
import com.valrarel.zfont2.dialog.MyProgressDialog
import com.valrarel.zfont2.downloader.MessageEvent
import com.valrarel.zfont2.networking.ConnectionStateMonitor
import com.valrarel.zfont2.showDialog
import com.valrarel.zfont2.ui.preview.PreviewActivity
import com.valrarel.zfont2.ui.settings.SettingsActivity
import com.valrarel.zfont2.utils.ExtractFontFromZIP
import com.valrarel.zfont2.utils.ReadTextFromRAW
import io.noties.markwon.Markwon
import java.io.File
import java.util.ArrayList
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DestinationListener
import unnamed.DialogShowListener
import unnamed.ExtractTask
import unnamed.FontActionListener
import unnamed.LiveDataObserver

class MainActivity : ZFontBaseActivity() {
    @JvmField
    var navController: NavHostController? = null
    @JvmField
    var binding: ActivityMainBinding? = null
    @JvmField
    var bottomNav: BottomNavigationView? = null
    @JvmField
    var appBarConfiguration: AppBarConfiguration? = null
    /**
     * onDestroy skips unregistering the monitor while this field is still null.
     */
    @JvmField
    var connectionMonitor: ConnectionStateMonitor? = null
    @JvmField
    var bannerAds: MyBannerAds? = null
    @JvmField
    var viewModel: MainViewModel? = null

    /**
     * The content view is set first because findFragmentById can only find nav_host_fragment after
     * the layout that holds it has been inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup View Binding
        val binding = ActivityMainBinding.inflate(layoutInflater)
        // Stored in the field for other classes, while the local val lets the rest of onCreate use
        // the binding without null checks.
        this.binding = binding
        setContentView(binding.root)

        // Bottom Navigation
        bottomNav = findViewById(R.id.bottomNavigation)

        // Find the NavController & setup AppBarConfiguration after Bottom Navigation
        appBarConfiguration = AppBarConfiguration.Builder(
                R.id.recentsFontFragment,
                R.id.onlineFontFragment,
                R.id.localFragment
        ).build()
        // The nullable cast followed by requireNonNull and !! makes a missing nav host throw right
        // here during startup instead of leaving navController null.
        navController = Objects.requireNonNull(supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)!!.navController as NavHostController

        // The listener gets the same three destination IDs that the AppBarConfiguration above
        // treats as top-level.
        navController!!.addOnDestinationChangedListener(DestinationListener(this, arrayOf(
            R.id.recentsFontFragment,
            R.id.onlineFontFragment,
            R.id.localFragment)))
        // Setup with NavController & AppBarConfiguration
        NavigationUI.setupActionBarWithNavController(this, navController!!, appBarConfiguration!!)

        // Setup Bottom Navigation
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController!!)

        // Init ViewModel
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // Paired with unregister in onDestroy; this registration is what lets EventBus deliver to
        // onMessageEvent below.
        EventBus.getDefault().register(this)

        //Navigation animations
        val builder = NavOptions.Builder()
        builder.setEnterAnim(R.anim.slide_in_right)
        builder.setExitAnim(R.anim.slide_out_left)
        // Stored in the companion so navigateToFont can apply these slide animations; it stays
        // null until onCreate has run once.
        navOptions = builder.build()

        //ViewModel single definition callback
        viewModel!!.categories.apply {
            // An empty list is seeded only when there is no value, so the observer never starts
            // from null; a list already held by a ViewModel that survived a configuration change
            // is kept.
            if (value == null) value = ArrayList()
            observe(this@MainActivity, LiveDataObserver(this@MainActivity, 0))
        }

        //Banner ads
        bannerAds = MyBannerAds(binding.container)

        // Open from Share
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            // The extra may hold no Uri, in which case this is null and no import is tried.
            val uri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
            if (uri != null) {
                try {
                    // The stream is not closed in this method; it is passed on to the background
                    // task or to the ZIP extractor.
                    val `in` = contentResolver.openInputStream(uri)
                    if (`in` != null) {
                        val fileName = Constants.getFileName(uri.path)
                        // The check ignores case, so .ttf or .otf names such as "A.TTF" count as
                        // single fonts. Anything else goes to the ZIP branch.
                        if (fileName.endsWith(".ttf", ignoreCase = true) || fileName.endsWith(".otf", ignoreCase = true)) {
                            //Single font file
                            val import = Constants.getFileName(uri.path)
                            //Show progress dialog
                            val progressDialog = MyProgressDialog(this)
                            progressDialog.builder.setTitle(R.string.Loading)
                            // The dialog is shown before the task starts, and ImportFontCallback
                            // dismisses it in both onSuccess and onFailure.
                            progressDialog.show()
                            //Run task
                            TaskRunner().execute(
                                ExtractTask(
                                    this,
                                    import,
                                    `in`,
                                    2
                                ),
                                ImportFontCallback(
                                    this,
                                    progressDialog,
                                    import
                                )
                            )
                        } else {
                            //Zip file
                            val extract = ExtractFontFromZIP(this)
                            // The ZIP branch shows no progress dialog of its own here.
                            extract.extractZip(`in`, fileName)
                        }
                    }
                } catch (e: Exception) {
                    // A failure while opening or reading the shared content is only printed, and
                    // the rest of onCreate still runs.
                    e.printStackTrace()
                }
            }
        }

        //Init connection monitor
        connectionMonitor = ConnectionStateMonitor(this)
        // The LiveData is created, observed with this activity as lifecycle owner and then handed
        // to the monitor, so observation ends when the activity is destroyed.
        connectionMonitor!!.setupMonitor(MutableLiveData<Boolean>().apply {
            observe(this@MainActivity, LiveDataObserver(this@MainActivity, 1))
        })
        // Undone in onDestroy, which removes either the network callback or the broadcast receiver
        // depending on the SDK level.
        connectionMonitor!!.registerConnectivityCallback()

        //Show dialog after first launch
        if (!MyApplication.sharedPreferences.getBoolean("whatNew50", false)) {
            // The flag is saved before the dialog is built, so the dialog appears only on the
            // first launch that reaches this point.
            MyApplication.sharedPreferences.edit().putBoolean("whatNew50", true).apply()
            val list = ReadTextFromRAW.readRawText(resources, R.raw.lastest_ver)
            // Only the text before the first blank line is shown; for example, "a\nb\n\nc" gives
            // "a\nb".
            val changelog = list.substring(0, list.indexOf("\n\n"))
            val builder_ = ZAlertMaterialDialog.Builder(this)
            builder_.setIcon(R.drawable.ic_new_dialog)
            builder_.title = getString(R.string.NewVersion)
            // Markwon renders the Markdown changelog as styled text for the dialog body.
            builder_.message = Markwon.create(this).toMarkdown(changelog)
            builder_.cancelable = true
            builder_.setPositiveButton(R.string.Ok, null)
            builder_.show()
        }

        appUpdater.skipNextCheck = true
        appUpdater.checkUpdate(false)
    }

    /**
     * Undoes the registrations from onCreate so the event bus and the system connectivity service
     * stop referring to this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@MainActivity)
        if (connectionMonitor != null) {
            // On API 21 and later the monitor's NetworkCallback is removed from
            // ConnectivityManager; on older versions its BroadcastReceiver is unregistered
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectionMonitor!!.connectivityManager.unregisterNetworkCallback(
                    connectionMonitor!!.networkCallback
                )
            } else {
                connectionMonitor!!.activity.unregisterReceiver(connectionMonitor!!.broadcastReceiver)
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.otherApps -> {
                val developerId = getString(R.string.developer_id)
                // The market: scheme opens a store app; if no app can handle it,
                // ActivityNotFoundException falls back to the same developer page in a browser.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:$developerId")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=$developerId")
                        )
                    )
                }
            }
            R.id.fAbout -> {
                // The version string is formatted into the about text, then Linkify turns the
                // email addresses in it into tappable links.
                val aboutText = getString(R.string.AboutAppDetail, getString(R.string.versionInfo))
                val s = SpannableString(aboutText)
                Linkify.addLinks(s, Linkify.EMAIL_ADDRESSES)
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.AboutApp)
                builder.setIcon(R.mipmap.ic_launcher)
                builder.setMessage(s)
                builder.setPositiveButton(R.string.Ok, null)
                val dialog = builder.create()
                dialog.setOnShowListener(DialogShowListener(dialog, 1))
                dialog.showDialog()
            }
            R.id.share -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.CheckOut) + "\n" + String.format(
                        getString(R.string.shareBody),
                        getString(R.string.appTitle)
                    )
                )
                // createChooser makes the system show the app picker every time instead of using a
                // default share target.
                startActivity(Intent.createChooser(shareIntent, "Share to..."))
            }
            R.id.fNoads, R.id.menu_ads -> {
                StoreConstants.openPlayStoreWeb(this, "com.example.zfont_noads")
                // When the user comes back from the store page, onResume restarts this activity,
                // so the menu and ads are rebuilt from whatever state AdsUtils then reports.
                restartOnResume = true
            }
            R.id.rateUs -> {
                val builderR = ZAlertMaterialDialog.Builder(this)
                builderR.setTitle(R.string.rateMe)
                builderR.setIcon(R.drawable.ic_star_dialog)
                builderR.setMessage(R.string.rateMeDetail)
                builderR.setPositiveButton(R.string.RateMeBtn, DialogClickListener(0, this))
                builderR.setNegativeButton(R.string.Later, DialogClickListener(1, this))
                builderR.show()
            }

            R.id.fChangelog -> {
                val dialogC = AlertDialog.Builder(this)
                dialogC.setMessage(Markwon.create(this).toMarkdown(
                    ReadTextFromRAW.readRawText(resources, R.raw.changelog)
                ))
                dialogC.setTitle(R.string.ViewChangeLog)
                dialogC.setPositiveButton(R.string.Ok, null)
                val dChangelog = dialogC.create()
                dChangelog.setOnShowListener(DialogShowListener(dChangelog, 0))
                dChangelog.showDialog()
            }
            R.id.feedback -> {
                val builderF = ZAlertMaterialDialog.Builder(this)
                builderF.setTitle(R.string.feedbackTitle)
                builderF.setIcon(R.drawable.ic_feedback_dialog)
                builderF.setMessage(R.string.feedbackDetail)
                builderF.setPositiveButton(R.string.feedbackBtn, DialogClickListener(2, this))
                builderF.setNegativeButton(R.string.notNow, null)
                builderF.show()
            }
            R.id.settings -> {
                startActivity(
                    Intent(
                        this,
                        SettingsActivity::class.java
                    )
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp pops the back stack unless the current destination is top-level; only when it
        // returns false does the default Up handling run.
        return NavigationUI.navigateUp(navController!!, appBarConfiguration!!) || super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Visibility is read once when the menu is built, so it changes only when the menu is
        // created again.
        menu.findItem(R.id.fNoads).isVisible = AdsUtils.isAdsEnabled
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * postValue works from any thread and delivers on the main thread; if several events arrive
     * before delivery, observers see only the last one.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        viewModel!!.messageEvents.postValue(event)
    }

    override fun onResume() {
        super.onResume()
        AdsUtils(this)
        // The flag is cleared before restarting, and the new Intent carries no extras, so a
        // restart does not repeat a shared-file import.
        if (restartOnResume) {
            restartOnResume = false
            startActivity(Intent(this, javaClass))
            finish()
        }
    }

    @JvmField
    var restartOnResume = false

    companion object {
        @JvmField
        var navOptions: NavOptions? = null

        /**
         * Open font item.
         *
         * @param activity the activity
         * @param item     the item
         */
        @JvmStatic
        fun openFontItem(activity: ZFontBaseActivity, item: OnlineFontItem) {
            val fileName = item.fileName

            //Check if font already downloaded
            val font = File(item.file, fileName)
            // Only an existing file whose name ends in lowercase .otf gets the Downloaded dialog;
            // a .ttf file or a name like "X.OTF" goes to PreviewActivity like a font that was
            // never downloaded.
            if (font.exists() && font.name.endsWith(".otf")) {
                val builder = ZAlertMaterialDialog.Builder(activity)
                builder.setIcon(R.drawable.ic_empty_file)
                builder.setTitle(R.string.Downloaded)
                builder.message = activity.getString(R.string.DowFontMsg, fileName)
                builder.setPositiveButton(R.string.Open, FontActionListener(activity, item, 0))
                builder.setNegativeButton(R.string.dialog_cancle, FontActionListener(activity, item, 1))
                builder.show()
            } else {
                val intent = Intent(activity, PreviewActivity::class.java)
                // The item travels as an Intent extra under "app_send_object", so it must be
                // Parcelable or Serializable.
                activity.startActivityWithAd(intent.putExtra("app_send_object", item))
            }
        }

        /**
         * Navigate to font.
         *
         * @param activity the activity
         * @param font     the font
         */
        @JvmStatic
        fun navigateToFont(activity: Activity, font: String?) {
            // The same string serves as the font value and as the screen title, and a null font
            // puts null under both keys.
            val bundle = Bundle()
            bundle.putString("font_send_object", font)
            bundle.putString("title", font)
            // The NavController is found from the activity's nav_host_fragment view, so this works
            // only in an activity whose layout has that host; the global action can be taken from
            // any destination.
            Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(R.id.action_global_fontFragment, bundle, navOptions)
        }
    }
}
