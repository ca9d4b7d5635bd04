/*
 * Hosts the wireless-ADB screens: onCreate inflates a layout holding a navigation host, stores the
 * settings preferences in WirelessADBConstants, and wires the action bar to the host's
 * NavController. The help menu item shows a markdown dialog, and the up button is handled by the
 * NavController before the default behaviour.
 */
package com.valrarel.zfont2.pluginInstaller

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout

import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings

import com.valrarel.zfont2.R
import com.valrarel.zfont2.ui.ZFontBaseActivity
import com.valrarel.zfont2.utils.fontchanger.Vivo.VivoUtils

class WirelressADBMainActivity : ZFontBaseActivity() {
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_adb_main, null, false)
        // Mirrors a view-binding check: a layout without main_nav_host fails right away with its
        // resource name instead of later at the fragment cast.
        if (ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.main_nav_host) == null) {
            val resourceName = root.resources.getResourceName(R.id.main_nav_host)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        setContentView(root as LinearLayout)
        WirelessADBConstants.preferences = getSharedPreferences("settings", MODE_PRIVATE)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host)
                    as NavHostFragment
        // onSupportNavigateUp reads this field, so it must be set here in onCreate.
        navController = navHostFragment.navController as NavHostController
        // Built from the graph, so the graph's start destination counts as top level and shows no
        // up arrow.
        val appBarLayout = AppBarConfiguration.Builder(
                navController.graph
            ).build()
        NavigationUI.setupActionBarWithNavController(
            this, navController, appBarLayout
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_adb, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.help -> {
                VivoUtils.showMarkdownDialog(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() ||
                super.onSupportNavigateUp()
    }
}
