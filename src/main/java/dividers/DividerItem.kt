package dividers

/** The ticket display's theme-refresh role ([display.ThemeRefreshListener]) under the name the ticket display imports. */
typealias DividerItem = display.ThemeRefreshListener
