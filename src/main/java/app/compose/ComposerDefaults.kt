package app.compose

/** The composer's marker for "nothing remembered yet" (Composer.Empty). */
object ComposerDefaults {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
