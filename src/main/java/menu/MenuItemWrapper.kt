package menu

/** The project's name for AppCompat's framework-MenuItem wrapper of a SupportMenuItem. */
typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS
