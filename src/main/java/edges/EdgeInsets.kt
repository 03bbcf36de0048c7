package edges

/** AndroidX's insets (left, top, right, bottom), under the name the main screen's fragments are given them by. */
typealias EdgeInsets = androidx.core.graphics.Insets
