package support

import geometry.Offsets

/** The packed float offset (geometry.Offsets) of the whole-pixel offset ([x], [y]). */
fun offsetOf(x: Int, y: Int): Long = Offsets.of(x.toFloat(), y.toFloat())
