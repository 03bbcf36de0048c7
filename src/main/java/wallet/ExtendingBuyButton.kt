package wallet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import travel.nornerio.app.R

/**
 * The wallet's buy-tickets button: a basket icon with a label ("Buy tickets") that folds away while
 * the wallet lists hold tickets and unfolds when they are empty ([isExtended]). The callers run the
 * fold as a transition of [binding]'s MotionLayout, [transitionDuration] long; the label itself
 * shows while the button is extended.
 */
class ExtendingBuyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The button's views: the MotionLayout that holds them, the icon and the label. */
    class Binding(val motionLayout: MotionLayout, val icon: ImageView, val label: TextView)

    val binding: Binding

    /** Whether the label shows (extended) or the button is folded to its icon. */
    var isExtended: Boolean = true
        set(value) {
            field = value
            binding.label.isVisible = value
        }

    /** How long the fold (false) or unfold (true) runs, in milliseconds. */
    fun transitionDuration(extending: Boolean): Int = if (extending) 250 else 200

    init {
        val motionLayout = MotionLayout(context)
        val icon = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_input_add)
        }
        val label = TextView(context).apply {
            setText(R.string.purchase_shortcut_name)
            gravity = Gravity.CENTER_VERTICAL
        }
        val row = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(icon)
            addView(label)
        }
        motionLayout.addView(row)
        addView(motionLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(motionLayout, icon, label)
        isClickable = true
    }
}
