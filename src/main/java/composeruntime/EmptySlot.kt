package composeruntime

import androidx.compose.runtime.Composer

/** The value a composer's slot holds before anything is remembered in it (Composer.Empty). */
object EmptySlot {
    @JvmField
    val value: Any = Composer.Empty
}
