/*
 * Combines five stream values into one TransitStopsState by priority: loading wins, then
 * preferences, then zoom out, then zoom, and only when all four flags are false does the first
 * argument pass through unchanged.
 */
package travel.nornerio.app.activities.main.travel.map

import io.reactivex.rxjava3.functions.Function5

object StopsStateCombiner : Function5<TransitStopsState, Boolean, Boolean, Boolean, Boolean, TransitStopsState> {
    override fun apply(networkError: TransitStopsState, zoom: Boolean, zoomOut: Boolean, preferences: Boolean, loading: Boolean): TransitStopsState {
        var state = networkError
        if (loading) {
            state = TransitStopsState.Loading
        } else {
            if (preferences) {
                state = TransitStopsState.Preferences
            } else {
                // Example: zoomOut and zoom both true with loading and preferences false gives
                // Zoom(false).
                if (zoomOut) {
                    state = TransitStopsState.Zoom(false)
                } else {
                    if (zoom) {
                        state = TransitStopsState.Zoom(true)
                    }
                }
            }
        }
        return state
    }
}
