package app.navigation2

/**
 * A bottom-navigation destination whose first visit the badges wait for; [key] is the one-time
 * flag that BottomNavContext keeps for it.
 */
enum class NavDestination(val key: String) {
    /** The tickets (wallet) tab. */
    WALLET("tickets_tab_bottom_nav")
}
