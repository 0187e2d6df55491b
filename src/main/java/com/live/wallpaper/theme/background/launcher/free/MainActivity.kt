/*
 * Hosts the three sections in one container and switches them with hide and show transactions
 * keyed by the tag section_ plus the menu id. On a fresh start it also shows the privacy-policy
 * dialog while the stored flag is true. On recreation the fragment manager restores both the
 * sections and the dialog, so they are added only when savedInstanceState is null.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.theme.PrivacyPolicyDialog
import app.ui.BaseActivity
import app.ui.PrivacyPolicyHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment

/**
 * Main screen: the Theme, Wallpaper and Game sections, switched with the bottom bar, and the
 * privacy-policy prompt while PREF_SHOW_PP is true.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val sections = findViewById<BottomNavigationView>(R.id.sections)!!
        sections.setOnItemSelectedListener { item ->
            showSection(item.itemId)
            // Returning true marks the tapped item as selected.
            true
        }
        if (savedInstanceState == null) {
            showSection(R.id.section_theme)
        }
        // PREF_SHOW_PP defaults to true, so the prompt keeps appearing until false is stored in
        // this preferences file.
        val prefs = getSharedPreferences("ad_mediation_prefs", MODE_PRIVATE)
        if (savedInstanceState == null && prefs.getBoolean("PREF_SHOW_PP", true)) {
            val dialog = PrivacyPolicyDialog()
            dialog.callback = PrivacyPolicyHandler(this)
            dialog.show(supportFragmentManager, "privacy_policy")
        }
    }

    /**
     * Each section is created once and then only shown or hidden, so its list stays loaded.
     */
    private fun showSection(id: Int) {
        val tag = "section_$id"
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            // Only fragments tagged with the section_ prefix are hidden, so other fragments such
            // as the privacy dialog are left alone.
            if (fragment.tag?.startsWith("section_") == true) transaction.hide(fragment)
        }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown != null) {
            transaction.show(shown)
        } else {
            // An id that matches no section falls back to ThemeFragment through newSection.
            transaction.add(R.id.section_container, newSection(id), tag)
        }
        transaction.commit()
    }

    private fun newSection(id: Int): Fragment = when (id) {
        R.id.section_wallpaper -> WallpaperFragment()
        R.id.section_game -> GameFragment()
        else -> ThemeFragment()
    }
}
