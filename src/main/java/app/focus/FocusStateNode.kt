package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

/**
 * Node that calls [onFocusChanged] whenever it is told about a focus state that differs from the
 * last one it saw.
 */
internal class FocusStateNode : Modifier.Node(), FocusEventModifierNode {

    /**
     * Must be assigned before onFocusEvent is first called.
     */
    lateinit var onFocusChanged: (FocusState) -> Unit

    // Cache the previous update to minimize number of updates.
    var focusState: FocusState? = null

    override fun onFocusEvent(state: FocusState) {
        // The first state always fires because focusState starts null; repeats of the last state
        // are ignored.
        if (focusState != state) {
            focusState = state
            onFocusChanged(state)
        }
    }
}
