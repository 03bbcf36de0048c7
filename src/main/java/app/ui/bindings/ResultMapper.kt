package app.ui.bindings

import app.event.Signal
import io.reactivex.rxjava3.functions.Function

class ResultMapper(val value: Int) : Function<Signal, Any> {
    /**
     * The signal is ignored. Value 0 maps to WeekdayLabelSource and every other value maps to
     * LazyRecipientCombiner.
     */
    override fun apply(t: Signal): Any =
        when (value) {
            0 -> WeekdayLabelSource
            1 -> LazyRecipientCombiner
            else -> LazyRecipientCombiner
        }

    companion object {
        @JvmField
        val VARIANT_0 = ResultMapper(0)

        @JvmField
        val VARIANT_1 = ResultMapper(1)

        @JvmField
        val VARIANT_2 = ResultMapper(2)

        /** The search bar's taps: its result text opens the search; back and close close it. */
        @JvmField
        val TITLE_CLICK = VARIANT_0

        @JvmField
        val BACK_CLICK = VARIANT_1

        @JvmField
        val CLOSE_CLICK = VARIANT_2
    }
}
