/*
 * Koin definition that builds a SettingsViewModel2 by resolving its six dependencies from the
 * container in constructor order; resolution fails if any of these types has no registered
 * definition.
 */
package travel.ticketless.app.activities.settings

import app.account.model.AccountSource2
import android.app.Application
import clock.ClockService
import components.ComponentHolder
import org.koin.core.definition.Definition
import preferences.SettingsSource
import app.lambdas2.SettingsViewModel2
import co.zenbevo.android.lib.persistence.store.StoreManager
import storage.StoreProvider

fun SettingsViewModelOfFactory(): Definition<SettingsViewModel2> = {
    SettingsViewModel2(
        get<Application>(),
        get<AccountSource2>(),
        get<ClockService>(),
        get<SettingsSource>(),
        get<ComponentHolder>(),
        get<StoreManager>(),
    )
}
