package app.banner

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import banners.SingleOfType
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

abstract class BannerContainerLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attrs, defStyle) {
    abstract val bannerView: View

    var subscription: Disposable? = null

    var bannerManager: SingleOfType? = null

    var lastWidth = 0

    /** Which of a screen's banner slots this container fills; -1 when it stands alone. */
    var bannerIndex = -1

    fun bindManager(manager: SingleOfType) {
        // Drop any earlier load first, so only one subscription updates bannerView.
        subscription?.dispose()
        bannerManager = manager
        // Nothing loads before the view has a width; onLayout binds again when the width changes.
        if (width > 0) {
            subscription = manager.observeBanner(context, Size(width, height))
                .doOnSubscribe { bannerView.visibility = View.GONE }
                .subscribeBy {
                    bannerView.visibility = View.VISIBLE
                }
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bannerManager?.let {
            // When the window is attached again, we need to re-subscribe to
            // the observable after it was disposed in onDetachedFromWindow
            bindManager(it)
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
        subscription = null
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Only a width change reloads; a change in height alone keeps the current banners.
        if (width != lastWidth) {
            lastWidth = width
            // Re-bind with the new variable width
            bannerManager?.let {
                bindManager(it)
            }
        }
    }
}
