package app.pelmetor.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import travel.nornerio.app.activities.pelmetor.composable.EmptyStateView
import travel.nornerio.app.activities.triphistory.composable.EmptyStateFullHeight

// Lazy list item showing an empty state; caseIndex picks the travel token or the trip history variant.
class TokenListItemLambda(
    private val content: () -> Unit,
    private val caseIndex: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // Index 0 shows the travel token empty state. Every other value shows the full-height trip
        // history one.
        when (caseIndex) {
            0 -> {
                EmptyStateView()
            }
            else -> {
                EmptyStateFullHeight(content)
            }
        }
    }
}
