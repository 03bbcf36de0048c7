package app.notification

/**
 * The style the live-monitoring notification sets with its custom content view (DividerItem kind 2):
 * NotificationCompat's decorated custom-view style, which keeps the system's header and actions
 * around that view.
 */
typealias NotificationStyle = androidx.core.app.NotificationCompat.DecoratedCustomViewStyle
