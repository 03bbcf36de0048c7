/*
 * Builds a vertical, clickable quick-action item: an icon above a title, inflated from
 * quick_action_view and held in an ElementBinding. The constructor inflates and binds the two
 * children first, then runs setupView. setupView sets padding and a borderless ripple background,
 * and applies any icon or title from XML attributes through the same properties callers use.
 * setEnabled mirrors the enabled state onto the children and onto the root's clickability.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import elements.ElementBinding
import travel.nornerio.app.R

/**
 * The base LinearLayout is built from the given context themed with the SearchMenuItem style,
 * not from the raw context.
 */
class QuickActionView(context: Context, attrs: AttributeSet?) :
    LinearLayout(ContextThemeWrapper(context, R.style.AppTheme_Widget_Nornerio_SearchMenuItem), attrs, 0) {
    val binding: ElementBinding

    var icon: Drawable?
        get() = (binding.primary as AppCompatImageView).drawable
        set(value) {
            (binding.primary as AppCompatImageView).setImageDrawable(value)
        }

    var titleText: CharSequence?
        get() = (binding.secondary as AppCompatTextView).text
        set(value) {
            (binding.secondary as AppCompatTextView).text = value
            // The title doubles as the root's content description, so accessibility services
            // announce the same text that is shown.
            binding.root.contentDescription = value
        }

    private fun setupView(attrs: AttributeSet?) {
        orientation = VERTICAL
        isClickable = true
        isFocusable = true
        setPadding(
            resources.getDimensionPixelSize(R.dimen.quick_action_padding_start_end),
            resources.getDimensionPixelSize(R.dimen.quick_action_padding_vertical),
            resources.getDimensionPixelSize(R.dimen.quick_action_padding_start_end),
            resources.getDimensionPixelSize(R.dimen.quick_action_padding_vertical)
        )

        // Borderless ripple.
        val value = TypedValue()
        // Resolving with resolveRefs true yields the final drawable resource id of the theme
        // attribute, read from the themed context handed to LinearLayout.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
        setBackgroundResource(value.resourceId)

        // Without attrs, icon and title stay as the inflated layout left them; with attrs, only
        // the attributes present overwrite them, and the TypedArray is recycled after both reads.
        attrs?.let { name ->
            context.obtainStyledAttributes(name, R.styleable.QuickActionView).let { a ->
                // Set control icon if specified
                a.getDrawable(R.styleable.QuickActionView_icon)?.let { drawable -> icon = drawable }
                // Set title text if specified
                a.getString(R.styleable.QuickActionView_title)
                    ?.let { buttonText -> titleText = buttonText }
                a.recycle()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.let {
            // Clickability follows the enabled flag, so a disabled item ignores taps; the children
            // get the flag so that their state-dependent colors match.
            it.root.isClickable = enabled
            (it.primary as AppCompatImageView).setEnabled(enabled)
            (it.secondary as AppCompatTextView).setEnabled(enabled)
        }
    }

    init {
        View.inflate(context, R.layout.quick_action_view, this)
        val imageIcon = ViewBindings.findChildViewById<AppCompatImageView>(this, 2131362563)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362563))
        val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(this, 2131363302)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363302))
        binding = ElementBinding(this, imageIcon, textTitle, 4)
        // Must run after binding is assigned, since the icon and titleText setters it may call
        // read binding.
        setupView(attrs)
    }
}
