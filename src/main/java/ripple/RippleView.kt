package ripple

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import geometry.OffsetUtils
import geometry.TextFieldSize
import graphics.ColorToken
import graphics.Renderer
import androidx.compose.foundation.interaction.PressInteraction.Press
import interaction.position
import kotlin.math.roundToInt

public class RippleView(context: Context?) : View(context) {

    public var ripple: RippleBackground? = null
    public var lastBounded: Boolean? = null
    public var lastStateChangeTime: Long? = null
    public var pendingExit: Runnable? = null
    public var onInvalidate: (() -> Unit)? = null

    public fun show(
        offset: Press,
        bounded: Boolean,
        size: Long,
        radius: Int,
        rippleColor: Long,
        rippleAlphaOverride: Float,
        invalidate: () -> Unit
    ) {
        // Bounded and unbounded ripples need different drawables, so the background is recreated
        // whenever the flag changes.
        if (ripple == null || lastBounded != bounded) {
            ripple = RippleBackground(bounded)
            background = ripple
            lastBounded = bounded
        }
        // Never null here, because the block above assigns it when needed.
        val ripple = ripple!!

        this.onInvalidate = invalidate

        // update actual appearance
        updateAppearance(
            size,
            radius,
            rippleColor,
            rippleAlphaOverride
        )

        if (bounded) {
            // set the position to where the touch event occurred, in this coordinate space
            // i.e., the inside of this view
            ripple.setHotspot(OffsetUtils.x(offset.position), OffsetUtils.y(offset.position))
        } else {
            // push ripple to center of view
            ripple.setHotspot(ripple.bounds.centerX().toFloat(), ripple.bounds.centerY().toFloat())
        }
        setRippleState(true)
    }

    private fun setRippleState(pressed: Boolean) {
        val now = AnimationUtils.currentAnimationTimeMillis()

        // if we're currently delaying the exit and another event happens, run the update immediately
        pendingExit?.let { exit ->
            removeCallbacks(exit)
            exit.run()
        }

        // With no earlier change the gap is measured from 0, so a first release is not deferred.
        val timeSinceLastUpdate = now - (lastStateChangeTime ?: 0L)
        // Example: a release 3 ms after the last change (under 5) keeps the pressed state and
        // clears it 50 ms later. At 5 ms or more it clears at once.
        if (!pressed && timeSinceLastUpdate < UNPRESSED_DELAY_THRESHOLD_MS) {
            // an up event right after the last state change: keep the pressed state
            // and reset it UNPRESSED_DELAY_MS later
            val exit = Runnable {
                ripple?.setState(EMPTY_STATE)
                pendingExit = null
            }
            pendingExit = exit
            postDelayed(exit, UNPRESSED_DELAY_MS)
        } else {
            val newState = if (pressed) STATE_ENABLED_PRESSED else EMPTY_STATE
            ripple?.setState(newState)
        }
        // Recorded even when the exit is deferred, so the next gap is measured from this call.
        lastStateChangeTime = now
    }

    public fun end() {
        setRippleState(false)
    }

    public fun cancel() {
        // Cleared first so the state changes below no longer reach the old invalidate callback.
        onInvalidate = null

        // A pending exit runs in place of the plain reset, since it clears both the state and
        // pendingExit.
        pendingExit?.let { exit ->
            removeCallbacks(exit)
            exit.run()
        } ?: run {
            ripple?.setState(EMPTY_STATE)
        }

        ripple?.apply {
            setVisible(false, false)
            unscheduleDrawable(this)
        }
    }

    public fun updateAppearance(
        size: Long,
        radius: Int,
        rippleColor: Long,
        rippleAlphaOverride: Float
    ) {
        val ripple = ripple ?: return
        // The radius is pushed to the drawable only when it differs from the last one set.
        if (ripple.rippleRadius == null || ripple.rippleRadius != radius) {
            ripple.rippleRadius = radius
            AttachListener.setRadius(ripple, radius)
        }

        // set the color
        val backgroundColor = Renderer.withAlpha(
            rippleColor,
            // alpha is doubled below API 28
            minOf(rippleAlphaOverride * if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) 2 else 1, 1F)
        )
        // Example: alpha 0.3 below API 28 becomes 0.6, while 0.7 would double to 1.4 and is capped
        // at 1. The color is reapplied only when it changes.
        if (ripple.rippleColor == null || !Renderer.sameValue(ripple.rippleColor!!.value, backgroundColor)) {
            ripple.rippleColor = Renderer(backgroundColor)
            ripple.setColor(ColorStateList.valueOf(ColorToken.toArgb(backgroundColor)))
        }

        // size the bounds
        val sizeRect = Rect(
            0,
            0,
            TextFieldSize.width(size).roundToInt(),
            TextFieldSize.height(size).roundToInt()
        )
        // The view and the drawable share one rect anchored at 0,0, so the ripple fills the whole
        // view.
        left = sizeRect.left
        top = sizeRect.top
        right = sizeRect.right
        bottom = sizeRect.bottom
        ripple.bounds = sizeRect
    }

    override fun refreshDrawableState() {
        // no-op - don't allow anything else to control our state!
    }

    /**
     * Redraws go through the caller's callback. After cancel nothing is invoked.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        onInvalidate?.invoke()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always measures 0 by 0. The size is set only in updateAppearance.
        setMeasuredDimension(0, 0)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // no layout changes
    }

    companion object {
        val STATE_ENABLED_PRESSED = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        val EMPTY_STATE = intArrayOf()

        /**
         * If a down and up event happen in short succession, show a minimum state of pressed.
         */
        const val UNPRESSED_DELAY_MS = 50L

        /**
         * When to start the [UNPRESSED_DELAY_MS]
         */
        const val UNPRESSED_DELAY_THRESHOLD_MS = 5L

        /**
         * The deferred exit's work, run on its own (app.work.tasks.SwitchRunnable's last kind): the
         * ripple goes back to the resting state and no exit is pending any more.
         */
        @JvmStatic
        fun invalidateRipple(view: RippleView) {
            view.ripple?.setState(EMPTY_STATE)
            view.pendingExit = null
        }
    }
}
