package app.shimmer

import U0.H_2
import U0.q_2
import Y9.C_2
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import k0.y_2
import x9.j_2

class ShimmerEffect(brush: y_2, val colors: List<q_2>, val colorStops: List<Float>?, val width: Float) {

    val brush: k0.e_2 = brush

    val progress = k0.a_2.a(0f)

    val matrix = Matrix()
    val gradient: LinearGradient
    val paint: j_2
    val overlayPaint: j_2

    init {
        // The gradient spans width centred on x = 0; ShimmerModifier moves it into place with the
        // local matrix.
        val start = C_2.a(-width / 2f, 0f)
        val end = C_2.a(width / 2f, 0f)
        if (colorStops == null) {
            // Without stops at least two colors are needed; with stops, both lists must have the
            // same length.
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
            0
        } else {
            (1 until colors.lastIndex).count { q_2.d(colors[it].a) == 0f }
        }
        val localStart: Long = start
        val localEnd: Long = end
        val colorArray: IntArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntArray(colors.size) { i ->
                H_2.y(colors[i].a)
            }
        } else {
            val lastIndex = colors.lastIndex
            val array = IntArray(colors.size + fallbackRequired)
            var out = 0
            for (index in colors.indices) {
                val stopColor = colors[index].a
                if (q_2.d(stopColor) == 0f) {
                    if (index == 0) {
                        // A transparent first color takes the second color's RGB at zero alpha, so
                        // the fade does not pass through another hue.
                        array[out++] = H_2.y(q_2.b(colors[1].a, 0f))
                        continue
                    }
                    if (index != lastIndex) {
                        array[out++] = H_2.y(q_2.b(colors[index - 1].a, 0f))
                        array[out++] = H_2.y(q_2.b(colors[index + 1].a, 0f))
                        continue
                    }
                    // A transparent last color takes the previous color's RGB at zero alpha.
                    array[out++] = H_2.y(q_2.b(colors[index - 1].a, 0f))
                } else {
                    array[out++] = H_2.y(stopColor)
                }
            }
            array
        }
        // Stops are rebuilt only when extra colors were inserted; otherwise the given stops pass
        // through, and null lets LinearGradient space colors evenly.
        val localColorStops: FloatArray? = if (fallbackRequired == 0) {
            colorStops?.toFloatArray()
        } else {
            val lastIndex = colors.lastIndex
            val stops = FloatArray(colors.size + fallbackRequired)
            stops[0] = colorStops?.get(0) ?: 0f
            var out = 1
            for (index in 1 until lastIndex) {
                val stopColor = colors[index].a
                // Missing stops default to index / lastIndex. For red, transparent, blue with no
                // stops: colors red, red@0, blue@0, blue at stops 0, 0.5, 0.5, 1.
                val stop = colorStops?.get(index) ?: (index.toFloat() / colors.lastIndex)
                stops[out++] = stop
                if (q_2.d(stopColor) == 0f) {
                    // The split colors share one stop so they meet at a single point.
                    stops[out++] = stop
                }
            }
            stops[out] = colorStops?.get(colors.lastIndex) ?: 1f
            stops
        }
        // CLAMP extends the end colors beyond the span.
        gradient = LinearGradient(
            T0.b_2.d(localStart), T0.b_2.e(localStart),
            T0.b_2.d(localEnd), T0.b_2.e(localEnd),
            colorArray, localColorStops,
            Shader.TileMode.CLAMP
        )
        paint = H_2.g().apply {
            (Y as Paint).isAntiAlias = true
            A(0)
            s(6)
            w(gradient)
        }
        overlayPaint = H_2.g()
    }

    override fun equals(other: Any?) = this === other || (other is ShimmerEffect
            && brush == other.brush
            && H_2.n(6, 6)
            && colors == other.colors
            && colorStops == other.colorStops
            && width == other.width)

    /**
     * Keep in step with equals: progress, matrix, gradient and paints are left out of both.
     */
    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = result * 31 + 6
        result = result * 31 + 15f.hashCode()
        result = result * 31 + colors.hashCode()
        result = result * 31 + (colorStops?.hashCode() ?: 0)
        result = result * 31 + width.hashCode()
        return result
    }
}
