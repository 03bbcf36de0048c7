/*
 * Builds a MainViewModel from thirteen dependencies looked up in the given Koin scope, among them
 * the Application, the ticket and alert repositories and the analytics tracker, and returns it
 * typed as Any.
 */
package travel.nornerio.app.activities.main

import app.account.model.AccountSource2
import analytics.AnalyticsTracker
import android.app.Application
import components.ComponentHolder
import app.config2.AppConfig
import connectivity.ConnectivityMonitor
import functions.BinaryFunction
import java.time.Clock
import kotlin.jvm.internal.Lambda
import app.main.MainViewModel
import org.koin.core.scope.Scope
import parameters.InstanceContext
import remoteconfig.RemoteConfig
import reservations.ReservationSource
import app.components.SecurityProvider
import alerts.AlertsRepository
import tickets2.TicketRepository
import time.ClockService

class MainViewModelFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$viewModel`: Scope, it: InstanceContext): Any {
        // A Clock and a ClockService are fetched as separate types, each from its own scope
        // definition; every call resolves all thirteen again and constructs a new view model, and
        // a missing definition makes Koin throw at that lookup.
        return MainViewModel(
            `$this$viewModel`.get<Application>(),
            `$this$viewModel`.get<ComponentHolder>(),
            `$this$viewModel`.get<SecurityProvider>(),
            `$this$viewModel`.get<TicketRepository>(),
            `$this$viewModel`.get<AccountSource2>(),
            `$this$viewModel`.get<AppConfig>(),
            `$this$viewModel`.get<ReservationSource>(),
            `$this$viewModel`.get<Clock>(),
            `$this$viewModel`.get<ConnectivityMonitor>(),
            `$this$viewModel`.get<RemoteConfig>(),
            `$this$viewModel`.get<ClockService>(),
            `$this$viewModel`.get<AnalyticsTracker>(),
            `$this$viewModel`.get<AlertsRepository>()
        )
    }
}
