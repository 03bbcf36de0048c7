package app.reservations

import app.error.UiEventHandler

/**
 * The reservations tab's error mapper as its screens receive it from the main scope
 * (ReservationsNavigatorImpl is bound to it): the errors of loading and cancelling reservations.
 */
interface ReservationsNavigator : UiEventHandler
