package travel.ticketless.app.activities.pelmetor.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.PelmeTorErrorMapper
import app.callbacks.PelmeTorViewModel
import app.compose.RestartCalls
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

/*
 * The travel token list's composables (travel.nornerio.app.activities.pelmetor.composable) as the
 * restart lambdas in ralvalix call them from this package: with the composer and the changed flags
 * handed over explicitly, run as composable lambdas through app.compose.RestartCalls (Java).
 */

/** A token's button ([travel.nornerio.app.activities.pelmetor.composable.TokenButton]); a tap hands the token to [onClick]. */
@Suppress("UNCHECKED_CAST")
fun TokenButton(modifier: Modifier, token: TravelToken, onClick: Function1<*, *>?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        travel.nornerio.app.activities.pelmetor.composable.TokenButton(modifier, token, onClick as ((TravelToken) -> Unit)?)
    }
    RestartCalls.content(content, composer, changed)
}

/** The list's edit button ([travel.nornerio.app.activities.pelmetor.composable.EditTokenButton]). */
fun EditTokenButton(modifier: Modifier, onEditClick: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        travel.nornerio.app.activities.pelmetor.composable.EditTokenButton(modifier, onEditClick)
    }
    RestartCalls.content(content, composer, changed)
}

/** The travel token screen ([travel.nornerio.app.activities.pelmetor.composable.pelmeTorScaffold]). */
fun PelmeTorScaffold(viewModel: PelmeTorViewModel, errorMapper: PelmeTorErrorMapper, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        travel.nornerio.app.activities.pelmetor.composable.pelmeTorScaffold(viewModel, errorMapper)
    }
    RestartCalls.content(content, composer, changed)
}
