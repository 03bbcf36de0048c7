package menuitem

/** The project's name for androidx.core's SupportMenuItem. */
typealias SupportMenuItem = androidx.core.internal.view.SupportMenuItem
