package app.callbacks

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel

/**
 * Drives the travel-token registration flow from the token type list; NornerioPelmeTorCoordinator
 * is the implementation.
 */
interface PelmeTorCoordinator {
    fun onTokenTypeSelected(tokenType: TravelTokenTypeModel)
}
