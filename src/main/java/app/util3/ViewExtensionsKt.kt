/*
 * View helpers for window-insets listeners, animation cleanup, bottom-sheet ratios and tap-target
 * info overlays. viewTagState lazily stores a ViewTagState on each view, and cancelChildAnimations
 * reads it for every view in a subtree. Both overlay functions share the same styling and show
 * nothing while either accessibility check is on.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import app.R
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.support.DualAction
import app.support.WindowInsetsAttachListener
import pooling.PoolReleaseListener
import viewtag.ViewTagState

/**
 * The listener returns the insets unchanged, so they still reach child views.
 */
inline fun View.resetAccessibilityLive() =
	ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> insets }

/**
 * The listener consumes the insets, so child views receive none.
 */
inline fun View.setAccessibilityLive() =
	ViewCompat.setOnApplyWindowInsetsListener(this) { _, _ -> WindowInsetsCompat.CONSUMED }

// Releases the listeners of this view and all its descendants, last registered first.
fun View.cancelChildAnimations() {
	// Reading viewTagState creates and attaches an empty state on any visited view that lacks one.
	// Each entry is cast to PoolReleaseListener, so any other type throws.
	allViews.forEach { child ->
		val listeners = child.viewTagState.runningAnimations
		for (i in listeners.lastIndex downTo 0) {
			(listeners[i] as PoolReleaseListener).owner.disposeComposition()
		}
	}
}

fun View.getBottomSheetHideFactor(): Float {
	val params = layoutParams as? CoordinatorLayout.LayoutParams
	// Falls back to 0.5 when the view is not in a CoordinatorLayout or its behavior is not a
	// BottomSheetBehavior.
	return (params?.behavior as? BottomSheetBehavior<*>)?.halfExpandedRatio ?: 0.5f
}

val View.viewTagState: ViewTagState
	/**
	 * The first read creates and stores the state under the tag key, and later reads return that
	 * same instance.
	 */
	inline get() = getTag(R.id.viewTagState) as ViewTagState?
		?: ViewTagState().also { setTag(R.id.viewTagState, it) }

fun View.setOnApplyInsetsListener(listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
	ViewCompat.setOnApplyWindowInsetsListener(this, listener)

	// When the view is already attached, the current root insets are dispatched now, so the new
	// listener runs without waiting for the next insets pass.
	if (isAttachedToWindow) {
		dispatchApplyWindowInsets(
			ViewCompat.onApplyWindowInsets(this, WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets))
				.toWindowInsets()
		)
	} else {
		addOnAttachStateChangeListener(WindowInsetsAttachListener())
	}
}

// The tap target is only shown while no accessibility mode is active.
fun showInfoDialog(
	targetRect: Rect, context: Context,
	title: String?, desc: String?,
	radius: Int = 40,
	onClick: () -> Unit = {},
	onDismiss: () -> Unit = {},
) {
	// Checks both the system accessibility tool and the stored preference. context must be an
	// Activity, or the cast below throws.
	if (!SystemInfoUtils.isAccessibilityToolEnabled(context)
		&& !context.getNornerioPrefs().getBoolean("ACCESSIBILITY_MODE_ENABLED", false)
	) {
		// Apart from targeting a rectangle, taking a radius and passing 1 as DualAction's last
		// argument, this builds the same target as showViewInfoDialog.
		TapTargetView.showFor(
			context as Activity,
			TapTarget.forBounds(targetRect, title.orEmpty(), desc.orEmpty())
				.outerCircleColor(2131100498)
				.outerCircleAlpha(0.96f)
				.targetCircleColor(2131100629)
				.titleTextSize(22)
				.descriptionTextSize(15)
				.titleTextColor(2131100629)
				.descriptionTextColor(2131100629)
				.textTypeface(ResourcesCompat.getFont(context, 2131296262))
				.dimColor(2131100501)
				.drawShadow(true)
				.cancelable(true)
				.tintTarget(false)
				.transparentTarget(true)
				.targetRadius(radius),
			DualAction(
				onClick, onDismiss, 1
			)
		)
	}
}

fun View.showViewInfoDialog(
	activity: FragmentActivity? = null,
	title: String?, desc: String?,
	onClick: () -> Unit = {},
	onDismiss: () -> Unit = {},
) {
	// An explicitly passed activity takes precedence. Otherwise the view's own context is cast to
	// Activity.
	if (!SystemInfoUtils.isAccessibilityToolEnabled(context) && !context.getNornerioPrefs().getBoolean("ACCESSIBILITY_MODE_ENABLED", false)) {
		TapTargetView.showFor(
			activity ?: context as Activity,
			TapTarget.forView(this, title.orEmpty(), desc.orEmpty())
				.outerCircleColor(2131100498)
				.outerCircleAlpha(0.96f)
				.targetCircleColor(2131100629)
				.titleTextSize(22)
				.descriptionTextSize(15)
				.titleTextColor(2131100629)
				.descriptionTextColor(2131100629)
				.textTypeface(ResourcesCompat.getFont(context, 2131296262))
				.dimColor(2131100501)
				.drawShadow(true)
				.cancelable(true)
				.tintTarget(false)
				.transparentTarget(true)
				.targetRadius(40),
			DualAction(
				onClick, onDismiss, 0
			)
		)
	}
}
