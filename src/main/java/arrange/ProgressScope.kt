package arrange

/** The scope of the content under a progress bar (a box). */
typealias ProgressScope = androidx.compose.foundation.layout.BoxScope
