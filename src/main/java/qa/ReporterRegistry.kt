package qa

import push.PushManager

/**
 * Holds the listener that push events are reported to.
 */
object ReporterRegistry {
    /**
     * Null until the app sets it, so readers must handle no reporter.
     */
    var reporter: PushManager.EventListener? = null
}
