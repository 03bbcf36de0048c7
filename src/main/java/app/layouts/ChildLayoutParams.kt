/*
 * Gives CoordinatorLayout's child layout params a shorter name here.
 */
package app.layouts

typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
