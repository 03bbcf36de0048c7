package app.compose

/** A Compose state a screen reads its account view state from (androidx.compose.runtime.State). */
typealias AccountUiStateHolder = androidx.compose.runtime.State<Any?>
