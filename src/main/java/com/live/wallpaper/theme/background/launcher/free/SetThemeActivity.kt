package com.live.wallpaper.theme.background.launcher.free

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.shortcuts.ShortcutInstaller
import app.shortcuts.ShortcutPermissionHelper
import app.theme.PermissionDialog
import app.ui.ActionClickListener
import app.ui.AppPickerItemClickListener
import app.ui.BaseActivity
import app.ui.DismissActivityListener
import app.ui.DispatchClickListener
import app.ui.InstallClickListener
import app.ui.RetryClickListener
import app.ui2.AppInfoListAdapter
import app.ui2.IconPackAdapter
import apps.AdPreloader
import databinding.ActivitySetThemeBinding

/**
 * Set-theme screen: the theme's icon slots, an app picker to choose each slot's target app, and
 * the install button that pins the shortcuts of every slot with an app.
 */
class SetThemeActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener is set, so clicks and continueAfterAd can rely on
     * it.
     */
    lateinit var binding: ActivitySetThemeBinding

    /** Installed apps for the picker; null until loaded. */
    @JvmField
    var apps: List<AdPreloader.AppInfo>? = null

    /**
     * Lazy, so the adapter is first built in onCreate and receives the activity after
     * super.onCreate has run.
     */
    val shortcutAdapter by lazy { IconPackAdapter(this) }
    val appPickerAdapter = AppInfoListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Holders copy the listener when they are created, so it is set before any exist.
        shortcutAdapter.listener = AppPickerItemClickListener(this)
        val preloader = AdPreloader.getInstance()
        preloader.preloadImages(this)
        // The slot list comes from the shared preloader, so every screen shows the same slots.
        shortcutAdapter.setItems(preloader.slots)
        binding.rvShortcuts.layoutManager = LinearLayoutManager(this)
        binding.rvShortcuts.adapter = shortcutAdapter
        binding.rvApps.layoutManager = LinearLayoutManager(this)
        binding.rvApps.adapter = appPickerAdapter
        // The install button is re-enabled by continueAfterAd once the ad step is over.
        binding.installButton.setOnClickListener(InstallClickListener(this, 0))
        binding.close.setOnClickListener(ActionClickListener(this, 0))
        binding.pickerClose.setOnClickListener(DispatchClickListener(this, 0))
        binding.retry.setOnClickListener(RetryClickListener(this))
    }

    /**
     * GONE, not INVISIBLE, so the hidden picker takes no space in the layout.
     */
    fun closePicker() {
        binding.appPicker.visibility = View.GONE
    }

    companion object {
        /**
         * After the install button's ad: without the shortcut permission the permission dialog
         * explains it (closing it opens the settings); with it, every slot with an app is pinned.
         */
        @JvmStatic
        fun continueAfterAd(activity: SetThemeActivity) {
            // Re-enabled first, so the button works again whether the dialog opens or shortcuts
            // are pinned.
            activity.binding.installButton.isEnabled = true
            if (!ShortcutPermissionHelper.hasShortcutPermission(activity)) {
                val dialog = PermissionDialog()
                dialog.hasStorageAccess = false
                dialog.dismissListener = DismissActivityListener(activity)
                dialog.show(activity.supportFragmentManager, "permission")
                // Nothing is pinned here; the user has to press install again after granting the
                // permission.
                return
            }
            // Slots whose package is null or empty are skipped; if no slot has an app, nothing is
            // pinned.
            for (item in activity.shortcutAdapter.items) {
                if (!item.packageName.isNullOrEmpty()) {
                    ShortcutInstaller.install(activity, item.id, item.label, item.type)
                }
            }
        }
    }
}
