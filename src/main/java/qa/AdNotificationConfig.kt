package qa

/**
 * Push-notification settings given at start-up: small icon, background and the screen a
 * notification opens.
 */
object AdNotificationConfig {
    /**
     * Zero until set at start-up, and the background below is too.
     */
    var iconResId: Int = 0
    var notificationBgResId: Int = 0
    /**
     * Null until set at start-up.
     */
    var homeActivityIntent: Class<*>? = null
}
