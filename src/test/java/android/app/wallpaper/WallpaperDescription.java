// Host shim, not app code. Robolectric 4.18.1's ShadowWallpaperManager names
// android.app.wallpaper.WallpaperDescription (an Android 16 class) in its method signatures; the
// host's android-all 15 (SDK 35) has no such class, so WallpaperManager cannot even be initialised
// under the host (NoClassDefFoundError while Robolectric reads the shadow's methods). This empty
// class lets the shadow load. On SDK 35 nothing creates one: the shadow uses it only in its
// Android 16 methods.
package android.app.wallpaper;

/**
 * Only the fully qualified name matters for the shadow to load, so the class needs no members.
 */
public final class WallpaperDescription {
    /**
     * Private, since nothing under SDK 35 ever needs an instance.
     */
    private WallpaperDescription() {
    }
}
