package app.compose.internal

import androidx.compose.runtime.internal.ComposableLambda
import app.compose.Composer
import app.compose.util.ComposeUtils

/** Compose's remembered composable lambdas, for callers that hold the composer themselves. */
object ComposableLambdas {
    /** The composable lambda remembered under [key] in [composer] for [block] (Compose's composableLambda). */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        ComposeUtils.rememberComposableLambda(composer, key, block)
}
