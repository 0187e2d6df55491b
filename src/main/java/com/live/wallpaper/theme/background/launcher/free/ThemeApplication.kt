/*
 * Sets up process-wide state when the app starts and reacts to activity lifecycle changes.
 * onCreate stores the application in static holders, registers itself for activity callbacks,
 * initialises Firebase and notification resources, and gives each secondary process its own
 * WebView data directory suffix. The remaining start-up work then runs on a background coroutine:
 * it records install time and version in "ad_mediation_prefs", starts Adjust when a token resource
 * exists, initialises ad mediation (earlier and on the main thread for Huawei devices), and starts
 * analytics. The lifecycle callbacks pass resume and pause to Adjust once it has started, and a
 * UI-hidden memory trim makes the next resume reopen StartActivity.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import app.ui.AttributionListener
import app.ui.BaseActivity
import app.ui.ContextHolder
import app.ui.CrashReporter
import analytics.Analytics
import apps.AdPreloader
import ads.AdConfigManager
import k2.AdInitCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ads.mediation.AdConfigSource
import config.RemoteConfig
import adlog.AdAppHolder
import app.util.SharedPrefsCache
import base.AppContextHolder
import qa.AdNotificationConfig
import qa.FirebaseInitializer
import qa.ReporterRegistry
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.lang.ref.WeakReference

class ThemeApplication : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Set by onTrimMemory when the UI is hidden, and read and cleared by the next
     * onActivityResumed.
     */
    private var pendingAdOnResume = false

    override fun onCreate() {
        super.onCreate()
        // Assigned before the coroutine starts, so the `instance!!` fallback used when reading the
        // install time has a value.
        instance = this
        AppContextHolder.application = this
        ContextHolder.app = WeakReference<Context>(this.applicationContext)

        // Registered at start so Adjust pause/resume and the return-from-background handling cover
        // every activity.
        registerActivityLifecycleCallbacks(this)

        val prefs = applicationContext.getSharedPreferences(
            "ad_mediation_prefs",
            MODE_PRIVATE
        )

        // True only when no version code has been stored yet; the coroutine then writes 10, so
        // later launches read a nonzero value.
        firstLaunch = prefs.getInt("app_version_code", 0) == 0

        // Firebase is initialised before any Crashlytics call below, such as the WebView suffix
        // failure report.
        FirebaseApp.initializeApp(this)
        FirebaseInitializer.init(applicationContext)
        AdNotificationConfig.iconResId = R.drawable.ic_icon
        AdNotificationConfig.notificationBgResId =
            R.drawable.ic_icon
        // The resolved colour itself is not stored
        ContextCompat.getColor(this, R.color.notification_icon_color)
        AdNotificationConfig.homeActivityIntent =
            StartActivity::class.java

        ReporterRegistry.reporter = CrashReporter()

        // The companion's processName starts empty, so the first call falls back to
        // readProcessName, which also stores the name it finds; a failed lookup yields null.
        val currentProcessName: String? =
            if (processName.isNotEmpty()) processName
            else readProcessName(applicationContext)

        // WebView.setDataDirectorySuffix exists from API 28; secondary processes need their
        // own suffix so they do not share the main process's WebView data directory. It must run
        // before ad mediation, which loads WebView, starts below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The main process is named after the package and is skipped, as is an unknown name,
            // so only secondary processes get a suffix.
            if (packageName != currentProcessName && currentProcessName != null) {
                try {
                    WebView.setDataDirectorySuffix(currentProcessName)
                } catch (exception: Exception) {
                    // A failure here is reported to Crashlytics instead of stopping start-up.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }

        // On Huawei devices mediation starts here, synchronously on the main thread; on other
        // devices it starts inside the coroutine below.
        if (Build.MANUFACTURER.equals("huawei", ignoreCase = true)) {
            initAdMediation()
        }

        // This block runs off the main thread, so onCreate returns before it finishes; the steps
        // inside it still run in the order written.
        GlobalScope.launch(Dispatchers.Default) {
            // On later launches installTime stays 0 here and is read back from preferences further
            // down.
            if (firstLaunch) {
                installTime = System.currentTimeMillis()
                saveInstallTime(this@ThemeApplication, installTime)
            }

            // Any stored version below 10 is raised to 10; for example, the 0 seen on a first
            // launch becomes 10.
            if (10 > prefs.getInt("app_version_code", 0)) {
                saveVersion(this@ThemeApplication, 10)
            }

            // getIdentifier returns 0 when the resource does not exist, which leaves the token
            // null and skips Adjust.
            val id: Int = applicationContext.resources.getIdentifier(
                "adjust_app_token",
                "string",
                applicationContext.packageName
            )
            var adjustToken: String? = null

            if (id != 0) {
                adjustToken =
                    applicationContext.resources.getString(id)
            }

            // A missing or empty token leaves adjustStarted false, so the lifecycle callbacks
            // never call Adjust.
            if (!adjustToken.isNullOrEmpty()) {
                val config = AdjustConfig(
                    applicationContext, adjustToken,
                    AdjustConfig.ENVIRONMENT_PRODUCTION
                )
                config.setOnAttributionChangedListener(AttributionListener(this@ThemeApplication))
                Adjust.onCreate(config)
                adjustStarted = true
            }

            // For devices other than Huawei, mediation starts after the Adjust setup and before
            // Analytics.init.
            if (!Build.MANUFACTURER.equals("huawei", ignoreCase = true)) {
                initAdMediation()
            }

            Analytics.init(this@ThemeApplication)

            val todayTime = System.currentTimeMillis()

            // If the weak reference is missing or cleared, the stored instance is used instead; a
            // value that is still 0 means nothing was saved, and it is logged and reported.
            if (installTime == 0L) {
                installTime = getInstallTime(ContextHolder.app?.get() ?: instance!!)

                if (installTime == 0L) {
                    Log.e("ThemeApp", "getInstallTime() Cannot get install time")
                    FirebaseCrashlytics.getInstance().recordException(
                        RuntimeException("Cannot get install time")
                    )
                }
            }

            val daysSinceInstall = (todayTime - installTime) / (24 * 3600 * 1000L)
            val oldPrefs = prefs.contains("prefEventReport")

            AdPreloader.getInstance()
                .preloadImages(this@ThemeApplication)
        }
    }

    /**
     * Below Android O the value goes through SharedPrefsCache under the same file name and key;
     * from O onwards it is written directly with apply(), which finishes asynchronously.
     */
    private fun saveInstallTime(context: Context, time: Long) {
        // Below Android O the helper store is used instead of SharedPreferences directly
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("ad_mediation_prefs"), "app_install_time", time)
        } else {
            context.applicationContext
                .getSharedPreferences("ad_mediation_prefs", MODE_PRIVATE)
                .edit().putLong("app_install_time", time).apply()
        }
    }

    /**
     * Uses the same API-level split as saveInstallTime, this time for the version code.
     */
    private fun saveVersion(context: Context, versionCode: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SharedPrefsCache.putValue(SharedPrefsCache.getPreferences("ad_mediation_prefs"), "app_version_code", versionCode)
        } else {
            context.applicationContext
                .getSharedPreferences("ad_mediation_prefs", MODE_PRIVATE)
                .edit().putInt("app_version_code", versionCode).apply()
        }
    }

    /**
     * Returns 0 when the key is absent, which the caller treats as "cannot get install time".
     */
    private fun getInstallTime(context: Context): Long {
        return context.applicationContext
            .getSharedPreferences("ad_mediation_prefs", MODE_PRIVATE)
            .getLong("app_install_time", 0L)
    }

    /**
     * Tries ActivityManager's list of running processes first and falls back to
     * /proc/<pid>/cmdline. Any exception returns null, and a name that is found is cached in the
     * companion's processName.
     */
    private fun readProcessName(context: Context): String? {
        var reader: BufferedReader? = null
        try {
            val pid = Process.myPid()
            val activityManager = context
                .getSystemService(ACTIVITY_SERVICE) as ActivityManager
            var name: String? = null

            val runningAppProcesses = activityManager.runningAppProcesses

            // runningAppProcesses can be null or empty, in which case only the /proc lookup is
            // used.
            if (runningAppProcesses != null && runningAppProcesses.isNotEmpty()) {
                for (procInfo in runningAppProcesses) {
                    if (procInfo != null && procInfo.pid == pid) {
                        name = procInfo.processName
                        break
                    }
                }
            }

            if (TextUtils.isEmpty(name)) {
                val processCmdline = File("/proc/${Process.myPid()}/cmdline")
                reader = BufferedReader(FileReader(processCmdline))
                // cmdline ends the name with NUL padding, which is not part of it.
                name = reader.readLine()?.substringBefore('\u0000')
            }

            // If both lookups leave name null, the `!!` throws and the catch below returns null.
            processName = name!!
            return name
        } catch (ignored: Exception) {
            return null
        } finally {
            // Runs on both the success path and the exception path, and ignores errors from
            // closing.
            try {
                reader?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Reads the banner, reward and interstitial mediation settings from RemoteConfig, each falling
     * back to the defaults map. It then initialises the config manager with the config source and
     * event listener, registers that manager for activity callbacks, and starts MobileAds.
     */
    private fun initAdMediation() {
        val adConfigManager = AdConfigManager.getInstance(this)
        val cfgProvider: AdConfigSource = AdConfigProvider()
        val eventListener = AnalyticsEventListener()

        val bannerConfig = RemoteConfig.getInstance()
        val banner = bannerConfig.getString(
            "mediation_banner_order_and_type",
            bannerConfig.defaults["mediation_banner_order_and_type"] as String
        )

        val rewardConfig = RemoteConfig.getInstance()
        val defaultReward = rewardConfig.defaults["mediation_reward"] as String
        val rawReward = rewardConfig.getString("mediation_reward", defaultReward)
        // Reward and interstitial treat "{}" or an empty string as unset; for example, a remote
        // value of "{}" becomes defaultReward. The banner value has no such check.
        val reward = if (rawReward != "{}" && rawReward != "") rawReward else defaultReward

        val interConfig = RemoteConfig.getInstance()
        val defaultInter = interConfig.defaults["mediation_inter"] as String
        val rawInter = interConfig.getString("mediation_inter", defaultInter)
        val inter = if (rawInter != "{}" && rawInter != "") rawInter else defaultInter

        adConfigManager.init(
            cfgProvider, eventListener, banner, reward, inter, false
        )
        AdAppHolder.init(this)
        // The manager only receives callbacks for lifecycle events that happen after this
        // registration.
        registerActivityLifecycleCallbacks(adConfigManager)
        MobileAds.initialize(this, AdInitCallback)
    }

    override fun onActivityResumed(activity: Activity) {
        if (adjustStarted) {
            Adjust.onResume()
        }

        if (pendingAdOnResume) {
            // StartActivity is excluded so it does not relaunch itself. FLAG_ACTIVITY_NEW_TASK is
            // required because the start comes from the application context, not from an activity.
            if (activity is BaseActivity && activity !is StartActivity) {
                val intent = Intent(this, StartActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("ad_loading", true)
                startActivity(intent)
            }
        }
        // The flag is cleared on every resume, even when no activity was launched, so it fires at
        // most once per background trip.
        pendingAdOnResume = false
    }

    override fun onActivityPaused(activity: Activity) {
        if (adjustStarted) {
            Adjust.onPause()
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has gone to the background; the
        // next resumed activity acts on the flag set here.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            pendingAdOnResume = true
        }
    }

    companion object {
        @JvmField
        var instance: ThemeApplication? = null

        var adjustStarted: Boolean = false

        var installTime: Long = 0

        var processName: String = ""

        var firstLaunch: Boolean = false
    }
}
