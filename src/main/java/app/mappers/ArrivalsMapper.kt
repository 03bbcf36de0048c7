package app.mappers

import app.infopanel.ArrivalsRequest
import app.infopanel.InfoPanelViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * The info panel's arrivals step (kind 8): the time the selected stop's arrivals are shown for, the
 * chosen departure time in the clock's zone, or the clock's current tick when none is chosen.
 */
class ArrivalsMapper(private val kind: Int, private val viewModel: InfoPanelViewModel) : Function<ArrivalsRequest, Any> {

    override fun apply(request: ArrivalsRequest): Any = when (kind) {
        8 -> request.time.map { it.atZone(request.now.zone) }.orElse(request.now)
        else -> throw IllegalArgumentException("ArrivalsMapper kind $kind")
    }
}
