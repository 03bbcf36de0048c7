package tokens

import androidx.lifecycle.LiveData
import app.callbacks.EditingViewState
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

/**
 * What the travel token screens (PelmeTorFragment and its compose content) ask of their view
 * model: the token list state, and the edit session over it.
 */
interface TravelTokensViewModelContract {
    /** The token list as shown: loading, editing, the tokens and any error. */
    fun getTokenTypes(): LiveData<EditingViewState>

    /** The list screen is shown again. */
    fun onResume()

    /** The screen comes back after being stopped: the tokens load again. */
    fun onRestart()

    /** Editing starts afresh. */
    fun onReset()

    /** Leaves editing and drops the unsaved changes. */
    fun discardEdits()

    /** The list as the user has reordered or renamed it while editing. */
    fun updateTokens(tokens: List<TravelToken>)
}
