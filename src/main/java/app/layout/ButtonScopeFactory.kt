@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** The row scope a row's children (a dialog's buttons) are laid out in. */
class ButtonScopeFactory private constructor() {

    /** [modifier] sized by [weight] of the row's room left ([fill]: take all of it): RowScope.weight. */
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier =
        with(RowScopeInstance) { modifier.weight(weight, fill) }

    companion object {
        @JvmField
        val INSTANCE = ButtonScopeFactory()
    }
}
