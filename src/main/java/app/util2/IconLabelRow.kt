/*
 * Draws a square with 4 dp rounded corners holding an icon with an optional caption under it.
 * IconLabelRow passes no label and converts its Int sizes to dp.
 */
package app.util2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import vision.TextStyles
import travel.nornerio.app.R

/**
 * Renders the icon label row.
 */
@Composable
fun renderIconLabelRow(
    modifier: Modifier = Modifier,
    painter: @Composable () -> Painter,
    tint: Color? = null,
    label: String? = null,
    background: Color,
    containerSize: Dp = 48.dp,
    iconSize: Dp = 24.dp
) {
    // The caller's modifier is applied first, then a square of containerSize on each side with the
    // rounded background, and the column is centred in it.
    Box(
        modifier
            .size(containerSize)
            .background(background, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // painter is a composable lambda, so it is called here during composition. A null tint
            // falls back to overlay_icon_inverse.
            Icon(
                painter(),
                contentDescription = null,
                Modifier.size(iconSize),
                tint = tint ?: colorResource(R.color.overlay_icon_inverse)
            )
            // The caption is drawn only for a non-null label and always uses overlay_icon_inverse,
            // whatever tint the icon got.
            if (label != null) {
                Text(
                    text = label,
                    color = colorResource(R.color.overlay_icon_inverse),
                    style = TextStyles.inputStyle().caption
                )
            }
        }
    }
}
/**
 * The identity check makes null equal null. equals runs only when both sides are non-null, so null
 * equalsNullable "a" is false.
 */
internal infix fun Any?.equalsNullable(other: Any?): Boolean =
    this === other || (this != null && other != null && this.equals(other))

/**
 * The icon label row without a label: a [width]-dp box in [color] with the [height]-dp icon.
 */
@Composable
fun IconLabelRow(
    modifier: Modifier,
    painter: @Composable () -> Painter,
    tint: Color?,
    color: Color,
    width: Int,
    height: Int
) {
    // A width of 48 and a height of 24 give a 48 dp square box with a 24 dp icon and no caption.
    renderIconLabelRow(modifier, painter, tint, null, color, width.dp, height.dp)
}
