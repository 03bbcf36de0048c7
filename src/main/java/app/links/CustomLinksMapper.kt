package app.links

import app.infopanel.CustomLinksRequest
import app.infopanel.InfoPanelViewModel
import io.reactivex.rxjava3.functions.Function

/** The info panel's custom links step (kind 2): the selected stop's custom links (none when it has none). */
class CustomLinksMapper(private val kind: Int, private val viewModel: InfoPanelViewModel) : Function<CustomLinksRequest, Any> {

    override fun apply(request: CustomLinksRequest): Any = when (kind) {
        2 -> request.stop.map { it.header?.customLinks.orEmpty() }.orElse(emptyList())
        else -> throw IllegalArgumentException("CustomLinksMapper kind $kind")
    }
}
