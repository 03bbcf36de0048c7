package app.ui.bindings

import android.view.MotionEvent
import android.view.View
import com.stripe.hcaptcha.HCaptchaDialogFragment

/**
 * Variant 0 needs value to be a () -> Boolean. Other variants need an HCaptchaDialogFragment, or
 * the cast throws.
 */
class TouchListener(val variant: Int, val value: Any) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val interceptedVariant = variant
        if (interceptedVariant == 0) {
            val actionHandler = value as () -> Boolean
            // Only ACTION_DOWN reaches the handler. Other actions are reported as not consumed.
            return if (event.actionMasked == MotionEvent.ACTION_DOWN) actionHandler() else false
        }
        val allowDelegation = value as HCaptchaDialogFragment
        // The served hCaptcha keeps its ready-for-interaction flag private (and sets this listener
        // on its own web view), so only the added check can be read here.
        if (allowDelegation.isAdded) {
            val attachedActivity = allowDelegation.activity
            if (attachedActivity != null) {
                attachedActivity.dispatchTouchEvent(event)
                return true
            }
        }
        // With no activity to forward to, the touch falls back to a click.
        return view.performClick()
    }
}
