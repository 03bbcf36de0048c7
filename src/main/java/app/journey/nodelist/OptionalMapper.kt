/*
 * Maps RxJava values according to the caseId set at construction, and the companion holds one
 * shared instance per case so callers can reuse them. Cases 0 and 3 behave the same. Input is cast
 * unchecked, so a mismatched type throws ClassCastException.
 */
package app.journey.nodelist

import app.disruptions.MappingFunction
import app.galriLio.ViewSetupLambda
import app.resource.Success
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import java.util.Optional
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel

class OptionalMapper(private val caseId: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return when (caseId) {
            0 -> {
                val node = (input as Optional<NodeModel>).orElse(null)
                // An empty Optional becomes an observable that never emits or completes, so a
                // flattening operator produces nothing for it.
                if (node != null) Observable.just(node) else ObservableNever.INSTANCE
            }
            1 -> {
                (input as Optional<List<Any>>).orElse(null) ?: emptyList<Any>()
            }
            2 -> {
                val mapper = ViewSetupLambda(22)
                (input as Optional<Any>).map(MappingFunction(mapper, 6))
            }
            3 -> {
                val node = (input as Optional<NodeModel>).orElse(null)
                if (node != null) Observable.just(node) else ObservableNever.INSTANCE
            }
            else -> {
                // The result is never empty: any list, even an empty one, is wrapped in Success.
                Optional.of(Success(input as List<*>))
            }
        }
    }

    companion object {
        @JvmField
        val nodeOrNever = OptionalMapper(0)
        @JvmField
        val listOrEmpty = OptionalMapper(1)
        @JvmField
        val mapOptionalNode = OptionalMapper(2)
        @JvmField
        val nodeOrNeverFallback = OptionalMapper(3)
        @JvmField
        val wrapInOptional = OptionalMapper(4)
    }
}
