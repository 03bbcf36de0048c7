package app.infopanel

import android.graphics.Color
import android.util.Log
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import java.time.ZonedDateTime
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract

/**
 * The info panel view model's subscribers, by kind, posting to the arrivals source the panel reads:
 * 0 the time the arrivals are for (the live arrivals are then connected); 1 the header; 2 the stop's
 * custom links (kind 1's header holds them already); 3 a stop selection (the live arrivals connect,
 * then its stop feeds the pipelines, kind 0 telling them connected, and its routes fill the route
 * row); 4 each new selection (one that is no stop clears the
 * stop, the routes and the arrivals state); 5 a failed favourite save or delete; 6 the device's position.
 */
class InfoPanelConsumer(private val viewModel: InfoPanelViewModel, private val kind: Int) : (Any) -> Unit {

    private val source get() = viewModel.arrivalsSource

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                source.stops.postValue(value as ZonedDateTime)
                source.title.postValue(InfoPanelContract.TransitPanelMode.Connected)
            }
            1 -> source.header.postValue(value as InfoPanelContract.PanelHeaderData)
            2 -> Unit
            3 -> {
                val stop = (value as StopListItem).stop
                source.title.postValue(InfoPanelContract.TransitPanelMode.Connecting)
                viewModel.showStop(stop)
                source.routes.postValue(routes(stop))
            }
            4 -> if (value !is StopListItem) {
                viewModel.showStop(null)
                source.routes.postValue(emptyList())
                source.stops.postValue(null)
                source.title.postValue(InfoPanelContract.TransitPanelMode.None)
            }
            5 -> Log.e("InfoPanelViewModel", "Saving the favourite failed", value as Throwable)
            6 -> viewModel.lastLocation = value as GPSLocationModel
            else -> throw IllegalArgumentException("InfoPanelConsumer kind $kind")
        }
    }

    /** The stop's routes for the route row, those in the arrivals source's route filter selected. */
    private fun routes(stop: TransitStopModel): List<InfoPanelContract.SelectableTransitRoute> = stop.routes.map {
        InfoPanelContract.SelectableTransitRoute(
            name = it.name,
            routeId = it.routeId,
            routeColor = color(it.colorHexCode, Color.DKGRAY),
            textColor = color(it.textColorHexCode, Color.WHITE),
            destination = it.destination,
            stopId = stop.id,
            isSelected = it.name in source.selectedRoutes,
        )
    }

    /** A route's hex colour ("#" optional), or [fallback] when it has none or it doesn't parse. */
    private fun color(hex: String?, fallback: Int): Int =
        if (hex.isNullOrBlank()) fallback
        else runCatching { Color.parseColor(if (hex.startsWith("#")) hex else "#$hex") }.getOrDefault(fallback)
}
