/*
 * Supplies one of two values for MainViewModel, chosen by kind. Kind 0 returns
 * ClockedFactory.create applied to the view model's reservation source and clock. Any other kind
 * turns the configured bottom-navigation tab names into navigation items.
 */
package app.main

import app.config4.AppClientConfig
import app.util3.ClockedFactory
import sf.a_2
import travel.nornerio.app.activities.main.MainContract

class NavigationItemsProvider(private val owner: MainViewModel, private val kind: Int) : a_2<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return ClockedFactory.create(owner.reservationSource, owner.clock)
            }

            else -> {
                // The cast throws ClassCastException if componentHolder is not an AppClientConfig.
                val tabs = (owner.componentHolder as AppClientConfig).config.bottomNavigationTabs
                // Keeps the configured order and any duplicates, and drops unknown names; for
                // example ["travel", "foo", "more"] gives [Travel, Account].
                val selection = tabs.mapNotNull {
                    when (it) {
                        "tickets" -> MainContract.NavigationItem.Tickets
                        "reservations" -> MainContract.NavigationItem.Reservations
                        "travel" -> MainContract.NavigationItem.Travel
                        "operator" -> MainContract.NavigationItem.Agency
                        "operators" -> MainContract.NavigationItem.Agencies
                        "more" -> MainContract.NavigationItem.Account
                        else -> null
                    }
                }
                // Falls back to the default tab order when no configured tab is recognized
                return selection.ifEmpty { listOf(
                        MainContract.NavigationItem.Agency,
                        MainContract.NavigationItem.Travel,
                        MainContract.NavigationItem.Tickets,
                        MainContract.NavigationItem.Account,
                    ) }
            }
        }
    }
}
