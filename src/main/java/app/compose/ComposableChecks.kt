@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

/** Compose's check on a layout's emission, under the name its callers use. */
object ComposableChecks {
    /** Fails the emission of a node whose composer has no node applier (Compose's invalidApplier). */
    @JvmStatic
    fun invalidApplier() {
        androidx.compose.runtime.invalidApplier()
    }
}
