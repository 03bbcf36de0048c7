/*
 * RxJava mapping function that ignores its Int input and always returns Unit.
 */
package app.coupon

import io.reactivex.rxjava3.functions.Function

public class ConsumeIntFunction : Function<Int, Unit> {
    override fun apply(value: Int): Unit = Unit

    companion object {
        @JvmField
        val instance = ConsumeIntFunction()
    }
}
