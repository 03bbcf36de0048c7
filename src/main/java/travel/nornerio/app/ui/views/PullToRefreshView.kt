/*
 * Shows pull-to-refresh feedback: a background image whose horizontal padding shrinks as the pull
 * grows, and a progress bar that takes over once refreshing starts. The static
 * updateRefreshBackground drives the image from pull progress and does nothing while the progress
 * bar is visible. showProgress swaps to the bar or fades it out.
 */
package travel.nornerio.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updatePaddingRelative
import androidx.viewbinding.ViewBindings
import elements.ElementBinding
import extensions.fadeOut
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import travel.nornerio.app.R

class PullToRefreshView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val binding: ElementBinding

    var showProgress: Boolean = false
        set(value) {
            field = value
            // Turning progress on hides the background image at once. Turning it off only fades
            // the bar, and the image stays hidden until updateRefreshBackground runs again.
            if (value) {
                binding.let {
                    (it.primary as ImageView).visibility = GONE
                    (it.secondary as MaterialProgressBar).visibility = VISIBLE
                }
            } else {
                (binding.secondary as MaterialProgressBar).fadeOut()
            }
        }

    companion object {
        @JvmStatic
        fun updateRefreshBackground(view: PullToRefreshView, pullProgress: Float) {
            // Check if progress bar is visible
            view.binding.let { binding ->
                if ((binding.secondary as MaterialProgressBar).getVisibility() == View.VISIBLE) return

                (binding.primary as ImageView).let { background ->
                    if (pullProgress == 0f) {
                        background.visibility = View.GONE
                    } else {
                        // Progress is divided by 0.4 and clamped, so full width is reached at 0.4
                        // and held beyond it. Width is halved as an Int before the multiply.
                        // Example: width 400 and progress 0.2 give (1 − 0.5) × 200 = 100 px of
                        // padding on each side, while 0.4 or more gives 0. Negative progress
                        // clamps to 0 and leaves the image visible at half-width insets.
                        val inset: Int =
                            ((1 - (pullProgress / 0.4f).coerceIn(0f..1f)) * (view.getWidth() / 2))
                                .toInt()
                        background.visibility = View.VISIBLE
                        background.updatePaddingRelative(start = inset, end = inset)
                    }
                }
            }
        }
    }

    init {
        View.inflate(context, R.layout.pull_to_refresh_view, this)
        val imageRefreshBackground = ViewBindings.findChildViewById<ImageView>(this, 2131362564)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362564))
        val progressRefresh = ViewBindings.findChildViewById<MaterialProgressBar>(this, 2131362912)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362912))
        binding = ElementBinding(this, imageRefreshBackground, progressRefresh, 3)
    }
}
