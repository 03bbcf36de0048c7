/*
 * Adds one header row to a lazy list that shows the result's count and, when clicked, asks the
 * view model to restore disruptions.
 */
package travel.nornerio.app.activities.disruptions.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.disruptions.DisruptionsResult
import contract.DisruptionsViewModelContract

internal fun LazyListScope.disruptionsCountHeaderItem(
    viewModel: DisruptionsViewModelContract,
    result: State<DisruptionsResult>
) {
    // Reading `result.value` inside the item makes the header recompose whenever the state holds a
    // new result.
    item {
        // The private wrapper below takes the click handler first and passes it last to the shared
        // header.
        DisruptionsCountHeader(
            viewModel::onRestoreDisruptions,
            Modifier.animateItem(),
            result.value.count
        )
    }
}

/** The disruptions count header with the click handler first, as the header item passes it. */
@Composable
private fun DisruptionsCountHeader(onClick: () -> Unit, modifier: Modifier, count: Int) =
    app.compose.lambdas.DisruptionsCountHeader(modifier, count, onClick)
