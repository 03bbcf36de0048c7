package co.zenbevo.android.lib.ticketer

import app.config2.ConfigProvider
import app.session.SessionRepository
import app.ticketer.TicketerApi
import app.tickets.TicketStore
import co.zenbevo.android.lib.ticketer.impl.ZenbeVoTicketerManager
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

// Ticket store from the given provider; the ticketer manager is created at start and bound as TicketerApi
fun ticketerModule(config: ConfigProvider) = module {
    single<TicketStore> { config.provide() }
    // The manager's ticket repository is the app's own config (AppConfig) in that role.
    single<SessionRepository> { config.baseConfig() }
    // Built eagerly when Koin starts rather than on first lookup; TicketerApi resolves to this
    // same single instance.
    singleOf(::ZenbeVoTicketerManager, TicketerStartupFlag) bind TicketerApi::class
}
