package app.layout

/** The scope a button's content runs in (its row), under the name the first commit uses. */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
