package app.handlers

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Kind 16: the selected variant with the list it was chosen from. */
class SwitchMapHandler(private val kind: Int, private val list: List<*>, private val owner: Any, private val flag: Boolean) : Function<Any, SingleSource<Any>> {
    override fun apply(selected: Any): SingleSource<Any> = when (kind) {
        16 -> Single.just(Pair(list, selected))
        else -> throw IllegalStateException("SwitchMapHandler kind $kind")
    }
}
