package extensions

import androidx.fragment.app.Fragment
import app.util3.ColorUtils
import app.util3.OrientationMath
import sensors.OrientationObservation

/** The reading's sideways tilt held within ±[range] ([OrientationMath.azimuthOffset]), for the anti-fraud view's parallax. */
fun horizontalAngle(observation: OrientationObservation, range: Float): Float = OrientationMath.azimuthOffset(observation, range)

/** The colour a hex code names, or null when it doesn't parse ([ColorUtils.parseColorOrNull]). */
fun parseColorOrNull(color: String): Int? = ColorUtils.parseColorOrNull(color)

/** Runs [action] on [fragment] while it is attached to a context; a detached fragment runs nothing. */
fun runWithContext(fragment: Fragment, action: (Any?) -> Any?) {
    if (fragment.context != null) action(fragment)
}
