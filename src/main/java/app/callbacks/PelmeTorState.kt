package app.callbacks

import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

/**
 * The travel-token list as its screen shows it: loading and refreshing flags, the tokens and the
 * last error. [selectionMode] tells whether the list is in selection mode, which swaps the
 * toolbar's actions (guess: the state built from the token resource starts outside it).
 */
data class PelmeTorState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val tokens: List<TravelToken>,
    val exception: Throwable?,
    val selectionMode: Boolean = false
)
