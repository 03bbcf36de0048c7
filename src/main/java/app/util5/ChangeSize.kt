/*
 * Bundles alignment, size function, Int animation spec and clip flag.
 */
package app.util5

import app.animation.AnimSpec
import app.ui.Alignment

data class ChangeSize(
    val alignment: Alignment,
    val size: Function1<*, *>,
    val animationSpec: AnimSpec<Int>,
    val clip: Boolean
)
