/*
 * Binds the price total row of the variant detail list. The constructor looks up the row's child
 * views, throws with the resource name of any view that is missing, and sets the icon to a filled
 * shape with rounded bottom corners. bind builds the tax message only when a tax rate exists and
 * is either nonzero or allowed to show as zero. It hides the message when blank and always sets
 * the formatted gross amount.
 */
package checkout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import utils.formatMoney
import com.google.android.material.shape.CornerFamily
import app.util3.ViewFinder
import databinding.VariantTotalBinding
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.math.BigDecimal
import java.text.NumberFormat
import app.util2.PriceFormatter

class VariantDetailViewHolder3(val adapter: VariantDetailAdapter, view: View) :
    RecyclerView.ViewHolder(view), VariantDetailBinder {

    val binding: VariantTotalBinding
    /**
     * Created on first use and reused on every bind; it prints at most two fraction digits, so a
     * rate of 8.333 shows as 8.33 in the default locale.
     */
    val numberFormat: Lazy<NumberFormat>

    init {
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val icon = ViewFinder.findChildViewById(view, 2131363389) as ImageView? ?: missingView(2131363389)
        // This text view and the guideline are only checked for presence and are not kept in the
        // binding.
        ViewFinder.findChildViewById(view, 2131363390) as TextView? ?: missingView(2131363390)
        ViewFinder.findChildViewById(view, 2131363425) as Guideline? ?: missingView(2131363425)
        val taxMessage = ViewFinder.findChildViewById(view, 2131363428) as TextView? ?: missingView(2131363428)
        val totalValue = ViewFinder.findChildViewById(view, 2131363429) as TextView? ?: missingView(2131363429)

        // The root view must be a ConstraintLayout, or this cast throws.
        binding = VariantTotalBinding(view as ConstraintLayout, icon, taxMessage, totalValue)
        numberFormat = lazy { NumberFormat.getNumberInstance().apply { maximumFractionDigits = 2 } }

        // Icon background: square top corners, rounded bottom corners
        // Both bottom corners read the same dimension, so the rounding stays symmetric.
        val bottomRadius = icon.resources.getDimension(2131166060)
        val shapeModel = ShapeAppearanceModel.builder()
            .setBottomRightCorner(CornerFamily.ROUNDED, bottomRadius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, bottomRadius)
            .build()

        val background = MaterialShapeDrawable(shapeModel)
        background.setFillColor(ContextCompat.getColorStateList(icon.context, 2131100496))
        icon.setImageDrawable(background)
    }

    override fun bind(variantDetail: TypedBase) {
        val detail = variantDetail as PriceVariantDetail
        val priceBreakdown = detail.priceBreakdownModel
        var tax: BigDecimal? = priceBreakdown.taxRate
        var message: String? = null
        // A null rate leaves the message null, which hides the row's tax line.
        if (tax != null) {
            // A zero tax is only shown when the settings allow it
            if (tax.compareTo(BigDecimal.ZERO) == 0) {
                val settings = adapter.priceFormatter.config
                if (!settings.showZeroSalesTax) {
                    tax = null
                }
            }
            // tax may have been cleared above, so a zero rate with showZeroSalesTax false produces
            // no message.
            if (tax != null) {
                val string = binding.variantTaxMessage.context.getString(2132017780)
                message = String.format(string, numberFormat.value.format(tax))
            }
        }
        binding.variantTaxMessage.text = message
        // Any blank result is hidden with GONE, so it takes no space in the layout.
        binding.variantTaxMessage.visibility =
            if (binding.variantTaxMessage.text.isNullOrBlank()) View.GONE else View.VISIBLE
        // The total is set on every bind, whatever happened to the tax message.
        binding.variantTotalValue.text =
            adapter.resources.formatMoney(priceBreakdown.grossAmount, true)
    }
}
