package app.arrivals.panel

import app.resource.ValueHolder
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/** Keeps each result the stop data loader passes on (kind 1), so a reload starts from the last one. */
internal class ResultRecorder(private val kind: Int, private val result: Ref.ObjectRef<ValueHolder<*>>) : Consumer<Any> {
    override fun accept(t: Any) {
        result.element = t as ValueHolder<*>
    }
}
