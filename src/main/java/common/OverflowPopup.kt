package common

/** AppCompat's PopupMenu, the overflow menu of an arrival row, under the name its first-commit users import. */
typealias OverflowPopup = androidx.appcompat.widget.PopupMenu
