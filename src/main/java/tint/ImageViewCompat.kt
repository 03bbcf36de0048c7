package tint

/** androidx.core's ImageViewCompat under its renamed name. */
typealias ImageViewCompat = androidx.core.widget.ImageViewCompat
