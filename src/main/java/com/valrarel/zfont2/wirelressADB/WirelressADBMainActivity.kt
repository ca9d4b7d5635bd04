/*
 * Hosts the navigation graph in nav_host_fragment, links the action bar to it, and assigns
 * WirelessADBConstants.preferences before any fragment can read it.
 */
package com.valrarel.zfont2.wirelressADB

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.valrarel.zfont2.R
import com.valrarel.zfont2.constants.Constants
import com.valrarel.zfont2.databinding.ActivityMainBinding

class WirelressADBMainActivity : AppCompatActivity() {
    lateinit var navController: NavController
    override fun onCreate(s: Bundle?) {
        super.onCreate(s)
        val binding = ActivityMainBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)
        // The private "settings" file is reassigned on every onCreate, so recreating the activity
        // replaces the lateinit value with an equivalent instance.
        WirelessADBConstants.preferences = getSharedPreferences("settings",Context.MODE_PRIVATE)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The graph's start destination becomes top-level, so no Up arrow is shown there.
        AppBarConfiguration.Builder(navController.graph).build().apply {
            NavigationUI.setupActionBarWithNavController(this@WirelressADBMainActivity, navController, this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item opens a video in the browser, and the event still falls through to the
        // superclass.
        if(item.itemId == R.id.help) Constants.openInBrowser(this,"https://youtu.be/dVYR5EIu-Y8")
        return super.onOptionsItemSelected(item)
    }

    /**
     * The navigation controller handles Up first, and the default behaviour runs only when it has
     * nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
