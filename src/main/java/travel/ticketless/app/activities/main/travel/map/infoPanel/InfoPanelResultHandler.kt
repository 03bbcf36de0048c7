package travel.ticketless.app.activities.main.travel.map.infoPanel

/**
 * The info panel content's load results, chosen by [kind]: 0 rebinds the header's stop links, 1
 * shows the routes row. Other kinds are not known.
 */
class InfoPanelResultHandler(private val fragment: InfoPanelContentFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            0 -> fragment.onStopLinksLoaded()
            1 -> fragment.onRoutesLoaded(result as List<*>)
            else -> throw IllegalStateException("InfoPanelResultHandler kind $kind")
        }
    }
}
