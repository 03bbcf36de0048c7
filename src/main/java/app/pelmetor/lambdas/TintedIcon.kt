@file:JvmName("TintedIcons")

package app.pelmetor.lambdas

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Material's `Icon(painter, contentDescription, modifier, tint)` for the Java composable lambdas
 * ([IconComposable]): Java cannot name Icon's own JVM method (its `Color` parameter mangles the
 * name), so the tint comes as the packed `Color` value that `colorResource` returns to Java. A null
 * modifier is the plain `Modifier`.
 */
@Composable
fun TintedIcon(painter: Painter, contentDescription: String?, modifier: Modifier? = null, tint: Long) {
    Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
