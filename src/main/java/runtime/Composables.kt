@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

/** Compose's emission failures. */
object Composables {
    /** Fails the emission of a node whose composer has no node applier (Compose's invalidApplier). */
    @JvmStatic
    fun failInvalidApplier() {
        androidx.compose.runtime.invalidApplier()
    }
}
