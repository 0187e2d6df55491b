package theme

import android.app.WallpaperManager
import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide

/**
 * Downloads the image and sets it as the wallpaper of the screens given as WallpaperManager flags
 * (FLAG_SYSTEM home, FLAG_LOCK lock). Blocks, so it runs off the main thread; returns whether the
 * wallpaper was set.
 */
fun setWallpaperFromUrl(context: Context, url: String?, which: Int): Boolean {
    // A null or empty URL returns false without a download.
    if (url.isNullOrEmpty()) return false
    return try {
        // get() blocks until Glide delivers the bitmap; the application context keeps the load
        // independent of any activity's lifecycle.
        val bitmap = Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        // A null crop hint uses the whole image; true allows the wallpaper to be backed up.
        WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which)
        true
    } catch (e: Exception) {
        // Any failure, in downloading or in setting, is logged and reported as false.
        Log.e("WallpaperSetter", "cannot set wallpaper $url", e)
        false
    }
}
