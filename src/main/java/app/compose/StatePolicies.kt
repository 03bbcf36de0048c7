package app.compose

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The snapshot mutation policies the app's Compose states are made with. */
object StatePolicies {
    /** Compose's default: a write counts as a change only when the value differs by ==. */
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
