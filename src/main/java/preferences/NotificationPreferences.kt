package preferences

import app.android.context.ContextHolder

/**
 * The notifications module's configuration as its module registers it from the app's config
 * provider (also imported as config.ConfigSource); the manager builds its intents on
 * [intentProvider]'s context.
 */
interface NotificationPreferences {
    val intentProvider: ContextHolder
}
