package menu

/** The project's name for AppCompat's framework-Menu wrapper of a SupportMenu. */
typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS
