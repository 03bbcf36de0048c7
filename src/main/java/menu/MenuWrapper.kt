package menu

import androidx.core.internal.view.SupportMenu

/** The project's name for AppCompat's framework-Menu wrapper of a SupportMenu. */
typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS
