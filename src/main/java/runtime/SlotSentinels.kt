package runtime

import androidx.compose.runtime.Composer

/** The value a remembered slot holds before anything is remembered in it. */
object SlotSentinels {
    @JvmField
    val empty: Any = Composer.Empty
}
