/*
 * Shows a banner ad card by inflating its card layout into this view and collecting the required
 * children into a binding. The base layout is handed the inner ad frame, not this whole view, as
 * its banner view. Kotlin runs property initializers and init blocks in the order they are
 * declared. So the index is set first, the binding is built next, and only then does the last init
 * block style views that come from the binding.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import app.banner.BannerContainerLayout
import com.google.android.material.imageview.ShapeableImageView
import app.ui.binding.BannerCardBinding as CardBinding
import util.primarySurfacePlaceholderDrawable

class NornerioBannerAdView(
        context: Context,
        attrs: AttributeSet?
) : BannerContainerLayout(context, attrs, 0) {

    /**
     * Reads the binding on each access, so it only works once the binding has been built.
     */
    override val bannerView: View
        get() = binding.containerAd

    init {
        bannerIndex = -1
    }

    /**
     * Inflates the layout attached to this view, then looks up each child by id, throwing before
     * the binding exists if any is missing.
     */
    private val binding: CardBinding = run {
        LayoutInflater.from(context).inflate(2131558764, this)

        // Fails the same way generated view bindings do when the layout lacks a view
        fun requireView(id: Int): View = androidx.viewbinding.ViewBindings.findChildViewById(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val containerAd = requireView(2131362117) as FrameLayout
        val imagePlaceholder = requireView(2131362118) as ShapeableImageView
        val group = requireView(2131362445) as Group
        val imagePattern = requireView(2131362521) as ImageView
        val imageDecoration = requireView(2131362522) as ImageView
        // Looked up only so that a layout without this view fails here; no reference to it is
        // kept.
        requireView(2131363227)

        CardBinding(this, containerAd, imagePlaceholder, group, imagePattern, imageDecoration)
    }

    /**
     * Must stay below the binding declaration, because it reads the binding.
     */
    init {
        isClickable = true
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, 2131100496))

        // A bitmap is set to repeat on both axes so it tiles across the view; any other drawable
        // type is set as it is, and a failed lookup sets null.
        binding.imagePattern.setImageDrawable(androidx.appcompat.content.res.AppCompatResources
                .getDrawable(context, 2131230877)
                ?.let { (it as? android.graphics.drawable.BitmapDrawable)?.apply { setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) } ?: it }
        )
        binding.imagePlaceholder.setImageDrawable(
                primarySurfacePlaceholderDrawable(context)
        )
    }
}
