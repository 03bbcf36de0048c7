package widgets

/** AndroidX ImageViewCompat (image tint lists), under the name the custom views import. */
typealias ImageTinting = androidx.core.widget.ImageViewCompat
