package app.menu

/** AppCompat's menu implementation (a PopupMenu's menu), under the name the payment vault's row menu uses. */
typealias ActionMenu = androidx.appcompat.view.menu.MenuBuilder
