package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics facade; events go to Firebase Analytics once init has run.
 */
object Analytics {
    /**
     * Null until init runs, and logEvent silently drops events sent before then.
     */
    private var firebase: FirebaseAnalytics? = null

    @JvmStatic
    fun init(context: Context) {
        // The application context is used, so a passed activity is not kept.
        firebase = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    @JvmStatic
    fun log(name: String) {
        logEvent(name)
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        firebase?.logEvent(name, params)
    }
}
