package app.util5

import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.compose.StatePolicies
import app.ui.Alignment
import app.unit.SizeValue

class TransitionValueHolder(
    val transition: androidx.compose.animation.core.f_2<*>,
    var alignment: Alignment
) : TransitionHolder {
    /**
     * from and to are read from the transition on every access, so they follow its current state.
     */
    override val from: Any?
        get() = transition.c().a()
    override val to: Any?
        get() = transition.c().c()
    /**
     * Size state starts at SizeValue(0L).
     */
    val state: ParcelableSnapshotMutableState<*> = androidx.compose.runtime.e_2.h(SizeValue(0L), StatePolicies.DEFAULT)
    val cache = LinkedHashMap<Any?, Any?>()

    /**
     * True only when both ends match, compared with ==.
     */
    override fun matches(initialState: Any?, targetState: Any?): Boolean {
        return initialState == from && targetState == to
    }
}
