package layoutpolicies

/** Compose's RowScope under the name the alert buttons' label lambdas take it by. */
typealias RowScope = androidx.compose.foundation.layout.RowScope
