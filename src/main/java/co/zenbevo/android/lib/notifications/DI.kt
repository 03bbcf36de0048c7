/*
 * Builds the Koin module for notifications. Preferences come from the given ConfigProvider. The
 * default handler is a named singleton that is also bound as a NotificationListener. The holder
 * receives every NotificationListener binding through getAll.
 */
package co.zenbevo.android.lib.notifications

import api.NotificationListener
import api.NotificationsManager
import co.zenbevo.android.lib.notifications.impl.ZenbeVoDefaultNotificationHandler
import co.zenbevo.android.lib.notifications.impl.ZenbeVoNotificationsManager
import app.config2.ConfigProvider
import listeners.NotificationListenersHolder
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import preferences.NotificationPreferences

fun notificationsModule(config: ConfigProvider) = module {
    single<NotificationPreferences> { config.get() }

    // Collects every registered listener so the manager can forward data messages to them
    single<NotificationListenersHolder> {
        NotificationListenersHolder(getAll<NotificationListener>())
    }

    singleOf(::ZenbeVoDefaultNotificationHandler) {
        named<ZenbeVoDefaultNotificationHandler>()
        bind<NotificationListener>()
    }

    singleOf(::ZenbeVoNotificationsManager) {
        // Eager creation instantiates the manager when Koin starts, not on first injection.
        createdAtStart()
        bind<NotificationsManager>()
    }
}
