package runtime

/** Compose's node applier, which a layout's emission checks the composer holds. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>
