package app.util2

/** AppCompat's popup menu under the name the payment vault's row menu uses. */
typealias OptionsPopup = androidx.appcompat.widget.PopupMenu
