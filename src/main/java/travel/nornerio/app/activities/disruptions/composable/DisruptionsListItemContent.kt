package travel.nornerio.app.activities.disruptions.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.disruptions.DisruptionsResult
import contract.DisruptionsViewModelContract

internal fun LazyListScope.disruptionsCountHeaderItem(
    viewModel: DisruptionsViewModelContract,
    result: State<DisruptionsResult>
) {
    // Reading result inside the item means a count change recomposes only this header. The count
    // comes from result, not from the shown list.
    item {
        DisruptionsCountHeader(
            viewModel::onRestoreDisruptions,
            b_2.a(this, Modifier),
            result.value.count
        )
    }
}
