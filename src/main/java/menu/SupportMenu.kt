package menu

/** The project's name for androidx.core's SupportMenu. */
typealias SupportMenu = androidx.core.internal.view.SupportMenu
