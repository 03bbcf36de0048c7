package composestate

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** A state composables read: here, whether emoji are loaded. */
typealias ReadableState = androidx.compose.runtime.State<Boolean>

object StatePolicies {
    @JvmField
    val defaultPolicy: SnapshotMutationPolicy<Boolean> = structuralEqualityPolicy()
}
