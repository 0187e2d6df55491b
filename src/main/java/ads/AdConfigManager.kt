package ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.AdCallbackAdapter
import app.ads.mediation.AdConfigSource
import app.ads.mediation.AdEventListener
import app.ads.mediation.AdManagerBannerAdapter
import app.ads.mediation.AdManagerInterAdapter
import app.ads.mediation.AdManagerRewardAdapter
import app.ads.mediation.AdValueListener

/**
 * Entry point of the ad mediation layer: one banner, one interstitial and one rewarded loader,
 * configured from the remote-config JSON, plus the event reporting of all of them.
 */
class AdConfigManager private constructor(@JvmField val context: Context) :
    Application.ActivityLifecycleCallbacks {

    /**
     * Null until init runs. Each init call makes a new one bound to this manager.
     */
    @JvmField
    var adValueListener: AdValueListener? = null

    /**
     * There is one loader of each kind for the whole app, since the constructor is private and
     * getInstance keeps one manager per process.
     */
    val bannerAdapter = AdManagerBannerAdapter(this)
    val interAdapter = AdManagerInterAdapter(this)
    val rewardAdapter = AdManagerRewardAdapter(this)

    /** Set on the main thread once init's configs are in place and its first load has begun. */
    var initialized = false
        private set

    private var eventListener: AdEventListener? = null

    /**
     * Builds the three loaders from their JSON configs (an empty or "{}" config gives a loader
     * with nothing to load) and starts loading the first interstitial.
     */
    fun init(
        source: AdConfigSource,
        listener: AdEventListener,
        bannerJson: String,
        rewardJson: String,
        interJson: String,
        debug: Boolean
    ) {
        eventListener = listener
        adValueListener = AdValueListener(this)
        bannerAdapter.setConfigJson(bannerJson)
        rewardAdapter.setConfigJson(rewardJson)
        interAdapter.setConfigJson(interJson)
        // Start-up may call this off the main thread; the loaders are only used on it. The first
        // load also answers a splash that began waiting on the interstitial loader before init.
        Handler(Looper.getMainLooper()).post {
            // Set inside the posted block, so it reads false until the main thread has run it,
            // even after init has returned.
            initialized = true
            interAdapter.loadAsync(false)
        }
    }

    /**
     * Shows the cached interstitial; with none ready the callback hears onAdFailed at once and
     * the next one starts loading, so the caller's flow always goes on.
     */
    fun show(activity: Activity, callback: AdCallbackAdapter) {
        val ad = interAdapter.ad
        if (ad == null) {
            callback.onAdFailed("no interstitial ready")
            // Starts a fresh load so a later show can succeed. The callback has already had its
            // answer.
            interAdapter.loadIfNeeded()
            return
        }
        // Read before the cache is cleared below. An ad without info is shown with an empty id.
        val adId = interAdapter.adInfo?.id ?: ""
        // An interstitial shows once, so it leaves the cache as it is shown.
        interAdapter.ad = null
        interAdapter.adInfo = null
        interAdapter.showAd(activity, ad, adId, callback)
    }

    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        // Events sent before init are dropped. A missing params bundle is sent as an empty one,
        // since the listener takes a non-null Bundle.
        eventListener?.onEvent(name, params ?: Bundle())
    }

    override fun onActivityResumed(activity: Activity) {
        // Keeps an interstitial ready for the next show.
        interAdapter.loadIfNeeded()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @Volatile
        private var instance: AdConfigManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set. The
         * application context is kept, so the singleton never holds an activity.
         */
        fun getInstance(context: Context): AdConfigManager =
            instance ?: synchronized(this) {
                instance ?: AdConfigManager(context.applicationContext).also { instance = it }
            }
    }
}
