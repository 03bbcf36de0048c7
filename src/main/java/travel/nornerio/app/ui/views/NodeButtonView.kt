/*
 * A horizontal card-style row that holds an inflated NodeButtonBinding, with padding, a minimum
 * height, a card background and an image with rounded corners. The text property reads and writes
 * the binding's text view directly. The largeIcon flag switches the image tint between two theme
 * colors, applied through postUpdate rather than at once.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.shape.ShapeAppearanceModel
import databinding.NodeButtonBinding
import extensions.resolveDrawable
import travel.nornerio.app.R
import utils.postUpdate

class NodeButtonView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : LinearLayout(context, attrs, 0) {
        // Public, so callers can reach the inflated children directly as well as through the
        // properties.
        val binding = NodeButtonBinding.inflate(LayoutInflater.from(context), this)

        var text: CharSequence?
            get() = binding.text.text
            set(value) {
                binding.text.text = value
            }

        init {
            orientation = HORIZONTAL
            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.size_medium)
            setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize)
            minimumHeight = context.resources.getDimensionPixelSize(R.dimen.service_instruction_height)
            background = context.resolveDrawable(R.drawable.bg_card)
            binding.image.shapeAppearanceModel =
                ShapeAppearanceModel.Builder()
                    .apply {
                        // The same corner size is applied to all four corners of the image.
                        setAllCornerSizes(resources.getDimension(R.dimen.size_xinline))
                    }.build()
        }

        // The flag is stored at once, but the tint only changes inside the postUpdate block. The
        // setter does not run for the starting false value, so the tint from the layout stays
        // until the first assignment.
        var largeIcon = false
                set(value) {
                    field = value

                    postUpdate {
                        when (value) {
                            true -> binding.image.imageTintList = ColorStateList.valueOf(context.getColor(R.color.background_color))
                            false -> binding.image.imageTintList = ColorStateList.valueOf(context.getColor(R.color.card_icon_color))
                        }
                    }
                }
    }
