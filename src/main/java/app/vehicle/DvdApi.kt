package app.vehicle

import appstate.AppStates
import appstate.RemoteConfig
import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import components.ComponentHolder
import geo.DvdApiKey
import geo.TicketStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The live vehicle display (DVD): it opens the screens' vehicle sessions and fetches their
 * vehicles from the source that the remote config's dvd_provider names, among the sources Koin
 * collects; with no such source, the unsupported one answers.
 */
class DvdApi(
    private val sources: Collection<DvdApiKey>,
    private val config: ComponentHolder,
    private val appState: RemoteConfig,
    val repository: DvdRepository,
) : TicketStore {

    val source: DvdApiKey
        get() = sources.firstOrNull { it.id == config.config.dvdProvider } ?: UnsupportedDisplayProvider

    /** Whether the app is in front; the sessions poll only then. */
    val isForeground: Observable<Boolean>
        get() = appState.states.map { it == AppStates.Foreground }

    /** A null delay polls at the configured vehicle request period. */
    override fun createSession(delayMs: Long?): VehicleSessionObserver =
        VehicleSessionObserver(this, delayMs ?: config.config.vehicleRequestPeriodMs)

    fun fetchVehicles(
        query: VehicleDisplayQuery,
        routeId: String? = null,
        operatorId: String? = null,
        direction: VehicleDirectionModel? = null,
    ): Single<*> = source.fetchVehicles(query, routeId, operatorId, direction)
}
