/*
 * Exposes the default content padding of Material buttons as a plain static field that Java code
 * can read directly.
 */
package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults

/** Material buttons' default values. */
object ButtonDefaultValues {
    @JvmField
    val contentPadding: PaddingValues = ButtonDefaults.ContentPadding
}
