package app.ui

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Weak reference to the application context, set at start-up.
 */
object ContextHolder {
    /**
     * Null until set. get() also returns null once the context has been collected.
     */
    var app: WeakReference<Context>? = null
}
