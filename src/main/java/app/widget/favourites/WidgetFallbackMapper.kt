package app.widget.favourites

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WidgetFallbackMapper(val mode: Int) : Function<Any, Any> {

    companion object {

        @JvmField
        val FOR_LIST = WidgetFallbackMapper(0)

        @JvmField
        val FOR_ARRIVALS = WidgetFallbackMapper(1)

        @JvmField
        val FOR_ERROR = WidgetFallbackMapper(2)

    }

    // Modes 0 and 1 map a value to the empty result, any other mode wraps it in a Single for error fallback.
    override fun apply(t: Any): Any {
        // The input t is never read, so every value, an error included, maps to the same empty
        // result for the mode.
        return when (mode) {
            0 -> ListenableWorker.Result.success()
            1 -> ListenableWorker.Result.success()
            else -> Single.just(ListenableWorker.Result.success())
        }
    }
}
