/*
 * Reports a tap to watch or unwatch a stop, with the watching flag as its state.
 */
package app.infopanel

data class WatchStopEvent (val stopId: kotlin.String, val stopName: kotlin.String, val watching: kotlin.Boolean) : InfoPanelEvent() {
    override fun toString(): String = "Watch(stopId=$stopId, stopName=$stopName, watching=$watching)"
}
