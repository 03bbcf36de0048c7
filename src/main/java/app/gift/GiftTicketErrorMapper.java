/*
 * Turns a gifting failure into an ErrorModel for the screen by testing the throwable against seven
 * error codes in turn. Every recognised code gives the same distress illustration with its own
 * message string. A null throwable, or any other code, gives null.
 */
package app.gift;

import app.error.ErrorModel;
import app.util2.BaseViewModel;

import co.zenbevo.android.lib.networking.error.ErrorCodes;

import travel.nornerio.app.R;

public final class GiftTicketErrorMapper extends BaseViewModel implements GiftErrorHandler {
    @Override
    public final ErrorModel map(Throwable error) {
        ErrorModel model;
        // Null in gives null out, and no codes are tested.
        if (error == null) {
            model = null;
        } else if (ErrorCodes.matches("TicketAlreadyActivated", error)) {
            model = new ErrorModel(R.drawable.illo_ut__ticket_details_distress, null, R.string.ut__error_ticket_gift_already_activated, null);
        } else if (ErrorCodes.matches("TicketExpired", error)) {
            model = new ErrorModel(R.drawable.illo_ut__ticket_details_distress, null, R.string.ut__error_ticket_gift_expired, null);
        } else if (ErrorCodes.matches("TicketNotGiftable", error)) {
            model = new ErrorModel(R.drawable.illo_ut__ticket_details_distress, null, R.string.ut__error_ticket_not_giftable, null);
        } else if (ErrorCodes.matches("TicketPartialCarnet", error)) {
            model = new ErrorModel(R.drawable.illo_ut__ticket_details_distress, null, R.string.ut__error_ticket_gift_partial_carnet, null);
        } else if (ErrorCodes.matches("TicketReissued", error)) {
            model = new ErrorModel(R.drawable.illo_ut__ticket_details_distress, null, R.string.ut__error_ticket_gift_reissued, null);
        } else if (ErrorCodes.matches("TicketPendingTransfer", error)) {
            model = new ErrorModel(R.drawable.illo_ut__ticket_details_distress, null, R.string.ut__error_ticket_gift_pending_transfer, null);
        } else if (ErrorCodes.matches("AccountMismatch", error)) {
            model = new ErrorModel(R.drawable.illo_ut__ticket_details_distress, null, R.string.ut__error_ticket_gift_account_mismatch, null);
        } else {
            model = null;
        }
        return model;
    }
}
