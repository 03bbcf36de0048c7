/*
 * Handles a nickname edit. It first dismisses any visible snackbar, then swaps the edited token in
 * the shared list for a rebuilt token of the same subtype that carries the new name. Finally it
 * stores the new list in the state and passes it to onUpdated.
 */
package app.pelmetor.lambdas

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

// Replaces a token in the list with a copy carrying the new nickname and reports the updated list.
class TokenNicknameUpdater(
    private val tokens: MutableState<List<TravelToken>>,
    private val scope: SnackbarHostState,
    private val onUpdated: Function1<List<TravelToken>, Unit>,
) : Function2<TravelToken, String, Unit> {
    override fun invoke(token: TravelToken, nickname: String) {
        var it = scope
        // Clears a snackbar left over from an earlier action before the list changes.
        it.currentSnackbarData?.dismiss()
        // A fresh copy is needed because the state only notifies readers when the assigned value
        // differs from the current one. Changing the existing list in place and assigning it back
        // would compare equal.
        var list = ArrayList(tokens.value)
        // indexOf matches by equals, so the token must already be in the list. For example, with
        // list [A, B] and B edited, index is 1 and only that slot is replaced.
        var index = list.indexOf(token)
        // Both subtypes are rebuilt field by field, with only the name changed. The id, default
        // name, description and icon key are kept, and smartcards also keep their smartcard id.
        var updated = when (token) {
            is TravelToken.Contactless -> TravelToken.Contactless(
                travelTokenId = token.travelTokenId,
                name = nickname,
                defaultName = token.defaultName,
                description = token.description,
                iconKey = token.iconKey,
            )
            is TravelToken.Smartcard -> TravelToken.Smartcard(
                travelTokenId = token.travelTokenId,
                name = nickname,
                defaultName = token.defaultName,
                description = token.description,
                iconKey = token.iconKey,
                smartcardId = token.smartcardId,
            )
        }
        list[index] = updated
        tokens.value = list
        // The listener gets the same list that was just written to the state.
        onUpdated.invoke(tokens.value)
    }
}
