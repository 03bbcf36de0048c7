package app.compose.util

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import app.compose.Composer

public object ComposeUtils {

    // Shifts by three bits for each step of the count (taken modulo 10), plus one.
    public fun shiftLeft(value: Int, count: Int): Int {
        // Example: count 12 gives 12 % 10 = 2, so the shift is 2 * 3 + 1 = 7 and value 1 becomes
        // 128.
        return value shl (count % 10 * 3 + 1)
    }

    /**
     * Returns the remembered composable lambda for [key], creating it on first use. When a tracked
     * lambda gets a new block, its scopes are invalidated and dropped.
     */
    @JvmStatic
    public fun rememberComposableLambda(composer: Composer, key: Int, block: Any): ComposableLambda {
        return composableLambda(composer, key, true, block)
    }

    /**
     * The remembered composable lambda for [key], as [rememberComposableLambda] gives it, typed as
     * the composable content parameter that Java callers hand it to (`@Composable () -> Unit`).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    public fun rememberLambda(composer: Composer, key: Int, block: Any): Function2<Composer, Int, Unit> =
        rememberComposableLambda(composer, key, block) as Function2<Composer, Int, Unit>
}
