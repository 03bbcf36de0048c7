package composeruntime

/** Compose's node applier, under the name the decompiled alert composables import. */
typealias Applier<N> = androidx.compose.runtime.Applier<N>
