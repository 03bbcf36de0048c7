/*
 * Builds the horizontal linear gradient and the paints a shimmer draws with, plus the progress
 * animatable and the matrix that ShimmerModifier rewrites on every draw. The gradient runs on x
 * from -width/2 to width/2, so translating and rotating its local matrix moves the band. Below API
 * 26, transparent colors are rewritten into extra paired stops, so the color and stop arrays stay
 * the same length. The paint uses DstIn, which keeps the drawn content only where the gradient is
 * opaque.
 */
package app.shimmer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.toArgb
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import androidx.compose.ui.graphics.Paint as ComposePaint

class ShimmerEffect(brush: AnimationSpec<Float>, val colors: List<Color>, val colorStops: List<Float>?, val width: Float) {

    /**
     * Within this class, brush is read only by equals and hashCode.
     */
    val brush: AnimationSpec<Float> = brush

    /**
     * Starts at 0; ShimmerModifier reads its value on each draw to place the band.
     */
    val progress = Animatable(0f)

    val matrix = Matrix()
    val gradient: LinearGradient
    val paint: ComposePaint
    val overlayPaint: ComposePaint

    init {
        val start = Offset(-width / 2f, 0f)
        val end = Offset(width / 2f, 0f)
        if (colorStops == null) {
            // Without stops, at least two colors are required; with stops, the two lists must
            // match in length.
            require(colors.size >= 2) {
                "colors must have length of at least 2 if colorStops is omitted."
            }
        } else {
            require(colors.size == colorStops.size) {
                "colors and colorStops arguments must have equal length."
            }
        }
        // Before API 26, each inner transparent color is split into two stops
        // taking its neighbours' colors with zero alpha.
        val fallbackRequired = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above no extra entries are needed; below it, each transparent color
            // strictly between the ends adds one entry.
            0
        } else {
            (1 until colors.lastIndex).count { colors[it].alpha == 0f }
        }
        val localStart: Offset = start
        val localEnd: Offset = end
        val colorArray: IntArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntArray(colors.size) { i ->
                colors[i].toArgb()
            }
        } else {
            val lastIndex = colors.lastIndex
            val array = IntArray(colors.size + fallbackRequired)
            var out = 0
            for (index in colors.indices) {
                val stopColor = colors[index]
                if (stopColor.alpha == 0f) {
                    if (index == 0) {
                        // A transparent first color takes the second color's RGB at zero alpha.
                        array[out++] = colors[1].copy(alpha = 0f).toArgb()
                        continue
                    }
                    if (index != lastIndex) {
                        // For [red, transparent, blue], the output becomes [red, red at alpha 0,
                        // blue at alpha 0, blue]: four entries, with fallbackRequired equal to 1.
                        array[out++] = colors[index - 1].copy(alpha = 0f).toArgb()
                        array[out++] = colors[index + 1].copy(alpha = 0f).toArgb()
                        continue
                    }
                    // A transparent last color takes the previous color's RGB at zero alpha, using
                    // a single slot.
                    array[out++] = colors[index - 1].copy(alpha = 0f).toArgb()
                } else {
                    array[out++] = stopColor.toArgb()
                }
            }
            array
        }
        // With no fallback and no stops, null is passed through and the platform spreads the
        // colors evenly.
        val localColorStops: FloatArray? = if (fallbackRequired == 0) {
            colorStops?.toFloatArray()
        } else {
            val lastIndex = colors.lastIndex
            val stops = FloatArray(colors.size + fallbackRequired)
            // The first and last stops are written outside the loop. For three colors with no
            // stops and a transparent middle, the result is [0, 0.5, 0.5, 1]: the middle stop is
            // doubled to match the doubled color.
            stops[0] = colorStops?.get(0) ?: 0f
            var out = 1
            for (index in 1 until lastIndex) {
                val stopColor = colors[index]
                val stop = colorStops?.get(index) ?: (index.toFloat() / colors.lastIndex)
                stops[out++] = stop
                if (stopColor.alpha == 0f) {
                    stops[out++] = stop
                }
            }
            stops[out] = colorStops?.get(colors.lastIndex) ?: 1f
            stops
        }
        gradient = LinearGradient(
            localStart.x, localStart.y,
            localEnd.x, localEnd.y,
            colorArray, localColorStops,
            Shader.TileMode.CLAMP
        )
        paint = ComposePaint().apply {
            asFrameworkPaint().isAntiAlias = true
            style = PaintingStyle.Fill
            // DstIn keeps the layer's content only where the gradient has alpha, which makes the
            // moving band visible.
            blendMode = BlendMode.DstIn
            shader = gradient
        }
        // A default paint used only as the layer paint in ShimmerModifier.
        overlayPaint = ComposePaint()
    }

    /**
     * The blend-mode term compares a constant with itself, so equality depends only on brush,
     * colors, colorStops and width.
     */
    override fun equals(other: Any?) = this === other || (other is ShimmerEffect
            && brush == other.brush
            && BlendMode.DstIn == BlendMode.DstIn
            && colors == other.colors
            && colorStops == other.colorStops
            && width == other.width)

    override fun hashCode(): Int {
        var result = brush.hashCode()
        // Fixed constants are mixed in alongside the fields equals compares, so equal effects
        // still hash equally.
        result = result * 31 + 6
        result = result * 31 + 15f.hashCode()
        result = result * 31 + colors.hashCode()
        result = result * 31 + (colorStops?.hashCode() ?: 0)
        result = result * 31 + width.hashCode()
        return result
    }
}
