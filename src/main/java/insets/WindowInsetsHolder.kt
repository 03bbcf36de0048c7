/*
 * Gives AndroidX's WindowInsetsCompat the holder name some callers import.
 */
package insets

typealias WindowInsetsHolder = androidx.core.view.WindowInsetsCompat
