package app.focus

import androidx.compose.ui.Modifier

/**
 * Node that calls [onFocusChanged] whenever it is told about a focus state that differs from the
 * last one it saw.
 */
internal class FocusStateNode : Modifier.Node(), FocusStateListener {

    /**
     * Must be assigned before setFocusState is first called.
     */
    lateinit var onFocusChanged: (FocusStatus) -> Unit

    // Cache the previous update to minimize number of updates.
    var focusState: FocusStatus? = null

    override fun setFocusState(state: FocusStatus) {
        // The first state always fires because focusState starts null; repeats of the last state
        // are ignored.
        if (focusState != state) {
            focusState = state
            onFocusChanged(state)
        }
    }
}
