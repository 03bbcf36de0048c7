/*
 * Routes flow values into side effects picked by the kind number given at construction. Kind 0
 * feeds rectangles into a ShimmerArea. Kind 2 captures one value into a Ref and stops the flow by
 * throwing. Kind 4 relays each value to an Rx emitter. Every other kind throws
 * IllegalStateException.
 */
package app.shimmer

import androidx.compose.ui.geometry.Rect
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Forwards each emitted value to a target chosen by kind.
class FlowEmitter(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val position = value as Rect?
                val area = target as ShimmerArea
                // Only a changed position triggers update, so repeated equal rects cost nothing.
                if (area.targetPosition != position) {
                    area.targetPosition = position
                    area.update()
                }
            }
            1 -> throw IllegalStateException("FlowEmitter kind 1 is Firebase Sessions' own collector")
            2 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored before the throw, so the Ref already holds it when the abort
                // propagates.
                throw AbortFlowException(this)
            }
            3 -> {
                // A value that is not a List fails this cast before the IllegalStateException is
                // reached.
                value as List<*>
                throw IllegalStateException("FlowEmitter kind 3 is Firebase Sessions' own collector")
            }
            4 -> (target as ObservableEmitter<Any?>).onNext(value)
            else -> throw IllegalStateException("FlowEmitter kind $kind is Firebase Sessions' own collector")
        }
    }
}
