@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composeruntime

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Compose runtime steps that compiled composables take with their own composer: the
 * invalid-applier failure of a node emission and the coroutine scope of rememberCoroutineScope.
 */
object ComposeHelpers {
    /** Fails the emission of a node whose composer has no node applier (Compose's invalidApplier). */
    @JvmStatic
    fun invalidApplier() {
        androidx.compose.runtime.invalidApplier()
    }

    /** The scope rememberCoroutineScope remembers: [context] on the composition's dispatcher, cancelled when it leaves. */
    @JvmStatic
    fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)
}
