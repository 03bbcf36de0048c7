package app.reservations

import app.util2.BaseViewModel

/**
 * The reservations tab's error mapper, bound in the main scope as the [ReservationsNavigator] its
 * screens take: the common mapping (connection or generic message) of the error mapper base, as
 * its sibling mappers (AgencyListAdapter, WalletScreen) use it.
 */
class ReservationsNavigatorImpl : BaseViewModel(), ReservationsNavigator
