/*
 * Builds a clickable list row with a background image, an icon, an end icon, a title, supporting
 * text and a caption. The binding inflates the layout and needs six children, and it throws with
 * the name of the first one missing. The enabled state drives clickability, focusability and the
 * first panel's enabled state: setupView sets these once, and setEnabled sets them again on each
 * call. The text properties show or hide their views by value, and the companion tints the icons
 * with one fixed colour.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.ProfileBinding
import com.google.android.material.textview.MaterialTextView
import travel.nornerio.app.R
import viewext.postBounds
import viewhelpers.ChildViews
import viewhelpers.setOptionalTintResource
import viewhelpers.setTintResource
import widgets.ImageTinting

class ItemRowView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    // Inflates the layout into this view and binds its required children.
    private val binding: ProfileBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_item_row, this)
        // missingId moves to each child before its lookup, so the exception names the first of
        // icon_end, image_background, image_caption, image_icon, supporting_text and title that is
        // absent.
        var missingId = R.id.icon_end
        val iconEnd = ChildViews.findChildViewById(this, R.id.icon_end) as AppCompatImageView?
        if (iconEnd != null) {
            missingId = R.id.image_background
            val imageBackground = ChildViews.findChildViewById(this, R.id.image_background) as AppCompatImageView?
            if (imageBackground != null) {
                missingId = R.id.image_caption
                val imageCaption = ChildViews.findChildViewById(this, R.id.image_caption) as MaterialTextView?
                if (imageCaption != null) {
                    missingId = R.id.image_icon
                    val imageIcon = ChildViews.findChildViewById(this, R.id.image_icon) as AppCompatImageView?
                    if (imageIcon != null) {
                        missingId = R.id.supporting_text
                        val subtitle = ChildViews.findChildViewById(this, R.id.supporting_text) as MaterialTextView?
                        if (subtitle != null) {
                            missingId = R.id.title
                            val title = ChildViews.findChildViewById(this, R.id.title) as MaterialTextView?
                            if (title != null) {
                                return@run ProfileBinding(
                                    this, iconEnd, imageBackground, imageCaption, imageIcon, subtitle, title, 1
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    init {
        setupView(attrs)
    }

    /**
     * Keeps touch and focus in step with enabled, so a disabled row takes no clicks and the first
     * panel's image gets the same enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isClickable = enabled
        isFocusable = enabled
        (binding.firstPanel as AppCompatImageView).isEnabled = enabled
    }

    /**
     * The title text.
     */
    var titleText: CharSequence?
        get() = (binding.subtitle as MaterialTextView).text
        set(value) {
            (binding.subtitle as MaterialTextView).text = value
        }

    /**
     * getString throws Resources.NotFoundException for an unknown id; the other resource-id
     * setters below behave the same way.
     */
    fun setTitleText(@StringRes resId: Int) {
        titleText = context.getString((resId))
    }

    /**
     * The view is hidden for null, empty or blank values, so "  " hides it as well.
     */
    var subtitleText: CharSequence?
        get() = (binding.title as MaterialTextView).text
        set(value) {
            (binding.title as MaterialTextView).isVisible = !value.isNullOrBlank()
            (binding.title as MaterialTextView).text = value
        }

    fun setSubtitleText(@StringRes resId: Int) {
        subtitleText = context.getString((resId))
    }

    /**
     * Unlike subtitleText, only null hides the caption; an empty string keeps an empty view on
     * screen.
     */
    var captionText: CharSequence?
        get() = (binding.thirdPanel as MaterialTextView).text
        set(value) {
            (binding.thirdPanel as MaterialTextView).text = value
            (binding.thirdPanel as MaterialTextView).isVisible = value != null
        }

    fun setCaptionText(@StringRes resId: Int) {
        captionText = context.getString((resId))
    }

    var icon: Drawable?
        get() = (binding.fourthPanel as AppCompatImageView).drawable
        set(value) {
            (binding.fourthPanel as AppCompatImageView).setImageDrawable(value)
        }

    private fun setupView(attrs: AttributeSet?) {
        // Reads the enabled state that the View constructor already took from XML, so a row
        // declared disabled starts out neither clickable nor focusable.
        isClickable = isEnabled
        isFocusable = isEnabled
        (binding.firstPanel as AppCompatImageView).isEnabled = isEnabled

        // Using a built-in Ripple Effect Background.
        val value = TypedValue()
        // resolveRefs is true, so resourceId holds the theme's selectable background drawable and
        // not an attribute reference.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        setBackgroundResource(value.resourceId)

        minHeight = context.resources.getDimensionPixelOffset(R.dimen.five_dp)

        // The same profile_icon_size value is passed for all four postBounds arguments.
        val iW = context.resources.getDimensionPixelSize(R.dimen.profile_icon_size)
        (binding.firstPanel as AppCompatImageView).postBounds(
            iW, iW, iW, iW
        )

        attrs?.run {
            context
                .obtainStyledAttributes(this, R.styleable.ItemRowView)
                .apply {
                    // Optional parameters
                    getDrawable(R.styleable.ItemRowView_irvFour)?.let { icon = it }
                    // One tint list goes to both the second and the fourth panel, so both icons
                    // share the colour.
                    getColorStateList(R.styleable.ItemRowView_irvTint)?.let {
                        ImageTinting.setImageTintList(binding.secondPanel as AppCompatImageView, it)
                        ImageTinting.setImageTintList(binding.fourthPanel as AppCompatImageView, it)
                    }
                    getString(R.styleable.ItemRowView_irvTitle)?.let { titleText = it }
                    // This runs after irvTitle, so when both attributes are set, titleText keeps
                    // the irvSubtitle2 text.
                    getString(R.styleable.ItemRowView_irvSubtitle2)?.let { titleText = it }
                    getString(R.styleable.ItemRowView_irvSubtitle)?.let { subtitleText = it }
                }
                .recycle()
        }
    }

    companion object {

        @JvmStatic
        fun setIconAndTint(view: ItemRowView, drawable: Drawable?) {
            val color = R.color.color_on_secondary
            view.icon = drawable
            view.binding.run {
                (secondPanel as AppCompatImageView).setTintResource(color)
                (fourthPanel as AppCompatImageView).setOptionalTintResource(color)
            }
        }
    }
}
