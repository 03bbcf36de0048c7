/*
 * Marker interface for the gift screen's error handling; GiftTicketErrorMapper implements it.
 */
package app.gift;

import app.error.UiEventHandler;

public interface GiftErrorHandler extends UiEventHandler {
}
