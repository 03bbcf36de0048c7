/*
 * A single information row holding an icon, a title, a text and a button, inflated from its layout
 * and bound through ContentBinding. Content can be set from code through the properties and
 * setters. It can also come from XML: when attributes are given, setupView reads the styleable
 * values once at construction and routes each through the same properties. After construction, the
 * button's visibility is changed only through setInfoButtonVisible.
 */
package travel.nornerio.app.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.ContentBinding
import travel.nornerio.app.R
import util.postBounds

class ProductVariantInfoRowView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_product_variant_info_row, this)

        // Looks up a view of the inflated layout, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val buttonInfo: MaterialButton = requireView(R.id.buttonInfo)
        val imageIcon: ImageView = requireView(R.id.imageIcon)
        val textInfo: TextView = requireView(R.id.textInfo)
        val textInfoTitle: TextView = requireView(R.id.textInfoTitle)
        binding = ContentBinding(this, buttonInfo, imageIcon, textInfo, textInfoTitle, 1)

        // Lets child views draw outside this row's bounds instead of being clipped at its edges.
        clipChildren = false

        val innerPadding = resources.getDimensionPixelSize(R.dimen.button_inner_padding)
        binding.button.postBounds(left = innerPadding, top = innerPadding, right = innerPadding, bottom = innerPadding)

        // setupView runs only when attributes are given; with null attrs every view keeps the
        // content and visibility from the inflated layout.
        attrs?.also(::setupView)
    }

    val binding: ContentBinding

    /**
     * infoText goes to binding.title and infoTitleText to binding.subtitle, so callers must choose
     * by these property names rather than by the binding field names.
     */
    var infoText: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var infoTitleText: CharSequence?
        get() = binding.subtitle.text
        set(value) {
            binding.subtitle.text = value
        }

    var infoIcon: Drawable?
        get() = binding.image.drawable
        set(value) {
            binding.image.setImageDrawable(value)
        }

    fun setInfoIconResource(@DrawableRes resId: Int) {
        binding.image.setImageResource(resId)
    }

    fun setInfoButtonVisible(visible: Boolean) {
        binding.button.isVisible = visible
    }

    // region Setup

    @SuppressLint("Recycle")
    private fun setupView(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProductVariantInfoRowView)
        // Each of these three attributes is applied only when present, so an unset icon, title or
        // text leaves the layout's own content in place.
        a.getDrawable(R.styleable.ProductVariantInfoRowView_vsIcon)?.also { icon ->
            infoIcon = icon
        }
        a.getString(R.styleable.ProductVariantInfoRowView_vsTitle)?.also { text ->
            infoTitleText = text
        }
        a.getString(R.styleable.ProductVariantInfoRowView_vsText)?.also { text ->
            infoText = text
        }
        // Unlike the three above, visibility is always written: a missing vsButtonVisible hides
        // the button.
        setInfoButtonVisible(a.getBoolean(R.styleable.ProductVariantInfoRowView_vsButtonVisible, false))
        // Recycling ends use of the TypedArray, so every read must come before this call.
        a.recycle()
    }

    // endregion

}
