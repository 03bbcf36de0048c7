/*
 * Shows a route name on a tinted lozenge image. lozengeColor, textColor and lozengeSelected each
 * store their value and call applyState, which reapplies all three together, so the order in which
 * they are assigned does not matter. The optional textSize attribute is read once, at
 * construction.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.RouteLozengeBinding
import travel.nornerio.app.R

class RouteLozengeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    val binding: RouteLozengeBinding

    var routeName: CharSequence?
        get() = binding.text.getText()
        set(value) {
            binding.text.setText(value)
        }

    /**
     * Initializers write the backing fields directly without calling the setter, so applyState
     * does not run before binding exists.
     */
    var lozengeColor: Int? = null
        set(value) {
            field = value
            applyState()
        }

    var textColor: Int? = null
        set(value) {
            field = value
            applyState()
        }

    var lozengeSelected: Boolean = true
        set(value) {
            field = value
            applyState()
        }

    private fun setupView(attrs: AttributeSet) {
        // A textSize of 0 or less, including a missing attribute, keeps the layout's own text
        // size; a positive pixel size replaces it.
        context.obtainStyledAttributes(attrs, R.styleable.RouteLozengeView).let { a ->
            a.getDimensionPixelSize(R.styleable.RouteLozengeView_textSize, 0)
                .takeIf { it > 0 }
                ?.let { size -> binding.text.setTextSize(COMPLEX_UNIT_PX, size.toFloat()) }
            a.recycle()
        }
    }

    /** [routeName] in the setter form the arrival rows and the stop-calls screen call. */
    fun setRouteName(name: String?) {
        routeName = name
    }

    /** [lozengeColor] in the setter form its callers use. */
    fun setLozengeColor(color: Int) {
        lozengeColor = color
    }

    /** [textColor] in the setter form its callers use. */
    fun setTextColor(color: Int) {
        textColor = color
    }

    fun applyState() {
        // A null lozengeColor clears the tint, but a null textColor leaves the current text color
        // as it is.
        binding.icon.imageTintList = lozengeColor?.let { color -> ColorStateList.valueOf(color) }
        textColor?.let { color -> binding.text.setTextColor(color) }
        // An unselected lozenge stays visible at 0.38 alpha rather than being hidden.
        alpha = when (lozengeSelected) {
            true -> 1.0f
            false -> 0.38f
        }
    }

    companion object {}

    init {
        View.inflate(context, R.layout.route_lozenge_view, this)
        val imageLozenge = ViewBindings.findChildViewById<ImageView>(this, 2131362529)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362529))
        val textRouteName = ViewBindings.findChildViewById<TextView>(this, 2131363314)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363314))
        binding = RouteLozengeBinding(this, imageLozenge, textRouteName, 0)
        // With the one-argument constructor from @JvmOverloads, attrs is null and setupView is
        // skipped.
        attrs?.let { setupView(it) }
    }
}
