package app.config2

import app.ads.AdsRepository
import app.configuration.ConfigRepository
import app.dialogs.DialogHost
import app.providers.ProviderFactory
import app.purchase.PurchaseRepository
import app.session.SessionRepository
import app.tickets.TicketRepository
import app.tracking.AnalyticsRepository
import config.FeatureFlags
import java.time.Clock
import travel.nornerio.app.client.NornerioApplication

class AppConfig(val application: NornerioApplication) : AdsRepository, ConfigRepository, AnalyticsRepository,
    PurchaseRepository, TicketRepository, SessionRepository, DialogHost {

    val region: String = "ipswich"
    val isEnabled: Boolean = true
    val packageName: String = application.packageName
    /**
     * Each lazy runs its factory on first access only. The API key, the test-lab flag and the
     * ContextHolder are created once per AppConfig.
     */
    val apiKey = lazy(AppComponentFactory(application, 3))
    val isTestLab = lazy(AppComponentFactory(application, 4))
    val providedValue = lazy(ProviderFactory(4))
    val contextHolder = lazy(AppComponentFactory(application, 5))

    /** Whether this build has [flag] on. */
    fun isEnabled(flag: FeatureFlags): Boolean = flag.enabled

    /** The home agency's name, as its info screen's title shows it: the app's name. */
    val title: String get() = application.getString(travel.nornerio.app.R.string.app_name)

    /** The home agency's info screen shows the app's header picture. */
    val showsHeaderImage: Boolean = true

    /** The device clock, which the tamper checks compare with the trusted time. */
    fun getClock(): Clock = Clock.systemDefaultZone()

    /** Whether the arrival rows offer tracking the next stop: remote config's next-stop menu flag. */
    val trackNextStopEnabled: Boolean
        get() = org.koin.core.context.GlobalContext.get().get<components.ComponentHolder>().config.nextStopRtiMenuEnabled

    /** Whether the arrival rows offer watching the route: remote config's live-monitoring flag. */
    val watchRouteEnabled: Boolean
        get() = org.koin.core.context.GlobalContext.get().get<components.ComponentHolder>().config.liveMonitoringEnabled

    /**
     * The clock-check window, in minutes, that the tamper checks allow the device clock to run
     * ahead of the last trusted time: the remote config's permitted wind-forward.
     */
    val timeCheckWindow: Long
        get() = org.koin.core.context.GlobalContext.get()
            .get<app.config4.AppClientConfig>().config.permittedWindforwardMins
}
