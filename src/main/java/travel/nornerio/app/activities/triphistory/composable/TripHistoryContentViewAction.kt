/*
 * Adapts a plain callback into a suspend function of a CoroutineScope, ignoring the scope.
 */
package travel.nornerio.app.activities.triphistory.composable

import kotlinx.coroutines.CoroutineScope

internal class TripHistoryContentViewAction(
    val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
