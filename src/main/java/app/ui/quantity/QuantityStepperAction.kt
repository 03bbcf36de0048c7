/*
 * Click action for a quantity stepper that changes the shared int state and then passes the new
 * value to the listener. Kind 0 subtracts one and any other kind adds one.
 */
package app.ui.quantity

import androidx.compose.runtime.MutableIntState
import checkout.TimeSelectionListener

class QuantityStepperAction(private val onQuantityChanged: TimeSelectionListener, private val quantityState: MutableIntState, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = quantityState
                // The value is not clamped, so starting from 0 this gives -1 and the listener
                // receives -1.
                state.intValue = state.intValue - 1
                onQuantityChanged.invoke(state.intValue)
                return Unit
            }
            else -> {
                val state = quantityState
                state.intValue = state.intValue + 1
                onQuantityChanged.invoke(state.intValue)
                return Unit
            }
        }
    }
}
