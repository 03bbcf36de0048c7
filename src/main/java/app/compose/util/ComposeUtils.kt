package app.compose.util

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.Composer
import app.compose.RecomposeScope
import functions.Callback

public object ComposeUtils {

    public val EMPTY_TABLE: DividerItem = DividerItem(0, LongArray(0), arrayOf<Any?>())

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
    public fun rememberComposableLambda(composer: Composer, key: Int, block: Callback): ComposableLambdaImpl {
        var result: ComposableLambdaImpl
        val currentComposer = composer as ComposerImpl
        currentComposer.c0(Integer.rotateLeft(key, 1))
        val currentProvider = currentComposer.rememberedValue()
        if (currentProvider === Composer.Companion.getEmpty()) {
            val wrapped = ComposableLambdaImpl(key, block, true)
            currentComposer.updateRememberedValue(wrapped)
            result = wrapped
        } else {
            result = currentProvider as ComposableLambdaImpl
            if (result.Y != block) {
                // A first block replacing null needs no invalidation; only swapping out an
                // existing block does.
                val invalidateProvider = result.Y != null
                result.Y = block
                if (invalidateProvider) {
                    if (result.X) {
                        val oldScope = result.Z
                        if (oldScope != null) {
                            val owner = oldScope.owner
                            if (owner != null) {
                                owner.invalidate(oldScope, null)
                            }
                            result.Z = null
                        }
                        val oldScopes = result.t0
                        if (oldScopes != null) {
                            for (index in 0 until oldScopes.size) {
                                val scope = oldScopes[index]
                                val scopeOwner = scope.owner
                                if (scopeOwner != null) {
                                    scopeOwner.invalidate(scope, null)
                                }
                            }
                            // Cleared after invalidating, so a later block change does not hit the
                            // same scopes again.
                            oldScopes.clear()
                        }
                    }
                }
            }
        }
        currentComposer.v(false)
        return result
    }

    public fun canReuseScope(scope: RecomposeScope?, other: RecomposeScope?): Boolean {
        // True for a null or invalid scope; otherwise the scopes must match or share an anchor.
        // other!! throws if other is null here.
        return scope == null || `scope` is RecomposeScope && (!`scope`.isValid || `scope` == other || `scope`.anchor == other!!.anchor)
    }
}
