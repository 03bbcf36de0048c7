package app.composition

import androidx.compose.runtime.internal.ComposableLambda
import app.compose.Composer
import app.compose.util.ComposeUtils

/** Remembered composable lambdas for callers that hold the composer themselves. */
object LambdaFactory {
    /** The composable lambda remembered under [key] for [block] (Compose's composableLambda). */
    @JvmStatic
    fun create(composer: Composer, key: Int, block: Any): ComposableLambda =
        ComposeUtils.rememberComposableLambda(composer, key, block)
}
