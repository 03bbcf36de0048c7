/*
 * Adds no members to UiEventHandler; ReservationErrorMapper implements it.
 */
package app.reservations2;

import app.error.UiEventHandler;

public interface ErrorMapper extends UiEventHandler {
}
