/*
 * Wraps an inflated row layout that holds an image, two texts and a material button, and exposes
 * them as properties for the title, subtitle, icon, price and the button's colors. The binding is
 * built once at construction and fails at once if any of the four views is missing. Every property
 * reads and writes the bound view directly, so no separate state has to be kept in sync. The
 * functions named apply on the JVM only forward to the same properties.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MultiRowBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.util3.ViewFinder

/**
 * Row showing an icon, a title, a subtitle and a price button.
 */
class TicketBuyAgainView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: MultiRowBinding = inflateBinding()

    /**
     * Reading returns the button's text colors. Setting null clears the icon tint but leaves the
     * text colors as they were, so the getter then still returns the earlier colors.
     */
    var buttonForegroundTintList: ColorStateList?
        get() = (binding.fourth as MaterialButton).textColors
        set(value) {
            if (value != null) (binding.fourth as MaterialButton).setTextColor(value)
            (binding.fourth as MaterialButton).iconTint = value
        }

    var buttonBackgroundTintList: ColorStateList?
        get() = (binding.fourth as MaterialButton).backgroundTintList
        set(value) {
            (binding.fourth as MaterialButton).backgroundTintList = value
        }

    var title: CharSequence?
        get() = (binding.third as TextView).text
        set(value) {
            (binding.third as TextView).text = value
        }

    var icon: Drawable?
        get() = (binding.label as ShapeableImageView).drawable
        set(value) {
            (binding.label as ShapeableImageView).setImageDrawable(value)
        }

    /**
     * Exposes the same image view that icon and setIconResource write to.
     */
    val iconView: ShapeableImageView
        get() = binding.label as ShapeableImageView

    /**
     * Loads the image from a drawable resource; reading icon afterwards returns the drawable the
     * view now holds.
     */
    fun setIconResource(@DrawableRes resId: Int) {
        (binding.label as ShapeableImageView).setImageResource(resId)
    }

    var subtitle: CharSequence?
        get() = (binding.second as TextView).text
        set(value) {
            (binding.second as TextView).text = value
        }

    var price: CharSequence?
        get() = (binding.fourth as MaterialButton).text
        set(value) {
            (binding.fourth as MaterialButton).text = value
        }

    // Inflates the layout and fails with the name of the first view that is missing.
    private fun inflateBinding(): MultiRowBinding {
        LayoutInflater.from(context).inflate(2131558812, this)
        var missingId = 2131361977
        val button = ViewFinder.findChildViewById(this, 2131361977) as MaterialButton?
        if (button != null) {
            missingId = 2131362580
            val iconImage = ViewFinder.findChildViewById(this, 2131362580) as ShapeableImageView?
            if (iconImage != null) {
                missingId = 2131363328
                val subtitleView = ViewFinder.findChildViewById(this, 2131363328) as TextView?
                if (subtitleView != null) {
                    missingId = 2131363329
                    val titleView = ViewFinder.findChildViewById(this, 2131363329) as TextView?
                    if (titleView != null) {
                        // Reached only when all four views were found; the casts to View just
                        // widen the types for the binding's constructor.
                        return MultiRowBinding(this as View, button as View, iconImage as View, subtitleView, titleView, 10)
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // The setters in the call form the active ticket list's buy-again row uses (its handler sets
    // each one by name); on the JVM they stand beside the properties' own setters.

    @JvmName("applyTitle")
    fun setTitle(value: CharSequence?) {
        // From Kotlin this is called as setTitle and acts like assigning title; on the JVM it is
        // named applyTitle, so it does not clash with the property's own generated setTitle.
        title = value
    }

    @JvmName("applySubtitle")
    fun setSubtitle(value: CharSequence?) {
        // Same forwarding for subtitle, named applySubtitle on the JVM.
        subtitle = value
    }

    @JvmName("applyPrice")
    fun setPrice(value: CharSequence?) {
        // Same forwarding for price, which sets the button text.
        price = value
    }

    @JvmName("applyIcon")
    fun setIcon(value: Drawable?) {
        // Same forwarding for icon; null clears the image.
        icon = value
    }

    @JvmName("applyButtonBackgroundTintList")
    fun setButtonBackgroundTintList(value: ColorStateList?) {
        // Same forwarding for the button's background tint.
        buttonBackgroundTintList = value
    }

    @JvmName("applyButtonForegroundTintList")
    fun setButtonForegroundTintList(value: ColorStateList?) {
        // Goes through the property setter, so null clears the icon tint but keeps the text
        // colors.
        buttonForegroundTintList = value
    }
}
