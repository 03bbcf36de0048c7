/*
 * Pairs a target alpha with its Float animation spec.
 */
package app.util5

import app.animation.AnimSpec

data class Fade(
    val alpha: Float,
    val animationSpec: AnimSpec<Float>
)
