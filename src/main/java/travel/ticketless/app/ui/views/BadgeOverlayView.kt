/*
 * Draws badge icons over a BottomNavigationView by placing ImageViews in this FrameLayout at
 * computed margins over the visible menu items. setBadge adds or removes an icon by item index and
 * relays out all badges, and onLayout relays them out again when the view's bounds change. Until
 * setupWithBottomNav is called, the item count is 0 and no badges are added.
 */
package travel.ticketless.app.ui.views

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.util2.DimensionUtils

/**
 * Faux BottomNavigationView BadgeDrawable implementation.
 *
 */
class BadgeOverlayView : FrameLayout {
	companion object {}

	private val badgePaddingStartPx: Int get() = DimensionUtils.dpToPx(5, context.resources.displayMetrics)
	private val badgePaddingTopPx: Int get() = DimensionUtils.dpToPx(4, context.resources.displayMetrics)
	private val badgeSizePx: Int get() = DimensionUtils.dpToPx(16, context.resources.displayMetrics)
	/**
	 * Counts only visible menu items; map keys are treated as positions among these.
	 */
	private val itemCount get() = bottomNav
		?.menu
		?.children
		?.toList()
		?.filter(MenuItem::isVisible)
		?.size
		?: 0
	private val materialItemMaxWidthPx: Int get() = DimensionUtils.dpToPx(168, context.resources.displayMetrics)

	private var bottomNav: BottomNavigationView? = null
	private val badgeViews = mutableMapOf<Int, ImageView>()

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

	fun layoutBadges() {
		// Rebuilds every badge from scratch on each call.
		removeAllViews()
		if (itemCount <= 0) return

		badgeViews.forEach { (itemIndex, imageView) ->
			val params = FrameLayout.LayoutParams(badgeSizePx, badgeSizePx)
			// Items are capped at 168 dp each, and any width beyond that cap is split evenly on
			// both sides. For example, with width 1200 px, 3 items and density 2, the cap is 1008
			// px, the extra is 96, each item is 336 px wide, and the badge for index 1 sits at 96
			// + 168 + 336 + 10 = 610.
			val extraPadding = if (width <= (materialItemMaxWidthPx * itemCount)) {
				0
			} else {
				((width - (materialItemMaxWidthPx * itemCount)) / 2)
			}
			val itemWidth =
				(if (width <= (materialItemMaxWidthPx * itemCount)) width else materialItemMaxWidthPx * itemCount) / itemCount
			val position = Point(
				extraPadding + (itemWidth / 2) + (itemWidth * itemIndex) + badgePaddingStartPx,
				badgePaddingTopPx
			)

			params.leftMargin = position.x
			params.topMargin = position.y

			imageView.layoutParams = params
			addView(imageView)
		}
	}

	/**
	 * Faking out BottomNavigationView.showBadge by managing a list of ImageView icons.
	 *
	 */
	fun setBadge(
		icon: Drawable?,
		badgeIndex: Int
	) {
		if (icon != null) {
			// Replaces any existing badge at this index with a new view.
			badgeViews[badgeIndex] = AppCompatImageView(context, null).apply {
				setImageDrawable(icon)
				scaleType = ImageView.ScaleType.CENTER_INSIDE
			}
		} else {
			badgeViews.remove(badgeIndex)
		}

		layoutBadges()
		badgeViews[badgeIndex]
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		// Badges are positioned before the children are laid out.
		if (changed) layoutBadges()
		super.onLayout(changed, left, top, right, bottom)
	}

	fun setupWithBottomNav(bottomNav: BottomNavigationView) {
		this.bottomNav = bottomNav
	}
}
