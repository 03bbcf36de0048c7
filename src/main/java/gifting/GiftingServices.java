package gifting;

/**
 * The gifting screen's side of the purchase flow's host (its di.TicketServices); the screen reaches
 * the host's activity through PostPurchaseActivityHolder; cancelling the gifting ends the purchase.
 */
public interface GiftingServices {
    /** Leaves the purchase flow (the gifting screen's "cancel gifting" dialog confirmed). */
    void cancelPurchase();
}
