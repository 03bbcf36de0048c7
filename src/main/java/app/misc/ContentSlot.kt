package app.misc

import kotlinx.coroutines.CoroutineScope

/**
 * A draggable node's drag-start or drag-stop callback, run in the node's coroutine scope: it is handed
 * the start position (an Offset) or the end velocity (a Velocity).
 */
typealias ContentSlot = suspend CoroutineScope.(Any) -> Unit
