/*
 * Holds an image row whose mode is set by the adapter. In mode 1 it finds three image views, gives
 * each one the same corner size and fills it with a placeholder drawable, all once at creation; in
 * other modes it sets nothing up.
 */
package app.journey.results

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.PlaceholderDrawables
import app.util3.ViewFinder
import com.google.android.material.imageview.ShapeableImageView

class ShapedImagesViewHolder(view: View,
                             val viewType: Int
): ResultViewHolder(view) {

    /**
     * The setup runs once per holder in init, so every reuse of the holder keeps the same shapes
     * and placeholders.
     */
    init {
        when (viewType) {
            1 -> {
                // A missing view throws NullPointerException naming its resource.
                val first = ViewFinder.findChildViewById(view, 2131362560) as ShapeableImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362560))
                val second = ViewFinder.findChildViewById(view, 2131362561) as ShapeableImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362561))
                val third = ViewFinder.findChildViewById(view, 2131362562) as ShapeableImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362562))
                // The root of this layout must be a ConstraintLayout
                view as ConstraintLayout
                listOf(third, first, second).forEach { icon ->
                    val model = icon.shapeAppearanceModel.toBuilder().apply {
                        setAllCornerSizes(icon.context.resources.getDimension(2131166066))
                    }.build()
                    icon.shapeAppearanceModel = model
                    icon.setImageDrawable(PlaceholderDrawables.placeholder(icon.context))
                }
            }
            else -> {}
        }
    }

    override fun bind(item: JourneyResultItem2) {
        when (viewType) {
            1 -> {}
            else -> {}
        }
    }

    private fun reset(item: JourneyResultItem2) {
    }

    private fun release(item: JourneyResultItem2) {
    }
}
