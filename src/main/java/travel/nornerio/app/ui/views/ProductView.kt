/*
 * Renders a product card: a ConstraintLayout inflated from product_view whose child views are
 * gathered into a ScreenBinding, with properties that forward text, tints and a logo drawable to
 * those children. Each time its bounds change, onLayout rebuilds the background as a
 * MaterialShapeDrawable with rounded corners and a cutout on both side edges. The height of those
 * cutouts comes from the card height and the laid-out bottom of binding.logo.
 * setDescriptionExpanded toggles the line limit of binding.title and swaps the text and icon of
 * binding.header to match.
 */
package travel.nornerio.app.ui.views

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ScreenBinding
import colors.ColorResolver
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import shapes.CutoutEdgeTreatment
import travel.nornerio.app.R
import app.ui.bindings.LayoutChangeListener

class ProductView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Assigned at the end of init, once every required child is found; all properties below read
     * through it, so none of them may be used before construction finishes.
     */
    val binding: ScreenBinding

    var primaryButtonBackgroundTintList: ColorStateList?
        get() = (binding.badge as MaterialButton).backgroundTintList
        set(value) {
            (binding.badge as MaterialButton).setBackgroundTintList(value)
        }

    /**
     * The getter reads the button's text colors, while the setter applies the same list to both
     * the text and the icon tint.
     */
    var primaryButtonForegroundTintList: ColorStateList?
        get() = (binding.badge as MaterialButton).getTextColors()
        set(value) {
            (binding.badge as MaterialButton).setTextColor(value)
            (binding.badge as MaterialButton).setIconTint(value)
        }

    var primaryButtonText: CharSequence?
        get() = (binding.badge as MaterialButton).getText()
        set(value) {
            (binding.badge as MaterialButton).setText(value)
        }

    var productSubtitle: CharSequence?
        get() = (binding.subtitle as TextView).getText()
        set(value) {
            (binding.subtitle as TextView).setText(value)
        }

    /**
     * Backed by binding.title, the same view whose line limit setDescriptionExpanded changes.
     */
    var productDescription: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.setText(value)
        }

    var productTitle: CharSequence?
        get() = binding.caption.getText()
        set(value) {
            binding.caption.setText(value)
        }

    var operatorLogo: Drawable?
        get() {
            return (binding.footer as ShapeableImageView).getDrawable()
        }
        set(value) {
            (binding.footer as ShapeableImageView).run {
                // Rebuilds the existing shape with every corner size set to 0, so the image shows
                // with square corners, then sets the drawable; the getter returns only the
                // drawable.
                val builder = shapeAppearanceModel.toBuilder()
                builder.setAllCornerSizes(0f)
                shapeAppearanceModel = builder.build()
                setImageDrawable(value)
            }
        }

    /**
     * Collapsed keeps binding.title to two lines and expanded lifts the limit to
     * Integer.MAX_VALUE. The button label and icon always name the action the next tap would take:
     * collapse while expanded, expand while collapsed.
     */
    fun setDescriptionExpanded(expanded: Boolean) {
        binding.let {
            if (expanded) {
                it.title.maxLines = Integer.MAX_VALUE
                (it.header as MaterialButton).run {
                    setText(R.string.ticket_collapse_description)
                    setIconResource(R.drawable.ic_expand_less_24)
                }
            } else {
                it.title.maxLines = 2
                (it.header as MaterialButton).run {
                    setText(R.string.ticket_expand_description)
                    setIconResource(R.drawable.ic_expand_more_24)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The shape is rebuilt only when the bounds changed, and only after super.onLayout,
        // because cutoutOffset reads height and the laid-out bottom of binding.logo.
        if (changed) {
            val builder = ShapeAppearanceModel.builder()
            builder.setAllCornerSizes(cornerRadius)
            // Both side edges use the same offset and radius and differ only in the last flag, so
            // the two cutouts sit at the same height. Example: height 300, logo bottom 200 and
            // corner radius 16 give an offset of 84.
            builder.setLeftEdge(CutoutEdgeTreatment(cutoutOffset, cutoutRadius, false))
            builder.setRightEdge(CutoutEdgeTreatment(cutoutOffset, cutoutRadius, true))
            background = builder.build()
                .let {
                    MaterialShapeDrawable(it).apply {
                        setFillColor(ColorResolver.getColorStateList(2131100629, context))
                        setElevation(productElevation)
                    }
                }
            // The view itself also takes productElevation, so the drawable and the view share one
            // value; both are set again on every changed layout.
            elevation = productElevation
        }
    }

    /**
     * This and the two other dimension getters read resources on every access; none of them caches
     * its value.
     */
    private val productElevation: Float
        get() = context.resources.getDimension(R.dimen.product_elevation)

    private val cornerRadius: Float
        get() = context.resources.getDimension(R.dimen.cut_product_corner_radius)

    /**
     * Distance from the logo's bottom edge to the card's bottom, minus the corner radius; it only
     * means something after layout, once height and bottom are set.
     */
    private val cutoutOffset: Float
        get() = height - (binding.logo as ImageView).bottom - cornerRadius

    private val cutoutRadius: Float
        get() = context.resources.getDimension(R.dimen.product_cutout_radius)

    companion object {
        const val ZERO_VALUE = 0
    }

    init {
        // Inflates the layout before any lookup. Each findChildViewById below throws
        // NullPointerException naming the missing resource, so a layout that lacks any of these
        // children fails at construction.
        View.inflate(context, R.layout.product_view, this)

        // The two Barrier lookups only check that the views exist; their results are not kept.
        ViewBindings.findChildViewById<Barrier>(this, 2131361929)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131361929))
        ViewBindings.findChildViewById<Barrier>(this, 2131361941)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131361941))
        val buttonExpand = ViewBindings.findChildViewById<MaterialButton>(this, 2131361990)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131361990))
        val buttonPrimary = ViewBindings.findChildViewById<MaterialButton>(this, 2131362004)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362004))
        val imageDivider = ViewBindings.findChildViewById<ImageView>(this, 2131362272)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362272))
        val imageOperatorLogo = ViewBindings.findChildViewById<ShapeableImageView>(this, 2131362556)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362556))
        val textDescription = ViewBindings.findChildViewById<TextView>(this, 2131363297)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363297))
        val textSubtitle = ViewBindings.findChildViewById<TextView>(this, 2131363298)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363298))
        val textTitle = ViewBindings.findChildViewById<TextView>(this, 2131363299)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363299))
        binding = ScreenBinding(
            this,
            buttonExpand,
            buttonPrimary,
            imageDivider,
            imageOperatorLogo,
            textDescription,
            textSubtitle,
            textTitle
        )

        // Below Android P (API 28), the divider image is drawn with a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            imageDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The description text view gets a LayoutChangeListener that is given both that view and
        // this card.
        textDescription.addOnLayoutChangeListener(LayoutChangeListener(textDescription, this, 0))
    }
}
