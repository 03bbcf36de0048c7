package datepicker

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import n2.b_2
import o2.d_2
import o2.k

/**
 * Accessibility delegate whose behaviour depends on [kind]: kind 5 (and any unlisted kind for the
 * node info) exposes the scrolling of a [NestedScrollView] host, the other kinds only adjust the
 * node info.
 */
class NestedScrollAccessibilityDelegate(val kind: Int) : b_2() {
  override fun onInitializeAccessibilityNodeInfo(host: View, info: k) {
    when (kind) {
      0, 1, 2, 4 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.j(null)
      }
      3 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.m(false)
      }
      else -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val mainView = host as NestedScrollView
        info.i(ScrollView::class.java.name)

        // Scroll actions are offered only when enabled and the content is taller than the
        // viewport. The backward pair is added only below the top, and the forward pair only above
        // the bottom.
        if (mainView.isEnabled) {
          val mainScrollRange = mainView.scrollRange
          if (mainScrollRange > 0) {
            info.m(true)
            if (mainView.getScrollY() > 0) {
              info.b(d_2.i)
              info.b(d_2.m)
            }

            if (mainView.getScrollY() < mainScrollRange) {
              info.b(d_2.h)
              info.b(d_2.o)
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
        val scrollable = (mainView.scrollRange > 0)
        event.isScrollable = scrollable
        event.scrollX = mainView.getScrollX()
        event.scrollY = mainView.getScrollY()
        event.maxScrollX = mainView.getScrollX()
        event.maxScrollY = mainView.getScrollRange()
      }
      else -> super.onInitializeAccessibilityEvent(host, event)
    }
  }

  override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
    if (kind != 5) {
      return super.performAccessibilityAction(host, action, args)
    }

    // The base delegate handles the action first. Paging is tried only if it declines.
    if (super.performAccessibilityAction(host, action, args)) {
      return true
    }

    val mainView = host as NestedScrollView
    if (mainView.isEnabled) {
      var viewportHeight = mainView.getHeight()
      val frame = Rect()
      // The on-screen visible height replaces the view height only when the view has no transform.
      if (mainView.getMatrix().isIdentity && mainView.getGlobalVisibleRect(frame)) {
        viewportHeight = frame.height()
      }

      when (action) {
        AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, android.R.id.accessibilityActionScrollUp -> {
          // One page is the viewport minus vertical padding. With height 800 and 16 top and
          // bottom, a page is 768, so from scrollY 500 the target clamps to 0.
          val pageUp =
            viewportHeight - mainView.getPaddingBottom() - mainView.getPaddingTop()
          val targetScrollY = Math.max(mainView.getScrollY() - pageUp, 0)
          // Already at the limit, so fall through and report the action as unhandled.
          if (targetScrollY != mainView.getScrollY()) {
            // Offsets are relative to the current position, and the x offset returns horizontal
            // scroll to 0.
            mainView.v(
              0 - mainView.getScrollX(), targetScrollY - mainView.getScrollY(), true)
            return true
          }
        }
        AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, android.R.id.accessibilityActionScrollDown -> {
          val pageDown =
            viewportHeight - mainView.getPaddingBottom() - mainView.getPaddingTop()
          val targetScrollY = Math.min(mainView.getScrollY() + pageDown, mainView.getScrollRange())
          if (targetScrollY != mainView.getScrollY()) {
            mainView.v(
              0 - mainView.getScrollX(), targetScrollY - mainView.getScrollY(), true)
            return true
          }
        }
      }
    }
    return false
  }
}
