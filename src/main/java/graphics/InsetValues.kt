package graphics

/** AndroidX's Insets, under the name the agency info screen imports. */
typealias InsetValues = androidx.core.graphics.Insets
