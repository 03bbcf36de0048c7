package app.shimmer

import T0.c_2
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

// Forwards each emitted value to a target chosen by kind.
class FlowEmitter(val kind: Int, val target: Any?) : Hf.c_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val position = value as c_2?
                val area = target as ShimmerArea
                // An unchanged position skips the recompute.
                if (area.targetPosition != position) {
                    area.targetPosition = position
                    area.update()
                }
            }
            1 -> (target as com.google.firebase.sessions.c_2).c.set(value as Hc.j_2)
            2 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            3 -> {
                value as List<*>
                (target as Jh.b_2).p(0, 0)
            }
            4 -> (target as ObservableEmitter<Any?>).onNext(value)
            else -> (target as k1.W_2).t.h((value as Number).toFloat())
        }
    }
}
