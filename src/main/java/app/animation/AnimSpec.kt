package app.animation

/** An animation spec of fixed length: Compose's FiniteAnimationSpec. */
typealias AnimSpec<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>
