package contract

/** Where the disruptions list sends a tapped disruption link. */
interface DisruptionsRouter {
    fun onDisruptionUrlClick(url: String)
}
