/*
 * Re-invokes one of four composables that each take a single value. The stored value is cast to
 * the chosen composable's parameter type and passed with the Composer and changedFlags with bit 0
 * set, and invoke always returns Unit.
 */
package ralvalix

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import components.validationDialog
import travel.ticketless.app.activities.main.travel.map.infoPanel.customLocation.composable.CustomLocationImage
import travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.loadingPlaceholder
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import travel.nornerio.app.activities.pelmetor.composable.TokenIcon
import sf.d_2
import app.resource.ValueHolder

/** Recompose callback for one-argument composables; [arity] selects which composable is re-invoked. */
class SmallScreenLambda(
    val first: Any?,
    val changedFlags: Int,
    val arity: Int,
) : d_2 {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val composer = composer as Composer
        changed as Int
        // Codes 0, 1 and 2 are matched directly, and any other code renders CustomLocationImage.
        when (arity) {
            0 -> {
                loadingPlaceholder(first as Modifier, composer, updateChangedFlags(changedFlags or 0x1))
            }
            1 -> {
                // ValueHolder<*> only checks the raw type, so any type argument is accepted.
                validationDialog(first as ValueHolder<*>, composer, updateChangedFlags(changedFlags or 0x1))
            }
            2 -> {
                TokenIcon(first as TravelToken, composer, updateChangedFlags(changedFlags or 0x1))
            }
            else -> {
                // first must be a non-null String here; null or any other type makes the cast
                // throw.
                CustomLocationImage(
                    first as String,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
        }
        return Unit
    }
}
