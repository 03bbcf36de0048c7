/*
 * Names AndroidX's WindowInsetsCompat as the insets InsetsListener takes and returns.
 */
package viewinsets

typealias WindowInsetsHolder = androidx.core.view.WindowInsetsCompat
