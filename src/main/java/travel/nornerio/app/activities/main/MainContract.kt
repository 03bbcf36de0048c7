package travel.nornerio.app.activities.main

import android.content.Context
import androidx.fragment.app.Fragment
import tabs.TabFragmentFactory
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.tickets.TicketsFragment
import travel.ticketless.app.activities.agencyInfo.AgencyInfoFragment
import travel.ticketless.app.activities.main.account.AccountFragment
import travel.ticketless.app.activities.main.agencies.AgenciesFragment
import travel.ticketless.app.activities.main.reservations.ReservationsFragment
import travel.ticketless.app.activities.main.travel.TravelFragment

/** What the main screen shows: its bottom-navigation tabs. */
object MainContract {

    /**
     * A bottom-navigation tab: [id] is what the selection is saved as, [menuId] its menu item,
     * [iconRes] and [title] what the item shows, [tooltip] its long-press text (none when null) and
     * [createTab] the fragment the tab's page holds.
     */
    enum class NavigationItem(
        val id: Int,
        val menuId: Int,
        val iconRes: Int,
        val title: (Context) -> String,
        val tooltip: ((Context) -> String)?,
        val createTab: (TabFragmentFactory) -> Fragment,
    ) {
        Travel(0, R.id.travel, R.drawable.ic_nav_icon, { it.getString(R.string.bottom_menu_title_travel) }, null, { it.create(TravelFragment::class) }),
        Tickets(1, R.id.tickets, R.drawable.ic_ticket_wallet, { it.getString(R.string.nav_label_tickets) }, null, { it.create(TicketsFragment::class) }),
        Reservations(2, R.id.reservations, R.drawable.ic_reservations_upcoming_header, { it.getString(R.string.bottom_menu_title_reservations) }, null, { it.create(ReservationsFragment::class) }),
        Agency(3, R.id.agency, R.drawable.ic_agency_logo_placeholder, { it.getString(R.string.bottom_menu_title_operator) }, null, { it.create(AgencyInfoFragment::class) }),
        Agencies(4, R.id.agencies, R.drawable.ic_agency_logo_placeholder, { it.getString(R.string.bottom_menu_title_agencies) }, null, { it.create(AgenciesFragment::class) }),
        Account(5, R.id.account, R.drawable.ic_account_logo, { it.getString(R.string.bottom_menu_title_more) }, null, { it.create(AccountFragment::class) }),
    }
}
