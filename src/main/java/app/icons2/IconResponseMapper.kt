package app.icons2

import ag.F_2
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import ri.J_2

object IconResponseMapper : Function<J_2, Optional<ByteArray>> {
    override fun apply(response: J_2): Optional<ByteArray> {
        // Only 200 and 204 map to a result. Any other value throws, and an Rx operator delivers
        // that as an error.
        return when (response.a.Z) {
            200 -> {
                // A 200 with any null link in this chain also yields empty.
                Optional.ofNullable(
                    (response.b as F_2?)
                        ?.o()?.Z()
                )

            }
            204 -> {
                Optional.empty()
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }
}
