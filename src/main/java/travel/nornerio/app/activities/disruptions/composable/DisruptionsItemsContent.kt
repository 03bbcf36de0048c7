/*
 * Adds one lazy-list row per disruption, sending each row's hide action to the view model by id
 * and its link clicks to the router.
 */
package travel.nornerio.app.activities.disruptions.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import contract.DisruptionsRouter
import contract.DisruptionsViewModelContract
import kotlinx.coroutines.CoroutineScope
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption

internal fun LazyListScope.disruptionItems(
    disruptions: List<Disruption>,
    viewModel: DisruptionsViewModelContract,
    router: DisruptionsRouter,
    scope: CoroutineScope
) {
    // Keying by id lets each row keep its state and animate as rows come and go; ids must be
    // unique, since lazy lists reject duplicate keys.
    items(disruptions, key = { it.id }) { disruption ->
        DisruptionItem(
            Modifier.animateItem(),
            disruption,
            { viewModel.onHideDisruption(it.id) },
            router::onDisruptionUrlClick,
            scope
        )
    }
}
