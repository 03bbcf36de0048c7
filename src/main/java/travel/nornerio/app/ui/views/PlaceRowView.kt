/*
 * Shows a place as a card row with a leading icon and a separate background image, a title, an
 * optional subtitle, and an end icon whose clicks are exposed as an Observable. init inflates the
 * layout into the card, wraps the children in a CollectionRowBinding, styles the card, applies the
 * XML attributes and only then builds the click stream, so the binding exists before setupView
 * runs. The leading area is filled in one of three ways: an icon resource with a theme tint, a
 * drawable on a solid colour, or an image loaded from a URL with a placeholder. Enabling or
 * disabling the card also enables or disables the end icon.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.shape.ShapeAppearanceModel
import app.ui.badge.TextBadgeDrawable
import app.ui.binding.CollectionRowBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.core.Observable
import app.ui.observable.ViewEventObservable
import styleables.ViewStyleables
import travel.nornerio.app.R
import app.util2.ViewClicks
import utils.postBounds
import app.util2.resolveDrawable
import app.util3.loadShapedImage
import viewutils.resolveTintColor
import viewutils.tintWithColor

class PlaceRowView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs, 0) {
    val binding: CollectionRowBinding

    /**
     * Reads and writes through binding.collection cast to MaterialTextView; the cast throws if
     * that field holds any other view type.
     */
    var titleText: CharSequence?
        get() = (binding.collection as MaterialTextView).text
        set(value) {
            (binding.collection as MaterialTextView).text = value
        }
    var subtitleText: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
            // The subtitle hides for null, empty or whitespace-only text, so " " hides it while
            // "Open" shows it.
            binding.title.isVisible = !value.isNullOrBlank()
        }
    private var icon: Drawable?
        get() = binding.imageIcon.drawable
        set(value) {
            binding.imageIcon.setImageDrawable(value)
        }

    /**
     * Assigned at the end of init, after setupView; because it is a val, iconEndClicks returns the
     * same stream on every read.
     */
    private val iconEndClickSubject: Observable<Unit>

    var iconEnd: Drawable?
        get() = binding.iconEnd.drawable
        set(value) {
            binding.iconEnd.setImageDrawable(value)
        }

    val iconEndClicks: Observable<Unit> get() = iconEndClickSubject

    init {
        LayoutInflater.from(context).inflate(2131558796, this)
        // Every child of the inflated layout must exist; the first missing one is reported by name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val iconEnd = findRequired<AppCompatImageView>(2131362497)
        val first = findRequired<ShapeableImageView>(2131362527)
        val imageIcon = findRequired<AppCompatImageView>(2131362549)
        val subtitleView = findRequired<MaterialTextView>(2131363325)
        val titleView = findRequired<MaterialTextView>(2131363334)
        binding = CollectionRowBinding(2, this, iconEnd, first, imageIcon, titleView, subtitleView)
        setupView(attrs)
        iconEndClickSubject = ViewClicks.clicks(iconEnd)
    }

    private fun setupView(attrs: AttributeSet?) {
        // Clickable and focusable follow the enabled state at construction, and setEnabled keeps
        // them in step afterwards.
        isClickable = isEnabled
        isFocusable = isEnabled
        elevation = resources.getDimension(R.dimen.cardElevation)
        setCardBackgroundColor(context.getColor(R.color.colorSurface))
        isFocusableInTouchMode = false
        // Keeps the existing shape model and replaces only its corner size.
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(
            context.resources.getDimension(
                R.dimen.appearance_card_corner_radius
            )
        )
        binding.iconEnd.isEnabled = isEnabled
        (binding.first as ShapeableImageView).run {
            setShapeAppearanceModel(
                ShapeAppearanceModel.builder().apply { setAllCornerSizes(resources.getDimension(R.dimen.icon_corner_radius)) }.build()
            )
        }
        val padding = context.resources.getDimensionPixelSize(R.dimen.textMargin)
        binding.iconEnd.postBounds(padding, padding, padding, padding)

        if (attrs != null) {
            // The TypedArray is recycled only after the last read, and the end icon drawable is
            // set before its tint, clickability and visibility.
            context.obtainStyledAttributes(attrs, ViewStyleables.placeRowAttrs).run {
                // Attribute indices: 0 is the end icon drawable, 1 is clickable (default false), 2
                // is the end icon's tint list, and 3 is visible (default true).
                getDrawable(0)?.let { iconEnd = it }
                getColorStateList(2)?.let { ImageViewCompat.setImageTintList(binding.iconEnd, it) }
                // Goes through the public setters, so the ripple background and visibility are set
                // the same way as when code calls them.
                setEndIconClickable(getBoolean(1, false))
                setEndIconVisible(getBoolean(3, true))
                recycle()
            }
        }

        invalidate()
    }

    /**
     * Keeps clickability, focusability and the end icon's enabled state in step with the card, so
     * a disabled row handles clicks on neither the card nor its end icon.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isClickable = enabled
        isFocusable = enabled
        binding.iconEnd.isEnabled = enabled
    }

    fun setIconResourceAndTint(
        @AttrRes tintAttr: Int?,
        @DrawableRes resource: Int,
        @DrawableRes backgroundResource: Int
    ) {
        icon = context.resolveDrawable(resource)
        binding.imageIcon.resolveTintColor(tintAttr)
        (binding.first as ShapeableImageView).setImageResource(backgroundResource)
    }

    fun setTitleText(@StringRes resource: Int) {
        titleText = context.getString(resource)
    }

    fun setSubtitleText(@StringRes resource: Int) {
        subtitleText = context.getString(resource)
    }

    /**
     * true gives the end icon the theme's borderless selectable background for touch feedback, and
     * false removes the background entirely.
     */
    fun setEndIconClickable(value: Boolean) {
        binding.iconEnd.isClickable = value
        if (value) {
            with(binding.iconEnd) {
                val typedValue = TypedValue()
                this.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless,
                    typedValue,
                    true
                )
                // If the theme lacks the attribute, resourceId stays 0, and
                // setBackgroundResource(0) leaves the icon with no background.
                setBackgroundResource(typedValue.resourceId)
            }
        } else {
            with(binding.iconEnd) {
                background = null
            }
        }
    }

    fun setEndIconVisible(value: Boolean) {
        binding.iconEnd.isVisible = value
    }

    fun setIconAndBackgroundColor(
        drawable: Drawable?,
        @ColorInt tint: Int?,
        @ColorInt background: Int?
    ) {
        icon = drawable
        binding.imageIcon.run {
            tintWithColor(tint)
        }
        (binding.first as ShapeableImageView).run {
            // A background colour is required despite the nullable type, because a null reaches
            // the !! and throws NullPointerException.
            setImageDrawable(ColorDrawable(background!!))
        }
    }

    fun loadImage(url: String?, placeholder: TextBadgeDrawable?) {
        // Clears the icon and the background image's tint so the image shows untinted; with a null
        // url the placeholder is shown directly, and a null placeholder leaves the image empty.
        icon = null
        (binding.first as ShapeableImageView).apply {
            ImageViewCompat.setImageTintList(this, null)
            if (url != null) {
                loadShapedImage(url, placeholder)
            } else {
                setImageDrawable(placeholder)
            }
        }
    }
}
