/*
 * Pairs a scale factor and transform origin with its Float animation spec.
 */
package app.util5

import app.animation.AnimSpec
import androidx.compose.ui.graphics.TransformOrigin

data class Scale(
    val scale: Float,
    val transformOrigin: TransformOrigin,
    val animationSpec: AnimSpec<Float>
)
