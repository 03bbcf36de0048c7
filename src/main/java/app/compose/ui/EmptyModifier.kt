package app.compose.ui

/** The empty Modifier (Modifier.Companion), for code that reads it as EmptyModifier.INSTANCE. */
object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
