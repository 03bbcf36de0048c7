package mappers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Observable function object whose behaviour is selected by [kind]; [target] is the captured
 * receiver. Kind 24 is the product variants screen's query step (target: RouteSearchViewModel):
 * the product's variants go on as the screen's list, which the view model combines with the
 * selected variant ids (guess: the variants as the product carries them; nothing the view model
 * holds fetches them again).
 */
class ObservableMapper(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function<Any, ObservableSource<Any>> {
    override fun apply(value: Any): ObservableSource<Any> = when (kind) {
        24 -> Observable.just(value)
        else -> throw UnsupportedOperationException("ObservableMapper kind $kind")
    }
}
