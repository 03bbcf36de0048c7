/*
 * Forwards Drawable.Callback events to a target whose kind depends on type. Type 0 runs a Runnable
 * on invalidation. Type 1 updates a painter state and schedules on a shared Handler. Type 2 relays
 * to another Drawable.Callback, and any other type goes to an InvalidatableHolder. The no-argument
 * constructor gives type 2 with no target, so calls are dropped until target is set.
 */
package drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import geometry.Dimensions
import helpers.StripeStepFactoryUtils
import layers.InvalidatableHolder

// The type selects which kind of target the callbacks are forwarded to.
class DrawableCallbackAdapter(
    val type: Int,
    var target: Any?,
) : Drawable.Callback {
    constructor() : this(type = 2, target = null)

    override fun invalidateDrawable(drawable: Drawable) {
        when (type) {
            0 -> (target as Runnable).run()
            1 -> {
                val painterState = target as com.google.accompanist.drawablepainter.a_2
                // Each invalidation adds one to the stored value, which is read as any Number and
                // written back as an Int.
                painterState.X.value = ((painterState.X.value as Number).toInt() + 1)
                painterState.Y.value =
                    Dimensions(
                        if (painterState.t.let {
                                it.intrinsicWidth >= 0 && it.intrinsicHeight >= 0
                            }
                        ) {
                            StripeStepFactoryUtils.size(
                                painterState.t.intrinsicWidth,
                                painterState.t.intrinsicHeight
                            )
                        } else {
                            Dimensions.UNSPECIFIED
                        }
                    )
            }
            // Type 2 ignores invalidation; only scheduling and unscheduling reach its target.
            2 -> Unit
            else -> (target as InvalidatableHolder).invalidateSelf()
        }
    }

    override fun scheduleDrawable(
        drawable: Drawable,
        runnable: Runnable,
        timeMillis: Long
    ) {
        when (type) {
            0 -> Unit
            // Type 1 posts at the absolute uptime timeMillis on the shared Handler;
            // unscheduleDrawable removes the same runnable from that Handler.
            1 -> {
                (com.google.accompanist.drawablepainter.b_2.a.value as Handler).postAtTime(
                    runnable,
                    timeMillis
                )
            }
            // The safe call makes this a no-op while target is null.
            2 -> {
                (target as Drawable.Callback?)?.scheduleDrawable(
                    drawable,
                    runnable,
                    timeMillis
                )
            }
            else -> (target as InvalidatableHolder).scheduleSelf(runnable, timeMillis)
        }
    }

    override fun unscheduleDrawable(
        drawable: Drawable,
        runnable: Runnable
    ) {
        when (type) {
            0 -> Unit
            1 -> {
                (com.google.accompanist.drawablepainter.b_2.a.value as Handler).removeCallbacks(runnable)
            }
            2 -> {
                (target as Drawable.Callback?)?.unscheduleDrawable(drawable, runnable)
            }
            else -> (target as InvalidatableHolder).unscheduleSelf(runnable)
        }
    }

    private fun cancelDrawableCallback(background: Drawable, runnable: Runnable) {
    }

    private fun scheduleDelayedDrawable(
        drawable: Drawable,
        runnable: Runnable,
        fadeDuration: Long
    ) {
    }

    private fun clearDrawable(background: Drawable) {
    }
}
