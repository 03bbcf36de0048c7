package app.widget.favourites

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** [R] is what the mode gives: the worker's Result for modes 0 and 1, a Single of it for the error fallback. */
class WidgetFallbackMapper<R : Any>(val mode: Int) : Function<Any, R> {

    companion object {

        @JvmField
        val FOR_LIST = WidgetFallbackMapper<ListenableWorker.Result>(0)

        @JvmField
        val FOR_ARRIVALS = WidgetFallbackMapper<ListenableWorker.Result>(1)

        @JvmField
        val FOR_ERROR = WidgetFallbackMapper<Single<ListenableWorker.Result>>(2)

    }

    // Modes 0 and 1 map a value to the empty result, any other mode wraps it in a Single for error fallback.
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): R {
        // The input t is never read, so every value, an error included, maps to the same empty
        // result for the mode.
        return when (mode) {
            0 -> ListenableWorker.Result.success()
            1 -> ListenableWorker.Result.success()
            else -> Single.just(ListenableWorker.Result.success())
        } as R
    }
}
