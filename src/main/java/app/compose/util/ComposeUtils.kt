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
}
