/*
 * Pairs each rectangle, unchanged, with ActivationMode.fallback.
 */
package app.activation

import android.graphics.Rect
import io.reactivex.rxjava3.functions.Function

internal object RectPairMapper : Function<Rect, Pair<ActivationMode, Rect>> {
    override fun apply(rect: Rect) = ActivationMode.fallback to rect
}
