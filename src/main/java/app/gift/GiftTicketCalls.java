package app.gift;

import androidx.compose.runtime.Composer;

import travel.nornerio.app.activities.gift.GiftTicketActivity;

/**
 * Calls the gift screen's composables with an explicit composer and their changed flags (their
 * compiled signatures), for the restart lambda GiftTicketActionHandler, which holds the composer
 * itself. Kotlin source can't hand a composer to a composable; Java can.
 */
public final class GiftTicketCalls {

    private GiftTicketCalls() {
    }

    public static void content(GiftTicketActivity activity, Composer composer, int changed) {
        activity.Content(composer, changed);
    }

    /** The recipient's fields: the e-mail input with its suggestions menu (the activity's GiftRecipient). */
    public static void recipientFields(GiftTicketActivity activity, Composer composer, int changed) {
        activity.GiftRecipient(composer, changed);
    }

    public static void sendButton(GiftTicketActivity activity, Composer composer, int changed) {
        activity.SendButton(composer, changed);
    }

    public static void topBar(GiftTicketActivity activity, Composer composer, int changed) {
        activity.TopBar(composer, changed);
    }

    public static void heading(GiftTicketActivity activity, Composer composer, int changed) {
        activity.Heading(composer, changed);
    }

    public static void loadingIndicator(GiftTicketActivity activity, Composer composer, int changed) {
        GiftTicketRestartsKt.LoadingIndicator(activity, composer, changed);
    }
}
