package app.compose

/** The composer's marker for "nothing remembered yet" (Composer.Empty). */
object ComposerCompanion {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty

    val empty: Any
        get() = EMPTY
}
