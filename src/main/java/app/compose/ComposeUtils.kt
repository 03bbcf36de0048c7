@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

/**
 * Compose's changed-flag helper (`updateChangedFlags`, which the compiler's restart lambdas call
 * on the flags they hand on), under the names its callers use.
 */
object ComposeUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun changedBits(flags: Int): Int = updateChangedFlags(flags)

    /** Fails the emission of a node whose composer has no node applier (Compose's invalidApplier). */
    @JvmStatic
    fun reportInvalidApplier() {
        androidx.compose.runtime.invalidApplier()
    }
}
