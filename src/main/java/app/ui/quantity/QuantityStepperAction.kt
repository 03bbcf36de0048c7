package app.ui.quantity

import C0.L_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import checkout.TimeSelectionListener
import sf.a_2

class QuantityStepperAction(private val onQuantityChanged: TimeSelectionListener, private val quantityState: L_2, private val kind: Int) : a_2<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = quantityState as ParcelableSnapshotMutableIntState
                // Kind 0 passes g() minus one to h(); any other kind passes g() plus one. The
                // listener then gets g() read again.
                state.h(state.g() - 1)
                onQuantityChanged.invoke(state.g())
                return Unit
            }
            else -> {
                val state = quantityState as ParcelableSnapshotMutableIntState
                state.h(state.g() + 1)
                onQuantityChanged.invoke(state.g())
                return Unit
            }
        }
    }
}
