package app.layout

/** The scope a button's content runs in (its row), under the name its users use. */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
