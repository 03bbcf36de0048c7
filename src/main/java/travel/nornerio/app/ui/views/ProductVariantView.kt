/*
 * Shows one product variant: its title, price and description, and a details section of info rows,
 * most paired with a divider image. The text properties write straight to their views. The info
 * fields keep their values in backing fields and, except for validityTitle, call updateInfoRows on
 * each set, which recomputes text and visibility for all rows in one pass. detailsVisible drives
 * updateDetailsLayout, which swaps the details button icon and resizes the info container through
 * its layout params.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.ProductVariantBinding
import travel.nornerio.app.R
import app.util2.ThemeColors

internal class ProductVariantView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_product_variant, this)

        // Looks up a view of the inflated layout, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // These views are looked up only to prove they exist; requireView throws with the resource
        // name if the layout lacks one, and the results are dropped.
        requireView<Barrier>(R.id.barrier)
        requireView<TextView>(R.id.labelDetails)
        val button: MaterialButton = requireView(R.id.buttonDetails)
        val containerVariantInfo: NestedScrollView = requireView(R.id.containerVariantInfo)
        val dividerActivationType: ImageView = requireView(R.id.dividerActivationType)
        val dividerCustomerType: ImageView = requireView(R.id.dividerCustomerType)
        val dividerDetails: ImageView = requireView(R.id.dividerDetails)
        requireView<ImageView>(R.id.dividerHeader)
        val dividerJourney: ImageView = requireView(R.id.dividerJourney)
        val dividerValidFor: ImageView = requireView(R.id.dividerValidFor)
        val dividerValidity: ImageView = requireView(R.id.dividerValidity)
        val dividerZones: ImageView = requireView(R.id.dividerZones)
        requireView<Guideline>(R.id.guideline)
        val infoActivationType: ProductVariantInfoRowView = requireView(R.id.infoActivationType)
        val infoCustomerType: ProductVariantInfoRowView = requireView(R.id.infoCustomerType)
        val infoGiftable: ProductVariantInfoRowView = requireView(R.id.infoGiftable)
        val infoJourney: ProductVariantInfoRowView = requireView(R.id.infoJourney)
        val infoValidFor: ProductVariantInfoRowView = requireView(R.id.infoValidFor)
        val infoValidity: ProductVariantInfoRowView = requireView(R.id.infoValidity)
        val infoZones: ProductVariantInfoRowView = requireView(R.id.infoZones)
        requireView<Space>(R.id.spaceBottom)
        val textVariantDescription: TextView = requireView(R.id.textVariantDescription)
        val textVariantPrice: TextView = requireView(R.id.textVariantPrice)
        val textVariantTitle: TextView = requireView(R.id.textVariantTitle)
        val viewBackground: ImageView = requireView(R.id.viewBackground)
        // The views are passed by position, so their order must match ProductVariantBinding's
        // parameters; two views of the same type in swapped places would still compile.
        binding = ProductVariantBinding(
            this, button, containerVariantInfo, dividerActivationType, dividerCustomerType,
            dividerDetails, dividerJourney, dividerValidFor, dividerValidity, dividerZones,
            infoActivationType, infoCustomerType, infoGiftable, infoJourney, infoValidFor,
            infoValidity, infoZones, textVariantDescription, textVariantPrice, textVariantTitle,
            viewBackground
        )

        // Its setter does not refresh the rows, so this value reaches the validity row only
        // through the updateInfoRows call at the end of the constructor.
        validityTitle = context.getString(R.string.product_info_validity)

        val backgroundColor = ContextCompat.getColor(context, R.color.product_background)
        setBackgroundColor(backgroundColor)

        // On devices below API 28 the customer type divider is rendered through a software layer;
        // the other dividers keep their default layer type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            dividerCustomerType.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // In this first pass, detailsVisible is false, so the container gets the non-expanded
        // params. customerType, expiration, validity, journey and zones are null, so their rows
        // and dividers are hidden. giftable is false, which hides the giftable row and the
        // activation type divider.
        updateDetailsLayout()
        updateInfoRows()
    }

    val binding: ProductVariantBinding

    var variantTitle: CharSequence?
        get() = binding.textVariantTitle.text
        set(value) {
            binding.textVariantTitle.text = value
        }

    var variantDescription: CharSequence?
        get() = binding.textVariantDescription.text
        set(value) {
            binding.textVariantDescription.text = value
            binding.textVariantDescription.isVisible = !value.isNullOrEmpty()
        }

    var variantPrice: CharSequence?
        get() = binding.textVariantPrice.text
        set(value) {
            binding.textVariantPrice.text = value
        }

    /**
     * This setter and the other info setters rerun updateInfoRows on every assignment, even when
     * the value is unchanged, so setting several fields repeats the full pass once per field.
     */
    var customerType: CharSequence? = null
        set(value) {
            field = value
            updateInfoRows()
        }

    var expiration: CharSequence? = null
        set(value) {
            field = value
            updateInfoRows()
        }

    /**
     * Unlike its neighbours, this setter does not call updateInfoRows; a new title shows only
     * after some other info field is set.
     */
    var validityTitle: CharSequence? = null
        set(value) {
            field = value
        }

    var validity: CharSequence? = null
        set(value) {
            field = value
            updateInfoRows()
        }

    var journey: CharSequence? = null
        set(value) {
            field = value
            updateInfoRows()
        }

    var zones: CharSequence? = null
        set(value) {
            field = value
            updateInfoRows()
        }

    /**
     * Non-null, so updateInfoRows has no hidden state for the activation row and always writes
     * this text into it.
     */
    var activationType: CharSequence = ""
        set(value) {
            field = value
            updateInfoRows()
        }

    var giftable: Boolean = false
        set(value) {
            field = value
            updateInfoRows()
        }

    var detailsVisible: Boolean = false
        set(value) {
            field = value
            updateDetailsLayout()
        }

    // The setter-call forms the variant row holder uses (VariantViewHolder). Their JVM names
    // differ from the properties' own setters, which have the same signatures.
    @JvmName("applyVariantTitle") fun setVariantTitle(value: CharSequence?) { variantTitle = value }
    /**
     * Each function only assigns its property, so the same side effects follow: info fields rerun
     * updateInfoRows, detailsVisible reruns updateDetailsLayout, and validityTitle refreshes
     * nothing.
     */
    @JvmName("applyVariantPrice") fun setVariantPrice(value: CharSequence?) { variantPrice = value }
    @JvmName("applyVariantDescription") fun setVariantDescription(value: CharSequence?) { variantDescription = value }
    @JvmName("applyCustomerType") fun setCustomerType(value: CharSequence?) { customerType = value }
    @JvmName("applyExpiration") fun setExpiration(value: CharSequence?) { expiration = value }
    @JvmName("applyValidityTitle") fun setValidityTitle(value: CharSequence?) { validityTitle = value }
    @JvmName("applyValidity") fun setValidity(value: CharSequence?) { validity = value }
    @JvmName("applyJourney") fun setJourney(value: CharSequence?) { journey = value }
    @JvmName("applyZones") fun setZones(value: CharSequence?) { zones = value }
    @JvmName("applyActivationType") fun setActivationType(value: CharSequence) { activationType = value }
    @JvmName("applyGiftable") fun setGiftable(value: Boolean) { giftable = value }
    @JvmName("applyDetailsVisible") fun setDetailsVisible(value: Boolean) { detailsVisible = value }

    // region Update details

    private fun updateDetailsLayout() {
        binding.button.icon = ThemeColors.resolveDrawable(
            context,
            if (detailsVisible) R.drawable.ic_expanded else R.drawable.ic_collapsed
        )
        val layoutParams = binding.containerVariantInfo.layoutParams as ConstraintLayout.LayoutParams
        // When expanded, the container wraps its content with base_space_definition below it.
        // Otherwise the height is 0, which ConstraintLayout treats as match-constraint, so the
        // size comes from the container's constraints in the layout, and the bottom margin is
        // removed.
        when (detailsVisible) {
            true -> {
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutParams.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.base_space_definition)
            }
            false -> {
                layoutParams.height = 0
                layoutParams.bottomMargin = 0
            }
        }
        // Assigning the params back makes the view request a new layout; changing fields on the
        // object alone would not.
        binding.containerVariantInfo.layoutParams = layoutParams
    }

    private fun updateInfoRows() {
        // also returns its non-null receiver, so the run branch runs only when the field is null.
        // For customerType "Adult" the row and its divider show with the text "Adult"; for null
        // both are hidden and the row keeps its earlier text.
        customerType?.also { text ->
            binding.infoCustomerType.isVisible = true
            binding.dividerCustomerType.isVisible = true
            binding.infoCustomerType.infoText = text
        } ?: run {
            binding.infoCustomerType.isVisible = false
            binding.dividerCustomerType.isVisible = false
        }
        // expiration feeds the infoValidFor row and dividerValidFor.
        expiration?.also { text ->
            binding.infoValidFor.isVisible = true
            binding.dividerValidFor.isVisible = true
            binding.infoValidFor.infoText = text
        } ?: run {
            binding.infoValidFor.isVisible = false
            binding.dividerValidFor.isVisible = false
        }
        // The title is written on every pass, whether or not the validity row ends up visible.
        binding.infoValidity.infoTitleText = validityTitle
        validity?.also { text ->
            binding.infoValidity.isVisible = true
            binding.dividerValidity.isVisible = true
            binding.infoValidity.infoText = text
        } ?: run {
            binding.infoValidity.isVisible = false
            binding.dividerValidity.isVisible = false
        }
        journey?.also { text ->
            binding.infoJourney.isVisible = true
            binding.dividerJourney.isVisible = true
            binding.infoJourney.infoText = text
        } ?: run {
            binding.infoJourney.isVisible = false
            binding.dividerJourney.isVisible = false
        }
        zones?.also { text ->
            binding.infoZones.isVisible = true
            binding.dividerZones.isVisible = true
            binding.infoZones.infoText = text
        } ?: run {
            binding.infoZones.isVisible = false
            binding.dividerZones.isVisible = false
        }

        // The activation row's visibility is never changed here; only its text is updated.
        binding.infoActivationType.infoText = activationType
        // giftable toggles the giftable row together with dividerActivationType, so the activation
        // type divider shows only when the variant is giftable.
        when (giftable) {
            true -> {
                binding.infoGiftable.isVisible = true
                binding.dividerActivationType.isVisible = true
            }
            false -> {
                binding.infoGiftable.isVisible = false
                binding.dividerActivationType.isVisible = false
            }
        }
    }

    // endregion

}
