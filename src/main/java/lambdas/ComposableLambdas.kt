package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Compose's composableLambda (a tracked composable lambda remembered at [key] in [composer]'s
 * composition, over [block]), as the decompiled composables wrap their content lambdas.
 */
object ComposableLambdas {
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
