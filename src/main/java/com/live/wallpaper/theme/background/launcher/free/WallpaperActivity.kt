/*
 * Shows one wallpaper full-screen and applies it to the device. onCreate reads the WallpaperBrief
 * from the intent extra, has Glide load its image URL into the image view, and wires the close
 * button and the two set buttons. Each set button calls setWallpaper with its own flag set, which
 * hands the brief's URL and the flags to setWallpaperFromUrl in a background coroutine.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import app.ui.CloseClickListener
import app.ui.ModeOneClickListener
import app.ui.ModeThreeClickListener
import com.bumptech.glide.Glide
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.setWallpaperFromUrl

/**
 * Full-screen wallpaper (extra EXTRA_WALLPAPER): set it on the home screen, on home and lock
 * screen, or close.
 */
class WallpaperActivity : BaseActivity() {
    /**
     * Null when the extra is absent or of another type; then no image is loaded, and setWallpaper
     * passes a null URL.
     */
    private var brief: WallpaperBrief? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper)
        // The as? cast gives null instead of throwing when the extra is not a WallpaperBrief.
        brief = intent.getSerializableExtra("EXTRA_WALLPAPER") as? WallpaperBrief
        val image = findViewById<ImageView>(R.id.wallpaper_image)!!
        brief?.mImgUrl?.let { Glide.with(this).load(it).into(image) }
        findViewById<ImageView>(R.id.close)!!.setOnClickListener(CloseClickListener(this))
        findViewById<View>(R.id.set_home)!!.setOnClickListener(ModeOneClickListener(this))
        findViewById<View>(R.id.set_home_and_lock)!!.setOnClickListener(ModeThreeClickListener(this))
    }

    /**
     * Mode is a set of WallpaperManager flags: 1 the home screen, 3 home and lock screen.
     */
    fun setWallpaper(mode: Int) {
        // The URL is read on the main thread before the coroutine starts.
        val url = brief?.mImgUrl
        // The download and the wallpaper change run on the IO dispatcher, off the main thread, and
        // lifecycleScope cancels the work if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            setWallpaperFromUrl(this@WallpaperActivity, url, mode)
        }
    }
}
