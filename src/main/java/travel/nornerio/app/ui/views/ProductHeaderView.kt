/*
 * Shows a product header: it inflates its layout, collects four child views into a
 * MultiRowBinding, and exposes the title, subtitle and description text along with an expanded
 * flag. Setting expanded or productDescription reruns updateViews. That method picks one of three
 * states for the description view and for the button held as binding.fourth, including the
 * button's icon. The subtitle hides itself whenever it is blank. The constructor assigns binding
 * before its first updateViews call, since every property reads through it.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.MultiRowBinding
import travel.nornerio.app.R
import app.util2.ThemeColors
import util.postBounds

internal class ProductHeaderView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_product_header, this)

        // Looks up a view of the inflated layout, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val buttonInfo: MaterialButton = requireView(R.id.buttonInfo)
        val textDescription: TextView = requireView(R.id.textDescription)
        val textSubtitle: TextView = requireView(R.id.textSubtitle)
        val textTitle: TextView = requireView(R.id.textTitle)
        // binding has no initializer, so this assignment must come before the updateViews call at
        // the end of the constructor, which reads through it.
        binding = MultiRowBinding(this, buttonInfo, textDescription, textSubtitle, textTitle, 8, false)

        val backgroundColor = ContextCompat.getColor(context, R.color.product_background)
        setBackgroundColor(backgroundColor)

        val innerPadding = resources.getDimensionPixelSize(R.dimen.base_space_content)
        // Only the bottom padding changes; left, top and right keep whatever the layout or style
        // set.
        setPadding(paddingLeft, paddingTop, paddingRight, innerPadding)
        binding.fourth.postBounds(left = innerPadding, top = innerPadding, right = innerPadding, bottom = innerPadding)

        // With expanded false and no description yet, this first pass takes the else branch and
        // hides both views.
        updateViews()
    }

    val binding: MultiRowBinding

    /**
     * The setter reruns updateViews on every assignment, even when the value is unchanged.
     */
    var expanded: Boolean = false
        set(value) {
            field = value
            updateViews()
        }

    /** The expanded state, read as the header's checked state (ProductHeaderPairBinding.selector). */
    val isChecked: Boolean get() = expanded

    var productTitle: CharSequence?
        get() = (binding.label as TextView).text
        set(value) {
            (binding.label as TextView).text = value
        }

    var productDescription: CharSequence?
        get() = (binding.second as TextView).text
        set(value) {
            (binding.second as TextView).text = value
            updateViews()
        }

    var productSubtitle: CharSequence?
        get() = (binding.third as TextView).text
        set(value) {
            (binding.third as TextView).text = value
            // Blank counts as absent: null, an empty value or one made only of spaces hides the
            // view, while any visible character shows it.
            binding.third.isVisible = !value.isNullOrBlank()
        }

    /**
     * The button shows only when there is description text. With a description, expanded shows it
     * with the expanded icon; otherwise the description is hidden and the button gets the info
     * icon. Example: description "Valid 24h" with expanded false gives a hidden description and a
     * visible button with the info icon.
     */
    private fun updateViews() {
        val hasDescription = !productDescription.isNullOrBlank()
        when {
            hasDescription && expanded -> {
                binding.second.isVisible = true
                binding.fourth.isVisible = true
                (binding.fourth as MaterialButton).icon = ThemeColors.resolveDrawable(context, R.drawable.ic_expanded)
            }
            hasDescription && !expanded -> {
                binding.second.isVisible = false
                binding.fourth.isVisible = true
                (binding.fourth as MaterialButton).icon = ThemeColors.resolveDrawable(context, R.drawable.ic_info)
            }
            else -> {
                binding.second.isVisible = false
                binding.fourth.isVisible = false
            }
        }
    }

}
