/*
 * Exposes the current segment of a Compose Transition as from and to, read afresh on each access.
 * matches is true only when both given states equal that segment. state starts at SizeValue(0L),
 * and cache keeps insertion order.
 */
package app.util5

import androidx.compose.runtime.MutableState
import app.compose.StatePolicies
import app.ui.Alignment
import app.unit.SizeValue

class TransitionValueHolder(
    val transition: androidx.compose.animation.core.Transition<*>,
    var alignment: Alignment
) : TransitionHolder {
    override val from: Any?
        get() = transition.segment.initialState
    override val to: Any?
        get() = transition.segment.targetState
    val state: MutableState<*> = androidx.compose.runtime.mutableStateOf(SizeValue(0L), StatePolicies.DEFAULT)
    val cache = LinkedHashMap<Any?, Any?>()

    override fun matches(initialState: Any?, targetState: Any?): Boolean {
        return initialState == from && targetState == to
    }
}
