package app.util2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.camera.core.Logger as CameraLogger
import androidx.core.content.ContextCompat
import app.ui.animation.FadeListener
import touch.ExpandTouchArea

public fun View.postBounds(
  left: Int,
  top: Int,
  right: Int,
  bottom: Int,
): Unit {
  // A view without a ViewGroup parent is left unchanged.
  val group = getParent() as? ViewGroup
  if (group != null) {
    group.post(ExpandTouchArea(this, left, top, right, bottom, group))
  }
}

/** [View.postBounds] called with the view as its first argument. */
@JvmName("postBoundsOf")
public fun postBounds(view: View, left: Int, top: Int, right: Int, bottom: Int): Unit =
  view.postBounds(left, top, right, bottom)

public fun View.fadeIn(
  duration: Long,
): Unit {
  animate().cancel()
  clearAnimation()
  setAlpha(0.0f)
  setVisibility(View.VISIBLE)
  // Clearing the listener matters because fadeOut leaves its listener attached, and it would
  // otherwise run when this fade-in ends.
  animate().alpha(1.0f).setDuration(duration).setListener(null)
}

public fun View.fadeOut(
  duration: Long = 150L,
  visible: Boolean = true,
): Unit {
  // Cancelling first stops a running fade-in from competing for alpha.
  animate().cancel()
  clearAnimation()
  animate().alpha(0.0f).setDuration(duration).setListener(FadeListener(this, 1, visible))
}

/** [View.fadeIn] on [view], for callers that pass the view first. */
@JvmName("fadeInView")
public fun fadeIn(view: View, duration: Long): Unit = view.fadeIn(duration)

/** [View.fadeOut] on [view] with its default duration, for callers that pass the view first. */
@JvmName("fadeOutView")
public fun fadeOut(view: View): Unit = view.fadeOut()

public fun getRelativeImageRotation(destRotationDegrees: Int, sourceRotationDegrees: Int,
    isOppositeFacing: Boolean): Int {
  // Adding 360 keeps the result non-negative for inputs in 0..359. With source 90 and dest 270,
  // opposite facing gives 180 and same facing gives 0.
  val targetRotation = if (isOppositeFacing) (sourceRotationDegrees - destRotationDegrees + 360) %
      360 else (sourceRotationDegrees + destRotationDegrees) % 360
  if (CameraLogger.isDebugEnabled("CameraOrientationUtil")) {
    CameraLogger.d("CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees=" +
        destRotationDegrees + ", sourceRotationDegrees=" + sourceRotationDegrees + ", " +
        "isOppositeFacing=" + isOppositeFacing + ", result=" + targetRotation)
  }
  return targetRotation
}

public fun Activity.clearActivityFocus(): Unit? {
  val focus = getCurrentFocus()
  // Returns null when no view has focus.
  return if (focus != null) {
    focus.hideKeyboard()
    Unit
  } else {
    null
  }
}

/** Hides the soft keyboard from whichever view of this activity has focus. */
public fun Activity.hideKeyboard(): Unit {
  clearActivityFocus()
}

public fun View.hideKeyboard(): Unit {
  clearFocus()
  val manager = ContextCompat.getSystemService(getContext(), InputMethodManager::class.java)
  if (manager != null) {
    manager.hideSoftInputFromWindow(getWindowToken(), 0)
  }
}

public fun Fragment.hideFragmentKeyboard(): Unit {
  val activity = this.getActivity()
  if (activity != null) {
    activity.clearActivityFocus()
  }
}

/** The same from a fragment: clears the focus of its activity, hiding the keyboard. */
public fun Fragment.clearActivityFocus(): Unit = hideFragmentKeyboard()

/** [hideFragmentKeyboard] under the name the forgot-password screen calls. */
public fun Fragment.hideKeyboard(): Unit = hideFragmentKeyboard()

public fun View.showKeyboard(): Unit {
  postDelayed({
    requestFocus()
    ContextCompat.getSystemService(getContext(), InputMethodManager::class.java)
      ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
  }, 0L)
}

/** [showKeyboard] under the name the user details screen calls: focus and keyboard, posted. */
public fun View.postDelayedRun(): Unit = showKeyboard()

/**
 * Maps the Surface.ROTATION_0..3 constants to clockwise degrees.
 */
public fun surfaceRotationToDegrees(rotation: Int): Int = when (rotation) {
  0 -> 0
  1 -> 90
  2 -> 180
  3 -> 270
  else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
}
