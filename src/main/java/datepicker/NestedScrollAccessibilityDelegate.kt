/*
 * For kind 5, reports a NestedScrollView host to accessibility services as a ScrollView and lets
 * them scroll it a page at a time. The node info offers backward and up only when scrolled below
 * the top, and forward and down only when short of the scroll range. performAccessibilityAction
 * moves by the padded viewport height, clamped to those same limits. scrollRangeOf supplies that
 * range to all three overrides.
 */
package datepicker

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * Accessibility delegate whose behaviour depends on [kind]: kind 5 (and any unlisted kind for the
 * node info) exposes the scrolling of a [NestedScrollView] host, the other kinds only adjust the
 * node info.
 */
class NestedScrollAccessibilityDelegate(val kind: Int) : AccessibilityDelegateCompat() {
  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
    when (kind) {
      0, 1, 2, 4 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Removes any collection info, so the host is not described as a list or grid.
        info.setCollectionInfo(null)
      }
      3 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Reports the host as not scrollable, whatever the default set.
        info.isScrollable = false
      }
      else -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The cast throws ClassCastException unless the host is a NestedScrollView.
        val mainView = host as NestedScrollView
        info.className = ScrollView::class.java.name

        if (mainView.isEnabled) {
          val mainScrollRange = scrollRangeOf(mainView)
          // A range of 0 means the content fits, so no scroll actions are offered.
          if (mainScrollRange > 0) {
            info.isScrollable = true
            if (mainView.getScrollY() > 0) {
              info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD)
              info.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP)
            }

            if (mainView.getScrollY() < mainScrollRange) {
              info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD)
              info.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN)
            }
          }
        }
      }
    }
  }

  override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
    when (kind) {
      5 -> {
        super.onInitializeAccessibilityEvent(host, event)
        val mainView = host as NestedScrollView

        event.setClassName(ScrollView::class.java.name)
        val scrollable = (scrollRangeOf(mainView) > 0)
        event.isScrollable = scrollable
        event.scrollX = mainView.getScrollX()
        event.scrollY = mainView.getScrollY()
        event.maxScrollX = mainView.getScrollX()
        event.maxScrollY = scrollRangeOf(mainView)
      }
      else -> super.onInitializeAccessibilityEvent(host, event)
    }
  }

  override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
    if (kind != 5) {
      return super.performAccessibilityAction(host, action, args)
    }

    // The default handling runs first; only actions it leaves unhandled reach the scroll logic.
    if (super.performAccessibilityAction(host, action, args)) {
      return true
    }

    val mainView = host as NestedScrollView
    if (mainView.isEnabled) {
      var viewportHeight = mainView.getHeight()
      val frame = Rect()
      // Uses the on-screen visible height when the view has no transform and is at least partly
      // visible, so a page matches what is actually shown.
      if (mainView.getMatrix().isIdentity && mainView.getGlobalVisibleRect(frame)) {
        viewportHeight = frame.height()
      }

      when (action) {
        AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, android.R.id.accessibilityActionScrollUp -> {
          val pageUp =
            viewportHeight - mainView.getPaddingBottom() - mainView.getPaddingTop()
          // Example: scrollY 500, a viewport of 800 and padding of 50 at top and bottom give a
          // page of 700. The target is then max(-200, 0) = 0, and the view scrolls by -500.
          val targetScrollY = Math.max(mainView.getScrollY() - pageUp, 0)
          // When already at the limit, control falls through to return false, telling the service
          // nothing moved.
          if (targetScrollY != mainView.getScrollY()) {
            // The x delta brings the horizontal scroll back to 0.
            mainView.smoothScrollBy(
              0 - mainView.getScrollX(), targetScrollY - mainView.getScrollY())
            return true
          }
        }
        AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, android.R.id.accessibilityActionScrollDown -> {
          val pageDown =
            viewportHeight - mainView.getPaddingBottom() - mainView.getPaddingTop()
          val targetScrollY = Math.min(mainView.getScrollY() + pageDown, scrollRangeOf(mainView))
          if (targetScrollY != mainView.getScrollY()) {
            mainView.smoothScrollBy(
              0 - mainView.getScrollX(), targetScrollY - mainView.getScrollY())
            return true
          }
        }
      }
    }
    return false
  }

  // NestedScrollView keeps its scroll range package-private: the first child's height with its
  // margins, less the padded viewport, never below 0.
  private fun scrollRangeOf(view: NestedScrollView): Int {
    // Without a child there is nothing to scroll. Example: a 1200 px child with no margins in an
    // 800 px view with no padding gives 400.
    if (view.childCount == 0) return 0
    val child = view.getChildAt(0)
    val lp = child.layoutParams as android.widget.FrameLayout.LayoutParams
    val childSize = child.height + lp.topMargin + lp.bottomMargin
    val parentSpace = view.height - view.paddingTop - view.paddingBottom
    return Math.max(0, childSize - parentSpace)
  }
}
