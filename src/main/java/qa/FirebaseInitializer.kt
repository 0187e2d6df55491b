package qa

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Runs right after FirebaseApp is initialised: starts analytics collection for the app.
 */
object FirebaseInitializer {
    fun init(context: Context) {
        // Getting the instance is enough; the returned object is not kept.
        FirebaseAnalytics.getInstance(context)
    }
}
