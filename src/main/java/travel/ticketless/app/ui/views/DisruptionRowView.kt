/*
 * Shows one disruption as a row inflated from a layout, exposing its icon, text and routes text
 * through the binding. Setting disruptionColor tints the icons and replaces the root background
 * with a ripple over a translucent rounded shape. The shape's corner radius comes from a styled
 * attribute read once in the constructor.
 */
package travel.ticketless.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import travel.ticketless.app.R
import travel.ticketless.app.databinding.DisruptionRowBinding

class DisruptionRowView : ConstraintLayout {
	companion object

	var disruptionIcon: Drawable?
		get() = binding.label.drawable
		set(value) { binding.label.setImageDrawable(value) }
	var disruptionText: CharSequence?
		get() = binding.second.text
		set(value) { binding.second.text = value }
	var disruptionRoutesText: CharSequence?
		get() = binding.third.text
		set(value) { binding.third.text = value }
	var disruptionColor: Int? = null
		set(value) {
			field = value

			// A null colour keeps the previous background and tints unchanged.
			if (value != null) {
				val rippleColor = ColorStateList.valueOf(value)
				// An alpha of 30 out of 255 gives roughly a 12% opaque fill.
				val backgroundColor = ColorUtils.setAlphaComponent(value, 30)

				// Mutates the single shared shape, so every colour change reuses the same
				// drawable.
				backgroundShape.fillColor = ColorStateList.valueOf(backgroundColor)

				binding.root.background = RippleDrawable(
					rippleColor,
					backgroundShape,
					null
				)

				binding.label.imageTintList = ColorStateList.valueOf(value)
				binding.fourth.imageTintList = ColorStateList.valueOf(value)
			}
		}

	private val cornerRadius: Float
	private val binding: DisruptionRowBinding
	private val backgroundShape: MaterialShapeDrawable

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
		LayoutInflater.from(context).inflate(R.layout.disruption_row, this)
		binding = DisruptionRowBinding.bind(this)

		// Reads attribute index 0, defaulting to 0f when there are no attrs or the attribute is
		// absent, and recycles the TypedArray after reading.
		cornerRadius = attrs?.let {
			context.obtainStyledAttributes(attrs, R.styleable.DisruptionRowView).run {
				getDimension(0, 0f).also { radius ->
					recycle()
				}
			}
		} ?: 0f
		// This must come after cornerRadius is set, since the shape's corners are built from it.
		backgroundShape = MaterialShapeDrawable(ShapeAppearanceModel
			.builder()
			.setAllCornerSizes(cornerRadius)
			.build())
	}
}
